/*
 * Lists system messages ten per page in a pull-to-refresh list. Each load sends the current page
 * number through LoginPre. The reply comes back in success, where page 1 replaces the list and
 * later pages are appended. Failures only end the loading states. Tapping a row passes its title,
 * content and time to the detail screen.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.massage.MymassageXqActivity;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.MassageListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: system messages, ten per page with pull-down refresh and pull-up paging; a row opens
 * the message detail.
 */
public class MymassageActivity extends HuijuLinyiActivity {
    ImageView btnBack;
    TextView titleTv;
    PullToRefreshListView listView;

    /**
     * Gets this screen as its callback, so replies arrive in success and onFaild below.
     */
    LoginPre loginPre;
    MassageAdapter adapter;
    List<MassageListBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * One-based number of the page most recently requested; pull-down resets it and pull-up
     * advances it.
     */
    int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_mymassage;
    }

    @Override
    public void initView() {
        btnBack = (ImageView) findViewById(R.id.btnBack);
        titleTv = (TextView) findViewById(R.id.titleTv);
        listView = (PullToRefreshListView) findViewById(R.id.mymassage_list);
        loginPre = new LoginPre(this);
    }

    @Override
    public void initData() {
        titleTv.setText("我的消息");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new MassageAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition skips the list's header rows itself.
                Object item = parent.getItemAtPosition(position);
                // A row that does not map to a message bean, such as a header row or a null item,
                // opens nothing.
                if (item instanceof MassageListBean.ResultBean) {
                    MassageListBean.ResultBean bean = (MassageListBean.ResultBean) item;
                    // These keys reach the detail screen inside the "data" extra that gotoActivity
                    // adds.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("content", bean.getContent());
                    bundle.putString("time", bean.getAddTime());
                    gotoActivity(MymassageXqActivity.class, bundle);
                }
            }
        });
        // BOTH turns on pull-down refresh and pull-up paging at the same time.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is reset before the request so that login_v sees page 1 and replaces
                // the list.
                page = 1;
                getDataList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A list shorter than page * 10 means the last page has already come.
                if (dataSource.size() < page * 10) {
                    // For example, on page 2 with 17 messages, 17 < 20, so no request is sent and
                    // the pull indicator is closed after one second.
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // For example, on page 2 with 20 messages, the page becomes 3 before the
                    // request, so the reply is appended rather than replacing the list.
                    page++;
                    getDataList();
                }
            }
        });
        // The first load runs as soon as the screen opens, without waiting for a pull.
        getDataList();
    }

    public void getDataList() {
        // Null shows the dialog's default loading text; success or onFaild closes it.
        showDialog(null);
        loginPre.getMassageList(page + "");
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // This runs for every reply, so a pull always ends even when the request code is not
        // handled below.
        listView.onRefreshComplete();
        switch (requestCode) {
            case ReturnCode.Code_getMassageList:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        // The cast holds only if this request code's reply was parsed as MassageListBean.
        MassageListBean bean = (MassageListBean) obj;
        if (bean.isSuccess()) {
            // Page 1 replaces the list, later pages append to it.
            if (page == 1) {
                // Clearing here, and not when the pull starts, keeps the old rows visible until
                // the new page arrives.
                dataSource.clear();
            }
            // A successful reply with no result list still refreshes the adapter and adds no rows.
            if (bean.getResult() != null) {
                dataSource.addAll(bean.getResult());
            }
            adapter.notifyDataSetChanged();
        } else {
            // When the server says no, its own message is shown and the list is left unchanged.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // The list and page are left as they were; only the dialog and the pull indicator are
        // closed.
        listView.onRefreshComplete();
    }

    /**
     * One row per message: title, time and the start of the content.
     */
    class MassageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count is read from dataSource on each layout, so changes show only after
            // notifyDataSetChanged.
            return dataSource.size();
        }

        @Override
        public Object getItem(int position) {
            return dataSource.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id; rows have no stable key of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and all three texts are set again below, so a row never
            // keeps another message's text.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mymassage, parent, false);
            }
            MassageListBean.ResultBean bean = dataSource.get(position);
            ((TextView) convertView.findViewById(R.id.massage_title)).setText(bean.getTitle());
            ((TextView) convertView.findViewById(R.id.massage_time)).setText(bean.getAddTime());
            ((TextView) convertView.findViewById(R.id.massage_content)).setText(bean.getContent());
            return convertView;
        }
    }
}

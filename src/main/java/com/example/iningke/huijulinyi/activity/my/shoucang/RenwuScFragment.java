/*
 * Lists the user's collected tasks page by page through LoginPre.getScRenwuList. Pull-down reloads
 * page one and pull-up asks for the next page. Requests go out through getDataList, and replies
 * come back through success or onFaild. The refresh listeners and those callbacks share the page
 * counter and dataSource: page one replaces the rows and later pages append to them. Every
 * onResume starts again from page one.
 */
package com.example.iningke.huijulinyi.activity.my.shoucang;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.adapter.HomeRenwuAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.example.iningke.huijulinyi.bean.RenwuListBean;
import com.example.iningke.huijulinyi.bean.TaskInfoBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RenwuScFragment extends HuijuLinyiFragment {
    PullToRefreshListView listView;
    HomeRenwuAdapter adapter;
    /**
     * The adapter holds this same list, so rows are cleared and appended in place and then shown
     * with notifyDataSetChanged.
     */
    List<TaskInfoBean> dataSource = new ArrayList<>();
    LoginPre loginPre;
    @Override
    public int setLayoutId() {
        return R.layout.fragment_renwusc;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page first matters because login_v reads this int field, not the string sent,
        // when it decides whether to clear the old rows.
        page = 1;
        getDataList("1");
    }

    @Override
    public void initData(View view) {
        adapter = new HomeRenwuAdapter(dataSource);
        listView.getRefreshableView().setDivider(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // Row positions run one ahead of dataSource, so position 1 reads index 0, and the
                // numbers become strings by appending an empty string.
                bundle.putString("id",dataSource.get(position-1).getUid()+"");
                bundle.putString("shoucang",dataSource.get(position-1).getIsCollect()+"");
                gotoActivity(RenwuXqActivity.class,bundle);
            }
        });
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDataList("" + page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // The check assumes ten rows per page. For example, page 2 with 17 rows gives 17 <
                // 20, so nothing is requested. With 20 rows, page becomes 3 and "3" is sent.
                if (dataSource.size() < page * 10) {
                    UIUtils.showToastSafe("已经没有更多数据了");
                    // No request runs on this path, so neither success nor onFaild will end the
                    // pull-up, and it is closed here after one second.
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 1000);

                } else {
                    page++;
                    getDataList("" + page);
                }

            }
        });


    }

    /**
     * The String parameter shadows the int field. The loading dialog opened here is closed in
     * success or in onFaild.
     */
    public void getDataList(String page) {
        showDialog(null);
        loginPre.getScRenwuList(page);
    }

    int page = 1;

    @Override
    public void initView(View view) {
        loginPre = new LoginPre(this);
        listView = (PullToRefreshListView) view.findViewById(R.id.listView);
    }

    RenwuListBean bean;

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // This runs for every request code, ending whichever pull started the load.
        listView.onRefreshComplete();
        switch (requestCode) {
            case ReturnCode.Code_getScRenwuList:
                login_v(obj);
                break;
        }

    }

    private void login_v(Object obj) {
        bean = (RenwuListBean) obj;
        // A reply with isSuccess false leaves the rows and page as they are.
        if (bean.isSuccess()) {
            if (page == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // A failed load-more takes its page back, so the next pull-up asks for the same page again.
        if (page > 1) {
            page--;
        }
        listView.onRefreshComplete();
    }



}

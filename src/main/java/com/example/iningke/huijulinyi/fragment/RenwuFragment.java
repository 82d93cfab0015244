/*
 * Shows a pull-to-refresh list of tasks loaded page by page through LoginPre, with a panel that
 * can be shown or hidden to pick one of two sort orders. Every load goes through getDataList,
 * which stamps a new time when page "1" is asked for and then calls loginPre.getRenwuList with
 * sort, page and time. Results come back in success, where login_v either replaces the list for
 * page 1 or appends to it. The fields page and paixu are shared by the click handlers, both
 * refresh directions and the callbacks, and onFaild steps page back.
 */
package com.example.iningke.huijulinyi.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RenwuFragment extends HuijuLinyiFragment {


    @Bind(R.id.listView)
    PullToRefreshListView listView;
    @Bind(R.id.shaixuan_btn)
    ImageView shaixuan_btn;
    @Bind(R.id.renwu_shaixuan)
    LinearLayout shaixuan_linear;
    @Bind(R.id.zuixin)
    TextView zuixin;
    @Bind(R.id.price)
    TextView price;

    HomeRenwuAdapter adapter;

    List<TaskInfoBean> dataSource = new ArrayList<>();

    /**
     * Flipped by each tap on shaixuan_btn, so it decides whether the next tap shows or hides
     * shaixuan_linear.
     */
    boolean isShaixuan = false;

    /**
     * One-based page number; pull-up compares against page * 10, treating a full page as ten rows.
     */
    int page = 1;
    /**
     * 1 is set by zuixin and 2 by price; it is sent as a string.
     */
    int paixu = 1;//排序
    /**
     * Set only when page 1 is requested, so every later page is sent with the time of its first
     * page.
     */
    String time = "";

    LoginPre loginPre;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_renwu;
    }

    @Override
    public void initView(View view) {
        // getDataList calls loginPre, so it has to be created here before initData runs.
        loginPre = new LoginPre(this);
    }

    @Override
    public void initData(View view) {
        // Asks for page 1 in sort order 1, matching the starting values of the page and paixu
        // fields.
        getDataList("1", "1");
        adapter = new HomeRenwuAdapter(dataSource);
        listView.getRefreshableView().setDivider(null);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The refreshable list counts its own header row at position 0, so a tap at
                // position 1 reads dataSource index 0.
                bundle.putString("id", dataSource.get(position - 1).getUid() + "");
                bundle.putString("shoucang", dataSource.get(position - 1).getIsCollect() + "");
                gotoActivity(RenwuXqActivity.class, bundle);
                shaixuan_linear.setVisibility(View.GONE);
            }
        });

        shaixuan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShaixuan) {
                    shaixuan_linear.setVisibility(View.GONE);
                    isShaixuan = false;
                } else {
                    shaixuan_linear.setVisibility(View.VISIBLE);
                    isShaixuan = true;
                }
            }
        });
        zuixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting page to 1 makes getDataList stamp a new time and makes login_v clear
                // the list before adding rows.
                page = 1;
                paixu = 1;
                getDataList(paixu + "", page + "");
                shaixuan_linear.setVisibility(View.GONE);
            }
        });
        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                paixu = 2;
                getDataList(paixu + "", page + "");
                shaixuan_linear.setVisibility(View.GONE);
            }
        });

        // BOTH turns on pull-down (reload page 1) and pull-up (next page).
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDataList(paixu + "", page + "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Example: on page 2 with 17 rows, 17 < 20 shows the last page was short, so
                // nothing is requested. With 20 rows, page becomes 3. Because no request is sent,
                // the refresh indicator is closed here after one second.
                if (dataSource.size() < page * 10) {
                    UIUtils.showToastSafe("已经没有更多数据了");
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    page++;
                    getDataList(paixu + "", page + "");
                }
            }
        });
    }

    public void getDataList(String paixu, String page) {
        // Compares the parameter, not the field, so only a request for page "1" starts a new time.
        if ("1".equals(page)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = formatter.format(new Date());
            Log.e("msg", time + "---------------------------时间");
        }
        // The dialog is closed again in success or onFaild.
        showDialog(null);
        loginPre.getRenwuList(paixu, page, time);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Ends the pull indicator for every request code, not only the list request.
        listView.onRefreshComplete();
        switch (requestCode) {
            case ReturnCode.Code_getRenwuList:
                login_v(obj);
                break;
            default:
                break;
        }
    }

    private void login_v(Object obj) {
        RenwuListBean bean = (RenwuListBean) obj;
        // When isSuccess is false, the list and adapter stay as they were.
        if (bean.isSuccess()) {
            // Reads the page field, which the handlers set before calling getDataList.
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
        // A failed pull-up takes its page back, so the next pull-up asks for the same page again.
        if (page > 1) {
            page--;
        }
        listView.onRefreshComplete();
    }
}

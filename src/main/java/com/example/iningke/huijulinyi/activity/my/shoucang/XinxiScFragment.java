/*
 * Lists the user's collected information entries page by page through LoginPre.getScXinxiList.
 * Pull-down reloads page one and pull-up asks for the next page. getDataList sends each request,
 * and success or onFaild handles the reply. They share the int page with the refresh listeners:
 * page one replaces dataSource and later pages append to it. Every onResume reloads from page one.
 * Tapping a row starts BianminXqActivity with that row's uid as the "id" extra.
 */
package com.example.iningke.huijulinyi.activity.my.shoucang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.bianmin.BianminXqActivity;
import com.example.iningke.huijulinyi.adapter.BianminListAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.example.iningke.huijulinyi.bean.InformationInfoBean;
import com.example.iningke.huijulinyi.bean.MyScXinxiListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class XinxiScFragment extends HuijuLinyiFragment {
    PullToRefreshListView listView;
    BianminListAdapter adapter;
    List<InformationInfoBean> dataSource = new ArrayList<>();
    LoginPre loginPre;
    @Override
    public int setLayoutId() {
        // This is the same layout as the task list, and its listView must be a
        // PullToRefreshListView for the cast in initView.
        return R.layout.fragment_renwusc;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page makes login_v clear the old rows, not append, when the first page
        // arrives.
        page = 1;
        getDataList("1");
    }

    @Override
    public void initData(View view) {
        adapter = new BianminListAdapter(dataSource);
        listView.getRefreshableView().setDivider(null);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), BianminXqActivity.class);
                // Row positions run one ahead of dataSource, so the index is position - 1.
                intent.putExtra("id", "" + dataSource.get(position - 1).getUid());
                startActivity(intent);

            }
        });
        // BOTH enables pull-down and pull-up, and OnRefreshListener2 handles each one separately.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDataList("" + page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Pages are taken as ten rows. For example, page 1 with 6 rows gives 6 < 10, so
                // only the toast shows. With 10 rows, page becomes 2 and "2" is requested.
                if (dataSource.size() < page * 10) {
                    // No request is made here, so the callbacks that normally end the pull will
                    // not run, and the indicator is closed after one second.
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    page++;
                    getDataList("" + page);
                }

            }
        });


    }

    @Override
    public void initView(View view) {
        loginPre = new LoginPre(this);
        listView = (PullToRefreshListView) view.findViewById(R.id.listView);
    }

    String id = "";

    public void getDataList(String page) {
        // The loading dialog is dismissed again in success or onFaild, whichever the presenter
        // calls.
        showDialog(null);
        loginPre.getScXinxiList(page);
    }

    int page = 1;

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // The refresh is completed for every request code, before the code is checked.
        listView.onRefreshComplete();
        switch (requestCode) {
            case ReturnCode.Code_getScXinxiList:
                login_v(obj);
                break;
        }

    }

    /**
     * Holds the most recent reply until the next one replaces it.
     */
    MyScXinxiListBean bean;

    private void login_v(Object obj) {
        bean = (MyScXinxiListBean) obj;
        if (bean.isSuccess()) {
            if (page == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        } else {
            // When isSuccess is false, the rows stay unchanged and the server's message is shown.
            UIUtils.showToastSafe(bean.getMsg());
        }

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // Failure puts page back, so the next load-more asks for the page that failed again.
        listView.onRefreshComplete();
        if (page > 1) {
            page--;
        }
    }


}

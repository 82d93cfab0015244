/*
 * Shows a paged, pull-to-refresh grid of the user's goods, with a title bar whose right-hand text
 * opens MyShoppingWActivity. initView creates the LoginPre and finds the grid, and initData relies
 * on both to wire its listeners and request page 1. LoginPre reports back through success or
 * onFaild. dataSource is the list the adapter shows: a reply while page is 1 replaces it, and a
 * reply for a later page appends to it.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.myshopping.MyShoppingWActivity;
import com.example.iningke.huijulinyi.activity.my.myshopping.ShoppingXqActivity;
import com.example.iningke.huijulinyi.adapter.MyShoppingAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.ShoppingListTBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyShoppingActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.common_right_title)
    TextView weifabu;
    PullToRefreshGridView gridView;
    LoginPre loginPre;
    /**
     * The last page requested, starting at 1. It is shared by the refresh callbacks, login_v and
     * onFaild.
     */
    int page = 1;
    MyShoppingAdapter adapter;
    List<ShoppingListTBean.ResultBean> dataSource = new ArrayList<>();
    ShoppingListTBean bean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_myshopping;
    }

    @Override
    public void initData() {
        titleTv.setText("商品管理");
        btnBack.setVisibility(View.VISIBLE);
        weifabu.setText("未发布");
        weifabu.setVisibility(View.VISIBLE);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        weifabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MyShoppingWActivity.class, null);
            }
        });

        getDataList("1");

        adapter = new MyShoppingAdapter(dataSource);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoActivity(ShoppingXqActivity.class,null);
            }
        });

        // BOTH enables both gestures: pull-down reloads page 1 and pull-up asks for the next page,
        // each handled by one of the callbacks below.
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Resetting page before the request makes login_v clear dataSource when the reply
                // arrives, so the list is replaced rather than appended to.
                page = 1;
                getDataList("" + page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pages are taken to hold 10 items. With page 2 and 20 items loaded, 20 < 20 is
                // false, so page 3 is fetched. With 17 items the last page came back short and no
                // request is made.
                if (dataSource.size() < page * 10) {
                    UIUtils.showToastSafe("已经没有更多数据了");
                    // No request is sent on this path, so nothing else would end the pull
                    // animation; onRefreshComplete is posted a second later to close it.
                    gridView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gridView.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    // Page is advanced before the reply; if the request fails onFaild rolls it
                    // back, so the next pull asks for the same page again.
                    page ++;
                    getDataList("" + page);
                }
            }
        });
    }

    /**
     * The string parameter shadows the page field and is passed through as is; the field itself is
     * not changed here.
     */
    public void getDataList(String page) {
        // The dialog shown here is closed again by either success or onFaild.
        showDialog(null);
        loginPre.getShoppingGlT(page);
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
        gridView = (PullToRefreshGridView) findViewById(R.id.gridView);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Ends the pull animation on every reply, including request codes the switch below does
        // not handle.
        gridView.onRefreshComplete();
        switch (requestCode) {
            case ReturnCode.Code_ShoppingGlT:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        bean = (ShoppingListTBean) obj;
        if (bean.isSuccess()) {
            // While one request is in flight at a time, page equals the page this reply answers: 1
            // replaces the list and anything higher appends to it.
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
        gridView.onRefreshComplete();
        // page is never lowered below 1, so a failed pull-down leaves page at 1.
        if (page > 1) {
            page--;
        }
    }
}

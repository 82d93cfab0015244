/*
 * Shows the current user's unpublished shop items in a pull-to-refresh list, requested one page at
 * a time through LoginPre. initView must run before initData, because initData uses the listView
 * and loginPre fields that only initView assigns. Each request shows a dialog. The result comes
 * back through success, which closes the dialog, ends the refresh animation and passes the data to
 * login_v to merge into dataSource. The shared page field counts pages loaded. Pull-down resets it
 * to 1, pull-up raises it, and onFaild lowers it. Tapping a row opens ShoppingWXqActivity with
 * that row's bean.
 */
package com.example.iningke.huijulinyi.activity.my.myshopping;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.MyShoppingWAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.ShoppingListFBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

//我的店铺    未发布
public class MyShoppingWActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnback;

    @Bind(R.id.titleTv)
    TextView titleTv;

    /**
     * Found by id in initView rather than bound by annotation, so it is null until initView runs.
     */
    PullToRefreshListView listView;
    LoginPre loginPre;

    MyShoppingWAdapter adapter;
    /**
     * The same list instance is handed to the adapter. login_v therefore clears and refills it in
     * place rather than replacing it, or the adapter would keep showing the old list.
     */
    List<ShoppingListFBean.ResultBean> dataSource = new ArrayList<>();
    @Override
    public int setLayoutId() {
        return R.layout.activity_myshopping_w;
    }

    @Override
    public void initData() {
        titleTv.setText("未发布");
        btnback.setVisibility(View.VISIBLE);
        btnback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Loads the first page. The adapter is created just below, before any reply can be merged
        // into dataSource.
        getDataList("1");
        adapter = new MyShoppingWAdapter(dataSource);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position is lowered by one before indexing dataSource, since the
                // pull-to-refresh list counts its header row. The second item in the data is
                // reported as position 2 and read as index 1.
                bundle.putSerializable("bean", dataSource.get(position-1));
                gotoActivity(ShoppingWXqActivity.class, bundle);
            }
        });


        // BOTH turns on pull-down, which reloads from page 1, and pull-up, which loads the next
        // page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page to 1 makes login_v clear dataSource before adding the reply, so a
                // reload replaces the list instead of appending to it.
                page = 1;
                getDataList(page + "");

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Treats pages as holding up to 10 items: fewer than page*10 items means the last
                // reply was short. With page 2 and 17 items, 17 < 20 so no request is made. With
                // 20 items, page becomes 3 and page 3 is requested. The delayed onRefreshComplete
                // lets the pull-up indicator finish after a second.
                if (dataSource.size() < (page * 10)) {
                    UIUtils.showToastSafe("已经没有更多数据了");
                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    page++;
                    getDataList(page + "");
                }
            }
        });

    }

    public void getDataList(String page) {
        // The dialog opened here is closed in success or onFaild, whichever answers the request.
        showDialog(null);
        loginPre.getShoppingGlF(page);
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
    }

    @Override
    public void success(Object obj, int requestCode) {
        //需要数据传递，参数一定不要忘
        super.success(obj, requestCode);
        //请求成功处理相关逻辑请写在下面
        dismissDialog();
        // Ends the pull indicator on every success, including the first load that was not started
        // by a pull.
        listView.onRefreshComplete();
        switch (requestCode) {

            case ReturnCode.Code_ShoppingGlF:
                login_v(obj);
                break;
            default:
                break;
        }
    }

    ShoppingListFBean bean;
    /**
     * Page most recently requested. login_v and onRefreshComplete's has-more test both read it.
     */
    int page = 1;
    private void login_v(Object obj) {
        bean = (ShoppingListFBean) obj;
        if (bean.isSuccess()) {
            // On page 1 the old rows are dropped. On later pages the reply is appended, so page 3
            // adds its items after the 20 already shown. An unsuccessful reply leaves dataSource
            // unchanged.
            if(page == 1)
                dataSource.clear();
            dataSource.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        //请求失败处理相关逻辑请写在下面
        dismissDialog();
        // On failure page goes back to the last page loaded, while the list keeps the items it had.
        listView.onRefreshComplete();
        if (page > 1) {
            page--;
        }
    }
}

/*
 * Shows two paged, pull-to-refresh lists of exchange records, one loaded with type "1" and one
 * with type "2", and lets two check boxes act as a radio pair that picks which list is visible.
 * Each list has its own page counter and data list, filled from results delivered through success
 * by request code. Page 1 replaces a list and later pages append to it. initView must run before
 * initData, because initData immediately uses loginPre and both list views. A title-bar icon opens
 * the QR scanner, and its text result is only logged and toasted.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.shoppingdh.ShoppingDhXq2Activity;
import com.example.iningke.huijulinyi.activity.my.shoppingdh.ShoppingDhXqActivity;
import com.example.iningke.huijulinyi.adapter.ShoppingDhPsAdapter;
import com.example.iningke.huijulinyi.adapter.ShoppingDhZqAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.MyDuihuanListBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.zxing.android.CaptureActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品兑换
 */
public class ShoppingDhActivity extends HuijuLinyiActivity {

    @Bind(R.id.common_right_img)
    ImageView saoyisao;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.zuixin_radio)
    CheckBox peisongRadio;
    @Bind(R.id.price_radio)
    CheckBox ziquRadio;
    /**
     * Found by plain findViewById in initView rather than bound, so they are null until initView
     * has run.
     */
    PullToRefreshListView listView_ps, listView_zq;
    ShoppingDhPsAdapter peisongAdapter;
    ShoppingDhZqAdapter ziquAdapter;
    LoginPre loginPre;
    /**
     * One-based page numbers sent with each request: page1 for the type "1" list and page2 for the
     * type "2" list.
     */
    int page1 = 1, page2 = 1;

    /**
     * Backing lists passed straight to the adapters, so filling one of them and calling
     * notifyDataSetChanged refreshes the matching list.
     */
    List<MyDuihuanListBean.ResultBean> dataSource1 = new ArrayList<>();
    List<MyDuihuanListBean.ResultBean> dataSource2 = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_myduihuan;
    }

    @Override
    public void initData() {
        titleTv.setText("商品兑换");
        btnBack.setVisibility(View.VISIBLE);
        saoyisao.setVisibility(View.VISIBLE);
        saoyisao.setImageResource(R.mipmap.saoyisao);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShoppingDhActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        // Both lists are requested up front, so switching between them shows data at once without
        // a new request.
        getDataList1();//获取数据
        getDataList2();//获取数据
        // Checking one box unchecks the other and disables itself, so a visible list can never be
        // unchecked by tapping it again; exactly one list stays visible.
        peisongRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ziquRadio.setChecked(false);
                    peisongRadio.setEnabled(false);
                    ziquRadio.setEnabled(true);
                    listView_ps.setVisibility(View.VISIBLE);
                    listView_zq.setVisibility(View.GONE);
                }
            }
        });
        ziquRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    peisongRadio.setChecked(false);
                    ziquRadio.setEnabled(false);
                    peisongRadio.setEnabled(true);
                    listView_ps.setVisibility(View.GONE);
                    listView_zq.setVisibility(View.VISIBLE);
                }
            }
        });
        // Set after the listeners are attached so the listener fires and shows the type "1" list
        // while hiding the other.
        peisongRadio.setChecked(true);
        // Adapters wrap the same list objects the success handlers fill, so they must keep using
        // these references rather than a copy.
        peisongAdapter = new ShoppingDhPsAdapter(dataSource1);
        listView_ps.setAdapter(peisongAdapter);

        ziquAdapter = new ShoppingDhZqAdapter(dataSource2);
        listView_zq.setAdapter(ziquAdapter);
        // Only the type "2" list drops its row divider; the type "1" list keeps the default.
        listView_zq.getRefreshableView().setDivider(null);
        listView_ps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The click position counts the pull-to-refresh header row, so one is subtracted
                // to index dataSource1; the first data row arrives as position 1.
                bundle.putSerializable("bean", dataSource1.get(position - 1));
                gotoActivity(ShoppingDhXqActivity.class, bundle);
            }
        });
        listView_zq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", dataSource2.get(position - 1));
                gotoActivity(ShoppingDhXq2Activity.class, bundle);
            }
        });
        // BOTH enables pull down to reload page 1 and pull up to load the next page.
        listView_ps.setMode(PullToRefreshBase.Mode.BOTH);
        listView_ps.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page1 = 1;
                getDataList1();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Assumes full pages of 10 items: with page1 at 2 and 15 items loaded, 15 < 20
                // means the last page was short, so no request is made. With 20 items loaded, page
                // 3 is requested.
                if (dataSource1.size() < page1 * 10) {
                    // With no request made, success never runs to stop the refresh indicator, so
                    // it is closed here after one second.
                    listView_ps.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            listView_ps.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // The counter moves ahead before the request; login_v appends because page1 is
                    // no longer 1.
                    page1 = page1 + 1;
                    getDataList1();
                }
            }
        });
        listView_zq.setMode(PullToRefreshBase.Mode.BOTH);
        listView_zq.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page2 = 1;
                getDataList2();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (dataSource2.size() < page2 * 10) {
                    listView_zq.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            listView_zq.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    page2 = page2 + 1;
                    getDataList2();
                }
            }
        });
    }

    /**
     * Shows the progress dialog and requests the current page1 of type "1"; the result comes back
     * through success or onFaild, which dismiss it.
     */
    public void getDataList1() {
        showDialog(null);
        loginPre.getDuihuanList("1", page1 + "");
    }

    /**
     * Same as getDataList1 for type "2" and page2, through the second presenter call.
     */
    public void getDataList2() {
        showDialog(null);
        loginPre.getDuihuanList2("2", page2 + "");
    }

    /**
     * Creates the presenter with this activity as its callback target and looks up both
     * refreshable lists.
     */
    @Override
    public void initView() {
        loginPre = new LoginPre(this);
        listView_ps = (PullToRefreshListView) findViewById(R.id.listView_ps);
        listView_zq = (PullToRefreshListView) findViewById(R.id.listView_zq);
    }

    /**
     * Routes a finished request by its code to the handler for that list.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        // Both lists end any refresh animation whichever request finished, since either may be
        // mid-pull.
        listView_ps.onRefreshComplete();
        listView_zq.onRefreshComplete();
        switch (requestCode) {
            case ReturnCode.Code_DuihuanList1:
                login_v(obj);
                break;
            case ReturnCode.Code_DuihuanList2:
                login_v2(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        MyDuihuanListBean bean = (MyDuihuanListBean) obj;
        if (bean.isSuccess()) {
            // On page 1, a pull down or the first load, old rows are cleared so the list is
            // replaced; later pages are appended. If isSuccess is false, the list stays unchanged.
            if (page1 == 1) {
                dataSource1.clear();
            }
            // Result items are appended in server order after any rows already shown.
            dataSource1.addAll(bean.getResult());
            peisongAdapter.notifyDataSetChanged();
        }
    }

    private void login_v2(Object obj) {
        MyDuihuanListBean bean = (MyDuihuanListBean) obj;
        if (bean.isSuccess()) {
            if (page2 == 1) {
                dataSource2.clear();
            }
            dataSource2.addAll(bean.getResult());
            ziquAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        listView_ps.onRefreshComplete();
        listView_zq.onRefreshComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1000 with data is handled; the text in the "resu" extra is logged
        // and shown as a toast.
        if (resultCode == 1000 && data != null) {
            String resu = data.getStringExtra("resu");
            Log.e("post", resu + ">>>");
            UIUtils.showToastSafe(resu);
        }
    }
}

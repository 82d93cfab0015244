/*
 * Shows the account's gold-coin balance and two paged record lists, switched by a pair of check
 * boxes used as tabs. initView creates the presenter and finds both pull-to-refresh lists, and
 * initData, which relies on those being set, wires the toggles, adapters and refresh listeners.
 * Each list has its own page counter: getData1 and getData2 send a request through LoginPre, and
 * the reply comes back through success, which passes it to login_v or login_v2 by request code, or
 * through onFaild, which rolls the page back. onResume resets both counters and reloads page one
 * of each list.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.account.AccountTxActivity;
import com.example.iningke.huijulinyi.adapter.AccountSrAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.ZhanghuBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户
 */
public class MyAccountAcitivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.shouru_radio)
    CheckBox shouruRadio;
    @Bind(R.id.zhichu_radio)
    CheckBox zhichuRadio;
    /**
     * Not bound by annotation; initView finds both lists, so they are null until it runs.
     */
    PullToRefreshListView listViewSr, listViewZc;
    LoginPre loginPre;
    AccountSrAdapter adapter, adapter2;
    /**
     * Backing lists given to the adapters; login_v and login_v2 change them in place and then call
     * notifyDataSetChanged.
     */
    List<ZhanghuBean.ResultBean.IncomeCostInfoBean> dataSource1 = new ArrayList<>();
    List<ZhanghuBean.ResultBean.IncomeCostInfoBean> dataSource2 = new ArrayList<>();
    @Bind(R.id.duihuan_btn)
    LinearLayout duihuanBtn;
    /**
     * Last page requested for each list, starting at 1: page belongs to listViewSr and page2 to
     * listViewZc.
     */
    int page = 1;
    int page2 = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_myaccount;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 1 makes the replies clear the lists, so returning to this screen shows
        // fresh first pages instead of appending.
        page = 1;
        page2 = 1;
        getData1();
        getData2();
    }

    @Override
    public void initData() {
        duihuanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showToastSafe("正在建设中...");
            }
        });

        // The two check boxes act like radio buttons: checking one unchecks the other, and
        // disabling the checked one stops it being tapped off, so the user cannot leave both
        // unchecked. Uncheck events are ignored.
        shouruRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zhichuRadio.setChecked(false);
                    shouruRadio.setEnabled(false);
                    zhichuRadio.setEnabled(true);
                    listViewSr.setVisibility(View.VISIBLE);
                    listViewZc.setVisibility(View.GONE);
                }
            }
        });

        zhichuRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    shouruRadio.setChecked(false);
                    zhichuRadio.setEnabled(false);
                    shouruRadio.setEnabled(true);
                    listViewSr.setVisibility(View.GONE);
                    listViewZc.setVisibility(View.VISIBLE);
                }
            }
        });
        // Fires the listener above, so the listViewSr list starts visible and shouruRadio starts
        // disabled.
        shouruRadio.setChecked(true);

        adapter = new AccountSrAdapter(dataSource1, 1);
        listViewSr.setAdapter(adapter);

        adapter2 = new AccountSrAdapter(dataSource2, 0);
        listViewZc.setAdapter(adapter2);

        listViewSr.setMode(PullToRefreshBase.Mode.BOTH);
        listViewSr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData1();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Treats each page as 10 rows, so a list shorter than page * 10 means the last
                // reply was short. For example, page 2 with 17 rows gives 17 < 20 and stops, while
                // 20 rows requests page 3.
                if (dataSource1.size() < page * 10) {
                    // No request is sent, so the refresh indicator is closed here after one second
                    // instead of by success or onFaild.
                    listViewSr.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listViewSr.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    // The page is advanced before the request, and onFaild rolls it back if the
                    // request fails.
                    ++page;
                    getData1();
                }

            }
        });

        listViewZc.setMode(PullToRefreshBase.Mode.BOTH);
        listViewZc.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page2 = 1;
                getData2();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Same 10-rows-per-page end check, applied to dataSource2 and page2.
                if (dataSource2.size() < page2 * 10) {
                    listViewZc.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listViewZc.onRefreshComplete();
                        }
                    }, 1000);
                    UIUtils.showToastSafe("已经没有更多数据了");
                } else {
                    ++page2;
                    getData2();
                }

            }
        });
    }

    /**
     * Shows the progress dialog and requests the current page with type "1"; success or onFaild
     * dismisses the dialog.
     */
    private void getData1() {
        showDialog(null);
        loginPre.getZhanghu("1", "" + page);
    }

    /**
     * Same as getData1, but through getZhanghu2 with type "2" and page2.
     */
    private void getData2() {
        showDialog(null);
        loginPre.getZhanghu2("2", "" + page2);
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
        listViewSr = (PullToRefreshListView) findViewById(R.id.listView_sr);
        listViewZc = (PullToRefreshListView) findViewById(R.id.listView_zc);
    }

    @OnClick({R.id.tixian_btn, R.id.btnBack, R.id.duihuan_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.duihuan_btn:
                UIUtils.showToastSafe("正在建设中...");
                break;
            case R.id.tixian_btn:
                gotoActivity(AccountTxActivity.class, null);
                break;
        }
    }

    /**
     * Closes both lists' refresh indicators on every reply, whichever list asked, then dispatches
     * on the request code; other codes get only the base handling.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        listViewSr.onRefreshComplete();
        listViewZc.onRefreshComplete();
        switch (requestCode) {
            case ReturnCode.Code_getZhanghu:
                login_v(obj);
                break;
            case ReturnCode.Code_getZhanghu2:
                login_v2(obj);
                break;
        }
    }

    /**
     * 收入
     */
    private void login_v(Object o) {
        // The cast assumes LoginPre delivers a ZhanghuBean for this request code.
        ZhanghuBean bean = (ZhanghuBean) o;
        if (bean.isSuccess()) {
            // Both replies carry the balance, so whichever arrives last sets the price text.
            price.setText("" + bean.getResult().getGoldCoin());
            // Page 1 replaces the list (first load, onResume, pull-down); later pages append.
            if (page == 1) {
                dataSource1.clear();
            }
            dataSource1.addAll(bean.getResult().getIncomeCostInfo());
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * 支出
     */
    private void login_v2(Object o) {
        ZhanghuBean bean = (ZhanghuBean) o;
        if (bean.isSuccess()) {
            price.setText("" + bean.getResult().getGoldCoin());
            if (page2 == 1) {
                dataSource2.clear();
            }
            dataSource2.addAll(bean.getResult().getIncomeCostInfo());
            adapter2.notifyDataSetChanged();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        listViewSr.onRefreshComplete();
        listViewZc.onRefreshComplete();
        // Undoes the ++page done before a pull-up request, so the next pull-up asks for the same
        // page again; a counter at 1 is never lowered.
        if (requestCode == ReturnCode.Code_getZhanghu && page > 1) {
            page--;
        } else if (requestCode == ReturnCode.Code_getZhanghu2 && page2 > 1) {
            page2--;
        }
    }
}

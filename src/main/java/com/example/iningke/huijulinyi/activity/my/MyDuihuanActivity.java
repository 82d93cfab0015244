/*
 * Shows exchanged items in two lists, switched by a pair of check boxes used as tabs, and each row
 * opens a detail screen. initView creates the presenter and finds both pull-to-refresh lists, and
 * initData, which relies on them, sets up the title, toggles, adapters and row clicks. Both
 * adapters are filled from one fixed list of three strings built in initData.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.duihuan.MyDuihuanXqActivity;
import com.example.iningke.huijulinyi.activity.shopping.GoodsDetailActivity;
import com.example.iningke.huijulinyi.adapter.DuihuanPeisongAdapter;
import com.example.iningke.huijulinyi.adapter.DuihuanZiquAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换商品
 */
public class MyDuihuanActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.zuixin_radio)
    CheckBox peisongRadio;
    @Bind(R.id.price_radio)
    CheckBox ziquRadio;
    /**
     * Found in initView rather than bound, so initData must run after it.
     */
    PullToRefreshListView listView_ps, listView_zq;
    LoginPre loginPre;
    String state = "";
    DuihuanPeisongAdapter peisongAdapter;
    DuihuanZiquAdapter ziquAdapter;
    /**
     * Starts at 1 and is not changed in this class.
     */
    int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_myduihuan;
    }

    @Override
    public void initData() {
        titleTv.setText("兑换的商品");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Radio-style pairing: checking one box unchecks the other and disables itself so it
        // cannot be tapped off; uncheck events are ignored.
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
        // Fires the listener above, so listView_ps starts visible and listView_zq hidden.
        peisongRadio.setChecked(true);

        // Both adapters receive this same list instance, so a change to it would show in both
        // lists.
        List<String> peisongList = new ArrayList<>();
        peisongList.add("39");
        peisongList.add("38");
        peisongList.add("39");
        peisongAdapter = new DuihuanPeisongAdapter(peisongList);
        listView_ps.setAdapter(peisongAdapter);

        ziquAdapter = new DuihuanZiquAdapter(peisongList);
        listView_zq.setAdapter(ziquAdapter);

        // Rows open the detail screens with no extras, so the tapped position is not passed on.
        listView_ps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoActivity(MyDuihuanXqActivity.class, null);
            }
        });

        listView_zq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoActivity(GoodsDetailActivity.class, null);
            }
        });
    }

    /**
     * 获取兑换列表
     */
    public void getDataList() {
        // Shows the progress dialog and requests the current page, sent as a string.
        showDialog(null);
        loginPre.getMyDuihuanList("" + page);
    }


    @Override
    public void initView() {
        loginPre = new LoginPre(this);
        listView_ps = (PullToRefreshListView) findViewById(R.id.listView_ps);
        listView_zq = (PullToRefreshListView) findViewById(R.id.listView_zq);
    }

}

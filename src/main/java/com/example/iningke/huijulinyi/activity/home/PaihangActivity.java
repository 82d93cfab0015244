/*
 * Earnings ranking screen with two tabs. Two check boxes act as a pair: checking one unchecks the
 * other, locks itself and unlocks the other, and each tab shows its own pull-to-refresh list.
 * initView looks up the two lists and creates the presenter. initData then sets the title and back
 * button, wires the tab listeners, selects the first tab and fills both lists from one fixed list
 * of ten amounts, so initView must run first.
 */
package com.example.iningke.huijulinyi.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.Paihang1Adapter;
import com.example.iningke.huijulinyi.adapter.Paihang2Adapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行界面
 */
public class PaihangActivity extends HuijuLinyiActivity {

    Paihang1Adapter peisongAdapter;
    Paihang2Adapter ziquAdapter;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.zuixin_radio)
    CheckBox peisongRadio;
    @Bind(R.id.price_radio)
    CheckBox ziquRadio;

    String state = "";
    PullToRefreshListView listView_ps;
    PullToRefreshListView listView_zq;
    int page = 1;
    LoginPre loginPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_paihang;
    }

    @Override
    public void initData() {
        titleTv.setText("收益排行");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Disabling the checked box stops a tap from unchecking it, so one tab stays selected. The
        // setChecked(false) call on the other box fires that box's listener with isChecked false,
        // which does nothing.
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
        // This fires the listener above, so listView_ps shows and listView_zq hides before any
        // adapter is set; both lists must already be assigned by initView.
        peisongRadio.setChecked(true);

        // The list holds ten fixed amounts in descending order, and both adapters are built from
        // this same list, so both tabs show the same rows.
        List<String> peisongList = new ArrayList<>();
        peisongList.add("10752.6元");
        peisongList.add("9674.5元");
        peisongList.add("9384.1元");
        peisongList.add("9256.6元");
        peisongList.add("8894.5元");
        peisongList.add("8357.5元");
        peisongList.add("8184.6元");
        peisongList.add("5381.5元");
        peisongList.add("4971.1元");
        peisongList.add("4487.5元");

        peisongAdapter = new Paihang1Adapter(peisongList);
        listView_ps.setAdapter(peisongAdapter);

        ziquAdapter = new Paihang2Adapter(peisongList);
        listView_zq.setAdapter(ziquAdapter);

        listView_ps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        listView_zq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    @Override
    public void initView() {
        // Plain findViewById lookups rather than @Bind; they must happen before initData touches
        // the lists.
        loginPre = new LoginPre(this);
        listView_ps = (PullToRefreshListView) findViewById(R.id.listView_ps);
        listView_zq = (PullToRefreshListView) findViewById(R.id.listView_zq);
    }


}

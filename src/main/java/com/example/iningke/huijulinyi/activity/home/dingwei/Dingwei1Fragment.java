/*
 * Shows the first of three chained lists hosted by DingweiActivity. It asks LoginPre for data and
 * lists each entry's getProvinceName value, and a tap pushes Dingwei2Fragment with that entry's id
 * and name into the dizhi_qiehuan container. The response arrives through success, which passes
 * the Code_getSheng result to login_v; dataSource and bean stay index-aligned, so a tapped
 * position selects the matching entry. Tapping the dingwei_linear row instead ends the activity
 * with the city and district the activity already holds. onAttach and initView must both run
 * before initData, because initData reads activity and loginPre.
 */
package com.example.iningke.huijulinyi.activity.home.dingwei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.home.DingweiActivity;
import com.example.iningke.huijulinyi.adapter.DingweiAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.example.iningke.huijulinyi.bean.DingweiBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.ChangeFragmentHelper;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class Dingwei1Fragment extends HuijuLinyiFragment {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.xianqu)
    TextView xianqu;
    @Bind(R.id.dingwei_linear)
    LinearLayout dingwei_linear;
    /**
     * Names shown by the list, rebuilt from bean on each successful response. Their order must
     * match bean.getResult(), because clicks index bean by list position.
     */
    List<String> dataSource = new ArrayList<>();
    DingweiAdapter adapter;
    LoginPre loginPre;
    /**
     * Host activity, cast in onAttach; attaching this fragment to any other activity type throws
     * ClassCastException.
     */
    DingweiActivity activity;
    /**
     * Last response from getSheng; it stays null until the first successful call, and the item
     * click reads it by position.
     */
    DingweiBean bean;


    @Override
    public int setLayoutId() {
        return R.layout.fragment_dingwei;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DingweiActivity) activity;
    }

    @Override
    public void initData(View view) {
        // The dialog opened here is closed by either success or onFaild.
        showDialog(null);
        loginPre.getSheng();
        // Shows the city and district the activity already holds, separated by four spaces.
        xianqu.setText(activity.city + "    " + activity.district);
        // When activity.isBuxian is set, the shortcut row is hidden, so its click handler cannot
        // return the activity's current location.
        if (activity.isBuxian)
            dingwei_linear.setVisibility(View.GONE);
        activity.setGoback();
        activity.setBuxian("", "", "", "不限");
        adapter = new DingweiAdapter(dataSource);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped entry's id and name under the keys "id" and "name", which
                // Dingwei2Fragment reads in its initData.
                ChangeFragmentHelper helper = new ChangeFragmentHelper();
                Fragment fragment = new Dingwei2Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getResult().get(position).getProvinceId());
                bundle.putString("name", bean.getResult().get(position).getProvinceName());
                fragment.setArguments(bundle);
                helper.setTargetFragment(fragment);
                helper.setTargetFragmentTag("Dingwei2Fragment");
                ChangeFragmentHelper.changeFragment(helper, activity.getSupportFragmentManager(), R.id.dizhi_qiehuan);
            }
        });
        dingwei_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the activity's own location with result code 3000. The saved "county1"
                // value is copied into "county", the activity's province, city and district go to
                // county2 to county4, and the intent carries empty sheng, city and xian values
                // plus city and district joined as "dingwei".
                Intent intent = new Intent();
                String county = (String) SharePreferencesUtils.get("county1", "");
                SharePreferencesUtils.put("county2", activity.province);
                SharePreferencesUtils.put("county3", activity.city + "");
                SharePreferencesUtils.put("county4", activity.district);
                SharePreferencesUtils.put("county", county);
                intent.putExtra("sheng", "");
                intent.putExtra("city", "");
                intent.putExtra("xian", "");
                intent.putExtra("dingwei", activity.city + activity.district);
                activity.setResult(3000, intent);
                activity.finish();
            }
        });
    }

    @Override
    public void initView(View view) {
        // Creates the presenter that initData calls, so this must run first; responses come back
        // to this fragment's success and onFaild.
        loginPre = new LoginPre(this);

    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The dialog is dismissed for every request code, including ones the switch ignores.
        dismissDialog();
        switch (requestCode) {

            case ReturnCode.Code_getSheng:
                login_v(obj);

                break;


        }
    }

    private void login_v(Object obj) {

        // Casts without a check, so only a DingweiBean response may be routed here.
        bean = (DingweiBean) obj;
        if (bean.isSuccess()) {
            // Clearing first keeps list positions equal to indexes in bean.getResult(); for
            // example, three results give positions 0, 1 and 2.
            dataSource.clear();
            for (int i = 0; i < bean.getResult().size(); i++) {
                dataSource.add(bean.getResult().get(i).getProvinceName());
            }
            adapter.notifyDataSetChanged();
        } else {
            // On a failed response the old list stays and only the message is shown.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the dialog opened in initData; the list stays unchanged.
        dismissDialog();
    }
}

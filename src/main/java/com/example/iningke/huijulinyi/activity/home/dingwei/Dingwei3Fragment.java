/*
 * Last of three chained lists, and it reuses the layout of Dingwei2Fragment. It reads the first-
 * and second-level ids and names from its arguments, asks LoginPre.getXian for entries, and lists
 * their getCountyName values. A tap ends the activity with result code 3000 and an intent holding
 * all three ids plus the joined names. Unless activity.isBuxian is set, the tap also saves the
 * names to shared preferences. Back-key handling pops the fragment back stack, as in
 * Dingwei2Fragment.
 */
package com.example.iningke.huijulinyi.activity.home.dingwei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.home.DingweiActivity;
import com.example.iningke.huijulinyi.adapter.DingweiAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.example.iningke.huijulinyi.bean.Dingwei3Bean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class Dingwei3Fragment extends HuijuLinyiFragment {

    @Bind(R.id.listView)
    ListView listView;
    List<String> dataSource = new ArrayList<>();
    DingweiAdapter adapter;
    LoginPre loginPre;
    DingweiActivity activity;
    /**
     * Last getXian response; it stays null until success, and the item click reads it by position.
     */
    Dingwei3Bean bean;
    /**
     * Filled from the arguments Dingwei2Fragment sets; they remain empty when the fragment has no
     * arguments.
     */
    String cityId = "";
    String name = "";
    String shengId = "";
    String shengName = "";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_dingwei2;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DingweiActivity) activity;
    }

    @Override
    public void initData(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shengId = bundle.getString("shengId");
            shengName = bundle.getString("shengName");
            cityId = bundle.getString("id");
            name = bundle.getString("name");
            showDialog(null);
            // Requests entries for the second-level id; the dialog opened just before is closed by
            // success or onFaild.
            loginPre.getXian(cityId);
        }
        activity.setGoback();
        // Hands the first- and second-level ids and a label to the activity; with names "X" and
        // "Y" the label becomes "XY不限".
        activity.setBuxian(shengId, cityId, "", shengName + name + "不限");
        adapter = new DingweiAdapter(dataSource);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Preferences are written only when isBuxian is false. The intent below is filled
                // either way.
                if (activity.isBuxian == false) {
                    // "county" holds the three names joined with no separator; for example "X",
                    // "Y" and "Z" give "XYZ". county2 to county4 hold each part alone.
                    SharePreferencesUtils.put("county", shengName + name + bean.getResult().get(position).getCountyName());
                    SharePreferencesUtils.put("county2", shengName);
                    SharePreferencesUtils.put("county3", name + "");
                    SharePreferencesUtils.put("county4", bean.getResult().get(position).getCountyName());
                }
                intent.putExtra("sheng", shengId);
                intent.putExtra("city", cityId + "");
                // The tapped entry's id goes into "xian" next to the two carried ids; "dingwei"
                // joins only the second-level and tapped names, while "dingwei1" also prefixes the
                // first-level name.
                intent.putExtra("xian", bean.getResult().get(position).getCountyId() + "");
                intent.putExtra("dingwei", name + bean.getResult().get(position).getCountyName());
                intent.putExtra("dingwei1", shengName + name + bean.getResult().get(position).getCountyName());
                // Code 3000 is the same result code the first level returns from its shortcut row.
                activity.setResult(3000, intent);
                activity.finish();
            }
        });
    }

    @Override
    public void initView(View view) {
        loginPre = new LoginPre(this);

    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The dialog is dismissed for every request code, including ones the switch ignores.
        dismissDialog();
        switch (requestCode) {

            case ReturnCode.Code_getXian:
                login_v(obj);

                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installs the back handling on each resume, because the root view must hold focus for its
        // key listener to fire.
        getFocus();
    }

    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    // Pops this fragment to return to Dingwei2Fragment; returning true stops the
                    // activity from also handling back.
                    activity.getSupportFragmentManager().popBackStack();

                    return true;
                }
                return false;
            }
        });
    }

    private void login_v(Object obj) {

        // Casts without a check, so only a Dingwei3Bean response may be routed here.
        bean = (Dingwei3Bean) obj;
        if (bean.isSuccess()) {
            // Appends each county name in result order, so list positions index bean.getResult().
            for (int i = 0; i < bean.getResult().size(); i++) {
                dataSource.add(bean.getResult().get(i).getCountyName());
            }
            adapter.notifyDataSetChanged();
        } else {
            // On a failed response only the message is shown and the list stays as it was.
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

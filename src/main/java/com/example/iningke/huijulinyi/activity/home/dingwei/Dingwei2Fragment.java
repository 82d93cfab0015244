/*
 * Second of three chained lists. It reads the first level's id and name from its arguments, asks
 * LoginPre.getShi for matching entries, and lists their getCityName values. A tap pushes
 * Dingwei3Fragment, carrying this level's id and name forward along with the tapped entry's, so
 * the last level knows all parts. While resumed, its root view takes focus and turns the back key
 * into a pop of the fragment back stack, returning to Dingwei1Fragment. loginPre from initView and
 * activity from onAttach must exist before initData runs.
 */
package com.example.iningke.huijulinyi.activity.home.dingwei;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.home.DingweiActivity;
import com.example.iningke.huijulinyi.adapter.DingweiAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiFragment;
import com.example.iningke.huijulinyi.bean.Dingwei2Bean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.ChangeFragmentHelper;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class Dingwei2Fragment extends HuijuLinyiFragment {

    @Bind(R.id.listView)
    ListView listView;
    /**
     * Kept in the same order as bean.getResult(), so a list position is also a result index.
     */
    List<String> dataSource = new ArrayList<>();
    DingweiAdapter adapter;
    LoginPre loginPre;
    DingweiActivity activity;
    Dingwei2Bean bean;
    /**
     * Both default to empty when the fragment has no arguments; they are then passed on as they
     * are.
     */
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
        // Without arguments, no request is sent and the list stays empty.
        if (bundle != null) {
            shengId = bundle.getString("id");
            shengName = bundle.getString("name");
            showDialog(null);
            loginPre.getShi(shengId);
        }
        activity.setGoback();
        // Hands the first-level id and a label to the activity; with a shengName of "X" the label
        // becomes "X不限".
        activity.setBuxian(shengId, "", "", shengName + "不限");
        adapter = new DingweiAdapter(dataSource);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChangeFragmentHelper helper = new ChangeFragmentHelper();
                Fragment fragment = new Dingwei3Fragment();
                Bundle bundle = new Bundle();
                bundle.putString("shengId", shengId);
                bundle.putString("shengName", shengName);
                // String concatenation turns the city id and name into text whatever type the
                // getters return.
                bundle.putString("id", "" + bean.getResult().get(position).getCityId());
                bundle.putString("name", "" + bean.getResult().get(position).getCityName());
                fragment.setArguments(bundle);
                helper.setTargetFragment(fragment);
                helper.setTargetFragmentTag("Dingwei3Fragment");
                // Replaces the content of the dizhi_qiehuan container with Dingwei3Fragment,
                // tagged "Dingwei3Fragment".
                ChangeFragmentHelper.changeFragment(helper, activity.getSupportFragmentManager(), R.id.dizhi_qiehuan);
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

            case ReturnCode.Code_getShi:
                login_v(obj);

                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the back handling is in place again after this fragment returns
        // from Dingwei3Fragment.
        getFocus();
    }

    private void getFocus() {
        // The root must be focusable in touch mode and hold focus, or its OnKeyListener receives
        // no key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    activity.getSupportFragmentManager().popBackStack();

                    // Consuming the back key stops the activity from handling it, so only this
                    // fragment is popped.
                    return true;
                }
                return false;
            }
        });
    }

    private void login_v(Object obj) {

        // Casts without a check, so only a Dingwei2Bean response may be routed here.
        bean = (Dingwei2Bean) obj;
        if (bean.isSuccess()) {
            // Clearing first keeps positions aligned with bean.getResult() across repeated
            // responses.
            dataSource.clear();
            for (int i = 0; i < bean.getResult().size(); i++) {
                dataSource.add(bean.getResult().get(i).getCityName());
            }
            adapter.notifyDataSetChanged();
        } else {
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

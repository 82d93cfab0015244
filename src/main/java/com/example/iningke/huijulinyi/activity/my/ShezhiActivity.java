/*
 * Sends each settings row to its screen through one click handler that dispatches on view id.
 * Change password and change phone pass a bundle marked "shezhi", while about us and the service
 * agreement pass no data. Log out shows the loading dialog and calls LoginPre. Both the reply and
 * a failure then clear the saved uid and close the screen.
 */
package com.example.iningke.huijulinyi.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.login.ForgetActivity;
import com.example.iningke.huijulinyi.activity.login.ForgetNextActivity;
import com.example.iningke.huijulinyi.activity.my.shezhi.FuwuXieyiActivity;
import com.example.iningke.huijulinyi.activity.my.shezhi.GuanyuActivity;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.utils.UIUtils;

/**
 * 设置: change password, change phone, about us, service agreement and log out.
 */
public class ShezhiActivity extends HuijuLinyiActivity implements View.OnClickListener {
    ImageView btnBack;
    TextView titleTv;
    LinearLayout passLinear;
    LinearLayout phoneLinear;
    LinearLayout guanyuLinear;
    LinearLayout xieyiLinear;
    Button logoutBtn;

    /**
     * Built with this screen as its callback, so the log-out reply returns to success or onFaild
     * here.
     */
    LoginPre loginPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shezhi;
    }

    @Override
    public void initView() {
        btnBack = (ImageView) findViewById(R.id.btnBack);
        titleTv = (TextView) findViewById(R.id.titleTv);
        passLinear = (LinearLayout) findViewById(R.id.shezhi_pass_linear);
        phoneLinear = (LinearLayout) findViewById(R.id.shezhi_phone_linear);
        guanyuLinear = (LinearLayout) findViewById(R.id.shezhi_guanyu_linear);
        xieyiLinear = (LinearLayout) findViewById(R.id.shezhi_xieyi_linear);
        logoutBtn = (Button) findViewById(R.id.shezhi_logout_btn);
        loginPre = new LoginPre(this);
    }

    @Override
    public void initData() {
        titleTv.setText("设置");
        btnBack.setVisibility(View.VISIBLE);
        // This one listener serves all six views; onClick tells them apart by id.
        btnBack.setOnClickListener(this);
        passLinear.setOnClickListener(this);
        phoneLinear.setOnClickListener(this);
        guanyuLinear.setOnClickListener(this);
        xieyiLinear.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each navigation case builds its own Bundle, and the cases that need no data pass null
        // instead, so no extra is sent.
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.shezhi_pass_linear://修改登录密码
                bundle = new Bundle();
                // This marker reaches the opened screen inside the "data" extra that gotoActivity
                // adds.
                bundle.putString("shezhi", "shezhi");
                gotoActivity(ForgetActivity.class, bundle);
                break;
            case R.id.shezhi_phone_linear://换绑手机
                bundle = new Bundle();
                bundle.putString("shezhi", "shezhi");
                gotoActivity(ForgetNextActivity.class, bundle);
                break;
            case R.id.shezhi_guanyu_linear://关于我们
                gotoActivity(GuanyuActivity.class, null);
                break;
            case R.id.shezhi_xieyi_linear://服务协议
                gotoActivity(FuwuXieyiActivity.class, null);
                break;
            case R.id.shezhi_logout_btn://退出登录
                // The dialog stays up until the log-out request ends in success or onFaild.
                showDialog(null);
                loginPre.logOut();
                break;
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The dialog is closed for any reply, before the request code is checked.
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_LogOut:
                // The server's answer does not matter here: the app is logged out either way.
                quitLogin();
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // A failed or cancelled log-out logs the user out locally all the same, so the button
        // always leads out of the account.
        if (requestCode == ReturnCode.Code_LogOut) {
            quitLogin();
        }
    }

    /**
     * An empty uid is what every screen takes for logged out.
     */
    private void quitLogin() {
        // The uid is overwritten with an empty string, not removed.
        SharePreferencesUtils.put("uid", "");
        UIUtils.showToastSafe("已退出登录");
        // Closing settings returns the user to the screen that opened it.
        finish();
    }
}

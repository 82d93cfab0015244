/*
 * Registration screen. The user requests a "register" SMS code, then submits phone, code and two
 * matching passwords through LoginPre.signUp. After a successful sign-up it logs in straight away
 * with the same phone and password plus the device id it was given. It then stores uid, phone and
 * device, calls setTuisong and opens MainActivity. All three server replies come back through
 * success and are told apart by ReturnCode.
 */
package com.example.iningke.huijulinyi.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.LoginBean;
import com.example.iningke.huijulinyi.bean.SignupBean;
import com.example.iningke.huijulinyi.bean.YanzhengmaBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.utils.UIUtils;

public class SignupActivity extends HuijuLinyiActivity {

    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.phone)
    EditText phone;//手机号
    @Bind(R.id.code_edit)
    EditText codeEdit;//验证码
    @Bind(R.id.code_btn)//获取短信验证码
            TextView code_btn;
    @Bind(R.id.pass1)
    EditText pass1;//新密码
    @Bind(R.id.pass2)
    EditText pass2;//重新输入新密码
    @Bind(R.id.queding_btn)
    Button quedingBtn;
    /**
     * Read from the "data" Bundle, "" if absent; passed to login and saved as "device".
     */
    String device_id = "";
    /**
     * The number the last code was sent to, set only on a successful send. It stays "" until then,
     * so submitting is blocked until a code has been sent, and changing the number afterwards
     * needs a new code.
     */
    String phone1 = "";
    int recLen = 60;
    int op = 0;//为0是可用
    LoginPre loginPre;
    Handler handler = new Handler();
    /**
     * Same countdown as the code button. From 60 it shows "59s" … "1s" and then "重新发送", clearing
     * op after 59 one-second ticks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            code_btn.setText(recLen + "s");
            if (recLen <= 1) {
                code_btn.setText("重新发送");
                op = 0;
            } else {
                handler.postDelayed(this, 1000);
            }

        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    public void initData() {
        titleTv.setText("注册");
        btnBack.setVisibility(View.VISIBLE);
        // Set here because btnBack gets no click handler when the views are bound.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            device_id = bundle.getString("device_id", "");
        }
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @OnClick({R.id.queding_btn, R.id.code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queding_btn:
                // Checks run in order and the first failure shows its toast and stops: phone,
                // code, phone matching phone1, both passwords, then equality.
                if ("".equals(phone.getText().toString())) {//判断是否为空
                    UIUtils.showToastSafe("请输入手机号");
                } else if ("".equals(codeEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入短信验证码");
                } else if (!phone1.equals(phone.getText().toString())) {
                    UIUtils.showToastSafe("请输入获取短信验证码的手机号");
                } else if ("".equals(pass1.getText().toString())) {//判断新密码是否为空
                    UIUtils.showToastSafe("请输入新密码");
                } else if ("".equals(pass2.getText().toString())) {//判断重新输入新密码是否为空
                    UIUtils.showToastSafe("请重新输入新密码");
                } else if (!pass1.getText().toString().equals(pass2.getText().toString())) {//判断两次密码是否一致
                    UIUtils.showToastSafe("两次密码输入不一致，请重新输入");
                } else {
                    showDialog(null);
                    // The loading dialog is closed when success or onFaild arrives.
                    loginPre.signUp(phone.getText().toString(), pass1.getText().toString(), codeEdit.getText().toString());
                }

                break;
            case R.id.code_btn:
                String phones = phone.getText().toString();
                if (!"".equals(phones) && phones.length() == 11) {
                    if (op == 0) {
                        loginPre.getYanzhengma(phone.getText().toString(), "register");
                        showDialog(null);
                    } else {
                        UIUtils.showToastSafe("60s内不能重复点击");
                    }
                } else {
                    UIUtils.showToastSafe("手机号格式错误，请重新输入");
                }
                break;
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // Closed for every reply. The automatic login after sign-up opens no new dialog.
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_Yanzhengma:
                login_v(obj);
                break;
            case ReturnCode.Code_Signup:
                signup_v(obj);
                break;
            case ReturnCode.Code_Login:
                login_v3(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        YanzhengmaBean yanzhengmaBean = (YanzhengmaBean) obj;
        if (yanzhengmaBean.isSuccess()) {
            // The number is recorded only after the server confirms the send.
            phone1 = phone.getText().toString();
            UIUtils.showToastSafe("已发送");
            op = 1;
            recLen = 60;
            handler.postDelayed(runnable, 1000);
        } else {
            UIUtils.showToastSafe(yanzhengmaBean.getMsg());
        }
    }

    private void login_v3(Object obj) {
        LoginBean loginBean = (LoginBean) obj;
        if (loginBean.isSuccess()) {
            UIUtils.showToastSafe("登录成功");

            // The access_id from the login result is stored as "uid". The phone is read from the
            // field, which submit required to equal phone1.
            SharePreferencesUtils.put("uid", loginBean.getResult().getAccess_id());
            SharePreferencesUtils.put("phone", phone.getText().toString());
            SharePreferencesUtils.put("device", device_id);
            loginPre.setTuisong();
            // This screen is finished so that back from MainActivity doesn't return to
            // registration.
            gotoActivity(MainActivity.class, null);
            finish();
        } else {
            UIUtils.showToastSafe(loginBean.getMsg());
        }
    }

    private void signup_v(Object obj) {
        SignupBean signupBean = (SignupBean) obj;
        if (signupBean.isSuccess()) {
            UIUtils.showToastSafe("注册成功");

            // Uses phone1 and reads pass1 again from the field, so an edit made while the request
            // was running would be sent here.
            loginPre.login(phone1, pass1.getText().toString(), device_id);
        } else {
            UIUtils.showToastSafe(signupBean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending tick so the runnable stops updating code_btn after destroy.
            handler.removeCallbacks(runnable);
        }
    }
}

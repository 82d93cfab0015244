/*
 * Screen that takes an SMS code for a phone number before moving on. It either resets the password
 * or, when opened from settings with the "shezhi" flag, rebinds the phone. The code button asks
 * LoginPre for a "forget" code. The reply arrives in success under ReturnCode.Code_Yanzhengma,
 * which starts a one-second countdown on the Handler and sets op to 1 so no repeat request can be
 * sent until the countdown ends. The next button hands the typed code on in a Bundle. The hotline
 * link asks for confirmation and the CALL_PHONE permission before dialing.
 */
package com.example.iningke.huijulinyi.activity.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.my.shezhi.HuanbangActivity;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.YanzhengmaBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.utils.DialogUtils;
import com.dalvirex.baseproject.utils.UIUtils;

public class ForgetNextActivity extends HuijuLinyiActivity {
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to tell this
     * request apart from others.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.next_btn)
    Button nextBtn;        //下一步
    @Bind(R.id.huanbang_linear)
    LinearLayout huanbang_linear;
    @Bind(R.id.yzm_btn)
    TextView yzm_btn;//短信验证码
    @Bind(R.id.kefu)
    TextView kefu;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.code_edit)
    EditText code_edit;
    String shezhi = "";//判断是从设置跳转——>换绑手机；还是找回密码
    /**
     * Read once when the instance is built and "" if never saved, so a hotline number stored later
     * is not seen by this screen.
     */
    final String kefuPhone = (String) SharePreferencesUtils.get("kefu", "");
    int recLen = 60;
    /**
     * 0 means a code may be requested; it is 1 from a successful send until the countdown ends.
     */
    int op = 0;
    LoginPre loginPre;
    Handler handler = new Handler();
    /**
     * Each tick lowers recLen and then shows it. Starting at 60, the first tick one second after
     * sending shows "59s". The tick that takes it to 1 replaces the text with "重新发送", clears op
     * and stops reposting, so the button is free again after 59 ticks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            yzm_btn.setText(recLen + "s");
            if (recLen <= 1) {
                yzm_btn.setText("重新发送");
                op = 0;
            } else {
                handler.postDelayed(this, 1000);
            }

        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_forget_next;
    }

    @Override
    public void initData() {
        titleTv.setText("找回密码");
        btnBack.setVisibility(View.VISIBLE);
        kefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        kefu.getPaint().setAntiAlias(true);//抗锯齿

        // The Bundle travels under the key "data". Without it the screen stays in password-reset
        // mode.
        Bundle bundle = getIntent().getBundleExtra("data");

        if (bundle != null) {
            shezhi = bundle.getString("shezhi");
            if ("shezhi".equals(shezhi)) {
                huanbang_linear.setVisibility(View.VISIBLE);
                titleTv.setText("换绑手机");
                // In rebind mode the number can't be edited, so the code goes to the saved phone.
                phone.setEnabled(false);
            }
        }
        // Runs in both modes and shows the stored phone, or "" if none is saved.
        phone.setText((String) SharePreferencesUtils.get("phone", ""));

    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @OnClick({R.id.kefu, R.id.yzm_btn, R.id.next_btn, R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack: //返回
                finish();
                break;
            case R.id.kefu://客服
                DialogUtils.showDialog(this, "确定", "取消", "您确定要拨打客服热线吗？", new DialogUtils
                        .MyDialogOkOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        // Handle Android 6.0 Permissions
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int permissionCheck = ContextCompat.checkSelfPermission(ForgetNextActivity.this,
                                    Manifest.permission.CALL_PHONE);
                            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(ForgetNextActivity.this, new
                                        String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                            } else {
                                DialogUtils.call(kefuPhone, ForgetNextActivity.this);
                            }
                        } else {
                            DialogUtils.call(kefuPhone, ForgetNextActivity.this);
                        }
                        DialogUtils.disMissDialog();

                    }
                }, new DialogUtils.MyDialogCancelOnclickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.disMissDialog();
                    }
                });
                break;

            case R.id.yzm_btn://重新发送
                String phones = phone.getText().toString();
                // The only format check is a length of 11 characters.
                if (!"".equals(phones) && phones.length() == 11) {
                    if (op == 0) {
                        loginPre.getYanzhengma(phone.getText().toString(), "forget");
                        // The loading dialog opened here is closed by dismissDialog in success or
                        // onFaild.
                        showDialog(null);
                    } else {
                        UIUtils.showToastSafe("60s内不能重复点击");
                    }
                } else {
                    UIUtils.showToastSafe("手机号格式错误，请重新输入");
                }
                break;
            case R.id.next_btn:
                // The code is only checked for being non-empty here and is forwarded unverified
                // under the key "code".
                if ("".equals(code_edit.getText().toString())) {//判断短信验证码是否为空
                    UIUtils.showToastSafe("请输入短信验证码");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", code_edit.getText().toString());
                    // Rebind mode leaves this screen on the back stack. Reset mode passes the
                    // phone under the key "shezhi" and finishes this screen.
                    if ("shezhi".equals(shezhi)) {//换绑手机
                        gotoActivity(HuanbangActivity.class, bundle);
                    } else {
                        bundle.putString("shezhi", phone.getText().toString());
                        gotoActivity(ForgetActivity.class, bundle);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE: {
                // The length is checked first because the result array can be empty when the
                // request is cancelled.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.call(kefuPhone, this);
                } else {
                    Toast.makeText(this, "您已拒绝拨打电话权限，请在设置中更改", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The dialog is closed for every reply, whatever its request code.
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_Yanzhengma:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        YanzhengmaBean yanzhengmaBean = (YanzhengmaBean) obj;
        if (yanzhengmaBean.isSuccess()) {
            UIUtils.showToastSafe("已发送");
            op = 1;
            // Resetting to 60 gives each new send a full countdown, even after an earlier one has
            // run out.
            recLen = 60;
            handler.postDelayed(runnable, 1000);
        } else {
            UIUtils.showToastSafe(yanzhengmaBean.getMsg());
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
            // Removes any pending tick so the runnable doesn't touch yzm_btn after the screen is
            // gone.
            handler.removeCallbacks(runnable);
        }
    }
}

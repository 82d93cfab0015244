/*
 * Serves two password flows on one screen, chosen by the 'shezhi' entry of the 'data' extra. When
 * that entry equals "shezhi", the yuanmima_linear row is shown, the title changes, and confirm
 * calls xiugaiLoginPass with the stored phone and the new and old passwords. Otherwise confirm
 * calls forget with that entry, the new password and the extra's 'code'. Both replies go through
 * login_v, which finishes the screen on success.
 */
package com.example.iningke.huijulinyi.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;

public class ForgetActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.yuanmima_linear)
    LinearLayout yuanmima_linear;
    @Bind(R.id.pass)
    EditText pass;
    @Bind(R.id.pass1)
    EditText pass1;
    @Bind(R.id.pass2)
    EditText pass2;
    @Bind(R.id.queding_btn)
    Button quedingBtn;
    LoginPre loginPre;
    /**
     * Null when there is no extra; the entry's value both picks the mode and is passed as the
     * first argument to forget.
     */
    String shezhi;
    @Override
    public int setLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initData() {
        titleTv.setText("找回密码");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        Bundle bundle=getIntent().getBundleExtra("data");
        if (bundle!=null) {
            shezhi=bundle.getString("shezhi");
            if ("shezhi".equals(shezhi)){
                yuanmima_linear.setVisibility(View.VISIBLE);
                titleTv.setText("修改登录密码");
            }
        }
        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: new password empty, confirmation empty, the two differ,
                // then the old password, which is required only in the "shezhi" mode. For example,
                // "abc" and "abd" stop at the mismatch toast and send nothing.
                if ("".equals(pass1.getText().toString())){
                    UIUtils.showToastSafe("请输入新密码");
                }else  if ("".equals(pass2.getText().toString())){
                    UIUtils.showToastSafe("请重新输入新密码");
                }else  if (!pass1.getText().toString().equals(pass2.getText().toString())){
                    UIUtils.showToastSafe("两次密码输入不一致，请重新输入");
                }else   if ("shezhi".equals(shezhi)){
                    if ("".equals(pass.getText().toString())){
                        UIUtils.showToastSafe("请输入原密码");
                    }else {
                        showDialog(null);
                        // Uses the phone saved by a successful sign-in, or an empty string if none
                        // was stored.
                        String phone= (String) SharePreferencesUtils.get("phone","");
                        loginPre.xiugaiLoginPass(phone,pass1.getText().toString(),pass.getText().toString());
                    }
                }else {
                    showDialog(null);
                    // Reads 'code' from the same 'data' extra, so this branch expects that extra
                    // to be present.
                    loginPre.forget(shezhi,pass1.getText().toString(),getIntent().getBundleExtra("data").getString("code"));
                }
            }
        });
    }

    @Override
    public void initView() {
    loginPre=new LoginPre(this);
    }

    @Override
    public void success(Object result, int requests) {
        // The progress dialog closes for every request code before the switch runs.
        super.success(result, requests);
        dismissDialog();
        switch (requests){
            case ReturnCode.Code_forget:
                login_v(result);
                break;
            case ReturnCode.Code_xiugaiLoginPass:
                login_v(result);
                break;

        }
    }
    /**
     * Shared by both flows: on success it shows a toast and finishes; otherwise it shows the
     * bean's message and keeps the screen open for another try.
     */
    private void login_v(Object result){
        BaseBean baseBean= (BaseBean) result;
        if (baseBean.isSuccess()){
            UIUtils.showToastSafe("密码修改成功");
            finish();
        }else {
            UIUtils.showToastSafe(baseBean.getMsg());
        }

    }

    @Override
    public void onFaild(int requests, boolean errore, Throwable ex) {
        super.onFaild(requests, errore, ex);
        dismissDialog();
    }
}

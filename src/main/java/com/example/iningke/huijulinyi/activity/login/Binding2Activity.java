/*
 * Attaches a phone number to a sign-in made through another login type. initData copies the
 * third-party details from the 'data' extra. The code button asks LoginPre for a verification
 * code, and the confirm button sends those details with the phone and code as one diSanfangSign2
 * request. A sent code starts a one-second Handler countdown, and a successful sign-in saves the
 * returned ids, opens MainActivity and finishes.
 */
package com.example.iningke.huijulinyi.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.LoginBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.utils.UIUtils;

public class Binding2Activity extends HuijuLinyiActivity {

    @Bind(R.id.layout_title)
    LinearLayout layout_title;
    ImageView btnBack;
    TextView titleTv;
    @Bind(R.id.huoqu_btn)
    TextView huoqu_btn;
    @Bind(R.id.queding_btn)
    Button queding;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.code)
    EditText code_edit;
    LoginPre yanzhengPre;
    LoginPre loginPre;
    /**
     * Seconds left on the resend countdown; success resets it to 60 each time a code is sent.
     */
    int recLen = 60;
    /**
     * Set to 1 once a code is sent and back to 0 when the countdown ends; while it is 1 the code
     * button only shows a toast.
     */
    int op=0;
    String UserId= (String) SharePreferencesUtils.get("uid","");
    String userid2="";
    String nickname="";
    String head_image="";
    String otheloginType="";
    String UNIQUEIDS="";

    @Override
    public int setLayoutId() {
        return R.layout.activity_bindingphone;
    }

    @Override
    public void initData() {
        // Without the 'data' extra, the five third-party fields keep their empty-string defaults
        // and are sent as such.
        Bundle bundle= getIntent().getBundleExtra("data");
        if (bundle!=null)
        {
             userid2=bundle.getString("userid");
             nickname=bundle.getString("nickname");
             head_image=bundle.getString("head_image");
             otheloginType=bundle.getString("otheloginType");
             UNIQUEIDS=bundle.getString("UNIQUEIDS");
        }
        titleTv.setText("绑定手机号");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        huoqu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phones=phone.getText().toString();
                // Only input of exactly 11 characters is sent; any other length gets the
                // wrong-format toast.
                if (!"".equals(phones) && phones.length()==11){
                    if (op==0) {
                        yanzhengPre.getYanzhengma(phones, "phone");
                        showDialog(null);
                    }else {
                        UIUtils.showToastSafe("60s内不能重复点击");
                    }
                }else {
                    UIUtils.showToastSafe("手机号格式错误，请重新输入");
                }
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code_edits=code_edit.getText().toString();
                String phones=phone.getText().toString();
                if ("".equals(code_edits)){
                    UIUtils.showToastSafe("验证码不能为空");
                }else {
                    loginPre.diSanfangSign2(otheloginType,userid2,nickname,head_image,UNIQUEIDS,phones,code_edits);
                    showDialog(null);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The back button and title sit inside the bound title layout and are looked up from it;
        // initData uses them and both presenters, so this must run first.
        btnBack = (ImageView)layout_title.findViewById(R.id.btnBack);
        titleTv = (TextView) layout_title.findViewById(R.id.titleTv);
        yanzhengPre=new LoginPre(this);
        loginPre=new LoginPre(this);
    }

    @Override
    public void success(Object result, int requests) {
        switch (requests){
            case ReturnCode.Code_Yanzhengma:
                UIUtils.showToastSafe("已发送");
                op=1;
                recLen = 60;
                handler.postDelayed(runnable,1000);
                break;
            case ReturnCode.Code_diSanfangSign2:
                LoginBean loginBean= (LoginBean) result;
                if (loginBean.isSuccess()){
                    UIUtils.showToastSafe("手机号绑定成功");
                    Intent intent=new Intent(this, MainActivity.class);
                    startActivity(intent);
                    // The returned access_id is stored under 'uid'; the phone is concatenated with
                    // an empty string, so a null value is saved as the text "null".
                    SharePreferencesUtils.put("uid",loginBean.getResult().getAccess_id());
                    SharePreferencesUtils.put("phone",""+loginBean.getResult().getPhone());
                    SharePreferencesUtils.put("device",UNIQUEIDS);
                    loginPre.setTuisong();
                    finish();
                }else {
                    UIUtils.showToastSafe(loginBean.getMsg());
                }
                break;
        }
        // Runs for every request code, including any the switch does not handle, so the dialog
        // opened by either button closes.
        dismissDialog();
    }


    Handler handler = new Handler();
    /**
     * Each tick decrements recLen and shows it. Starting from 60, the ticks show 59s down to 2s
     * and reschedule themselves. The tick that reaches 1 puts the resend text on the button and
     * clears op, so a new code can be requested about 59 seconds after the last one was sent.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            huoqu_btn.setText(recLen + "s");
            if (recLen <=1 ) {
                huoqu_btn.setText("重新发送");
                op=0;
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };
    @Override
    public void onFaild(int requests, boolean errore, Throwable ex) {
        super.onFaild(requests, errore, ex);
                dismissDialog();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes any pending tick so the countdown stops updating huoqu_btn once the activity
            // is destroyed.
            handler.removeCallbacks(runnable);
        }
    }
}

/*
 * Lets a user replace their bound phone number. They type a new 11-digit number, request an SMS
 * code through LoginPre, then submit the number, the typed code and a code passed in by the
 * launching screen. Replies arrive in success, which routes on requestCode to login_v (start the
 * resend countdown) or login_v2 (save the number and close); onFaild only hides the progress
 * dialog. The countdown state op, recLen and runnable is shared by onClick, login_v and onDestroy.
 */
package com.example.iningke.huijulinyi.activity.my.shezhi;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.YanzhengmaBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;

public class HuanbangActivity extends HuijuLinyiActivity {


    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.queding_btn)
    Button nextBtn;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.yanzhengma_edit)
    EditText yanzhengmaEdit;
    @Bind(R.id.yanzhengma_btn)
    TextView yanzhengmaBtn;
    @Bind(R.id.kefu)
    TextView kefu;
    @Bind(R.id.huanbang_linear)
    LinearLayout huanbangLinear;
    LoginPre loginPre;
    /**
     * Read from the launching Intent and forwarded unchanged as the third argument of
     * huanBangPhone.
     */
    private String code = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_huanbang;
    }

    @Override
    public void initData() {
        btnBack.setVisibility(View.VISIBLE);
        titleTv.setText("换绑手机");
        // Requires the starting Intent to carry a bundle under "data"; its "code" entry is read
        // once here.
        code = getIntent().getBundleExtra("data").getString("code");
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);

    }

    /**
     * Seconds left on the resend countdown; login_v resets it to 60 before each run.
     */
    int recLen = 60;//60秒
    /**
     * While op is 1, new code requests are refused; 0 allows them. It becomes 1 only after the
     * server reports the code as sent, not when the request is made.
     */
    int op=0;
    Handler handler = new Handler();

    /**
     * Each tick decrements recLen, shows it and reposts itself one second later. Starting from 60,
     * the button shows 59s down to 2s. On the tick that reaches 1 it shows the resend text and
     * sets op back to 0, so about 59 seconds pass before another request is accepted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            yanzhengmaBtn.setText(recLen+"s");
            if (recLen <= 1){
                yanzhengmaBtn.setText("重新发送");
                op=0;
            }else {
                handler.postDelayed(this,1000);
            }
        }
    };




    @OnClick({R.id.yanzhengma_btn, R.id.queding_btn, R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yanzhengma_btn:
                String phones = phone.getText().toString();
                // An empty string already fails the length test, so only input of exactly 11
                // characters passes.
                if (!"".equals(phones) && phones.length()==11) {
                    if (op==0){
                    loginPre.getYanzhengma(phone.getText().toString(),"register");
                    showDialog(null);
                    }else {
                        UIUtils.showToastSafe("60s内不能重复点击");
                    }
                }else {
                    UIUtils.showToastSafe("手机号格式错误，请重新输入");
                }
                break;
            case R.id.queding_btn:
                // The checks run in this order: empty number, wrong length, empty code. The first
                // failure shows its message and returns before any dialog or request.
                if ("".equals(phone.getText().toString())) {
                    UIUtils.showToastSafe("请输入手机号");
                    return;
                }
                if (phone.getText().toString().length() != 11) {
                    UIUtils.showToastSafe("请输入11位手机号");
                    return;
                }
                if ("".equals(yanzhengmaEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入短信验证码");
                    return;
                }
                showDialog(null);
                loginPre.huanBangPhone(phone.getText().toString(),yanzhengmaEdit.getText().toString(),code);
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }




    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The dialog opened in onClick is closed for every request code, including ones not
        // handled below.
        dismissDialog();
        switch (requestCode) {
            //验证码
            case ReturnCode.Code_Yanzhengma:
                login_v(obj);
                break;
            case ReturnCode.Code_huanBangPhone:
                login_v2(obj);
                break;
        }
    }


    private void login_v(Object obj) {
        YanzhengmaBean bean = (YanzhengmaBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("已发送");
            op=1;
            recLen = 60;
            handler.postDelayed(runnable,1000);
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v2(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("换绑手机号成功");
            // Saves the submitted number under the "phone" key before the screen closes.
            SharePreferencesUtils.put("phone",phone.getText().toString());
            finish();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }





    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // op and the countdown are left as they were, so after a failed code request the user can
        // tap again at once.
        dismissDialog();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops runnable from writing to yanzhengmaBtn after the
        // activity is destroyed.
        if (handler!=null){
            handler.removeCallbacks(runnable);
        }

    }
}

/*
 * Collects a verification code, payee name and account, then sends a withdrawal request with the
 * price and coin amounts passed in the intent. The "type" extra picks which account section and
 * title to show. A button requests an SMS code for the stored phone number. Its success starts a
 * one-second countdown on a main-thread Handler, and the op flag locks the button until the
 * countdown ends. The withdrawal result is returned to the caller as result code 1000 with
 * "tixian"="ok", or the server message is shown as a toast.
 */
package com.example.iningke.huijulinyi.activity.my.account;

import android.content.Intent;
import android.os.Handler;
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

public class AccountSzActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.yinhang_linear)
    LinearLayout yinhangLinear;
    @Bind(R.id.zhifubao_linear)
    LinearLayout zhifubaoLinear;
    @Bind(R.id.queding_btn)
    Button quedingBtn;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.yanzhengma_edit)
    EditText yanzhengmaEdit;
    @Bind(R.id.yanzhengma_btn)
    TextView yanzhengmaBtn;
    @Bind(R.id.name)
    EditText nameText;
    @Bind(R.id.shenfenzheng_edit)
    EditText shenfenzhengEdit;
    @Bind(R.id.zhifubao_edit)
    EditText zhifubaoEdit;
    /**
     * Filled from the intent extras in initData; price and jinbi are forwarded unchanged in
     * withdrawCash.
     */
    String type = "", price = "", jinbi = "", name = "", zhifubao = "";
    /**
     * Lock flag for the code button: 0 lets a click request a code, and 1 means a countdown is
     * running and clicks only show a toast.
     */
    int op = 0;
    /**
     * Seconds left in the countdown; the runnable reduces it and the code-sent result resets it to
     * 60.
     */
    int recLen = 60;
    Handler handler = new Handler();
    /**
     * Ticks once a second and reposts itself until the countdown ends: starting at 60, the first
     * tick shows "59s". When recLen reaches 1, it shows the resend text, clears op and stops
     * posting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            recLen--;
            yanzhengmaBtn.setText(recLen + "s");
            if (recLen <= 1) {
                yanzhengmaBtn.setText("重新发送");
                op = 0;
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };
    LoginPre loginPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_account_shezhi;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            price = intent.getStringExtra("price");
            jinbi = intent.getStringExtra("jinbi");
            name = intent.getStringExtra("name");
            zhifubao = intent.getStringExtra("zhifubao");
            nameText.setText(name);
            zhifubaoEdit.setText(zhifubao);
            // Any type other than "zhifubao" or "yinhang" leaves the title and image unchanged and
            // makes neither account section visible here.
            if ("zhifubao".equals(type)) {
                titleTv.setText("支付宝设置");
                zhifubaoLinear.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.account_zhifubao);
            } else if ("yinhang".equals(type)) {
                titleTv.setText("银行卡设置");
                yinhangLinear.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.account_yinhang);
            }
        } else {
            UIUtils.showToastSafe("数据有错");
        }
        btnBack.setVisibility(View.VISIBLE);
        // The stored phone needs at least 4 characters for the substrings below, and the first
        // three and last four are shown around a mask: 12345678901 is shown as 123****8901.
        final String phone3 = (String) SharePreferencesUtils.get("phone", "");
        String phone1 = phone3.substring(0, 3);
        String phone2 = phone3.substring(phone3.length() - 4);
        phone.setText(phone1 + "****" + phone2);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yanzhengmaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (op == 0) {
                    // Uses the full stored number; the "forget" purpose string is sent with it.
                    loginPre.getYanzhengma(phone3, "forget");
                    showDialog(null);
                } else {
                    UIUtils.showToastSafe("60s内不能重复点击");
                }
            }
        });
        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first empty field, so only one toast appears
                // for each tap.
                if ("".equals(yanzhengmaEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入短信验证码");
                } else if ("".equals(nameText.getText().toString())) {
                    UIUtils.showToastSafe("请输入收款人姓名");
                } else if ("".equals(zhifubaoEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入支付宝账号");
                } else {
                    showDialog(null);
                    // Sends the typed code, name and account text along with the price and jinbi
                    // values from the intent.
                    loginPre.withdrawCash(yanzhengmaEdit.getText().toString(), nameText.getText().toString(), zhifubaoEdit.getText().toString(), price, jinbi);
                }
            }
        });
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        dismissDialog();
        switch (requestCode) {
            // The countdown and lock start only after the server confirms the code was sent; a
            // failed request leaves op at 0 so the user can retry.
            case ReturnCode.Code_Yanzhengma:
                UIUtils.showToastSafe("已发送");
                op = 1;
                // restart the countdown for each newly sent code
                recLen = 60;
                // The first tick comes one second later; the button keeps its text until then.
                handler.postDelayed(runnable, 1000);
                break;
            case ReturnCode.Code_withdrawCash:
                login_v(obj);
                break;
        }
    }

    private void login_v(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (bean.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("tixian", "ok");
            // Result code 1000 with "tixian"="ok" is what the calling screen receives on a
            // successful withdrawal.
            setResult(1000, intent);
            finish();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    /**
     * Removing the pending tick keeps the runnable from updating yanzhengmaBtn after the activity
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable); //停止计时器
        }
    }
}

/*
 * Collects payout account details for one task and submits them. initData reads the "type" and
 * "id" extras, shows the matching input section, masks the stored phone number and wires the
 * buttons. One button asks loginPre for a code for that phone, and the confirm button validates
 * the fields and calls deleteRenwu2. A progress dialog is shown before each request and dismissed
 * in success or onFaild; success then routes the reply by its method code to a handler that shows
 * a toast and, after a successful submit, closes the screen.
 */
package com.example.iningke.huijulinyi.activity.my.renwugl;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.YanzhengmaBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.utils.UIUtils;

/**
 * 我的---任务管理---账户设置
 */
@SuppressWarnings("all")
public class AccountSz2Activity extends HuijuLinyiActivity {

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
    EditText name;
    @Bind(R.id.shenfenzheng_edit)
    EditText shenfenzhengEdit;
    @Bind(R.id.zhifubao_edit)
    EditText zhifubaoEdit;
    @Bind(R.id.yinhangkahao_edit)
    EditText yinhangkahaoEdit;
    @Bind(R.id.yinhang_edit)
    EditText yinhangEdit;

    /**
     * Assigned only in initView; the click handlers read it when tapped, so it must be set by
     * then.
     */
    LoginPre loginPre;

    /**
     * Decides both which section is shown and the type code that is submitted; the known values
     * are "zhifubao" and "yinhang".
     */
    String type = "";

    /**
     * The task id from the "id" extra, passed unchanged as the first argument of the submit
     * request.
     */
    String renwuId = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_account_shezhi;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // getStringExtra returns null for a missing extra. The checks below call equals on the
            // literal, so a null type shows neither section instead of throwing.
            type = intent.getStringExtra("type");
            renwuId = intent.getStringExtra("id");
            if ("zhifubao".equals(type)) {
                //支付宝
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

        // Masking needs at least 4 characters for the tail and 3 for the head; a shorter value,
        // including the empty default, makes substring throw. For example "12345678901" becomes
        // "123****8901". The local is final so the listeners below can capture the unmasked
        // number.
        final String phone = (String) SharePreferencesUtils.get("phone", "");
        String phone1 = phone.substring(0, 3);
        String phone2 = phone.substring(phone.length() - 4, phone.length());

        // The local string phone shadows the TextView field, so the field must be reached through
        // this.
        this.phone.setText(phone1 + "****" + phone2);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        yanzhengmaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed later in success or onFaild, whichever answers the request.
                showDialog(null);
                // Sends the unmasked stored number with the fixed "forget" argument; the reply
                // comes back to success under ReturnCode.Code_Yanzhengma.
                loginPre.getYanzhengma(phone, "forget");
            }
        });

        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first empty field with a toast; only an
                // exact empty string fails, so whitespace-only input passes.
                if ("".equals(yanzhengmaEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入验证码");
                    return;
                }

                if ("".equals(name.getText().toString())) {
                    UIUtils.showToastSafe("请输入收款人姓名");
                    return;
                }

                if ("".equals(shenfenzhengEdit.getText().toString())) {
                    UIUtils.showToastSafe("请输入身份证号");
                    return;
                }

                // Both start empty, so a type that matches neither value still submits, with an
                // empty account and bank.
                String accountWay = "";
                String kaihuyinhang = "";
                if ("zhifubao".equals(type)) {
                    if ("".equals(zhifubaoEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入支付宝账号");
                        return;
                    }
                    accountWay = zhifubaoEdit.getText().toString();
                } else if ("yinhang".equals(type)) {
                    // The bank branch requires both the card number and the bank name, and it is
                    // the only branch that fills kaihuyinhang.
                    if ("".equals(yinhangkahaoEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入银行卡账号");
                        return;
                    }

                    if ("".equals(yinhangEdit.getText().toString())) {
                        UIUtils.showToastSafe("请输入开户银行");
                        return;
                    }

                    kaihuyinhang = yinhangEdit.getText().toString();
                    accountWay = yinhangkahaoEdit.getText().toString();
                }

                showDialog(null);
                // The type code is "1" only for "zhifubao" and "2" otherwise, including a null
                // type. The argument order is task id, phone, code, type code, account, name,
                // shenfenzhengEdit text, then bank.
                loginPre.deleteRenwu2(renwuId, phone, yanzhengmaEdit.getText().toString(), "zhifubao".equals(type) ? "1" : "2",
                        accountWay, name.getText().toString(), shenfenzhengEdit.getText().toString(), kaihuyinhang);

            }
        });


    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object object, int method) {
        super.success(object, method);
        // Dismisses whichever request answered, which pairs with the single showDialog before each
        // call.
        dismissDialog();

        // Any other method code is ignored once the dialog is closed.
        switch (method) {
            case ReturnCode.Code_Yanzhengma:
                login_v2(object);
                break;
            case ReturnCode.Code_deleteRenwu2:
                login_v(object);
                break;
        }
    }

    /**
     * A failed code request shows the server's message, while success shows a fixed toast.
     */
    private void login_v2(Object object) {
        YanzhengmaBean bean = (YanzhengmaBean) object;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("获取成功");
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    /**
     * Only a successful submit closes the screen; on failure the entries stay so the user can
     * correct them and resend.
     */
    private void login_v(Object object) {
        BaseBean bean = (BaseBean) object;
        if (bean.isSuccess()) {
            UIUtils.showToastSafe("提交成功,请等待审核");
            finish();
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int method, boolean flag, Throwable ex) {
        super.onFaild(method, flag, ex);
        dismissDialog();
    }
}

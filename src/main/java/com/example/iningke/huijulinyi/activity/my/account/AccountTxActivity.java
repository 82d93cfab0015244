/*
 * Shows the user's coin balance, exchange rate and minimum withdrawal, checks an amount the user
 * enters against them, and passes the amount on to the account-setting screen. Each resume asks
 * LoginPre for the account data behind a progress dialog. The reply arrives in success, where
 * login_v stores the bean and writes the three numbers into TextViews as text. The confirm handler
 * later parses those same TextViews back into numbers and reads the stored bean for the Alipay
 * name and number, so the data request must have succeeded before the user confirms. A result code
 * of 1000 from the next screen swaps the input panel for a second panel.
 */
package com.example.iningke.huijulinyi.activity.my.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.ZhanghuBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

import java.math.BigDecimal;

public class AccountTxActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.queding_btn)
    Button quedingBtn;
    @Bind(R.id.tixian_linear)
    LinearLayout tixian_linear;
    @Bind(R.id.tixian_relative2)
    RelativeLayout tixian_relative2;
    @Bind(R.id.price)
    TextView price;
    /**
     * Not bound to a view: it is created in initView and used by every data request, so it must
     * exist before the first onResume.
     */
    LoginPre loginPre;
    @Bind(R.id.huilv_text)
    TextView huilv_text;
    @Bind(R.id.minPrice)
    TextView minPrice;
    @Bind(R.id.tixianPrice)
    TextView tixianPrice;

    @Override
    public int setLayoutId() {
        return R.layout.activity_account_tixian;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is loaded again after returning from the
        // account-setting screen.
        getData1();
    }

    @Override
    public void initData() {
        titleTv.setText("提现");
        btnBack.setVisibility(View.VISIBLE);

    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    private void getData1() {
        // The dialog opened here is closed in success or in onFaild, whichever way the request
        // ends.
        showDialog(null);
        loginPre.getZhanghu("1", "1");
    }

    @OnClick({R.id.queding_btn, R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queding_btn:
                // Checks run in this order and stop at the first one that fails: no balance, empty
                // amount, amount below the minimum, amount above the balance. For example, with
                // balance 50 and minimum 10, entering 5 gives the minimum toast, 60 gives the
                // balance toast, and 20 passes.
                if (Integer.parseInt(price.getText().toString()) <= 0) {
                    UIUtils.showToastSafe("余额不足");
                } else if ("".equals(tixianPrice.getText().toString())) {
                    UIUtils.showToastSafe("请输入提现金币数");
                } else if (Double.parseDouble(tixianPrice.getText().toString())
                        < Double.parseDouble(minPrice.getText().toString())) {
                    UIUtils.showToastSafe("满" + minPrice.getText().toString() + "金币以上才可提现");
                } else if (Double.parseDouble(tixianPrice.getText().toString())
                        > Double.parseDouble(price.getText().toString())) {
                    UIUtils.showToastSafe("余额不足");
                } else {
                    Intent intent1 = new Intent(AccountTxActivity.this, AccountSzActivity.class);
                    intent1.putExtra("type", "zhifubao");
                    // The money amount is coins times rate, computed in BigDecimal built from each
                    // double's decimal string. So 3 coins at rate 0.1 give "0.3" rather than the
                    // plain double product 0.30000000000000004.
                    intent1.putExtra("price", "" +
                            BigDecimal.valueOf(Double.parseDouble(tixianPrice.getText().toString()))
                                    .multiply(BigDecimal.valueOf(Double.parseDouble(huilv_text.getText().toString()))).doubleValue());
                    Log.e("post", Double.parseDouble(tixianPrice.getText().toString())
                            * Double.parseDouble(huilv_text.getText().toString()) + "------------金币");
                    // The coin amount is passed on exactly as typed.
                    intent1.putExtra("jinbi", "" + tixianPrice.getText().toString());
                    // Name and account number come from the bean that login_v stored.
                    intent1.putExtra("name", bean.getResult().getAlipayName());
                    intent1.putExtra("zhifubao", bean.getResult().getAlipayNum());
                    // Request code 100; onActivityResult reacts only to the result code, not to
                    // this request code.
                    AccountTxActivity.this.startActivityForResult(intent1, 100);
                }
                break;
            case R.id.btnBack:
                AccountTxActivity.this.finish();
                break;
        }
    }

    @Override
    public void success(Object result, int requestCode) {
        // The dialog is closed for any request code, but only the account reply is handled.
        super.success(result, requestCode);
        dismissDialog();
        switch (requestCode) {
            case ReturnCode.Code_getZhanghu:
                login_v(result);
                break;
        }
    }

    /**
     * Latest account reply, set by login_v and read by the confirm handler.
     */
    ZhanghuBean bean;

    private void login_v(Object o) {
        // On success the three values are written as strings, so onClick can parse them back. On
        // failure the previous texts stay and only the server message is shown.
        bean = (ZhanghuBean) o;
        if (bean.isSuccess()) {
            price.setText(bean.getResult().getGoldCoin() + "");
            huilv_text.setText(bean.getResult().getGoldArrived() + "");
            minPrice.setText(bean.getResult().getLowGoldNum() + "");
        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }


    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the dialog opened by getData1 when the request fails, leaving the shown values as
        // they were.
        dismissDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("------------", "onActiviyResultonActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 together with a data intent hides the input panel and shows
        // tixian_relative2; any other result leaves the screen unchanged.
        if (resultCode == 1000) {
            if (data != null) {
                tixian_linear.setVisibility(View.GONE);
                tixian_relative2.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showPopwindow() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow = inflater.inflate(R.layout.popup_window_tixian, null, false);
        final PopupWindow window = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);

        window.showAtLocation((View) findViewById(R.id.queding_btn), Gravity.BOTTOM, 0, 0);
        Button first = (Button) vPopupWindow.findViewById(R.id.first);
        Button second = (Button) vPopupWindow.findViewById(R.id.second);
        Button third = (Button) vPopupWindow.findViewById(R.id.third);
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent1 = new Intent(AccountTxActivity.this, AccountSzActivity.class);
                intent1.putExtra("type", "zhifubao");
                AccountTxActivity.this.startActivityForResult(intent1, 100);
                window.dismiss();

            }
        });
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountTxActivity.this, AccountSzActivity.class);
                intent.putExtra("type", "yinhang");
                AccountTxActivity.this.startActivityForResult(intent, 200);
                window.dismiss();


            }
        });
        third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();


            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
            }
        });
    }
}

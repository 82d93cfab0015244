/*
 * Takes a day count for an item, fetches a per-day price, shows price times days as the count is
 * typed, submits the item id and count, and on success opens JiaonaActivity with the shown total.
 * initData starts the price request and reads the item id and optional time from the launching
 * intent. success routes each reply by tag, storing the price reply in bean and showing it in
 * price. The confirm button submits only once that price text is non-empty.
 */
package com.example.iningke.huijulinyi.activity.my.xinxi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.activity.JiaonaActivity;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.bean.ZhidingBean;
import com.example.iningke.huijulinyi.bean.ZhidingPriceBean;
import com.example.iningke.huijulinyi.inter.ReturnCode;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.dalvirex.baseproject.utils.UIUtils;

import java.math.BigDecimal;

public class ZhidingActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.queding_btn)
    Button quedingBtn;
    @Bind(R.id.time)
    TextView timeText;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.number)
    EditText number;
    @Bind(R.id.sum_amount)
    TextView sumAmount;
    @Bind(R.id.sumAmount_linear)
    LinearLayout sumAmount_linear;
    LoginPre loginPre;
        /**
         * Holds the latest price reply and is set only in login_v. The total is multiplied from
         * its result, not from the price text.
         */
        ZhidingPriceBean bean;
    /**
     * Both come from the launching intent's "id" and "time" extras; getStringExtra leaves them
     * null when an extra is absent.
     */
    String informationId = "";
    String time = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_zhiding;

    }

    @Override
    public void initData() {
        titleTv.setText("置顶");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The loading dialog is closed by dismissDialog in success or onFaild when the price
        // request finishes. loginPre must already exist here, and initView creates it.
        showDialog(null);
        loginPre.getJifeiBiaozhun();

        Intent intent = getIntent();
        if (intent != null) {
            informationId = intent.getStringExtra("id");
            time = intent.getStringExtra("time");
            // With no time given, the view keeps its layout visibility.
            if(time != null && !"".equals(time)){
                timeText.setText(time);
                timeText.setVisibility(View.VISIBLE);
            }

        }

        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit. An empty field hides the total row. An empty price text
                // means the price reply has not arrived or failed, so no total is computed.
                if (number.getText().toString().length() != 0) {
                    if ("".equals(price.getText().toString())){
                        UIUtils.showToastSafe("获取价格失败");
                    }else {
                        sumAmount_linear.setVisibility(View.VISIBLE);
                        // Total is the per-day price times the days, e.g. 5 per day times 3 days
                        // shows "15", and 2.5 per day times 3 days "7.5".
                        sumAmount.setText(new BigDecimal(bean.getResult()).multiply(new BigDecimal(number.getText().toString())).toPlainString());
                    }

                } else {
                    sumAmount_linear.setVisibility(View.GONE);
                }
            }
        });

        quedingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The day count is checked before the price, so an empty field always shows this
                // prompt first.
                if ("".equals(number.getText().toString())) {
                    UIUtils.showToastSafe("请输入置顶天数");
                } else {
                    if ("".equals(price.getText().toString())){
                        UIUtils.showToastSafe("获取价格失败");
                    }else {
                        // Only the raw typed count is sent; the total shown on screen is not part
                        // of the request.
                        loginPre.xinXizhiDing(informationId, number.getText().toString());
                    }


                }
            }
        });

    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public void success(Object result, int tag) {
        // The dialog is dismissed for every tag, including tags this switch ignores.
        super.success(result, tag);
        dismissDialog();
        switch (tag) {
            case ReturnCode.Code_getJifeiBiaozhun:
                login_v(result);
                break;
            case ReturnCode.Code_xinXiZhiding:
                login_v2(result);
                break;
        }
    }

    private void login_v(Object result) {
        bean = (ZhidingPriceBean) result;
        if (bean.isSuccess()) {
            // Filling price unlocks the total and the confirm button, since both test its text for
            // empty.
            price.setText(bean.getResult() + "");
        }else {
            // On failure price stays empty, so later typing and the confirm button both show the
            // price-failure toast.
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    private void login_v2(Object result) {
        ZhidingBean bean = (ZhidingBean) result;
        if (bean.isSuccess()) {
            Bundle bundle = new Bundle();
            // The bundle passes the id from this reply, not informationId, and the total as
            // currently shown in sumAmount.
            bundle.putString("id", bean.getResult().getInformationNum()+"");
            bundle.putString("type","zhiding");
            bundle.putString("price",sumAmount.getText().toString());
            gotoActivity(JiaonaActivity.class,bundle);
            // finish removes this screen, so going back from JiaonaActivity does not return here.
            finish();
        }else {
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int tag, boolean isCancelled, Throwable ex) {
        super.onFaild(tag, isCancelled, ex);
        // Closing the dialog here keeps a failed request from leaving the loading dialog up.
        dismissDialog();
    }
}

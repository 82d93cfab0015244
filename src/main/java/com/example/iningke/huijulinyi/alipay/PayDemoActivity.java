package com.example.iningke.huijulinyi.alipay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.dalvirex.baseproject.utils.UIUtils;

/**
 * Plain stand-in for the Alipay payment service. It shows the order from the extras "orderSn",
 * "oderZmoney" and "goodsDes" and answers with the boolean extra "isSucess": always false (unpaid),
 * unless a test has called {@link #setPaid(boolean)} with true.
 */
public class PayDemoActivity extends HuijuLinyiActivity {
    /**
     * The stand-in's answer; only a test changes it.
     */
    private static boolean paid = false;

    ImageView btnBack;
    TextView titleTv;
    TextView orderSnText;
    TextView moneyText;
    TextView goodsDesText;
    Button payBtn;

    /**
     * Static, so the value lasts for the whole process; a test that sets true should set false
     * again afterwards.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_paydemo;
    }

    @Override
    public void initView() {
        btnBack = (ImageView) findViewById(R.id.btnBack);
        titleTv = (TextView) findViewById(R.id.titleTv);
        orderSnText = (TextView) findViewById(R.id.paydemo_ordersn);
        moneyText = (TextView) findViewById(R.id.paydemo_money);
        goodsDesText = (TextView) findViewById(R.id.paydemo_goodsdes);
        payBtn = (Button) findViewById(R.id.paydemo_btn);
    }

    @Override
    public void initData() {
        titleTv.setText("支付宝支付");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderSnText.setText(getIntent().getStringExtra("orderSn"));
        // The extra is shown as it comes; when it is missing, string concatenation shows "￥null".
        moneyText.setText("￥" + getIntent().getStringExtra("oderZmoney"));
        goodsDesText.setText(getIntent().getStringExtra("goodsDes"));
        // Leaving without paying answers unpaid.
        answer(false);
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a setPaid call made before the click still counts.
                boolean isSucess = paid;
                UIUtils.showToastSafe(isSucess ? "支付成功" : "支付未完成");
                answer(isSucess);
                finish();
            }
        });
    }

    /**
     * A later call replaces the result set by an earlier one. That is how the click overrides the
     * unpaid answer given at start.
     */
    private void answer(boolean isSucess) {
        Intent data = new Intent();
        data.putExtra("isSucess", isSucess);
        // RESULT_OK even when unpaid, so callers must read "isSucess" and not the result code.
        setResult(Activity.RESULT_OK, data);
    }
}

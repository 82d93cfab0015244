/*
 * Payment screen that only sets its title and a visible back button that closes it without
 * returning data; the bound quzhifuBtn gets no listener here, and initView does nothing.
 */
package com.example.iningke.huijulinyi.activity.my.farenwu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;

public class GgPriceActivity extends HuijuLinyiActivity {


    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.quzhifu_btn)
    Button quzhifuBtn;

    @Override
    public int setLayoutId() {
        return R.layout.activity_gg_price;
    }

    @Override
    public void initData() {
        titleTv.setText("支付");
        btnBack.setVisibility(View.VISIBLE);
        // No setResult call comes before finish, so the caller receives Android's default
        // RESULT_CANCELED with no data.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void initView() {

    }
}

/*
 * Shows the exchange detail layout under the title 兑换详情, with a back arrow that closes it. It
 * reads no extras and sends no requests, so whatever the layout holds is all it shows.
 */
package com.example.iningke.huijulinyi.activity.my.duihuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;

/**
 * 兑换详情 of a delivered exchange; opened from the delivery rows of the exchanged goods, which
 * pass no data.
 */
public class MyDuihuanXqActivity extends HuijuLinyiActivity {
    ImageView btnBack;
    TextView titleTv;

    @Override
    public int setLayoutId() {
        return R.layout.activity_myduihuanxq;
    }

    @Override
    public void initView() {
        btnBack = (ImageView) findViewById(R.id.btnBack);
        titleTv = (TextView) findViewById(R.id.titleTv);
    }

    @Override
    public void initData() {
        titleTv.setText("兑换详情");
        // The back arrow is made visible here and then given its click action.
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns the user to the row that opened this screen.
                finish();
            }
        });
    }
}

/*
 * Shows the bidding screen, sets its title and makes the back button visible. The back button is
 * wired in code to close the screen, and the confirm button is bound but given no action.
 */
package com.example.iningke.huijulinyi.activity.my.xinxi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;

public class JingjiaActivity extends HuijuLinyiActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.queding_btn)
    Button quedingBtn;

    @Override
    public int setLayoutId() {
        return R.layout.activity_jingjia;
    }

    @Override
    public void initData() {
        titleTv.setText("竞价");
        btnBack.setVisibility(View.VISIBLE);

        // No click binding exists for this activity, so the back button's listener is set here and
        // simply finishes the activity.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }
}

/*
 * Displays one message's title, time and content, read from a Bundle passed in the starting Intent
 * under "data". The back button is made visible and closes the screen.
 */
package com.example.iningke.huijulinyi.activity.my.massage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;

public class MymassageXqActivity extends HuijuLinyiActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.content)
    TextView content;

    @Override
    public int setLayoutId() {
        return R.layout.activity_massgexq;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        btnBack.setVisibility(View.VISIBLE);
        titleTv.setText("消息详情");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a "data" bundle nothing is set, and the three views keep their layout text. With
        // a bundle, any missing key shows an empty string because of the "" default.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            title.setText(bundle.getString("title", ""));
            content.setText(bundle.getString("content", ""));
            time.setText(bundle.getString("time", ""));
        }
    }
}

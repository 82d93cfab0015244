/*
 * Shows a place whose name and coordinates come from the String extras "lat", "lng" and "title".
 * It sends no requests and simply displays the values.
 */
package com.example.iningke.huijulinyi.activity.my.faxinxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;

/**
 * 位置: shows a post's place, given by the String extras "lat", "lng" and "title". The map itself
 * is a plain view showing the place and its coordinates.
 */
public class DituActivity extends HuijuLinyiActivity {
    ImageView btnBack;
    TextView titleTv;
    TextView placeText;
    TextView positionText;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ditu;
    }

    @Override
    public void initView() {
        btnBack = (ImageView) findViewById(R.id.btnBack);
        titleTv = (TextView) findViewById(R.id.titleTv);
        placeText = (TextView) findViewById(R.id.ditu_title);
        positionText = (TextView) findViewById(R.id.ditu_position);
    }

    @Override
    public void initData() {
        titleTv.setText("位置");
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null for a missing key; the title alone falls back to "".
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String title = getIntent().getStringExtra("title");
        placeText.setText(title == null ? "" : title);
        // A missing lat or lng is joined in as the text "null"; for example, lat "35.1" and lng
        // "118.3" show as 纬度：35.1  经度：118.3.
        positionText.setText("纬度：" + lat + "  经度：" + lng);
    }
}

/*
 * Self-pickup screen: inflates the same layout as QuhuoPsActivity, titles it, lets the back button
 * finish it and reveals the self-pickup row, whose click opens ZiquListActivity for choosing a
 * pickup address.
 */
package com.example.iningke.huijulinyi.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;

/**
 *  当前类注释:  到店自取
 */
public class QuhuoZqActivity extends HuijuLinyiActivity {
	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.titleTv)
	TextView titleTv;
	@Bind(R.id.my_ziqu_linear)
	LinearLayout myZiquLinear;//去到我的自取列表
	@Bind(R.id.price)
	TextView price;

	@Override
	public int setLayoutId() {
		// Same layout as the delivery screen; the binder requires my_ziqu_linear here, so that id
		// must stay in this shared layout.
		return R.layout.activity_quhuo_peisong;
	}

	@Override
	public void initData() {
		titleTv.setText("到店自取");
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		myZiquLinear.setVisibility(View.VISIBLE);
		myZiquLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoActivity(ZiquListActivity.class, null);
			}
		});
	}

	@Override
	public void initView() {
	}
}

/*
 * Delivery screen: sets its title, makes the back button finish the activity and reveals the
 * address row in a layout it shares with QuhuoZqActivity, which reveals a different row of that
 * same layout.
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
 *  当前类注释:  快速配送
 */
public class QuhuoPsActivity extends HuijuLinyiActivity {
	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.titleTv)
	TextView titleTv;
	@Bind(R.id.my_address_linear)
	LinearLayout myAddressLinear;
	@Bind(R.id.price)
	TextView price;

	@Override
	public int setLayoutId() {
		return R.layout.activity_quhuo_peisong;
	}

	@Override
	public void initData() {
		titleTv.setText("快速配送");
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Visibility is set in code because the same layout is also inflated by the self-pickup
		// screen, which shows its own row instead.
		myAddressLinear.setVisibility(View.VISIBLE);

	}

	@Override
	public void initView() {
	}
}

/*
 * Shows a payment screen for one order. The order type, price and id come from the "data" bundle.
 * The screen shows a label and a two-decimal amount and offers two mutually exclusive payment
 * choices. Paying either starts a WeChat payment through WxinPayUtil or opens PayDemoActivity,
 * whose result can close this screen. The screen also closes on resume when a stored "zhifuOk"
 * value is "ok".
 */
package com.example.iningke.huijulinyi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.alipay.PayDemoActivity;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.example.iningke.huijulinyi.wxapi.weixinpay.WxinPayUtil;
import com.dalvirex.baseproject.utils.UIUtils;

import java.text.DecimalFormat;

public class JiaonaActivity extends HuijuLinyiActivity {
	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.titleTv)
	TextView titleTv;
	@Bind(R.id.type)
	TextView typeText;
	@Bind(R.id.sum_amount)
	TextView sumAmount;
	@Bind(R.id.zhifu_btn)
	Button zhifuBtn;
	@Bind(R.id.zhifubao_radio)
	CheckBox zhifubaoRadio;
	@Bind(R.id.weixin_radio)
	CheckBox weixinRadio;
	@Bind(R.id.jisuan_text)
	TextView jisuanText;
	/**
	 * These stay empty when no "data" bundle arrives; in that case the label and amount are never
	 * filled in.
	 */
	String type = "";
	String price = "";
	String id = "";

	@Override
	public int setLayoutId() {
		return R.layout.activity_zhifu;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared after finishing, so a later payment screen isn't closed at once by
		// the old value.
		String ok = (String) SharePreferencesUtils.get("zhifuOk", "");
		if ("ok".equals(ok)) {
			finish();
			SharePreferencesUtils.put("zhifuOk", "");
		}
	}

	@Override
	public void initData() {
		Bundle bundle = getIntent().getBundleExtra("data");
		if (bundle != null) {
			type = bundle.getString("type", "");
			price = bundle.getString("price", "");
			id = bundle.getString("id", "");
			// Only "farenwu" also shows the jisuan breakdown text; an unknown type leaves the
			// label unchanged.
			if ("farenwu".equals(type)) {
				typeText.setText("任务奖励");
				String jisuan = bundle.getString("jisuan", "");
				jisuanText.setText(jisuan);
				jisuanText.setVisibility(View.VISIBLE);
			} else if ("renwugl".equals(type)) {
				typeText.setText("需支付");
			} else if ("zhiding".equals(type)) {
				typeText.setText("信息置顶");
			}
			// price must parse as a float. "##0.00" keeps at least one integer digit and exactly
			// two decimals, so "5" shows as "5.00" and "0.5" as "0.50".
			DecimalFormat df = new DecimalFormat("##0.00");
			String amount = df.format(Float.parseFloat(price));
			sumAmount.setText("￥" + amount);

		} else {
			UIUtils.showToastSafe("订单错误");
		}
		titleTv.setText("支付");
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Together the two listeners make the checkboxes act as a pair, where checking one
		// unchecks the other. Unchecking never re-checks the other, so both can end up unchecked,
		// and then the pay button does nothing.
		zhifubaoRadio
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							weixinRadio.setChecked(false);
						}
					}
				});
		weixinRadio
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							zhifubaoRadio.setChecked(false);
						}
					}
				});
		// Set after both listeners are attached so WeChat is cleared; Alipay is the default
		// choice.
		zhifubaoRadio.setChecked(true);
		zhifuBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (weixinRadio.isChecked()) {
					// 微信支付
					WxinPayUtil.wxinPay(JiaonaActivity.this, "" + id, price, 1);
				} else if (zhifubaoRadio.isChecked()) {
					// 支付宝
					Intent intent = new Intent();
					// Sends the order id, the price and the shown label as the description.
					// Request code 2 is matched again in onActivityResult.
					intent.setClass(JiaonaActivity.this, PayDemoActivity.class);
					intent.putExtra("orderSn", id);
					intent.putExtra("oderZmoney", price);
					intent.putExtra("goodsDes", typeText.getText().toString());
					startActivityForResult(intent, 2);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 2:
			if (null != data) {
				// Only a true "isSucess" extra closes the screen; null data or false leaves it
				// open so the user can pay again.
				boolean isSucess = data.getBooleanExtra("isSucess", false);
				if (isSucess) {
					finish();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void initView() {
	}
}

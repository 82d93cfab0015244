/*
 * Shows a product detail page with an image carousel and a choice of pickup method before
 * redeeming. initData sizes the carousel area, wires the two radio buttons to the shared quhuoId
 * field and fills imgUrls, after which setLunbo builds one ImageView and one indicator button per
 * address and hands the lists to the pager adapter. Paging then keeps the indicator and the
 * current and total counters in step, while the redeem button reads quhuoId to open the delivery
 * or the self-pickup screen.
 */
package com.example.iningke.huijulinyi.activity.shopping;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.adapter.LunboViewPagerAdapter;
import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  当前类注释:  商品详情
 */
public class GoodsDetailActivity extends HuijuLinyiActivity {
	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.titleTv)
	TextView titleTv;
	@Bind(R.id.common_right_img)
	ImageView shoucangImg;//收藏

	@Bind(R.id.dongtai_viewpager)
	ViewPager dongtaiViewpager;
	@Bind(R.id.home_radioGroup)
	RadioGroup homeRadioGroup;
	@Bind(R.id.rl)
	RelativeLayout rl;
	@Bind(R.id.duihuan_btn)
	LinearLayout duihuan_btn;

	@Bind(R.id.radio_ziqu)
	RadioButton radioZiqu;
	@Bind(R.id.radio_peisong)
	RadioButton radioPeisong;
	@Bind(R.id.minRadio)
	TextView minRadio;
	@Bind(R.id.maxRadio)
	TextView maxRadio;
	private LunboViewPagerAdapter viewPagerAdapter;
	/**
	 * Chosen pickup method: 0 until a radio is checked, 1 for the delivery radio, 2 for the
	 * self-pickup radio. It is only ever set, never cleared, so it keeps the last checked choice.
	 */
	int quhuoId = 0;

	List<String> imgUrls = new ArrayList<>();
	List<ImageView> imgViews = new ArrayList<>();

	@Override
	public int setLayoutId() {
		return R.layout.activity_goodsdetail;
	}

	@Override
	public void initData() {
		titleTv.setText("商品详情");
		btnBack.setVisibility(View.VISIBLE);
		shoucangImg.setVisibility(View.VISIBLE);
		shoucangImg.setImageResource(R.mipmap.bianmin_shoucang_f);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		int displayWidth = UIUtils.getDisplayWidth(this);
		ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();// 获得layout的实例
		// Keeps the carousel area at a 2:1 width to height ratio; on a display 1080 px wide the
		// height becomes 540 px.
		layoutParams.height = (displayWidth * 1) / 2;// 设置高度
		rl.setLayoutParams(layoutParams);// 更新控件

		radioPeisong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// Only the checked event writes the id; the unchecked event of the other button
				// leaves it as it is.
				if (isChecked) {
					quhuoId = 1;
				}
			}
		});
		radioZiqu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					quhuoId = 2;
				}
			}
		});
		duihuan_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Any value other than 1 or 2, that is the initial 0, means no method has been
				// picked yet, so the user is prompted instead.
				if (quhuoId == 1) {
					gotoActivity(QuhuoPsActivity.class, null);
				} else if (quhuoId == 2) {
					gotoActivity(QuhuoZqActivity.class, null);
				} else {
					UIUtils.showToastSafe("请选择取货方式");
				}
			}
		});
		imgUrls.add("http://ww4.sinaimg.cn/mw690/65c94db2jw1fb013pj31gj20ku0q1whl.jpg");
		imgUrls.add("http://ww4.sinaimg.cn/mw690/65c94db2jw1fb013pj31gj20ku0q1whl.jpg");
		imgUrls.add("http://ww1.sinaimg.cn/mw690/9536cd52jw1fb0hquuwy6j21w02ioqv5.jpg");
		imgUrls.add("http://ww1.sinaimg.cn/mw690/9536cd52jw1fb0hquuwy6j21w02ioqv5.jpg");
		setLunbo();

	}


	@Override
	public void initView() {
	}

	private void setLunbo() {
		// The total is written even when the list is empty, in which case it shows 0 and no views,
		// indicators or adapter are built.
		maxRadio.setText(imgUrls.size() + "");
		if (imgUrls.size() != 0) {
			for (int i = 0; i < imgUrls.size(); i++) {
				ImageView imageView = new ImageView(this);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imgViews.add(imageView);
			}
			aboutRadioGroup();
			aboutViewPager();
		}
	}

	private void aboutRadioGroup() {
		for (int i = 0; i < imgUrls.size(); i++) {
			RadioButton radioButton = new RadioButton(this);
			radioButton.setButtonDrawable(android.R.color.transparent);
			// The index doubles as the view id, so the buttons get ids 0 through size minus one in
			// page order.
			radioButton.setId(i);
			radioButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.lunbo_radio_tf), null, null);
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
					RadioGroup.LayoutParams.WRAP_CONTENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 0, 0, 0);
			radioButton.setLayoutParams(params);
			homeRadioGroup.addView(radioButton, params);
		}
		// Checks the first indicator to match the pager's first page; setLunbo only calls this
		// after at least one button has been added.
		RadioButton childAt = (RadioButton) homeRadioGroup.getChildAt(0);
		childAt.setChecked(true);
	}

	private void aboutViewPager() {
		viewPagerAdapter = new LunboViewPagerAdapter(imgUrls, imgViews, this);
		dongtaiViewpager.setAdapter(viewPagerAdapter);
		dongtaiViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				// Indicators were added in the same order as the images, so child i matches page
				// i; with page index 2 selected the counter shows 3.
				RadioButton childAt = (RadioButton) homeRadioGroup.getChildAt(i);
				minRadio.setText((i + 1) + "");
				childAt.setChecked(true);
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}


}

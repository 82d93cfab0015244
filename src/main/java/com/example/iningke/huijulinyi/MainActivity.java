/*
 * Hosts the bottom tab bar and swaps the page shown above it. Any checked change on the
 * RadioGroup, whether from a tap, from initView2, from the public qu…_v methods or from
 * onNewIntent, reaches BottomListener. BottomListener picks a fragment and hands it to
 * ChangeFragmentHelper to place into container_linear. The home fragment is created once and
 * reused, while every other tab gets a fresh instance on each switch.
 */
package com.example.iningke.huijulinyi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.iningke.huijulinyi.base.HuijuLinyiActivity;
import com.example.iningke.huijulinyi.fragment.BianminFragment;
import com.example.iningke.huijulinyi.fragment.HomeFragment;
import com.example.iningke.huijulinyi.fragment.MyFragment;
import com.example.iningke.huijulinyi.fragment.RenwuFragment;
import com.example.iningke.huijulinyi.fragment.ShoppingFragment;
import com.example.iningke.huijulinyi.utils.ChangeFragmentHelper;

public class MainActivity extends HuijuLinyiActivity {
	private ChangeFragmentHelper helper;

	private HomeFragment homeFragment;

	private RadioGroup radioGroup;
	private FragmentManager manager;

	@Override
	public void initData() {
		// helper and manager must exist before initView2 runs, because checking the first button
		// there fires BottomListener at once, and BottomListener uses both.
		helper = new ChangeFragmentHelper();
		manager = getSupportFragmentManager();
		initView2();
	}

	@Override
	public void initView() {
	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_main;
	}

	// 底部导航切换页面
	private class BottomListener implements RadioGroup.OnCheckedChangeListener {
		/**
		 * Keeps the previous choice, so an id that matches no case shows the last fragment again.
		 */
		private Fragment fragment = null;

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.main_radiobtn_home:
				fragment = homeFragment;
				break;
			case R.id.main_radiobtn_renwu:
				fragment = new RenwuFragment();
				break;
			case R.id.main_radiobtn_bianmin:
				fragment = new BianminFragment();

				break;
			case R.id.main_radiobtn_shopping:
				fragment = new ShoppingFragment();

				break;
			case R.id.main_radiobtn_my:
				fragment = new MyFragment();

				break;
			}
			// The target must be set before changeFragment, which reads it from the helper.
			helper.setTargetFragment(fragment);
			ChangeFragmentHelper.changeFragment(helper, manager,
					R.id.container_linear);
		}
	}

	private void initView2() {
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		homeFragment = new HomeFragment();
		// The listener is attached before child 0 is checked, so the home page is shown on start
		// through the normal switch path.
		radioGroup.setOnCheckedChangeListener(new BottomListener());
		RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
		radioButton.setChecked(true);

	}

	// 去任务页面
	public void quRenwu_v() {
		// Works by checking the child at index 1, so it depends on the tab order in the layout.
		// The switch itself happens in BottomListener.
		RadioButton radiobtn = (RadioButton) radioGroup.getChildAt(1);
		radiobtn.setChecked(true);
	}

	// 去信息
	public void quXinxi_v() {
		RadioButton radiobtn = (RadioButton) radioGroup.getChildAt(2);
		radiobtn.setChecked(true);
	}

	// 去购物

	public void quShopping_v() {
		RadioButton radiobtn = (RadioButton) radioGroup.getChildAt(3);
		radiobtn.setChecked(true);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without this, getIntent would still return the intent that first started the activity,
		// not the new one.
		setIntent(intent);// 必须要调用这句
		Bundle bundle = getIntent().getBundleExtra("data");
		if (bundle != null) {
			String name = bundle.getString("activity", "");
			// Only a "data" bundle whose "activity" value is "activity" changes the tab. It checks
			// child 3, the same tab as quShopping_v.
			if ("activity".equals(name)) {
				RadioButton radiobtn = (RadioButton) radioGroup.getChildAt(3);
				radiobtn.setChecked(true);
			}
		}
	}

}

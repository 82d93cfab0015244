/*
 * Robolectric tests drive the main screen's home tab against the stub server that StubServerRule
 * provides: banners, the task list, the grid entries, the location permission, the area picker and
 * the ranking screen. Each test first calls openHome. It stores the activity controller and the
 * activity in fields that shown, tasks and next then read, so those helpers only work after it.
 * Screens that a tap starts are taken from the shadow's queue of started intents and then built as
 * activities of their own, so their content can be checked.
 */
package com.example.iningke.huijulinyi.fragment;

import static com.example.iningke.huijulinyi.StubServerRule.click;
import static com.example.iningke.huijulinyi.StubServerRule.open;
import static com.example.iningke.huijulinyi.StubServerRule.text;
import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.StubServerRule;
import com.example.iningke.huijulinyi.activity.bianmin.BianminXqActivity;
import com.example.iningke.huijulinyi.activity.home.DingweiActivity;
import com.example.iningke.huijulinyi.activity.home.HomeLunboActivity;
import com.example.iningke.huijulinyi.activity.home.PaihangActivity;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
	/**
	 * The rule owns the stub server; tests reach it through stub.server, for example to make the
	 * next call to one path fail.
	 */
	@Rule
	public StubServerRule stub = new StubServerRule();

	/**
	 * Set by openHome. A second openHome in the same test replaces both fields, so pausing or
	 * destroying through controller then acts on the newest main screen.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	/** Opens the main screen on its home tab and waits for the home list. */
	private HomeFragment openHome() {
		// setup() takes the activity through create, start and resume, so the home tab's first
		// requests are already under way.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		// Returns only once the home list has a row, so callers can read rows right away.
		waitFor(() -> tasks().getCount() > 0);
		// The cast holds only while the home tab is the fragment shown in the container, which is
		// the case straight after setup.
		return (HomeFragment) shown();
	}

	private Fragment shown() {
		// Looked up on every call because switching tabs replaces the fragment in the container; a
		// cached reference would point at a fragment that is no longer shown.
		return main.getSupportFragmentManager().findFragmentById(R.id.container_linear);
	}

	private ListView tasks() {
		// Found under the currently shown fragment, so it only means the home list while the home
		// tab is shown.
		return (ListView) shown().getView().findViewById(R.id.listView);
	}

	private static String rowTitle(ListView list, int position) {
		// Asks the adapter for a fresh row view instead of reading a laid-out child, so any
		// position can be read whether or not it is on screen.
		return text(list.getAdapter().getView(position, null, list), R.id.content);
	}

	private Intent next() {
		// Robolectric hands out each started intent once, so consecutive calls return successive
		// starts and null when none is left.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void homeShowsBannersAndTasksAndItsEntriesOpenTheirTabs() {
		openHome();
		assertEquals(3, ((RadioGroup) main.findViewById(R.id.radioGroup)).getChildCount());
		ListView list = tasks();
		assertEquals(5, list.getCount());
		assertEquals("转发南京门店开业消息", rowTitle(list, 0));

		// A refresh the server refuses leaves the listed tasks, and a tap opens the one it shows.
		stub.server.failNext("/api/member/getPageHomeList");
		((PullToRefreshScrollView) main.findViewById(R.id.pullto)).pullDownToRefresh();
		// The refused refresh shows only through its toast. The count checked next shows that the
		// five rows loaded earlier are kept.
		waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, list.getCount());
		// The item is clicked without a view. The detail intent carries the task id inside the
		// "data" bundle, not as a direct extra.
		list.performItemClick(null, 0, 0);
		Intent detail = next();
		assertEquals(RenwuXqActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("4", detail.getBundleExtra("data").getString("id"));

		// Grid positions 0, 1 and 3 switch the main screen's tab. Position 2 starts the ranking
		// screen instead, which rankingShowsBothTabs covers.
		int[] entries = {0, 1, 3};
		Class<?>[] tabs = {RenwuFragment.class, BianminFragment.class, ShoppingFragment.class};
		for (int i = 0; i < entries.length; i++) {
			((GridView) main.findViewById(R.id.gridView)).performItemClick(null, entries[i], entries[i]);
			waitFor(() -> true);
			assertEquals(tabs[i], shown().getClass());
			// Going back to the home tab after each entry brings the grid back, so the next entry
			// can be clicked.
			main.findViewById(R.id.main_radiobtn_home).performClick();
			waitFor(() -> true);
		}
		main.findViewById(R.id.qu_renwu).performClick();
		waitFor(() -> true);
		assertEquals(RenwuFragment.class, shown().getClass());
	}

	@Test
	public void eachBannerOpensWhatItsTypeNames() {
		HomeFragment home = openHome();
		// The banner views are read straight from the fragment's fields. Indexes 0, 1 and 2 start
		// a web page, a task detail and an info detail, in that order.
		home.imgViews.get(0).performClick();
		Intent page = next();
		// The web screen is built from the started intent so that its title and the URL its
		// WebView loaded can be checked.
		HomeLunboActivity web = Robolectric.buildActivity(HomeLunboActivity.class, page).setup().get();
		assertEquals("任务平台上线啦", ((TextView) web.findViewById(R.id.titleTv)).getText().toString());
		assertEquals("http://203.0.113.10:8080/taskPlatform/page/about.html",
				shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

		home.imgViews.get(1).performClick();
		RenwuXqActivity task = Robolectric.buildActivity(RenwuXqActivity.class, next()).setup().get();
		TextView title = (TextView) task.findViewById(R.id.title);
		// The task title is filled in only after the detail reply, so the test waits for non-empty
		// text before comparing it.
		waitFor(() -> title.getText().length() > 0);
		assertEquals("转发临沂美食节活动到朋友圈", title.getText().toString());

		// The pager is moved to page 2 before the third banner is tapped.
		home.viewPager.setCurrentItem(2);
		waitFor(() -> true);
		home.imgViews.get(2).performClick();
		Intent info = next();
		assertEquals(BianminXqActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("1", info.getStringExtra("id"));
	}

	/** Answers the home tab's location request with a grant; the client then reports its fix. */
	private void grantLocation() {
		// Reads the request that the current main screen made. The permission is granted first so
		// that a later permission check inside the callback also succeeds, and the request's own
		// code and permissions are passed back.
		PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
				new int[]{PackageManager.PERMISSION_GRANTED});
	}

	@Test
	public void locationShowsCityAndDistrictAndFiltersTheHomeList() {
		openHome();
		assertEquals(5, tasks().getCount());
		grantLocation();
		TextView label = (TextView) main.findViewById(R.id.dingwei_address);
		waitFor(() -> "临沂市  兰山区".equals(label.getText().toString()));
		// Besides the on-screen label, the city is stored in preferences under "county3".
		assertEquals("临沂市", SharePreferencesUtils.get("county3", ""));

		((PullToRefreshScrollView) main.findViewById(R.id.pullto)).pullDownToRefresh();
		// After a refresh with the fix known, the list drops from 5 rows to 4 and the first title
		// changes.
		waitFor(() -> tasks().getCount() == 4);
		assertEquals("添加客服微信领优惠券", rowTitle(tasks(), 0));
	}

	@Test
	public void aFailedFixOrAClosedHomeTabLeavesTheAreaUnset() {
		openHome();
		// An empty BDLocation stands for a failed fix. It is cleared in finally, even if an
		// assertion fails, so it does not carry over into other tests.
		LocationClient.setTestLocation(new BDLocation());
		try {
			grantLocation();
			waitFor(() -> true);
		} finally {
			LocationClient.setTestLocation(null);
		}
		assertEquals("定位失败", text(main, R.id.dingwei_address));
		assertEquals("", SharePreferencesUtils.get("county", ""));

		// The fix asked for is not delivered once the home tab is gone.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		openHome();
		grantLocation();
		// controller now holds the second main screen, which is destroyed before the fix can come
		// back.
		controller.pause().stop().destroy();
		waitFor(() -> true);
		assertEquals("", SharePreferencesUtils.get("county", ""));
	}

	@Test
	public void refusedLocationShowsItsToastAndLeavesTheAreaUnset() {
		openHome();
		PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
		// The same request is answered with a denial, without changing the application's granted
		// permissions.
		main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
				new int[]{PackageManager.PERMISSION_DENIED});
		waitFor(() -> true);
		assertEquals("您已拒绝获取位置信息权限，请在设置中更改", ShadowToast.getTextOfLatestToast());
		assertEquals("定位失败", ((TextView) main.findViewById(R.id.dingwei_address)).getText().toString());
		assertEquals("", SharePreferencesUtils.get("county", ""));
	}

	/** The list the picker shows once its level's reply is in; it must have the given rows. */
	private static ListView pickerList(DingweiActivity picker, int rows) {
		// Waits until the latest dialog is closed, taken as the sign that this level's reply is
		// in. A dialog must have been shown, or getLatestDialog gives null.
		waitFor(() -> true);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		ListView list = (ListView) picker.getSupportFragmentManager().findFragmentById(R.id.dizhi_qiehuan)
				.getView().findViewById(R.id.listView);
		// The row count tells which level is shown: these tests see 2, 3 and 6 rows as they go one
		// level down each time.
		assertEquals(rows, list.getCount());
		return list;
	}

	@Test
	public void choosingMyAreaByHandShowsItAndFiltersTheHomeList() {
		openHome();
		click(main, R.id.qu_dingwei_linear);
		Intent request = next();
		DingweiActivity picker = open(DingweiActivity.class, request).get();
		// The home tab starts the picker with type "home". Three taps below choose one entry at
		// each of three levels, after which the picker finishes.
		assertEquals("home", request.getStringExtra("type"));
		pickerList(picker, 2).performItemClick(null, 0, 0);
		pickerList(picker, 3).performItemClick(null, 0, 0);
		pickerList(picker, 6).performItemClick(null, 0, 0);
		assertTrue(picker.isFinishing());
		// The result is delivered between pause and resume, as happens when an activity returns,
		// so the label and list are updated in the resume path.
		controller.pause();
		shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		controller.resume();
		assertEquals("临沂市兰山区", text(main, R.id.dingwei_address));
		waitFor(() -> tasks().getCount() == 4);
		assertEquals("添加客服微信领优惠券", rowTitle(tasks(), 0));
	}

	/** The area picker as the publishing screens start it (type "buxian"); back goes up one level. */
	@Test
	public void areaPickerReturnsTheCountyOrAWholeProvince() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DingweiActivity.class).putExtra("type", "buxian");
		DingweiActivity picker = Robolectric.buildActivity(DingweiActivity.class, start).setup().get();
		assertEquals("选择指定区域", ((TextView) picker.findViewById(R.id.titleTv)).getText().toString());
		pickerList(picker, 2).performItemClick(null, 0, 0);
		pickerList(picker, 3);
		// Back from the 3-row level returns to the 2-row level, not out of the picker.
		picker.findViewById(R.id.btnBack).performClick();
		pickerList(picker, 2).performItemClick(null, 0, 0);
		pickerList(picker, 3).performItemClick(null, 0, 0);
		pickerList(picker, 6);
		picker.findViewById(R.id.btnBack).performClick();
		pickerList(picker, 3).performItemClick(null, 0, 0);
		pickerList(picker, 6).performItemClick(null, 0, 0);
		assertTrue(picker.isFinishing());
		// Result code 3000, with province, city and county ids joined as "1/101/10101" for the
		// first entry at each level.
		assertEquals(3000, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("1/101/10101", result.getStringExtra("sheng") + "/" + result.getStringExtra("city")
				+ "/" + result.getStringExtra("xian"));
		assertEquals("山东省临沂市兰山区", result.getStringExtra("dingwei1"));
		// With type "buxian" the choice is only returned and is not stored under "county".
		assertEquals("", SharePreferencesUtils.get("county", ""));

		picker = Robolectric.buildActivity(DingweiActivity.class, start).setup().get();
		pickerList(picker, 2).performItemClick(null, 0, 0);
		pickerList(picker, 3);
		// Tapping buxian at the city level finishes with the province alone: the city is empty and
		// the label ends in 不限.
		picker.findViewById(R.id.buxian).performClick();
		assertEquals(3000, shadowOf(picker).getResultCode());
		result = shadowOf(picker).getResultIntent();
		assertEquals("1", result.getStringExtra("sheng"));
		assertEquals("", result.getStringExtra("city"));
		assertEquals("山东省不限", result.getStringExtra("dingwei1"));
	}

	@Test
	public void rankingShowsBothTabs() {
		openHome();
		((GridView) main.findViewById(R.id.gridView)).performItemClick(null, 2, 2);
		PaihangActivity ranking = Robolectric.buildActivity(PaihangActivity.class, next()).setup().get();
		PullToRefreshListView earned = (PullToRefreshListView) ranking.findViewById(R.id.listView_ps);
		PullToRefreshListView other = (PullToRefreshListView) ranking.findViewById(R.id.listView_zq);
		// Only one of the two ranking lists is visible at a time, the earned list first.
		assertEquals(View.VISIBLE, earned.getVisibility());
		assertEquals(View.GONE, other.getVisibility());
		assertEquals(10, rows(earned).getCount());
		assertEquals("10752.6元", price(earned));

		// The price radio swaps which list is visible; its list has a first-row price of its own.
		ranking.findViewById(R.id.price_radio).performClick();
		assertEquals(View.GONE, earned.getVisibility());
		assertEquals(View.VISIBLE, other.getVisibility());
		assertEquals("75222.6元", price(other));
	}

	/** The ranking's own rows, without the pull-to-refresh list's header and footer. */
	private static ListAdapter rows(PullToRefreshListView list) {
		// The pull-to-refresh list adds a header and a footer, so its adapter is a
		// HeaderViewListAdapter. Unwrapping it makes position 0 the first ranking row, and the
		// count 10 covers ranking rows only.
		return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	private static String price(PullToRefreshListView list) {
		return text(rows(list).getView(0, null, list.getRefreshableView()), R.id.price);
	}
}

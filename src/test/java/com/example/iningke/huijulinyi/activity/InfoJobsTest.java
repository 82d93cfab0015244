/*
 * Robolectric tests that drive the app's info-board screens end to end against a local stub HTTP
 * server kept in a JUnit rule. Each test starts from a freshly set-up main screen and navigates by
 * clicking tabs and list items. It follows each started screen either with the rule's next helper
 * or by building the target activity from the recorded intent. Shared helpers open a category
 * list, open an entry under the 我的 tab, hand a picker's result back to its caller, and fill in the
 * publish form. Network outcomes are steered by logging in through the rule, by pointing the
 * http.proxyPort system property at a closed port and back, or by holding a server path until it
 * is answered.
 */
package com.example.iningke.huijulinyi.activity;

import static com.example.iningke.huijulinyi.StubServerRule.click;
import static com.example.iningke.huijulinyi.StubServerRule.closedPort;
import static com.example.iningke.huijulinyi.StubServerRule.next;
import static com.example.iningke.huijulinyi.StubServerRule.text;
import static com.example.iningke.huijulinyi.StubServerRule.type;
import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static com.example.iningke.huijulinyi.StubServerRule.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.StubServerRule;
import com.example.iningke.huijulinyi.activity.bianmin.BianminListActivity;
import com.example.iningke.huijulinyi.activity.bianmin.BianminXqActivity;
import com.example.iningke.huijulinyi.activity.home.DingweiActivity;
import com.example.iningke.huijulinyi.activity.my.FaxinxiActivity;
import com.example.iningke.huijulinyi.activity.my.MyShoucangActivity;
import com.example.iningke.huijulinyi.activity.my.MyXinxiActivity;
import com.example.iningke.huijulinyi.activity.my.faxinxi.Ditu3Activity;
import com.example.iningke.huijulinyi.activity.my.faxinxi.DituActivity;
import com.example.iningke.huijulinyi.activity.my.faxinxi.FaxinxiHyActivity;
import com.example.iningke.huijulinyi.activity.my.xinxi.Faxinxi2Activity;
import com.example.iningke.huijulinyi.activity.my.xinxi.ZhidingActivity;
import com.example.iningke.huijulinyi.bean.MyXinxiListBean;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.example.iningke.huijulinyi.view.BigPic2Activity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The info board, publishing and managing info posts, and the info favourites. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {
	/**
	 * Stub server for every test: it logs a user in, publishes posts directly through call, and
	 * can hold answers for a path.
	 */
	@Rule
	public StubServerRule stub = new StubServerRule();
	/**
	 * Holds the small picture files the tests upload; JUnit deletes the folder after each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The seed's pinned post, by the seed user, in 房屋租售 (the first category). */
	private static final String SEED_TITLE = "兰山区临街商铺出租";
	/**
	 * Owner of the seed post; tests that list, edit, delete or pin that post log in as this user.
	 */
	private static final String SEED_USER = "13900000001";

	/**
	 * Rebuilt before each test, so every navigation helper starts from a fresh main screen.
	 */
	private MainActivity main;

	@Before
	public void openMainScreen() {
		// setup() takes the activity through create, start, resume and visible, so the tabs can be
		// clicked at once.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Row view of the adapter item at position, as the list shows it. */
	private static View row(AdapterView<?> list, int position) {
		// A null convertView makes the adapter build a fresh row from its current data, so this
		// works whatever child views the list has laid out.
		return list.getAdapter().getView(position, null, list);
	}

	/** Main screen → 便民信息 tab → the category at position → its list, loaded. */
	private BianminListActivity openCategory(int position) {
		click(main, R.id.main_radiobtn_bianmin);
		// The tab's content is added after the click, so the grid is looked up only once it
		// exists.
		waitFor(() -> main.findViewById(R.id.gridView) != null);
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gridView);
		// Six categories mean the category request has been answered; clicking earlier would hit
		// an empty adapter.
		waitFor(() -> grid.getAdapter().getCount() == 6);
		grid.performItemClick(null, position, 0);
		BianminListActivity list = next(main, BianminListActivity.class);
		// The list screen shows a progress dialog while its posts load; once the latest dialog is
		// hidden, the request is over.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return list;
	}

	/** Main screen → 我的 tab → the entry. */
	private <T extends Activity> T openMy(int entry, Class<T> cls) {
		click(main, R.id.main_radiobtn_my);
		// The entry belongs to the 我的 tab's view, which exists only after the tab is switched, so
		// the click waits for it.
		waitFor(() -> main.findViewById(entry) != null);
		click(main, entry);
		return next(main, cls);
	}

	/** Hands the result the finished picker set back to the screen that started it. */
	private static void pick(Activity from, Intent started, Activity picker) {
		// The picker must have called finish, otherwise its result code and intent are not final.
		assertTrue(picker.isFinishing());
		// Activities built separately are not linked by Robolectric, so the picker's result is
		// delivered by hand; the original intent lets the shadow match the request code the caller
		// used.
		shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** The list of the fragment the area picker shows now, once loaded. */
	private static ListView areaList(DingweiActivity dingwei) {
		// Each area level replaces the fragment in dizhi_qiehuan, so the wait is for the current
		// fragment's view and for its list to have rows.
		waitFor(() -> {
			View v = dingwei.getSupportFragmentManager().findFragmentById(R.id.dizhi_qiehuan).getView();
			return v != null && ((ListView) v.findViewById(R.id.listView)).getAdapter().getCount() > 0;
		});
		// Looked up again after waiting, because the lambda keeps no reference to the view it
		// found.
		return (ListView) dingwei.getSupportFragmentManager().findFragmentById(R.id.dizhi_qiehuan).getView()
				.findViewById(R.id.listView);
	}

	/** The carousel's advance messages waiting in the main queue, one for each cycle running. */
	private static int carouselCycles(BianminListActivity list) {
		// The activity's private handler that advances the carousel, read by reflection.
		Handler handler = ReflectionHelpers.getField(list, "handler");
		int n = 0;
		// mMessages is the head of the main queue's linked list of pending messages, a field
		// internal to Android's MessageQueue.
		Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
		for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
			// Only plain messages sent to that handler count; posted Runnables carry a callback
			// and are skipped. If two refreshes had each started a cycle, two messages would wait
			// and the result would be 2.
			n += m.getTarget() == handler && m.getCallback() == null ? 1 : 0;
		}
		return n;
	}

	@Test
	public void browseACategoryShowsItsPostsAndCarouselLeadingToTheDetail() {
		// Position 0 is 房屋租售, the category that holds the seed post.
		BianminListActivity list = openCategory(0);
		assertEquals("房屋租售", text(list, R.id.titleTv));
		ListView rows = (ListView) list.findViewById(R.id.listView);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals(SEED_TITLE, text(row(rows, 0), R.id.title));
		// The number field shows the seed post's view count.
		assertEquals("12", text(row(rows, 0), R.id.number));

		rows.performItemClick(null, 0, 0);
		// The item click starts the detail screen with the seed post's id.
		assertEquals("1", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
		ViewPager carousel = (ViewPager) list.findViewById(R.id.dongtai_viewpager);
		assertEquals(1, carousel.getAdapter().getCount());
		// The carousel page for the seed post leads to the same detail as the row.
		carousel.getChildAt(0).performClick();
		assertEquals("1", next(list, BianminXqActivity.class).getIntent().getStringExtra("id"));

		// 招聘求职 has no post
		assertEquals(0, ((ListView) openCategory(1).findViewById(R.id.listView)).getAdapter().getCount());
	}

	@Test
	public void aRefreshKeepsOneCarouselCycleAndAFailedNextPageIsAskedForAgain() throws Exception {
		// Eleven posts in the third category: one more than a full first page, so a second page
		// has exactly one row.
		stub.loginAs("13800000002");
		File picture = tmp.newFile("p.jpg");
		// Three arbitrary bytes are enough for a picture file to upload with each post.
		Files.write(picture.toPath(), new byte[] {1, 2, 3});
		for (int i = 0; i < 11; i++) {
			StubServerRule.call(p -> p.faXinxi("3", "1", "101", "10101", "13800000002", "九成新自行车", "自行车转让。",
					"118.3563", "35.0653", "李师傅", "山东省临沂市兰山区", "", Collections.singletonList(picture)));
		}
		BianminListActivity list = openCategory(2);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) list.findViewById(R.id.scroll);
		ListView rows = (ListView) list.findViewById(R.id.listView);
		scroll.pullDownToRefresh();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// Ten seconds of main-looper time let the carousel tick several times; exactly one cycle
		// left afterwards shows the refresh did not start a second one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(1, carouselCycles(list));

		// The first page holds ten of the eleven posts.
		assertEquals(10, rows.getAdapter().getCount());
		// The next-page request goes to a closed port and fails.
		System.setProperty("http.proxyPort", closedPort());
		scroll.pullUpToRefresh();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		System.setProperty("http.proxyPort", String.valueOf(stub.server.port()));
		// With the port restored, pulling up again must fetch the page that failed; eleven rows
		// show it was not skipped.
		scroll.pullUpToRefresh();
		waitFor(() -> rows.getAdapter().getCount() == 11);
	}

	@Test
	public void aPostsDetailCountsTheViewAndOffersCallSmsMapAndPictures() {
		BianminListActivity list = openCategory(0);
		((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		BianminXqActivity xq = next(list, BianminXqActivity.class);
		// The detail loads asynchronously, so the check waits until the title arrives.
		waitFor(() -> SEED_TITLE.equals(text(xq, R.id.title)));
		assertEquals("王经理", text(xq, R.id.name));
		assertEquals("13900000001", text(xq, R.id.phone));

		// The call button opens the dialer with the poster's phone number rather than placing the
		// call.
		click(xq, R.id.phone_btn);
		Intent call = shadowOf(xq).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:13900000001", call.getDataString());
		click(xq, R.id.duanxin_btn);
		assertEquals("smsto:13900000001", shadowOf(xq).getNextStartedActivity().getDataString());

		click(xq, R.id.address_linear);
		DituActivity ditu = next(xq, DituActivity.class);
		assertEquals("山东省临沂市兰山区", text(ditu, R.id.ditu_title));
		// The map screen shows the post's address and its latitude and longitude.
		assertEquals("纬度：35.0653  经度：118.3563", text(ditu, R.id.ditu_position));

		ViewPager pictures = (ViewPager) xq.findViewById(R.id.dongtai_viewpager);
		// Clicking the first picture opens the full-size viewer with the post's picture URLs and
		// the clicked position 0.
		pictures.getChildAt(0).performClick();
		Intent big = shadowOf(xq).getNextStartedActivity();
		assertEquals(BigPic2Activity.class.getName(), big.getComponent().getClassName());
		assertEquals("http://203.0.113.1:8080/taskPlatform/upload/information/1_1.jpg", big.getStringArrayListExtra("list").get(0));
		assertEquals(0, big.getIntExtra("post", -1));

		// the view was counted: the list shows 13 views when opened again
		ListView rows = (ListView) openCategory(0).findViewById(R.id.listView);
		// The seed count of 12 plus the one view counted by opening the detail gives 13.
		assertEquals("13", text(row(rows, 0), R.id.number));
	}

	@Test
	public void favouriteAPostNeedsLoginThenShowsInMyFavouritesUntilCancelled() {
		BianminListActivity list = openCategory(0);
		((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		Intent toDetail = shadowOf(list).getNextStartedActivity();
		// The detail is built from the recorded intent so that its id extra is the one the list
		// sent.
		BianminXqActivity xq = Robolectric.buildActivity(BianminXqActivity.class, toDetail).setup().get();
		waitFor(() -> SEED_TITLE.equals(text(xq, R.id.title)));
		// common_right_img is the favourite star; without a login, a toast appears and the login
		// screen starts.
		click(xq, R.id.common_right_img);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(xq).getNextStartedActivity().getComponent().getClassName());

		// Logging in through the rule is enough for the same, still-open detail screen to
		// favourite the post.
		stub.loginAs("13800000002");
		click(xq, R.id.common_right_img);
		waitForToast("收藏成功");

		MyShoucangActivity shoucang = openMy(R.id.my_shoucang_linear, MyShoucangActivity.class);
		// The favourites screen opens on another tab; xinxi_radio switches it to info posts, whose
		// list is created only then.
		click(shoucang, R.id.xinxi_radio);
		waitFor(() -> shoucang.findViewById(R.id.listView) != null);
		PullToRefreshListView favourites = (PullToRefreshListView) shoucang.findViewById(R.id.listView);
		ListView rows = favourites.getRefreshableView();
		// Three rows are the header, the one favourited post and the footer, so the post sits at
		// position 1.
		waitFor(() -> rows.getAdapter().getCount() == 3);
		assertEquals(SEED_TITLE, text(row(rows, 1), R.id.title));
		rows.performItemClick(null, 1, 0);
		BianminXqActivity again = next(shoucang, BianminXqActivity.class);
		waitFor(() -> SEED_TITLE.equals(text(again, R.id.title)));
		ImageView star = (ImageView) again.findViewById(R.id.common_right_img);
		// Waits until the star shows the favourited icon, so the next click cancels the favourite
		// rather than adding it.
		waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.bianmin_shoucang_t);
		click(again, R.id.common_right_img);
		waitForToast("取消收藏");

		favourites.pullDownToRefresh();
		// After cancelling, a refresh leaves only the header and the footer.
		waitFor(() -> rows.getAdapter().getCount() == 2);
	}

	@Test
	public void favouriteAPostWhoseDetailHasNotArrived() throws Exception {
		stub.loginAs("13800000002");
		BianminListActivity list = openCategory(0);
		((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		Intent toDetail = shadowOf(list).getNextStartedActivity();
		// The detail request goes to a closed port, so its fields stay empty.
		System.setProperty("http.proxyPort", closedPort());
		BianminXqActivity xq = Robolectric.buildActivity(BianminXqActivity.class, toDetail).setup().get();
		long start = System.currentTimeMillis();
		// Lets at least one second of real time pass while the detail request fails.
		waitFor(() -> System.currentTimeMillis() - start > 1000);
		System.setProperty("http.proxyPort", String.valueOf(stub.server.port()));
		assertEquals("", text(xq, R.id.title));
		// The favourite still goes through, using the id from the intent rather than from the
		// detail that never loaded.
		click(xq, R.id.common_right_img);
		waitForToast("收藏成功");
	}

	/** Category, area, place, title, name, phone, content and pictures, as a user fills them in. */
	private void fillIn(FaxinxiActivity fa) throws Exception {
		click(fa, R.id.xuanze_leixing_linear);
		Intent toTypes = shadowOf(fa).getNextStartedActivity();
		FaxinxiHyActivity hy = Robolectric.buildActivity(FaxinxiHyActivity.class, toTypes).setup().get();
		ListView types = (ListView) hy.findViewById(R.id.zhiye_listView);
		// Six types mean the type list has loaded; position 1 is 招聘求职, as the publish test checks.
		waitFor(() -> types.getAdapter().getCount() == 6);
		types.performItemClick(null, 1, 0);
		pick(fa, toTypes, hy);

		click(fa, R.id.xuanze_quyu_linear);
		Intent toArea = shadowOf(fa).getNextStartedActivity();
		DingweiActivity dingwei = Robolectric.buildActivity(DingweiActivity.class, toArea).setup().get();
		for (int level = 0; level < 3; level++) {
			// 山东省, 临沂市, 兰山区
			areaList(dingwei).performItemClick(null, 0, 0);
			// Idling runs the fragment transaction that shows the next level before its list is
			// waited on.
			shadowOf(Looper.getMainLooper()).idle();
		}
		pick(fa, toArea, dingwei);

		click(fa, R.id.xuanze_address_linear);
		Intent toMap = shadowOf(fa).getNextStartedActivity();
		Ditu3Activity ditu3 = Robolectric.buildActivity(Ditu3Activity.class, toMap).setup().get();
		waitFor(() -> true);
		// Confirms the map's place; the form then shows 山东省临沂市兰山区 as the location.
		click(ditu3, R.id.ditu3_queding);
		pick(fa, toMap, ditu3);

		type(fa, R.id.title, "诚聘厨师");
		type(fa, R.id.name, "李师傅");
		type(fa, R.id.phone, "13800000002");
		type(fa, R.id.content, "饭店招聘厨师两名，待遇面议。");

		click(fa, R.id.tupian_btn);
		Intent selector = shadowOf(fa).getNextStartedActivity();
		assertEquals(ImagesSelectorActivity.class.getName(), selector.getComponent().getClassName());
		File picture = tmp.newFile("a.jpg");
		Files.write(picture.toPath(), new byte[] {1, 2, 3});
		ArrayList<String> picked = new ArrayList<>();
		picked.add(picture.getPath());
		// The image selector returns the chosen paths as a string list under selector_results, so
		// its result is faked with one temporary file.
		shadowOf(fa).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", picked));
	}

	@Test
	public void publishAPostThenItShowsInItsCategoryAndInMyPosts() throws Exception {
		stub.loginAs("13800000002");
		FaxinxiActivity fa = openMy(R.id.my_faxinxi_linear, FaxinxiActivity.class);
		fillIn(fa);
		// Category, area and place come from the three pickers above, not from typed text.
		assertEquals("招聘求职", text(fa, R.id.hangye_text));
		assertEquals("山东省临沂市兰山区", text(fa, R.id.address_text));
		assertEquals("山东省临沂市兰山区", text(fa, R.id.dingwei_text));
		click(fa, R.id.queding_btn);
		waitForToast("发布成功");
		// A successful publish closes the form.
		assertTrue(fa.isFinishing());

		MyXinxiActivity mine = openMy(R.id.my_xinxi_linear, MyXinxiActivity.class);
		ListView myRows = ((PullToRefreshListView) mine.findViewById(R.id.listView)).getRefreshableView();
		// Header, the new post and footer.
		waitFor(() -> myRows.getAdapter().getCount() == 3);
		assertEquals("诚聘厨师", text(row(myRows, 1), R.id.title));

		// Position 1 is 招聘求职, where the new post now appears first.
		BianminListActivity list = openCategory(1);
		ListView rows = (ListView) list.findViewById(R.id.listView);
		assertEquals("诚聘厨师", text(row(rows, 0), R.id.title));
		rows.performItemClick(null, 0, 0);
		BianminXqActivity xq = next(list, BianminXqActivity.class);
		waitFor(() -> "诚聘厨师".equals(text(xq, R.id.title)));
	}

	@Test
	public void publishingChecksEachFieldInTurnAndShowsTheServersRefusal() throws Exception {
		stub.loginAs("13800000002");
		FaxinxiActivity fa = openMy(R.id.my_faxinxi_linear, FaxinxiActivity.class);
		String[] toasts = {"请选择所属类别", "请选择指定区域", "请输入信息标题", "请输入您的姓名", "请输入您的常用电话",
				"请选择您的所在地址", "请详细描述信息内容", "请选择图片"};
		int[] fields = {R.id.hangye_text, R.id.address_text, R.id.title, R.id.name, R.id.phone, R.id.dingwei_text,
				R.id.content};
		// Each click reports the first field still empty; filling that field with "x" moves the
		// check on to the next. For example, i = 0 shows 请选择所属类别 and then fills hangye_text. The
		// eighth message, for pictures, has no text field, so the fill stops after seven.
		for (int i = 0; i < toasts.length; i++) {
			click(fa, R.id.queding_btn);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			if (i < fields.length) {
				((TextView) fa.findViewById(fields[i])).setText("x");
			}
		}

		// a session the server no longer knows
		fillIn(fa);
		// Replaces the stored uid with one the server does not know, so the server refuses the
		// publish.
		SharePreferencesUtils.put("uid", "gone");
		click(fa, R.id.queding_btn);
		waitForToast("请先登录");
		// The refused form stays open with its inputs.
		assertFalse(fa.isFinishing());
	}

	/** The rows of 我的信息 once its one post (header and footer around it) is loaded. */
	private ListView myPosts(MyXinxiActivity mine) {
		ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.listView)).getRefreshableView();
		// Three rows are the header, the one post and the footer.
		waitFor(() -> rows.getAdapter().getCount() == 3);
		return rows;
	}

	@Test
	public void myPostsListsThemAndDeleteRemovesOneFromTheBoard() {
		stub.loginAs(SEED_USER);
		MyXinxiActivity mine = openMy(R.id.my_xinxi_linear, MyXinxiActivity.class);
		ListView rows = myPosts(mine);
		View row = row(rows, 1);
		assertEquals(SEED_TITLE, text(row, R.id.title));
		// The seed post is pinned, so its row shows the pinned label.
		assertEquals(View.VISIBLE, row.findViewById(R.id.zhiding_text).getVisibility());

		click(row, R.id.shanchu);
		TextView question = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_phoneNumber);
		assertEquals("您确定要删除此信息吗？", question.getText().toString());
		// dialog_call is the confirm button of the dialog that asks about deleting.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call).performClick();
		waitForToast("删除成功");
		// Only the header and the footer are left.
		waitFor(() -> rows.getAdapter().getCount() == 2);

		// Deleting the seed post leaves its category empty on the board.
		assertEquals(0, ((ListView) openCategory(0).findViewById(R.id.listView)).getAdapter().getCount());
	}

	@Test
	public void editAPostChangesItAndKeepsItsPlace() {
		stub.loginAs(SEED_USER);
		MyXinxiActivity mine = openMy(R.id.my_xinxi_linear, MyXinxiActivity.class);
		row(myPosts(mine), 1).findViewById(R.id.xiugai).performClick();
		Faxinxi2Activity edit = next(mine, Faxinxi2Activity.class);
		assertEquals("房屋租售", text(edit, R.id.hangye_text));
		assertEquals("山东省临沂市兰山区", text(edit, R.id.address_text));
		// The edit form is prefilled with the post's pin expiry.
		assertEquals("2099-12-31 23:59:59", text(edit, R.id.time));
		AdapterView<?> pictures = (AdapterView<?>) edit.findViewById(R.id.gridView);
		click(row(pictures, 0), R.id.delete_img);
		// Removing the one picture empties the grid before the edit is sent.
		assertEquals(0, pictures.getAdapter().getCount());
		((EditText) edit.findViewById(R.id.title)).setText("兰山区临街商铺出租（已降价）");
		click(edit, R.id.queding_btn);
		waitForToast("发布成功");
		assertTrue(edit.isFinishing());

		BianminListActivity list = openCategory(0);
		((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		BianminXqActivity xq = next(list, BianminXqActivity.class);
		waitFor(() -> "兰山区临街商铺出租（已降价）".equals(text(xq, R.id.title)));
		click(xq, R.id.address_linear);
		// The latitude is unchanged, so editing the title kept the post's place.
		assertEquals("35.0653", next(xq, DituActivity.class).getIntent().getStringExtra("lat"));
	}

	@Test
	public void anEditedPostGoesOutOnlyOnceItsPicturesAreLoaded() throws Exception {
		stub.loginAs("13800000002");
		File picture = tmp.newFile("p.jpg");
		Files.write(picture.toPath(), new byte[] {1, 2, 3});
		StubServerRule.call(p -> p.faXinxi("3", "1", "101", "10101", "13800000002", "九成新自行车", "自行车转让。",
				"118.3563", "35.0653", "李师傅", "山东省临沂市兰山区", "", Collections.singletonList(picture)));
		// the post's picture loads through a port that does not answer until told to
		Faxinxi2Activity edit;
		// Answers for the post's picture are held until answer() is called, so the edit screen is
		// still loading it.
		try (StubServerRule.Held held = stub.hold("/upload/information/")) {
			MyXinxiActivity mine = openMy(R.id.my_xinxi_linear, MyXinxiActivity.class);
			row(myPosts(mine), 1).findViewById(R.id.xiugai).performClick();
			edit = next(mine, Faxinxi2Activity.class);
			click(edit, R.id.queding_btn);
			// Confirming while a picture loads shows a toast and opens no progress dialog, so
			// nothing is sent.
			assertEquals("图片加载中，请稍候", ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());

			held.answer();
			// The edit screen's private loading counter drops to zero once the held picture
			// arrives.
			waitFor(() -> (int) ReflectionHelpers.getField(edit, "loading") == 0);
			click(edit, R.id.queding_btn);
			waitForToast("发布成功");
		}
		// the picture went out with the edit: the stand-in now serves the app's copy, not the first bytes
		String path = ((MyXinxiListBean.ResultBean) edit.getIntent().getSerializableExtra("bean")).getImagePath().get(0);
		try (InputStream in = new URL("http://203.0.113.10:8080/taskPlatform/" + path).openStream()) {
			assertFalse(Arrays.equals(new byte[] {1, 2, 3}, in.readAllBytes()));
		}
	}

	@Test
	public void pinAPostPricesTheDaysAndGoesToPayment() {
		stub.loginAs(SEED_USER);
		MyXinxiActivity mine = openMy(R.id.my_xinxi_linear, MyXinxiActivity.class);
		row(myPosts(mine), 1).findViewById(R.id.zhiding).performClick();
		ZhidingActivity zhiding = next(mine, ZhidingActivity.class);
		// A unit price of 5 shows that the pin price has loaded.
		waitFor(() -> "5".equals(text(zhiding, R.id.price)));
		assertEquals("置顶中，2099-12-31 23:59:59到期", text(zhiding, R.id.time));

		click(zhiding, R.id.queding_btn);
		// Confirming with no number of days is refused.
		assertEquals("请输入置顶天数", ShadowToast.getTextOfLatestToast());
		((EditText) zhiding.findViewById(R.id.number)).setText("1000000000");
		// 1000000000 days × 5 = 5000000000, which is beyond the int range, so the total must be
		// computed without int overflow.
		assertEquals("5000000000", text(zhiding, R.id.sum_amount));
		((EditText) zhiding.findViewById(R.id.number)).setText("3");
		// 3 days × 5 = 15.
		assertEquals("15", text(zhiding, R.id.sum_amount));
		click(zhiding, R.id.queding_btn);
		// Placing the pin order closes the screen and starts the payment screen.
		waitFor(zhiding::isFinishing);
		Intent toPay = shadowOf(zhiding).getNextStartedActivity();
		Bundle data = toPay.getBundleExtra("data");
		assertEquals("zhiding", data.getString("type"));
		// The order id sent to payment starts with ZD.
		assertTrue(data.getString("id").startsWith("ZD"));
		JiaonaActivity pay = Robolectric.buildActivity(JiaonaActivity.class, toPay).setup().get();
		assertEquals("信息置顶", text(pay, R.id.type));
		// The payment screen shows the 15 total with a yuan sign and two decimals.
		assertEquals("￥15.00", text(pay, R.id.sum_amount));
	}
}

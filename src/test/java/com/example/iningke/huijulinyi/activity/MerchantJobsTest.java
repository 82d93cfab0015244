/*
 * Robolectric tests of the two merchant applications, as advertiser (RuzhuGg screens) and as
 * exchange merchant (RuzhuDh screens), run against StubServerRule's server with each test logged
 * in under its own phone number. Helpers fill a form step by step. pick taps a field, builds the
 * picker from the intent the form started, lets the test act in it and hands its result back with
 * receiveResult. pickImages answers the image selector itself with temporary files. After a
 * submit, the screen the test opens next shows the application's state: under review, refused and
 * editable again, the deposit to pay, or the merchant's data on the profile screen.
 */
package com.example.iningke.huijulinyi.activity;

import static com.example.iningke.huijulinyi.StubServerRule.click;
import static com.example.iningke.huijulinyi.StubServerRule.next;
import static com.example.iningke.huijulinyi.StubServerRule.open;
import static com.example.iningke.huijulinyi.StubServerRule.text;
import static com.example.iningke.huijulinyi.StubServerRule.type;
import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.StubServerRule;
import com.example.iningke.huijulinyi.activity.my.RuzhuDhActivity;
import com.example.iningke.huijulinyi.activity.my.RuzhuGgActivity;
import com.example.iningke.huijulinyi.activity.my.ruzhugg.RuzhuGg2Activity;
import com.example.iningke.huijulinyi.activity.my.ruzhugg.RuzhuGg3Activity;
import com.example.iningke.huijulinyi.activity.my.rzdh.RuzhuDh2Activity;
import com.example.iningke.huijulinyi.activity.my.rzdh.RuzhuDh3Activity;
import com.example.iningke.huijulinyi.activity.my.rzdh.RuzhuDh4Activity;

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
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.Consumer;

/** Settling in as advertiser or exchange merchant, and my merchant data. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
	/**
	 * A new rule, and so a new server, for each test; loginAs picks the user whose requests it
	 * answers.
	 */
	@Rule
	public StubServerRule stub = new StubServerRule();
	/**
	 * Holds the files pickImages hands to forms; JUnit deletes them after each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Opens the My tab, waits for the user's data, taps the entry and returns what it starts. */
	private Intent myEntry(int entry) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_radiobtn_my).performClick();
		// Where the entry leads depends on the loaded application state (RuzhuGgActivity before
		// applying, RuzhuGg2Activity while under review), so the tap waits until the My page shows
		// the user's data, using the visible jinbi view as the sign.
		waitFor(() -> main.findViewById(R.id.jinbi) != null && main.findViewById(R.id.jinbi).getVisibility() == View.VISIBLE);
		click(main, entry);
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * Builds whatever activity the intent names, so callers need not know which screen an entry or
	 * a picker leads to; an unknown class fails the test.
	 */
	private static Activity start(Intent intent) {
		try {
			return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the view, runs the picker it starts until it answers, and hands the answer back. */
	private static void pick(Activity form, int button, Consumer<Activity> use) {
		click(form, button);
		Intent request = shadowOf(form).getNextStartedActivity();
		Activity picker = start(request);
		use.accept(picker);
		// The picker must close itself when it answers. Its result code and intent are read from
		// its shadow and handed to the form as if the picker had returned.
		assertTrue(picker.isFinishing());
		shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** The type picker (GgHyActivity / DuihuanHyActivity): taps the row once the list has loaded. */
	private static void pickType(Activity form, int row) {
		pick(form, R.id.xuanze_leixing_linear, p -> {
			ListView list = p.findViewById(R.id.zhiye_listView);
			// The rows come from the server after the picker opens, so the tap waits until the
			// wanted row exists. Row 0 yields the first type, e.g. the industry the advertiser
			// test later reads back.
			waitFor(() -> list.getAdapter().getCount() > row);
			// The position and the id are both the row index; no row view is needed for the
			// item-click listener.
			list.performItemClick(null, row, row);
		});
	}

	/** The area picker: the first province, city and county (山东省临沂市兰山区). */
	private static void pickArea(Activity form) {
		pick(form, R.id.xuanzeQuyu_linear, p -> {
			// A one-element array, because the lambda in the wait needs a final reference while
			// the shown level changes every round.
			Fragment[] shown = {null};
			for (int level = 0; level < 3; level++) {
				Fragment before = shown[0];
				// Each tap replaces the level fragment in R.id.dizhi_qiehuan. Waiting for a
				// different fragment than the one just tapped, with its view and rows ready, keeps
				// round 1 (city) and round 2 (county) from tapping the previous level's list
				// again.
				waitFor(() -> level(p) != before && level(p).getView() != null && list(level(p)).getAdapter().getCount() > 0);
				shown[0] = level(p);
				list(shown[0]).performItemClick(null, 0, 0);
			}
		});
	}

	/**
	 * The picker shows one level at a time in R.id.dizhi_qiehuan; the cast assumes a
	 * support-fragment activity.
	 */
	private static Fragment level(Activity picker) {
		return ((FragmentActivity) picker).getSupportFragmentManager().findFragmentById(R.id.dizhi_qiehuan);
	}

	private static ListView list(Fragment level) {
		return (ListView) level.getView().findViewById(R.id.listView);
	}

	/** The map: confirms the position the location stand-in reports. */
	private static void pickPlace(Activity form) {
		pick(form, R.id.xuanze_address_linear, p -> {
			// Lets the map's posted work run, so a position is in place before it is confirmed.
			waitFor(() -> true);
			p.findViewById(R.id.ditu3_queding).performClick();
		});
	}

	/** The image selector stand-in answers with n small image files. */
	private void pickImages(Activity form, int n) {
		// Only the request is taken from the form; no selector activity is built, and the form
		// gets the answer below directly.
		click(form, R.id.tupian_btn);
		Intent request = shadowOf(form).getNextStartedActivity();
		ArrayList<String> paths = new ArrayList<>();
		try {
			for (int i = 0; i < n; i++) {
				File f = tmp.newFile();
				// The last byte is i, so each file's content differs from the other files'.
				Files.write(f.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', (byte) i});
				paths.add(f.getPath());
			}
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		// RESULT_OK with the path list under "selector_results" is the answer the form reads as
		// the chosen images.
		shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
	}

	/**
	 * The application form's fields in the order its checks ask for them; nameId is the contact
	 * name's field (userName on the advertiser form, name on the exchange one).
	 */
	private Runnable[] steps(Activity form, int nameId, String shopName, int images) {
		// Step i fills the field that the form's i-th check asks for. The checking test relies on
		// this order by running step i only after the submit that complained about it. The
		// advertiser form never reaches the last step there, because its check list has seven
		// entries.
		return new Runnable[] {
				() -> pickType(form, 0),
				() -> type(form, R.id.shangjiaName, shopName),
				() -> type(form, nameId, "王经理"),
				() -> type(form, R.id.phone, "13811112222"),
				() -> pickArea(form),
				() -> pickPlace(form),
				() -> type(form, R.id.content, "沂蒙特产，欢迎选购。"),
				() -> pickImages(form, images)};
	}

	/** Taps the submit button and returns the toast it leads to (a check's, or the reply's). */
	private static String submit(Activity form) {
		// Counting toasts before the click lets the wait pass only on a new toast, not on one left
		// from an earlier step.
		int toasts = ShadowToast.shownToastCount();
		click(form, R.id.queding_btn);
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Fills every field in order and submits, returning the toast of the submit: success, or the
	 * server's refusal.
	 */
	private String apply(Activity form, int nameId, String shopName, int images) {
		for (Runnable step : steps(form, nameId, shopName, images)) {
			step.run();
		}
		return submit(form);
	}

	private String applyAsAdvertiser(String shopName, int images) {
		// The entry leads to RuzhuGgActivity only while the user has no advertiser application.
		return apply(open(RuzhuGgActivity.class, myEntry(R.id.my_rzgg_linear)).get(), R.id.userName, shopName, images);
	}

	/** Nothing in the app starts the exchange-merchant screens: they are built as they are. */
	private String applyAsExchangeMerchant(String shopName, int images) {
		return apply(Robolectric.buildActivity(RuzhuDhActivity.class).setup().get(), R.id.name, shopName, images);
	}

	/**
	 * With a null intent the screen is built directly; either way it is ready only once the loaded
	 * shop name fills R.id.shangjiaName.
	 */
	private static <T extends Activity> T shown(Class<T> screen, Intent from) {
		T a = from == null ? Robolectric.buildActivity(screen).setup().get() : open(screen, from).get();
		waitFor(() -> !text(a, R.id.shangjiaName).isEmpty());
		return a;
	}

	/** Deletes the first of the shown pictures, still downloading, of the grid. */
	private static void deletePicture(Activity form, int shown) {
		GridView grid = (GridView) form.findViewById(R.id.gridView);
		// The grid's count is checked before and right after the tap: deleting takes effect at
		// once, with no wait for the picture.
		assertEquals(shown, grid.getAdapter().getCount());
		// A fresh row view for position 0 from the adapter; clicking its delete image removes that
		// item.
		click(grid.getAdapter().getView(0, null, grid), R.id.delete_img);
		assertEquals(shown - 1, grid.getAdapter().getCount());
	}

	@Test
	public void applyAsAdvertiserThenTheEntryShowsItUnderReview() {
		stub.loginAs("13900000011");
		RuzhuGgActivity form = open(RuzhuGgActivity.class, myEntry(R.id.my_rzgg_linear)).get();
		assertEquals("提交成功", apply(form, R.id.userName, "沂蒙小吃", 2));
		// A successful submit closes the form.
		assertTrue(form.isFinishing());
		// The same entry now leads to the read-only screen of an application under review.
		assertEquals(RuzhuGg2Activity.class.getName(), myEntry(R.id.my_rzgg_linear).getComponent().getClassName());
	}

	@Test
	public void applicationUnderReviewIsShownReadOnly() {
		stub.loginAs("13900000012");
		applyAsAdvertiser("沂蒙小吃", 2);
		RuzhuGg2Activity seen = shown(RuzhuGg2Activity.class, myEntry(R.id.my_rzgg_linear));
		assertEquals("沂蒙小吃", text(seen, R.id.shangjiaName));
		assertEquals("餐饮美食", text(seen, R.id.hangye_text));
		assertEquals("王经理", text(seen, R.id.userName));
		assertEquals("山东省临沂市兰山区", text(seen, R.id.xuanzeQuyu_text));
		// The submit button of the read-only screen shows the review state instead of sending
		// anything.
		assertEquals("审核中", text(seen, R.id.queding_btn));
		// Both images picked on the form appear on the review screen.
		assertEquals(2, ((GridView) seen.findViewById(R.id.gridView)).getAdapter().getCount());
	}

	@Test
	public void refusedApplicationIsFilledInAgainAndResubmitted() throws Exception {
		stub.loginAs("13900000021"); // the platform refuses this phone's first advertiser application
		applyAsAdvertiser("沂蒙小吃", 1);
		RuzhuGg3Activity again;
		// its picture loads through a port that does not answer: a submit waits for it
		try (StubServerRule.Held held = stub.hold("/upload/advert/")) {
			again = shown(RuzhuGg3Activity.class, myEntry(R.id.my_rzgg_linear));
			// Inside the hold the picture is still loading, so the submit is refused and no
			// progress dialog is left showing.
			assertEquals("图片加载中，请稍候", submit(again));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
		// After the hold ends, the refused application's data is shown in the form to fill in
		// again.
		assertEquals("沂蒙小吃", text(again, R.id.shangjiaName));
		deletePicture(again, 1);
		assertEquals("山东省临沂市兰山区", text(again, R.id.xuanzeQuyu_text));
		assertEquals("重新填写", text(again, R.id.queding_btn));
		// Row 2 of the type list replaces the industry chosen in the first application.
		pickType(again, 2);
		assertEquals("教育培训", text(again, R.id.hangye_text));
		((EditText) again.findViewById(R.id.shangjiaName)).setText("沂蒙小吃城");
		// The changed type and shop name are sent as a new application, and the review screen
		// below shows both.
		assertEquals("提交成功", submit(again));
		assertTrue(again.isFinishing());

		RuzhuGg2Activity seen = shown(RuzhuGg2Activity.class, myEntry(R.id.my_rzgg_linear));
		assertEquals("沂蒙小吃城", text(seen, R.id.shangjiaName));
		assertEquals("教育培训", text(seen, R.id.hangye_text));
	}

	@Test
	public void applicationFormsStopAtTheFirstMissingFieldAndOneApplicationAtATime() {
		stub.loginAs("13900000015");
		// Expected toasts in the order of each form's checks; the exchange form has one more, for
		// the shop photos, so it runs eight rounds to the advertiser's seven.
		String[] advert = {"请选择所属行业", "请输入商家名称", "请输入您的姓名", "请输入您的常用电话", "请选择发布区域",
				"请选择您的所在地址", "请详细描述信息内容"};
		String[] change = {"请选择所属类别", "请输入店铺名称", "请输入您的姓名", "请输入您的常用电话", "请选择发布区域",
				"请选择您的所在地址", "请详细描述店铺信息", "请选择店铺照片"};
		Activity gg = open(RuzhuGgActivity.class, myEntry(R.id.my_rzgg_linear)).get();
		Activity dh = Robolectric.buildActivity(RuzhuDhActivity.class).setup().get();
		Runnable[] ggSteps = steps(gg, R.id.userName, "沂蒙小吃", 0);
		Runnable[] dhSteps = steps(dh, R.id.name, "沂蒙特产店", 1);
		// For each round i, a submit must be refused with check i's toast before step i fills that
		// field. Round 0 asks both forms for the type and then runs pickType.
		for (int i = 0; i < change.length; i++) {
			if (i < advert.length) {
				assertEquals(advert[i], submit(gg));
				ggSteps[i].run();
			}
			assertEquals(change[i], submit(dh));
			dhSteps[i].run();
		}
		// Every submit so far was refused, so both forms stay open.
		assertFalse(gg.isFinishing());
		assertFalse(dh.isFinishing());

		// With all eight steps run, the exchange form now passes its checks and the server accepts
		// it.
		assertEquals("提交成功，请等待审核", submit(dh));
		Activity second = Robolectric.buildActivity(RuzhuDhActivity.class).setup().get();
		// A second exchange application is refused while the first is under review, and its form
		// stays open.
		assertEquals("您的申请正在审核中", apply(second, R.id.name, "沂蒙特产二店", 1));
		assertFalse(second.isFinishing());
	}

	@Test
	public void applyAsExchangeMerchantThenTheAdvertiserFormKeepsItsArea() {
		stub.loginAs("13900000013");
		RuzhuDhActivity form = Robolectric.buildActivity(RuzhuDhActivity.class).setup().get();
		assertEquals("提交成功，请等待审核", apply(form, R.id.name, "沂蒙特产店", 2));
		assertTrue(form.isFinishing());

		RuzhuGgActivity gg = open(RuzhuGgActivity.class, myEntry(R.id.my_rzgg_linear)).get();
		// After an exchange application, the advertiser form shows the same area and disables the
		// area picker.
		assertEquals("山东省临沂市兰山区", text(gg, R.id.xuanzeQuyu_text));
		assertFalse(gg.findViewById(R.id.xuanzeQuyu_linear).isEnabled());
	}

	@Test
	public void exchangeApplicationUnderReviewIsShown() {
		stub.loginAs("13900000014");
		applyAsExchangeMerchant("沂蒙特产店", 2);
		// Built without an intent, since nothing starts this screen; it shows the pending exchange
		// application.
		RuzhuDh2Activity seen = shown(RuzhuDh2Activity.class, null);
		assertEquals("沂蒙特产店", text(seen, R.id.shangjiaName));
		assertEquals("食品特产", text(seen, R.id.hangye_text));
		assertEquals("沂蒙特产，欢迎选购。", text(seen, R.id.content));
		assertEquals(2, ((GridView) seen.findViewById(R.id.gridView)).getAdapter().getCount());
	}

	@Test
	public void refusedExchangeApplicationIsResubmittedWithNewPhotos() {
		stub.loginAs("13900000022"); // the platform refuses this phone's first exchange application
		applyAsExchangeMerchant("沂蒙特产店", 2);
		RuzhuDh3Activity again = shown(RuzhuDh3Activity.class, null);
		assertEquals("重新填写", text(again, R.id.queding_btn));
		// Deletes one of the two pictures shown from the refused application.
		deletePicture(again, 2);
		assertEquals("山东省临沂市兰山区", text(again, R.id.xuanzeQuyu_text));
		((EditText) again.findViewById(R.id.content)).setText("新到沂蒙煎饼。");
		// Adds one new picture, so the form holds one old and one new picture before the submit.
		pickImages(again, 1);
		assertEquals("提交成功，请等待审核", submit(again));
		assertTrue(again.isFinishing());

		RuzhuDh2Activity seen = shown(RuzhuDh2Activity.class, null);
		assertEquals("新到沂蒙煎饼。", text(seen, R.id.content));
		assertEquals(1, ((GridView) seen.findViewById(R.id.gridView)).getAdapter().getCount());
	}

	@Test
	public void depositIsShownToPayAndStaysUnpaid() {
		stub.loginAs("13900000023"); // the platform accepts this phone's exchange application
		applyAsExchangeMerchant("沂蒙特产店", 1);
		RuzhuDh4Activity deposit = shown(RuzhuDh4Activity.class, null);
		assertEquals("沂蒙特产店", text(deposit, R.id.shangjiaName));
		// Reads the activity's private price field: tapping the button before the price has loaded
		// would start the payment screen without it.
		waitFor(() -> !"".equals(ReflectionHelpers.getField(deposit, "price")));
		click(deposit, R.id.queding_btn);
		JiaonaActivity pay = next(deposit, JiaonaActivity.class);
		assertEquals("￥500.00", text(pay, R.id.sum_amount));

		// The payment screen answers without a payment, so the pay screen shows the
		// unfinished-payment toast and stays open.
		pick(pay, R.id.zhifu_btn, alipay -> alipay.findViewById(R.id.paydemo_btn).performClick());
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
		assertFalse(pay.isFinishing());
	}

	@Test
	public void acceptedMerchantSeesBothRegistrationsInMyData() {
		stub.loginAs("13900000024"); // the platform accepts both of this phone's applications
		applyAsAdvertiser("沂蒙小吃", 1);
		applyAsExchangeMerchant("沂蒙特产店", 1);
		// The avatar entry of the My page opens the user's data screen.
		Activity ziliao = start(myEntry(R.id.touxiang));
		// The advertiser row appears only once the data has loaded; the exchange row is then
		// checked without a further wait.
		waitFor(() -> ziliao.findViewById(R.id.gg_linear).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, ziliao.findViewById(R.id.dh_linear).getVisibility());

		click(ziliao, R.id.gg_linear);
		Activity gg = start(shadowOf(ziliao).getNextStartedActivity());
		waitFor(() -> !text(gg, R.id.shopName).isEmpty());
		// The title tells which registration the opened screen shows.
		assertEquals("入驻广告商", text(gg, R.id.titleTv));
		assertEquals("沂蒙小吃", text(gg, R.id.shopName));

		click(ziliao, R.id.dh_linear);
		Activity dh = start(shadowOf(ziliao).getNextStartedActivity());
		waitFor(() -> !text(dh, R.id.shopName).isEmpty());
		assertEquals("入驻兑换商", text(dh, R.id.titleTv));
		assertEquals("沂蒙特产店", text(dh, R.id.shopName));
		assertEquals("山东省临沂市兰山区", text(dh, R.id.xuanzeQuyu_text));
	}
}

/*
 * Robolectric tests of a publisher's tasks. They cover the publish form and its pickers, the
 * task-management list with one page per state filter, the detail screen each state opens, and
 * editing a refused or unpaid task. They also cover approving and rejecting takers' submissions,
 * deleting tasks, paying through the Alipay and WeChat screens, and the refund form. Most tests
 * log in as PUBLISHER, whose tasks the StubServerRule server returns; some first change the
 * server's data through the app's own request methods via call(). Started screens are found
 * through started() and built by the test, and picker results are handed back with receiveResult.
 */
package com.example.iningke.huijulinyi.activity;

import static com.example.iningke.huijulinyi.StubServerRule.call;
import static com.example.iningke.huijulinyi.StubServerRule.click;
import static com.example.iningke.huijulinyi.StubServerRule.closedPort;
import static com.example.iningke.huijulinyi.StubServerRule.open;
import static com.example.iningke.huijulinyi.StubServerRule.text;
import static com.example.iningke.huijulinyi.StubServerRule.toast;
import static com.example.iningke.huijulinyi.StubServerRule.type;
import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static com.example.iningke.huijulinyi.StubServerRule.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.dalvirex.baseproject.BaseBean;
import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.StubServerRule;
import com.example.iningke.huijulinyi.activity.home.DingweiActivity;
import com.example.iningke.huijulinyi.activity.my.FaRenwuActivity;
import com.example.iningke.huijulinyi.activity.my.RenwuGlActivity;
import com.example.iningke.huijulinyi.activity.my.farenwu.AgeActivity;
import com.example.iningke.huijulinyi.activity.my.farenwu.HaoyouActivity;
import com.example.iningke.huijulinyi.activity.my.renwugl.AccountSz2Activity;
import com.example.iningke.huijulinyi.activity.my.renwugl.ButongguoActivity;
import com.example.iningke.huijulinyi.activity.my.renwugl.DaifukuanGlActivity;
import com.example.iningke.huijulinyi.activity.my.renwugl.FaRenwu2Activity;
import com.example.iningke.huijulinyi.activity.my.renwugl.JinXingActivity;
import com.example.iningke.huijulinyi.activity.my.renwugl.WanchengActivity;
import com.example.iningke.huijulinyi.activity.my.renwugl.WeitongguoGlActivity;
import com.example.iningke.huijulinyi.alipay.PayDemoActivity;
import com.example.iningke.huijulinyi.bean.RenwuXqBean;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.example.iningke.huijulinyi.wxapi.weixinpay.WxinPayUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/** Publishing tasks, managing them as their publisher, and paying for them. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {
	/**
	 * The user whose eight tasks the all-tasks page shows in these tests.
	 */
	private static final String PUBLISHER = "13900000001";

	@Rule
	public StubServerRule stub = new StubServerRule();
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * PayDemoActivity and WxinPayUtil keep their paid flags in static state, which would otherwise
	 * carry into the next test.
	 */
	@After
	public void unpay() {
		PayDemoActivity.setPaid(false);
		WxinPayUtil.setPaid(false);
		// Runs what the last clicks posted (ButterKnife re-enables clicks that way) before the next test.
		waitFor(() -> true);
	}

	/** The next screen the app started, past the system's permission requests. */
	private static Intent started(Activity from) {
		// Each call takes intents off the queue. Ones with no component are skipped, so the result
		// is the next real screen, or null once the queue is empty; tests use null to assert that
		// nothing was started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		while (intent != null && intent.getComponent() == null) {
			intent = shadowOf(from).getNextStartedActivity();
		}
		return intent;
	}

	/** The refused task's detail, opened from its tab of task management once it shows the reason. */
	private WeitongguoGlActivity refusedTaskDetail() {
		RenwuGlActivity list = taskManagement();
		// Tab 3 is the refused filter, which holds the single refused task.
		ListView refused = tab(list, 3);
		waitFor(() -> rows(refused) == 1);
		tapRow(refused, "转发并加好友领礼品");
		WeitongguoGlActivity detail = open(WeitongguoGlActivity.class, started(list)).get();
		// The detail fills its reason only after its request returns.
		waitFor(() -> !text(detail, R.id.yuanyin_text).isEmpty());
		return detail;
	}

	/** Logs in as the publisher and taps the entry of the "my" tab. */
	private Intent fromMyTab(int entry) {
		// Logging in before the main screen is built makes the My tab load this user.
		stub.loginAs(PUBLISHER);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.main_radiobtn_my);
		main.findViewById(entry).performClick();
		return started(main);
	}

	private static void tick(Activity a, int id) {
		((CheckBox) a.findViewById(id)).setChecked(true);
	}

	private static void toastIs(String expected) {
		waitForToast(expected);
		// Clearing the shown toasts makes the next toastIs wait for a new toast instead of
		// matching this one again.
		ShadowToast.reset();
	}

	/** Confirms the open 确定/取消 dialog. */
	private static void confirm() {
		// R.id.dialog_call is the confirming button of the dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call).performClick();
	}

	private RenwuGlActivity taskManagement() {
		return open(RenwuGlActivity.class, fromMyTab(R.id.my_renwu_gl_linear)).get();
	}

	/** The list of the task-management page of the state filter. */
	private static ListView page(RenwuGlActivity a, String type) {
		// Lets pending fragment transactions run first. The fragment list may hold null entries
		// and fragments without a view, which are skipped. Each page's "type" argument is its
		// filter as a string: "0" all, "1" unpaid, "2" under review, "3" refused, "4" running, "5"
		// finished, as the tests below use them.
		waitFor(() -> true);
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f != null && f.getView() != null && type.equals(f.getArguments().getString("type"))) {
				return ((PullToRefreshListView) f.getView().findViewById(R.id.order_pullTo)).getRefreshableView();
			}
		}
		throw new AssertionError("no page " + type);
	}

	/** Taps the tab of the state filter and returns its page's list. */
	private static ListView tab(RenwuGlActivity a, int i) {
		((RadioGroup) a.findViewById(R.id.tab_radioGroup)).getChildAt(i).performClick();
		// Tab i's page has the type String.valueOf(i).
		return page(a, String.valueOf(i));
	}

	/** The data row (from 0) of a list with pull-to-refresh header and footer. */
	private static View row(ListView list, int i) {
		// Adapter positions count the pull-to-refresh header first; with one header, data row 0 is
		// adapter position 1.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	private static List<String> column(ListView list, int id) {
		List<String> texts = new ArrayList<>();
		// Only data rows are read: the adapter count minus header and footer views.
		for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++) {
			texts.add(text(row(list, i), id));
		}
		return texts;
	}

	private static void tapRow(ListView list, String title) {
		// A missing title gives index -1 and fails with the title as the message. The click
		// position includes the header offset, the same as a real tap.
		int i = column(list, R.id.title).indexOf(title);
		assertTrue(title, i >= 0);
		list.performItemClick(row(list, i), i + list.getHeaderViewsCount(), 0);
	}

	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Hands the picker's answer back to the screen that asked for it. */
	private static void answer(Activity asker, Intent request, Activity picker) {
		shadowOf(asker).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	private File picture(String name) throws Exception {
		File f = tmp.newFile(name);
		// Each name can be created only once per test, since TemporaryFolder.newFile refuses an
		// existing file.
		Files.write(f.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
		return f;
	}

	private static ListView shownList(Activity a) {
		// The picker shows one level fragment at a time in R.id.dizhi_qiehuan.
		Fragment f = ((DingweiActivity) a).getSupportFragmentManager().findFragmentById(R.id.dizhi_qiehuan);
		return (ListView) f.getView().findViewById(R.id.listView);
	}

	/** Picks province, city and county from the area picker as a user taps them. */
	private static void pickArea(FaRenwuActivity form) {
		// The caller must already have tapped the area entry, because this reads the intent that
		// tap started.
		Intent request = started(form);
		DingweiActivity picker = open(DingweiActivity.class, request).get();
		for (int step = 0; step < 3; step++) {
			// Each level's rows load after the previous tap, so the adapter may still be missing
			// or empty.
			waitFor(() -> shownList(picker).getAdapter() != null && shownList(picker).getAdapter().getCount() > 0);
			ListView list = shownList(picker);
			list.performItemClick(null, 0, 0);
			// Lets the next level's fragment replace this one before the next round looks it up.
			waitFor(() -> true);
		}
		// After the third tap (county) the picker closes itself with its answer.
		assertTrue(picker.isFinishing());
		answer(form, request, picker);
	}

	/** Picks 不限 in the area picker. */
	private static void pickNoArea(FaRenwuActivity form) {
		form.findViewById(R.id.xuanzeQuyu_linear).performClick();
		Intent request = started(form);
		DingweiActivity picker = open(DingweiActivity.class, request).get();
		// 不限 is pressed only after the first level has loaded.
		waitFor(() -> shownList(picker).getAdapter().getCount() > 0);
		click(picker, R.id.buxian);
		answer(form, request, picker);
	}

	private static void pickFirstRow(Activity form, Class<? extends Activity> cls) {
		Intent request = started(form);
		Activity picker = open(cls, request).get();
		// The list is tapped without a wait, so its rows must already be there when setup returns.
		ListView list = (ListView) picker.findViewById(R.id.zhiye_listView);
		list.performItemClick(null, 0, 0);
		answer(form, request, picker);
	}

	@Test
	public void publishTaskWithItsPickersLeadsToPayingThePriceTheServerComputed() throws Exception {
		FaRenwuActivity form = open(FaRenwuActivity.class, fromMyTab(R.id.my_farenwu_linear)).get();
		// The form must load the coin price of 1 before it can compute a total.
		waitFor(() -> "1".equals(text(form, R.id.price)));

		tick(form, R.id.zhuanfa_check);
		type(form, R.id.zhuanfa_edit, "5");
		tick(form, R.id.age_check);
		click(form, R.id.age_text);
		pickFirstRow(form, AgeActivity.class);
		tick(form, R.id.sex_check);
		click(form, R.id.sex_text);
		// The sex choice is a popup window rather than an activity, so it is found as the
		// application's latest popup.
		View sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((RadioGroup) sex.findViewById(R.id.sex_radioGroup)).check(R.id.sex_grid);
		sex.findViewById(R.id.sex_queding).performClick();
		tick(form, R.id.haoyouNumber_check);
		click(form, R.id.haoyouNumber_text);
		pickFirstRow(form, HaoyouActivity.class);
		click(form, R.id.xuanzeQuyu_linear);
		pickArea(form);
		click(form, R.id.tupian_btn);
		Intent request = started(form);
		// Only the request is checked; the selector is not run, and the form gets two picked files
		// directly.
		assertEquals(ImagesSelectorActivity.class.getName(), request.getComponent().getClassName());
		Intent chosen = new Intent().putStringArrayListExtra("selector_results",
				new ArrayList<>(Arrays.asList(picture("a.png").getPath(), picture("b.png").getPath())));
		shadowOf(form).receiveResult(request, Activity.RESULT_OK, chosen);
		assertEquals("18-25", text(form, R.id.age_text));
		assertEquals("女", text(form, R.id.sex_text));
		assertEquals("1-100", text(form, R.id.haoyouNumber_text));
		assertEquals("山东省临沂市兰山区", text(form, R.id.xuanzeQuyu_text));

		type(form, R.id.suoxuRenshu_edit, "20");
		type(form, R.id.title_edit, "转发春季促销");
		type(form, R.id.zhifayu_edit, "春季促销，全场八折");
		click(form, R.id.queding_btn);
		// A complete form closes itself and starts the payment screen.
		waitFor(form::isFinishing);

		// 5 coins + 3 conditions x 1 coin, for 20 takers, at 1 yuan a coin.
		JiaonaActivity pay = open(JiaonaActivity.class, started(form)).get();
		assertEquals("任务奖励", text(pay, R.id.type));
		// Eight coins per taker times 20 takers times 1 yuan gives 160.00.
		assertEquals("￥160.00", text(pay, R.id.sum_amount));
		assertEquals("转发奖励：5金币\n附加条件：3项 × 1金币\n8金币 × 20人 × 1元", text(pay, R.id.jisuan_text));

		// The new, still unpaid task appears on the unpaid tab.
		ListView unpaid = tab(taskManagement(), 1);
		waitFor(() -> column(unpaid, R.id.title).contains("转发春季促销"));
	}

	@Test
	public void publishFormChecksItsInputsBeforeSending() {
		FaRenwuActivity form = open(FaRenwuActivity.class, fromMyTab(R.id.my_farenwu_linear)).get();
		waitFor(() -> "1".equals(text(form, R.id.price)));
		click(form, R.id.queding_btn);
		// The checks run in this order: at least one required option ticked, then the forwarding
		// reward present, well formed and above 0, then the friend reward, age, area, the number
		// of takers, and the images. An 11-digit value is rejected as not well formed.
		toastIs("必选条件，至少选择一项");
		tick(form, R.id.zhuanfa_check);
		click(form, R.id.queding_btn);
		toastIs("请输入转发奖励金币数目");
		type(form, R.id.zhuanfa_edit, "99999999999");
		click(form, R.id.queding_btn);
		toastIs("请输入正确的转发奖励金币数目");
		type(form, R.id.zhuanfa_edit, "0");
		click(form, R.id.queding_btn);
		toastIs("转发奖励金币数量必须大于0");
		type(form, R.id.zhuanfa_edit, "3");
		tick(form, R.id.jiahaoyou_check);
		type(form, R.id.jiahaoyou_edit, "99999999999");
		click(form, R.id.queding_btn);
		toastIs("请输入正确的加好友奖励金币数目");
		((CheckBox) form.findViewById(R.id.jiahaoyou_check)).setChecked(false);
		tick(form, R.id.age_check);
		click(form, R.id.queding_btn);
		toastIs("请选择年龄");
		((CheckBox) form.findViewById(R.id.age_check)).setChecked(false);
		click(form, R.id.queding_btn);
		toastIs("请选择发布区域");
		// 不限 (no area limit) satisfies the area check.
		pickNoArea(form);
		assertEquals("不限", text(form, R.id.xuanzeQuyu_text));
		type(form, R.id.suoxuRenshu_edit, "99999999999");
		click(form, R.id.queding_btn);
		toastIs("请输入正确的所需人数");
		type(form, R.id.suoxuRenshu_edit, "0");
		click(form, R.id.queding_btn);
		toastIs("所需人数必须大于0");
		type(form, R.id.suoxuRenshu_edit, "10");
		type(form, R.id.title_edit, "标题");
		type(form, R.id.zhifayu_edit, "直发语");
		click(form, R.id.queding_btn);
		toastIs("请选择图片");
		// Every submit was refused, so the form started nothing.
		assertNull(started(form));
	}

	@Test
	public void myPublishedTasksShowByStateAndEachRowOpensItsScreen() {
		RenwuGlActivity list = taskManagement();
		ListView all = page(list, "0");
		// Eight tasks, one row each, in the order the server returns them.
		waitFor(() -> rows(all) == 8);
		assertEquals(Arrays.asList("未通过", "待审核", "待付款", "进行中", "进行中", "进行中", "已结束", "已结束"),
				column(all, R.id.state));
		// Row 2 is the unpaid task: only it shows the pay button, while the task under review in
		// row 1 hides it.
		assertEquals("20.00", text(row(all, 2), R.id.price));
		assertEquals(View.VISIBLE, row(all, 2).findViewById(R.id.zhifu).getVisibility());
		assertEquals(View.GONE, row(all, 1).findViewById(R.id.zhifu).getVisibility());

		String[] titles = {"转发新店开业活动", "添加店长微信", "转发并加好友领礼品", "转发临沂美食节活动到朋友圈", "转发周年庆海报"};
		Class<?>[] screens = {DaifukuanGlActivity.class, DaifukuanGlActivity.class, WeitongguoGlActivity.class,
				JinXingActivity.class, WanchengActivity.class};
		// Both the unpaid and the under-review titles open DaifukuanGlActivity. Each started()
		// call takes that row's intent off the queue, so the rounds do not see each other's
		// intents.
		for (int i = 0; i < titles.length; i++) {
			tapRow(all, titles[i]);
			Intent intent = started(list);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
		}

		ListView refused = tab(list, 3);
		waitFor(() -> rows(refused) == 1);
		assertEquals("转发并加好友领礼品", text(row(refused, 0), R.id.title));
	}

	@Test
	public void unpaidTaskDetailPaysAndUnderReviewTaskCannotBePaid() throws Exception {
		RenwuGlActivity list = taskManagement();
		ListView unpaid = tab(list, 1);
		waitFor(() -> rows(unpaid) == 1);
		tapRow(unpaid, "转发新店开业活动");
		Intent toDetail = started(list);
		// Pointing the HTTP proxy at a closed port makes the detail's request fail; with nothing
		// loaded, its pay button starts nothing. The property is then pointed back at the stub
		// server.
		System.setProperty("http.proxyPort", closedPort());
		DaifukuanGlActivity failed = open(DaifukuanGlActivity.class, toDetail).get();
		click(failed, R.id.queding_btn);
		assertNull(started(failed));
		System.setProperty("http.proxyPort", String.valueOf(stub.server.port()));
		DaifukuanGlActivity detail = open(DaifukuanGlActivity.class, toDetail).get();
		waitFor(() -> !text(detail, R.id.danhao_text).isEmpty());
		assertEquals("202405060900000011", text(detail, R.id.danhao_text));
		assertEquals("￥20.00", text(detail, R.id.price));
		assertEquals("转发", text(detail, R.id.state));
		click(detail, R.id.queding_btn);
		// Paying from the detail closes it and starts the payment screen with the task's amount.
		assertTrue(detail.isFinishing());
		JiaonaActivity pay = open(JiaonaActivity.class, started(detail)).get();
		assertEquals("￥20.00", text(pay, R.id.sum_amount));

		ListView review = tab(list, 2);
		waitFor(() -> rows(review) == 1);
		tapRow(review, "添加店长微信");
		DaifukuanGlActivity reviewed = open(DaifukuanGlActivity.class, started(list)).get();
		waitFor(() -> "加好友".equals(text(reviewed, R.id.state)));
		assertEquals("山东省临沂市不限", text(reviewed, R.id.address));
		// For a task under review the button reads 待审核 (under review) and starts nothing.
		assertEquals("待审核", text(reviewed, R.id.queding_btn));
		click(reviewed, R.id.queding_btn);
		assertNull(started(reviewed));
	}

	@Test
	public void payingFinishesOnlyWhenAlipayOrWechatAnswersPaid() {
		RenwuGlActivity list = taskManagement();
		ListView unpaid = tab(list, 1);
		waitFor(() -> rows(unpaid) == 1);
		row(unpaid, 0).findViewById(R.id.zhifu).performClick();
		Intent toPay = started(list);
		JiaonaActivity pay = open(JiaonaActivity.class, toPay).get();

		// The same payment screen is used twice: an unpaid answer leaves it open for the second
		// round, and a paid answer closes it.
		for (boolean paid : new boolean[] {false, true}) {
			PayDemoActivity.setPaid(paid);
			click(pay, R.id.zhifu_btn);
			Intent request = started(pay);
			assertEquals("202405060900000011", request.getStringExtra("orderSn"));
			// The order number and amount go to the Alipay screen as extras; the amount shown
			// equals "￥" plus the extra.
			assertEquals(text(pay, R.id.sum_amount), "￥" + request.getStringExtra("oderZmoney"));
			PayDemoActivity alipay = open(PayDemoActivity.class, request).get();
			click(alipay, R.id.paydemo_btn);
			answer(pay, request, alipay);
			assertEquals(paid, pay.isFinishing());
		}

		// A second payment screen from the same intent, for the WeChat path.
		ActivityController<JiaonaActivity> wechat = open(JiaonaActivity.class, toPay);
		tick(wechat.get(), R.id.weixin_radio);
		click(wechat.get(), R.id.zhifu_btn);
		toastIs("支付未完成");
		// The test resumes the screen, as returning from WeChat would, before checking whether it
		// closed.
		wechat.pause().resume();
		assertFalse(wechat.get().isFinishing());
		WxinPayUtil.setPaid(true);
		click(wechat.get(), R.id.zhifu_btn);
		wechat.pause().resume();
		assertTrue(wechat.get().isFinishing());
		// The "zhifuOk" preference stays empty after the WeChat payment.
		assertEquals("", SharePreferencesUtils.get("zhifuOk", ""));
	}

	/** Taps 确定 of the edit screen again while it says the task's images are still loading. */
	private static void submit(FaRenwu2Activity edit) {
		// Each round clears the toasts, taps again and ends once the toast is anything other than
		// the images-loading one, including no toast at all.
		waitFor(() -> {
			ShadowToast.reset();
			click(edit, R.id.queding_btn);
			return !"图片加载中，请稍候".equals(toast());
		});
	}

	@Test
	public void refusedTaskEditedGoesBackToReviewAndUnpaidEditLeadsToPaying() {
		WeitongguoGlActivity detail = refusedTaskDetail();
		assertEquals("图片含有违规内容", text(detail, R.id.yuanyin_text));
		assertEquals("转发&加好友", text(detail, R.id.state));
		click(detail, R.id.queding_btn);
		FaRenwu2Activity edit = open(FaRenwu2Activity.class, started(detail)).get();
		// Both the WeChat ID and the price arrive with the task's data, so the wait covers both.
		waitFor(() -> "linyikefu".equals(text(edit, R.id.weixinhao_edit)) && "1".equals(text(edit, R.id.price)));
		assertEquals("5", text(edit, R.id.suoxuRenshu_edit));
		type(edit, R.id.title_edit, "转发并加好友领好礼");
		submit(edit);
		waitFor(edit::isFinishing);
		// Editing a refused task finishes without starting a payment.
		assertNull(started(edit));

		RenwuGlActivity again = taskManagement();
		ListView all = page(again, "0");
		waitFor(() -> column(all, R.id.title).contains("转发并加好友领好礼"));
		// The edited task returns to 待审核 (under review) under its new title.
		assertEquals("待审核", column(all, R.id.state).get(column(all, R.id.title).indexOf("转发并加好友领好礼")));

		ListView unpaid = tab(again, 1);
		waitFor(() -> rows(unpaid) == 1);
		row(unpaid, 0).findViewById(R.id.bianji).performClick();
		FaRenwu2Activity edit2 = open(FaRenwu2Activity.class, started(again)).get();
		// The unpaid task loads with 10 takers; raising it to 30 changes the total on the payment
		// screen.
		waitFor(() -> "10".equals(text(edit2, R.id.suoxuRenshu_edit)) && "1".equals(text(edit2, R.id.price)));
		type(edit2, R.id.suoxuRenshu_edit, "30");
		submit(edit2);
		waitFor(edit2::isFinishing);
		assertEquals("￥60.00", text(open(JiaonaActivity.class, started(edit2)).get(), R.id.sum_amount));
	}

	@Test
	public void editedTaskGoesOutOnlyOnceItsImagesAreLoadedAndAnImageLoadingCanBeDeleted() throws Exception {
		// The task's images load through a port that never answers; all else goes to the stand-in.
		try (StubServerRule.Held held = stub.hold("/upload/task/")) {
			WeitongguoGlActivity detail = refusedTaskDetail();
			click(detail, R.id.queding_btn);
			FaRenwu2Activity edit = open(FaRenwu2Activity.class, started(detail)).get();
			waitFor(() -> "linyikefu".equals(text(edit, R.id.weixinhao_edit)) && "1".equals(text(edit, R.id.price)));
			click(edit, R.id.queding_btn);
			toastIs("图片加载中，请稍候");
			GridView grid = (GridView) edit.findViewById(R.id.gridView);
			// Deleting the still-loading image leaves no images, so the next submit asks for one
			// instead of waiting.
			grid.getAdapter().getView(0, null, grid).findViewById(R.id.delete_img).performClick();
			click(edit, R.id.queding_btn);
			toastIs("请选择图片");
			assertFalse(edit.isFinishing());
		}
	}

	/** A user who takes task 1 and submits a screenshot, through the app's own calls. */
	private void takeAndSubmit(String phone) throws Exception {
		// Storing that phone's access ID as "uid" makes the app's own request methods act as that
		// taker. call() runs one of them and returns its parsed bean.
		SharePreferencesUtils.put("uid", stub.server.accessIdFor(phone));
		call(pre -> pre.jieRenwu("1"));
		// The taker's ID for the task is read from the task detail, since the submit request needs
		// it.
		String taskUserId = ((RenwuXqBean) call(pre -> pre.getRenwuXq("1"))).getResult().getTaskUserId();
		List<File> shot = Collections.singletonList(picture(phone + ".png"));
		call(pre -> pre.tiJiaoRenwu(taskUserId, shot));
	}

	@Test
	public void pullingUpAFullPageThenComingBackOrDeletingShowsEachTaskOnce() throws Exception {
		stub.loginAs(PUBLISHER);
		List<File> image = Collections.singletonList(picture("task.png"));
		for (String title : new String[] {"转发夏季新品", "转发秋季新品"}) {
			// Two more published tasks bring the all page to 10 rows, 8 existing plus these.
			assertTrue(((BaseBean) call(pre -> pre.fabuRenwu("", "2", "", "", "", "", "1", "101", "10101", "10", title, "直发语",
					"", "1", image, "1"))).isSuccess());
		}
		ActivityController<RenwuGlActivity> controller = open(RenwuGlActivity.class, fromMyTab(R.id.my_renwu_gl_linear));
		ListView all = page(controller.get(), "0");
		waitFor(() -> rows(all) == 10);
		((PullToRefreshListView) all.getParent()).pullUpToRefresh();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		tapRow(all, "转发夏季新品");
		assertEquals(DaifukuanGlActivity.class.getName(), started(controller.get()).getComponent().getClassName());
		// Resuming after the detail reloads the list instead of appending it again, so it still
		// holds 10 rows.
		controller.pause().resume();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(10, rows(all));

		((PullToRefreshListView) all.getParent()).pullUpToRefresh();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// After another pull-up, deleting a task removes exactly its row and leaves 9.
		row(all, column(all, R.id.title).indexOf("转发夏季新品")).findViewById(R.id.shanchu).performClick();
		confirm();
		toastIs("删除成功");
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(9, rows(all));
		assertFalse(column(all, R.id.title).contains("转发夏季新品"));
	}

	/** Two takers submit the running task, whose screen the publisher then opens from its tab. */
	private ActivityController<JinXingActivity> runningTaskTakenTwice() throws Exception {
		takeAndSubmit("13900000002");
		takeAndSubmit("13900000003");
		RenwuGlActivity list = taskManagement();
		ListView running = tab(list, 4);
		// Tab 4 is the running filter, holding the three running tasks.
		waitFor(() -> rows(running) == 3);
		tapRow(running, "转发临沂美食节活动到朋友圈");
		return open(JinXingActivity.class, started(list));
	}

	@Test
	public void publisherApprovesOneSubmissionAndRejectsAnotherWithAReason() throws Exception {
		ActivityController<JinXingActivity> controller = runningTaskTakenTwice();
		JinXingActivity detail = controller.get();
		ListView pending = (ListView) detail.findViewById(R.id.listView_ps);
		ListView passed = (ListView) detail.findViewById(R.id.listView_zq);
		// Two takers' submissions wait for review; the task type is loaded with them.
		waitFor(() -> pending.getAdapter().getCount() == 2 && "转发".equals(text(detail, R.id.state)));

		// Approving the first pending row moves it to the approved list: 1 pending and 1 approved.
		pending.getAdapter().getView(0, null, pending).findViewById(R.id.tongguo_t).performClick();
		confirm();
		toastIs("任务通过");
		waitFor(() -> pending.getAdapter().getCount() == 1 && passed.getAdapter().getCount() == 1);

		// Rejecting opens a screen that requires a reason before it sends.
		pending.getAdapter().getView(0, null, pending).findViewById(R.id.tongguo_f).performClick();
		ButongguoActivity reject = open(ButongguoActivity.class, started(detail)).get();
		click(reject, R.id.queding_btn);
		toastIs("请输入不通过原因");
		type(reject, R.id.yuanyin_edit, "截图不清楚");
		click(reject, R.id.queding_btn);
		toastIs("输入成功");
		assertTrue(reject.isFinishing());
		// The lists reload on resume, which shows the rejection as the pending list emptying.
		controller.pause().resume();
		waitFor(() -> pending.getAdapter().getCount() == 0);
		assertEquals(1, passed.getAdapter().getCount());
	}

	/** Binds the first taker's row, whose avatar is 300 px wide, then the other's into the same view. */
	private static void reboundRowShowsTheDefaultAvatar(ListView list) {
		// Row 0 is bound first and waits for its 300-pixel avatar. The same view is then rebound
		// for row 1, a taker without an avatar, and must fall back to R.mipmap.touxiang instead of
		// keeping row 0's picture.
		View view = list.getAdapter().getView(0, null, list);
		ImageView photo = (ImageView) view.findViewById(R.id.photo);
		waitFor(() -> photo.getDrawable().getIntrinsicWidth() == 300);
		list.getAdapter().getView(1, view, list);
		waitFor(() -> true);
		assertNotEquals(300, photo.getDrawable().getIntrinsicWidth());
		assertEquals(list.getResources().getDrawable(R.mipmap.touxiang).getIntrinsicWidth(), photo.getDrawable().getIntrinsicWidth());
	}

	@Test
	public void aRowReusedForATakerWithoutAvatarShowsTheDefaultOneToConfirmAndApproved() throws Exception {
		File avatar = tmp.newFile("avatar.png");
		// A 300-pixel-wide image, so its intrinsic width identifies it on the row.
		ImageIO.write(new BufferedImage(300, 40, BufferedImage.TYPE_INT_RGB), "png", avatar);
		stub.loginAs("13900000002");
		// This user is the first taker in runningTaskTakenTwice, so only row 0 has this avatar.
		call(pre -> pre.UploadPhoto(avatar));
		JinXingActivity detail = runningTaskTakenTwice().get();
		ListView pending = (ListView) detail.findViewById(R.id.listView_ps);
		ListView passed = (ListView) detail.findViewById(R.id.listView_zq);
		waitFor(() -> pending.getAdapter().getCount() == 2);
		reboundRowShowsTheDefaultAvatar(pending);

		// Row 0 is approved twice; the pending count falls from 2 to 1 and then to 0.
		for (int left = 1; left >= 0; left--) {
			pending.getAdapter().getView(0, null, pending).findViewById(R.id.tongguo_t).performClick();
			confirm();
			toastIs("任务通过");
			int count = left;
			waitFor(() -> pending.getAdapter().getCount() == count);
		}
		waitFor(() -> passed.getAdapter().getCount() == 2);
		reboundRowShowsTheDefaultAvatar(passed);
	}

	@Test
	public void unpaidAndFinishedTasksAreDeletedFromTheirRowsAndFinishedTaskFromItsDetail() {
		RenwuGlActivity list = taskManagement();
		ListView unpaid = tab(list, 1);
		waitFor(() -> rows(unpaid) == 1);
		row(unpaid, 0).findViewById(R.id.shanchu).performClick();
		confirm();
		toastIs("删除成功");
		waitFor(() -> rows(unpaid) == 0);

		ListView finished = tab(list, 5);
		waitFor(() -> rows(finished) == 2);
		// The finished page has two rows, so 1 minus the anniversary task's index is the other
		// row: index 0 gives 1, index 1 gives 0.
		int other = 1 - column(finished, R.id.title).indexOf("转发周年庆海报");
		row(finished, other).findViewById(R.id.shanchu).performClick();
		confirm();
		toastIs("删除成功");
		waitFor(() -> rows(finished) == 1);

		tapRow(finished, "转发周年庆海报");
		WanchengActivity detail = open(WanchengActivity.class, started(list)).get();
		waitFor(() -> !text(detail, R.id.number).isEmpty() && "转发".equals(text(detail, R.id.leixing)));
		// The finished task's detail shows 6 of 10 takers done.
		assertEquals("6/10", text(detail, R.id.number));
		click(detail, R.id.queding_btn);
		confirm();
		toastIs("删除成功");
		assertTrue(detail.isFinishing());
		ListView left = page(taskManagement(), "0");
		// Eight tasks minus the unpaid one and both finished ones leaves 5, with none finished.
		waitFor(() -> rows(left) == 5);
		assertFalse(column(left, R.id.state).contains("已结束"));
	}

	/**
	 * Built directly with the refund extras, as the refused-task flow starts it.
	 */
	private AccountSz2Activity refundScreen(String taskId) {
		stub.loginAs(PUBLISHER);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountSz2Activity.class)
				.putExtra("type", "zhifubao").putExtra("id", taskId);
		return open(AccountSz2Activity.class, intent).get();
	}

	@Test
	public void refusedTaskEndsFromItsRowWithARefundToAlipayAfterTheSmsCheck() {
		RenwuGlActivity list = taskManagement();
		ListView refused = tab(list, 3);
		waitFor(() -> rows(refused) == 1);
		// Deleting a refused task first asks for confirmation, then opens a popup whose first
		// option leads to the refund form.
		assertEquals(View.VISIBLE, row(refused, 0).findViewById(R.id.shanchu).getVisibility());
		row(refused, 0).findViewById(R.id.shanchu).performClick();
		confirm();
		waitFor(() -> true);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.first).performClick();
		AccountSz2Activity form = open(AccountSz2Activity.class, started(list)).get();
		// The form is for task 13, the refused one.
		assertEquals("13", form.getIntent().getStringExtra("id"));
		// The publisher's phone is shown masked.
		assertEquals("139****0001", text(form, R.id.phone));
		click(form, R.id.queding_btn);
		toastIs("请输入验证码");
		click(form, R.id.yanzhengma_btn);
		toastIs("获取成功");
		// Enters a code different from the one the server sent, so that after the local checks
		// pass, the code check fails.
		type(form, R.id.yanzhengma_edit, "000000".equals(stub.server.lastCode(PUBLISHER)) ? "111111" : "000000");
		click(form, R.id.queding_btn);
		toastIs("请输入收款人姓名");
		type(form, R.id.name, "张三");
		type(form, R.id.shenfenzheng_edit, "371302199001011234");
		click(form, R.id.queding_btn);
		toastIs("请输入支付宝账号");
		type(form, R.id.zhifubao_edit, "zhangsan@example.com");
		click(form, R.id.queding_btn);
		toastIs("验证码错误");
		type(form, R.id.yanzhengma_edit, stub.server.lastCode(PUBLISHER));
		click(form, R.id.queding_btn);
		toastIs("提交成功,请等待审核");
		assertTrue(form.isFinishing());

		ListView all = page(taskManagement(), "0");
		// The refused task is gone, so 7 of the 8 tasks remain.
		waitFor(() -> rows(all) == 7);
		assertFalse(column(all, R.id.title).contains("转发并加好友领礼品"));

		// Task 11 is the unpaid one; its refund is refused and the form stays open.
		AccountSz2Activity unpaid = refundScreen("11");
		click(unpaid, R.id.yanzhengma_btn);
		toastIs("获取成功");
		type(unpaid, R.id.yanzhengma_edit, stub.server.lastCode(PUBLISHER));
		type(unpaid, R.id.name, "张三");
		type(unpaid, R.id.shenfenzheng_edit, "371302199001011234");
		type(unpaid, R.id.zhifubao_edit, "zhangsan@example.com");
		click(unpaid, R.id.queding_btn);
		toastIs("该任务不能退款");
		assertFalse(unpaid.isFinishing());
	}
}

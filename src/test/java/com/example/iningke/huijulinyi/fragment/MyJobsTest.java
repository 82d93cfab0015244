/*
 * Robolectric tests follow the My tab's entries into the profile, account, withdrawal, membership,
 * address, favourites, messages and settings screens, against the stub server from StubServerRule.
 * fromMyTab creates MainActivity on first use and keeps it in mainScreen and main, so every later
 * tap and every mainScreen.pause().resume() in a test acts on that same screen. Data that another
 * client would create is set up through call, which posts straight to the server over
 * HttpURLConnection. failRequests sends the app's own requests to a closed port until a test sets
 * http.proxyPort back to the stub server's port.
 */
package com.example.iningke.huijulinyi.fragment;

import static com.example.iningke.huijulinyi.StubServerRule.click;
import static com.example.iningke.huijulinyi.StubServerRule.closedPort;
import static com.example.iningke.huijulinyi.StubServerRule.open;
import static com.example.iningke.huijulinyi.StubServerRule.text;
import static com.example.iningke.huijulinyi.StubServerRule.type;
import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.StubServerRule;
import com.example.iningke.huijulinyi.activity.JiaonaActivity;
import com.example.iningke.huijulinyi.activity.LoginActivity;
import com.example.iningke.huijulinyi.activity.my.MyAccountAcitivity;
import com.example.iningke.huijulinyi.activity.my.MyAddressActivity;
import com.example.iningke.huijulinyi.activity.my.MyHuiyuanActivity;
import com.example.iningke.huijulinyi.activity.my.MyShoucangActivity;
import com.example.iningke.huijulinyi.activity.my.MyZiliaoActivity;
import com.example.iningke.huijulinyi.activity.my.MymassageActivity;
import com.example.iningke.huijulinyi.activity.my.ShezhiActivity;
import com.example.iningke.huijulinyi.activity.my.account.AccountSzActivity;
import com.example.iningke.huijulinyi.activity.my.account.AccountTxActivity;
import com.example.iningke.huijulinyi.activity.my.address.AddressAddActivity;
import com.example.iningke.huijulinyi.activity.my.huiyuan.HuiyuanDjActivity;
import com.example.iningke.huijulinyi.activity.my.huiyuan.HuiyuanSyActivity;
import com.example.iningke.huijulinyi.activity.my.massage.MymassageXqActivity;
import com.example.iningke.huijulinyi.activity.my.shezhi.FuwuXieyiActivity;
import com.example.iningke.huijulinyi.activity.my.shezhi.GuanyuActivity;
import com.example.iningke.huijulinyi.activity.my.ziliao.ModifyNameActivity;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.activity.shopping.GoodsDetailActivity;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

/** The jobs of the "my" tab, from the tab's entries through the app's screens to their results. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
	/**
	 * Base for direct calls. The agreement test also expects the app's WebView to load BASE plus
	 * "serviceAgreement".
	 */
	private static final String BASE = "http://203.0.113.10:8080/taskPlatform/";
	/** The seeded account: 500 coins, publisher of task 1. */
	private static final String RICH = "13900000001";
	/**
	 * The ordinary account: it takes tasks, owns addresses and favourites, and its number is typed
	 * into forms.
	 */
	private static final String PHONE = "13800000016";

	@Rule
	public StubServerRule stub = new StubServerRule();
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ActivityController<MainActivity> mainScreen;
	private MainActivity main;

	/** Opens the My tab and taps the entry; returns the intent it starts. */
	private Intent fromMyTab(int entry) {
		// JUnit makes a new test instance for each test, so main is null at the start of each test
		// and only the first call in a test builds the screen.
		if (main == null) {
			mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
			main = mainScreen.get();
		}
		// The My tab is selected every time, so the entry views exist and show the current login.
		click(main.findViewById(R.id.main_radiobtn_my));
		waitFor(() -> true);
		// Clears earlier starts, so the intent returned is the one from this tap, or null if the
		// tap started nothing.
		shadowOf(main).clearNextStartedActivities();
		click(main.findViewById(entry));
		return shadowOf(main).getNextStartedActivity();
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void toastAfterClick(Activity a, int id, String toast) {
		// Without the reset, a toast left from an earlier step would satisfy the wait before this
		// click's own toast appears.
		ShadowToast.reset();
		click(a.findViewById(id));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/** Row i (from 0) of a pull-to-refresh list, whose position 0 is its refresh header. */
	private static View row(ListView list, int i) {
		// Adapter position i + 1 skips the refresh header: row 0 is position 1, which is also the
		// position the item clicks below pass.
		return list.getAdapter().getView(i + 1, null, list);
	}

	private static int rows(ListView list) {
		// Counts data rows only. For example, an adapter count of 12 with one header and one
		// footer gives 10.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** A call another client of the server makes (a publisher, the taker's other device): a form, or multipart with a file. */
	private static JsonObject call(String path, File file, String... keyValues) throws IOException {
		// Without a file, pairs become a form body such as a=1&b=x+y, since URLEncoder turns a
		// space into +. With a file, each pair becomes a multipart field whose value is not
		// encoded. keyValues must have an even length, or reading the value of the last key goes
		// past the array.
		HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
		c.setDoOutput(true);
		StringBuilder body = new StringBuilder();
		// The boundary comes from nanoTime so it is unlikely to occur inside a field value.
		String boundary = "----stub" + System.nanoTime();
		for (int i = 0; i < keyValues.length; i += 2) {
			body.append(file == null
					? (i == 0 ? "" : "&") + keyValues[i] + "=" + URLEncoder.encode(keyValues[i + 1], "UTF-8")
					: "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + keyValues[i] + "\"\r\n\r\n"
							+ keyValues[i + 1] + "\r\n");
		}
		// The header must match the body form chosen in the loop, and the body is written only
		// after this header is set.
		c.setRequestProperty("Content-Type", file == null ? "application/x-www-form-urlencoded"
				: "multipart/form-data; boundary=" + boundary);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			if (file != null) {
				// The file part follows the fields under the name imageFiles. The closing boundary
				// ends with "--", which terminates the multipart body.
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"imageFiles\"; filename=\"a.png\"\r\n"
						+ "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
				out.write(Files.readAllBytes(file.toPath()));
				out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
			}
		}
		// getInputStream throws an IOException on an HTTP error status, so a refused setup call
		// fails the test at this point.
		try (InputStream in = c.getInputStream()) {
			// Every reply is expected to be a JSON object; the task detail reply carries
			// result.taskUserId.
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	/**
	 * Every pixel is seeded noise, so PNG compression barely shrinks the file: 1400 by 100 pixels
	 * at 3 bytes each is about 420,000 bytes, well over the 200 KB that the avatar test relies on.
	 * The fixed seed gives the same file for the same size.
	 */
	private File png(int width, int height) throws IOException {
		// The name depends only on the size, and TemporaryFolder.newFile throws if the file
		// exists, so each size can be made once per test.
		File f = tmp.newFile("pic" + width + "x" + height + ".png");
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Random noise = new Random(1);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, noise.nextInt());
			}
		}
		ImageIO.write(image, "png", f);
		return f;
	}

	/** Points the app's requests at a closed port, so each one fails, until the proxy is set back. */
	private static void failRequests() throws IOException {
		// Only the proxy port is changed. Tests put it back by setting the stub server's port,
		// after which the app's requests succeed again.
		System.setProperty("http.proxyPort", closedPort());
	}

	@Test
	public void myTabShowsTheSummaryAndSendsLoggedOutUsersToLogin() {
		// While logged out, the entry shows a login toast and starts the login screen instead of
		// the account screen, and the coin label stays hidden.
		Intent login = fromMyTab(R.id.my_account_linear);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("登录/注册", text(main, R.id.qu_login));
		assertEquals(View.GONE, main.findViewById(R.id.jinbi).getVisibility());

		stub.loginAs(RICH);
		// The tab re-reads the logged-in user on resume, so pausing and resuming the same screen
		// replaces the login prompt with the nickname.
		mainScreen.pause().resume();
		waitFor(() -> "临沂美食城".equals(text(main, R.id.qu_login)));
		Intent account = fromMyTab(R.id.my_account_linear);
		assertEquals("金币：    500", text(main, R.id.jinbi));
		// The summary load also stores the service phone in preferences under "kefu".
		waitFor(() -> "0539-8123456".equals(SharePreferencesUtils.get("kefu", "")));
		assertEquals(MyAccountAcitivity.class.getName(), account.getComponent().getClassName());
		// Each entry is checked only by the intent its click starts; next(main) takes one intent
		// per click, so the two arrays must stay in the same order.
		int[] entries = {R.id.touxiang, R.id.my_address_linear, R.id.shezhi, R.id.massage, R.id.my_huiyuan, R.id.my_shoucang_linear};
		Class<?>[] screens = {MyZiliaoActivity.class, MyAddressActivity.class, ShezhiActivity.class,
				MymassageActivity.class, MyHuiyuanActivity.class, MyShoucangActivity.class};
		for (int i = 0; i < entries.length; i++) {
			click(main.findViewById(entries[i]));
			assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
		}
	}

	@Test
	public void avatarIsPickedUploadedAndShownBack() throws IOException {
		stub.loginAs(PHONE);
		ActivityController<MyZiliaoActivity> ziliao = open(MyZiliaoActivity.class, fromMyTab(R.id.touxiang));
		waitFor(() -> "默认昵称".equals(text(ziliao.get(), R.id.user_name)));

		click(ziliao.get().findViewById(R.id.photo));
		// The first option of the photo popup starts a gallery pick for a result, and the test
		// answers it with a file URI.
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.first));
		Intent gallery = shadowOf(ziliao.get()).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		// The screen is recreated while the gallery is open. The photo is over 200 KB, so the upload
		// is halved to 700 x 50, and so is the preview.
		ziliao.recreate();
		ShadowToast.reset();
		// The picked PNG is 1400 by 100; halving gives 700 by 50, so the width 700 here and the
		// height 50 on the My tab are both that halved size.
		shadowOf(ziliao.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(1400, 100))));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals(700, ((ImageView) ziliao.get().findViewById(R.id.photo)).getDrawable().getIntrinsicWidth());

		// Back on the My tab the avatar is the uploaded picture, fetched from the server.
		mainScreen.pause().resume();
		ImageView avatar = (ImageView) main.findViewById(R.id.touxiang);
		// The My tab loads the avatar from the server, so the test waits until the 700-wide
		// picture has arrived before checking its height.
		waitFor(() -> avatar.getDrawable().getIntrinsicWidth() == 700);
		assertEquals(50, avatar.getDrawable().getIntrinsicHeight());
	}

	@Test
	public void nicknameIsChangedAndShownOnTheProfile() throws IOException {
		stub.loginAs(PHONE);
		Intent toZiliao = fromMyTab(R.id.touxiang);
		// The user info fails to load: the nickname row does nothing until it has loaded.
		failRequests();
		ActivityController<MyZiliaoActivity> ziliao = open(MyZiliaoActivity.class, toZiliao);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// Putting the stub server's port back makes the next requests succeed, which the reload
		// after pause and resume depends on.
		System.setProperty("http.proxyPort", String.valueOf(stub.server.port()));
		click(ziliao.get().findViewById(R.id.nicheng_linear));
		// With the user info not loaded, tapping the nickname row starts nothing.
		assertNull(next(ziliao.get()));
		ziliao.pause().resume();
		waitFor(() -> "默认昵称".equals(text(ziliao.get(), R.id.user_name)));
		click(ziliao.get().findViewById(R.id.nicheng_linear));
		ModifyNameActivity modify = open(ModifyNameActivity.class, next(ziliao.get())).get();

		// An empty name only gives a toast; the screen finishes only after the later save
		// succeeds.
		type(modify, R.id.user_name, "");
		toastAfterClick(modify, R.id.queding_btn, "请输入用户名");
		type(modify, R.id.user_name, "小王");
		toastAfterClick(modify, R.id.queding_btn, "修改成功");
		assertTrue(modify.isFinishing());

		ziliao.pause().resume();
		waitFor(() -> "小王".equals(text(ziliao.get(), R.id.user_name)));
	}

	@Test
	public void accountShowsTheBalanceAndTheIncomeFromAPassedTask() throws IOException {
		String taker = stub.loginAs(PHONE);
		// The steps depend on each other in this order: the taker joins task 1, reads the
		// taskUserId of that taking, submits a 3 by 3 PNG for audit, and the publisher RICH passes
		// it with its own access id. After that the taker should have one income line of 5 coins.
		call("api/member/task/saveJointTask", null, "access_id", taker, "taskId", "1");
		String taking = call("api/member/task/getTaskDetail", null, "access_id", taker, "taskId", "1")
				.getAsJsonObject("result").get("taskUserId").getAsString();
		call("api/member/task/submitAudit", png(3, 3), "access_id", taker, "taskUserId", taking);
		call("api/member/task/passTask", null, "access_id", stub.server.accessIdFor(RICH), "taskUserId", taking);

		MyAccountAcitivity account = open(MyAccountAcitivity.class, fromMyTab(R.id.my_account_linear)).get();
		ListView income = ((PullToRefreshListView) account.findViewById(R.id.listView_sr)).getRefreshableView();
		ListView expense = ((PullToRefreshListView) account.findViewById(R.id.listView_zc)).getRefreshableView();
		waitFor(() -> rows(income) == 1);
		// The balance of 5 equals the single income row of +5 coins, and the expense list stays
		// empty.
		assertEquals("5", text(account, R.id.price));
		assertEquals("转发临沂美食节活动到朋友圈", text(row(income, 0), R.id.title));
		assertEquals("+5金币", text(row(income, 0), R.id.price));
		assertEquals(0, rows(expense));
		click(account.findViewById(R.id.tixian_btn));
		assertEquals(AccountTxActivity.class.getName(), next(account).getComponent().getClassName());
	}

	@Test
	public void accountListPagedPastTheFirstShowsEachLineOnceAfterTheWithdrawScreen() {
		stub.loginAs(PHONE);
		// The waits below expect 12 income lines: 10 on the first page and 2 more after paging up.
		stub.server.book(PHONE, 1, 5, 12);
		ActivityController<MyAccountAcitivity> account = open(MyAccountAcitivity.class, fromMyTab(R.id.my_account_linear));
		PullToRefreshListView pull = (PullToRefreshListView) account.get().findViewById(R.id.listView_sr);
		ListView income = pull.getRefreshableView();
		waitFor(() -> rows(income) == 10);
		pull.pullUpToRefresh();
		waitFor(() -> rows(income) == 12);
		click(account.get().findViewById(R.id.tixian_btn));
		assertEquals(AccountTxActivity.class.getName(), next(account.get()).getComponent().getClassName());

		// Back from the withdraw screen the list reloads from its first page, then pages on again.
		account.pause().resume();
		// After the resume the list is reloaded from page 1: it shows 10 rows rather than 12, or
		// 22 if the new page were added to the old rows, and paging up then gives 12 again.
		waitFor(() -> rows(income) != 12);
		assertEquals(10, rows(income));
		pull.pullUpToRefresh();
		waitFor(() -> rows(income) == 12);
	}

	@Test
	public void withdrawalWithTheSmsCodeTakesTheCoinsAndIsListedAsExpense() {
		stub.loginAs(RICH);
		ActivityController<MyAccountAcitivity> account = open(MyAccountAcitivity.class, fromMyTab(R.id.my_account_linear));
		click(account.get().findViewById(R.id.tixian_btn));
		ActivityController<AccountTxActivity> tx = open(AccountTxActivity.class, next(account.get()));
		// The balance shows 500 before the amount is typed.
		waitFor(() -> "500".equals(text(tx.get(), R.id.price)));
		type(tx.get(), R.id.tixianPrice, "200");
		click(tx.get().findViewById(R.id.queding_btn));
		Intent toSz = shadowOf(tx.get()).getNextStartedActivityForResult().intent;
		// The price extra is the coin amount divided by 100 as a decimal string: 200 gives "2.0",
		// and 140 gives "1.4" in the next test.
		assertEquals("2.0", toSz.getStringExtra("price"));

		AccountSzActivity sz = open(AccountSzActivity.class, toSz).get();
		// The phone is shown with its middle four digits masked.
		assertEquals("139****0001", text(sz, R.id.phone));
		toastAfterClick(sz, R.id.yanzhengma_btn, "已发送");
		type(sz, R.id.yanzhengma_edit, stub.server.lastCode(RICH));
		type(sz, R.id.name, "王明");
		type(sz, R.id.zhifubao_edit, "wangming@example.com");
		click(sz.findViewById(R.id.queding_btn));
		waitFor(sz::isFinishing);
		// A successful withdrawal finishes with result code 1000. The test passes that result back
		// to the withdraw screen by hand.
		assertEquals(1000, shadowOf(sz).getResultCode());

		shadowOf(tx.get()).receiveResult(toSz, 1000, shadowOf(sz).getResultIntent());
		// On that result the withdraw screen swaps its input layout for its done layout.
		assertEquals(View.VISIBLE, tx.get().findViewById(R.id.tixian_relative2).getVisibility());
		assertEquals(View.GONE, tx.get().findViewById(R.id.tixian_linear).getVisibility());
		tx.pause().resume();
		// After a resume the balance is 300, that is 500 minus the 200 coins withdrawn.
		waitFor(() -> "300".equals(text(tx.get(), R.id.price)));

		account.pause().resume();
		click(account.get().findViewById(R.id.zhichu_radio));
		ListView expense = ((PullToRefreshListView) account.get().findViewById(R.id.listView_zc)).getRefreshableView();
		waitFor(() -> rows(expense) == 1);
		assertEquals("300", text(account.get(), R.id.price));
		// The expense row gives the withdrawal with its status, plus the money and the coins in
		// one price text.
		assertEquals("提现到支付宝(提现中)", text(row(expense, 0), R.id.title));
		assertEquals("-￥2.0(200金币)", text(row(expense, 0), R.id.price));
	}

	@Test
	public void withdrawalChecksTheAmountAndTheCode() {
		stub.loginAs(RICH);
		AccountTxActivity tx = open(AccountTxActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountTxActivity.class)).get();
		waitFor(() -> "500".equals(text(tx, R.id.price)));
		// The amount checks go in order: missing, under 100 coins, over the balance of 500 (600
		// here), and then 140 is accepted.
		toastAfterClick(tx, R.id.queding_btn, "请输入提现金币数");
		type(tx, R.id.tixianPrice, "50");
		toastAfterClick(tx, R.id.queding_btn, "满100金币以上才可提现");
		type(tx, R.id.tixianPrice, "600");
		toastAfterClick(tx, R.id.queding_btn, "余额不足");
		type(tx, R.id.tixianPrice, "140");
		click(tx.findViewById(R.id.queding_btn));
		Intent toSz = shadowOf(tx).getNextStartedActivityForResult().intent;
		assertEquals("1.4", toSz.getStringExtra("price"));

		AccountSzActivity sz = open(AccountSzActivity.class, toSz).get();
		// The form checks go in order: code, payee name, then account. "000000" is refused as a
		// wrong code after a code was sent, and a second send within 60 seconds is refused.
		toastAfterClick(sz, R.id.queding_btn, "请输入短信验证码");
		type(sz, R.id.yanzhengma_edit, "000000");
		toastAfterClick(sz, R.id.queding_btn, "请输入收款人姓名");
		type(sz, R.id.name, "王明");
		toastAfterClick(sz, R.id.queding_btn, "请输入支付宝账号");
		type(sz, R.id.zhifubao_edit, "wangming@example.com");
		toastAfterClick(sz, R.id.yanzhengma_btn, "已发送");
		toastAfterClick(sz, R.id.queding_btn, "验证码错误");
		toastAfterClick(sz, R.id.yanzhengma_btn, "60s内不能重复点击");
		// Every check ended in a toast, so the form is still open.
		assertTrue(!sz.isFinishing());
	}

	@Test
	public void memberCentreOpensPerksLevelsAndPayment() {
		stub.loginAs(PHONE);
		MyHuiyuanActivity huiyuan = open(MyHuiyuanActivity.class, fromMyTab(R.id.my_huiyuan)).get();
		click(huiyuan.findViewById(R.id.suoyou_linear));
		HuiyuanSyActivity perks = open(HuiyuanSyActivity.class, next(huiyuan)).get();
		assertEquals(80, ((ProgressBar) perks.findViewById(R.id.dangqian_jinbi)).getProgress());

		click(huiyuan.findViewById(R.id.lijikaitong));
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		click(popup.findViewById(R.id.dengji_linear));
		HuiyuanDjActivity levels = open(HuiyuanDjActivity.class, next(huiyuan)).get();
		ListView list = (ListView) levels.findViewById(R.id.zhiye_listView);
		// The level list has 11 rows. Picking row 3 and going back returns result code 1000 with
		// the pair "V3" and "3".
		assertEquals(11, list.getCount());
		list.performItemClick(list.getChildAt(3), 3, 3);
		click(levels.findViewById(R.id.btnBack));
		assertEquals(1000, shadowOf(levels).getResultCode());
		assertEquals(Arrays.asList("V3", "3"), shadowOf(levels).getResultIntent().getStringArrayListExtra("zhiyeList"));

		// The popup found earlier is reused; its pay button starts the payment screen.
		click(popup.findViewById(R.id.kaitong_btn));
		assertEquals(JiaonaActivity.class.getName(), next(huiyuan).getComponent().getClassName());
	}

	/** Picks 山东省 临沂市 and the county at the index on the region wheels. */
	private static void pickRegion(AddressAddActivity add, int county) {
		// Waits until the county wheel has 兰山区 selected, which means the wheels have loaded down
		// to counties, and then moves to the given index. Index 1 gives 罗庄区, as the next test
		// shows.
		click(add.findViewById(R.id.xuanze_address));
		View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		cn.qqtheme.framework.widget.WheelView counties =
				(cn.qqtheme.framework.widget.WheelView) wheels.findViewById(R.id.popup_select_area_wheelview_minute);
		waitFor(() -> "兰山区".equals(counties.getSelectedItem()));
		counties.setSelectedIndex(county);
		click(wheels.findViewById(R.id.popup_select_area_txt_ok));
	}

	@Test
	public void addressIsAddedWithTheRegionWheelsThenEdited() {
		stub.loginAs(PHONE);
		ActivityController<MyAddressActivity> addresses = open(MyAddressActivity.class, fromMyTab(R.id.my_address_linear));
		ListView list = (ListView) addresses.get().findViewById(R.id.listView);
		click(addresses.get().findViewById(R.id.queding_btn));
		AddressAddActivity add = open(AddressAddActivity.class, next(addresses.get())).get();
		type(add, R.id.address_add_name, "王明");
		type(add, R.id.address_add_phone, PHONE);
		pickRegion(add, 1);
		// The picked region is shown on the region field as province, city and county joined
		// without spaces.
		assertEquals("山东省临沂市罗庄区", text(add, R.id.xuanze_address));
		type(add, R.id.address_add_address, "通达路10号");
		toastAfterClick(add, R.id.common_right_title, "保存成功");
		assertTrue(add.isFinishing());

		// The address list reloads on resume, so the saved address appears only after pause and
		// resume.
		addresses.pause().resume();
		waitFor(() -> list.getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("山东省临沂市罗庄区通达路10号", text(row, R.id.item_address_address));
		click(row.findViewById(R.id.item_address_edit));
		// Editing opens the same form, titled for editing and filled from the row.
		AddressAddActivity edit = open(AddressAddActivity.class, next(addresses.get())).get();
		assertEquals("编辑地址", text(edit, R.id.titleTv));
		assertEquals("王明", text(edit, R.id.address_add_name));
		type(edit, R.id.address_add_address, "通达路12号");
		toastAfterClick(edit, R.id.common_right_title, "编辑成功");

		addresses.pause().resume();
		// Count and text are checked together, since the list has one row both before and after
		// the edit.
		waitFor(() -> list.getCount() == 1
				&& "山东省临沂市罗庄区通达路12号".equals(text(list.getAdapter().getView(0, null, list), R.id.item_address_address)));
	}

	@Test
	public void addressFormAsksForEachField() throws IOException {
		stub.loginAs(PHONE);
		AddressAddActivity add = open(AddressAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressAddActivity.class)).get();
		toastAfterClick(add, R.id.common_right_title, "请输入收货人");
		type(add, R.id.address_add_name, "王明");
		toastAfterClick(add, R.id.common_right_title, "请输入手机号码");
		type(add, R.id.address_add_phone, PHONE);
		// The regions fail to load: confirming the empty wheels picks nothing.
		failRequests();
		click(add.findViewById(R.id.xuanze_address));
		// Confirming the empty wheels leaves the region unset, which the next save reports.
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_select_area_txt_ok));
		System.setProperty("http.proxyPort", String.valueOf(stub.server.port()));
		toastAfterClick(add, R.id.common_right_title, "请选择所在地区");
		pickRegion(add, 0);
		toastAfterClick(add, R.id.common_right_title, "请输入详细地址");
		assertTrue(!add.isFinishing());
	}

	@Test
	public void addressListSetsTheDefaultAndDeletes() throws IOException {
		String me = stub.loginAs(PHONE);
		for (String street : new String[]{"通达路10号", "解放路1号"}) {
			// Two addresses are stored directly with the same region ids, and only the first is
			// marked as the default.
			call("api/member/address/saveAppUserAddress", null, "access_id", me, "receiver", "王明", "phone", PHONE,
					"provinceId", "1", "cityId", "101", "countyId", "10101", "address", street,
					"isDefault", street.startsWith("通达") ? "1" : "0");
		}
		MyAddressActivity addresses = open(MyAddressActivity.class, fromMyTab(R.id.my_address_linear)).get();
		ListView list = (ListView) addresses.findViewById(R.id.listView);
		waitFor(() -> list.getCount() == 2);
		// Row 1 is the second, non-default address. Its checkbox is enabled so that it can be made
		// the default.
		CheckBox second = (CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.item_address_default);
		assertTrue(second.isEnabled() && !second.isChecked());
		ShadowToast.reset();
		click(second);
		waitFor(() -> "设置默认地址成功".equals(ShadowToast.getTextOfLatestToast()));
		// getView builds a new row each time, so the checkbox state is read again from the adapter
		// until the reloaded list shows the change.
		waitFor(() -> ((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.item_address_default)).isChecked());
		assertTrue(!((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.item_address_default)).isChecked());

		// Row 0 is the first address, which is no longer the default. Deleting it goes through a
		// confirm dialog whose confirm button is dialog_call.
		click(list.getAdapter().getView(0, null, list).findViewById(R.id.item_address_delete));
		assertEquals("您确定要删除此地址吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_phoneNumber)).getText().toString());
		ShadowToast.reset();
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call));
		waitFor(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> list.getCount() == 1);
		assertEquals("山东省临沂市兰山区解放路1号", text(list.getAdapter().getView(0, null, list), R.id.item_address_address));
	}

	@Test
	public void favouritesListCollectedTasksAndTheGoodsTab() throws IOException {
		String me = stub.loginAs(PHONE);
		// Task 4 is stored as a favourite with type 1, so the tasks tab shows one row that opens
		// task 4.
		call("api/member/collect/saveCollect", null, "access_id", me, "type", "1", "itemId", "4");
		MyShoucangActivity favourites = open(MyShoucangActivity.class, fromMyTab(R.id.my_shoucang_linear)).get();
		ListView tasks = ((PullToRefreshListView) favourites.findViewById(R.id.listView)).getRefreshableView();
		waitFor(() -> rows(tasks) == 1);
		tasks.performItemClick(row(tasks, 0), 1, 1);
		Intent detail = next(favourites);
		assertEquals(RenwuXqActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("4", detail.getBundleExtra("data").getString("id"));

		click(favourites.findViewById(R.id.shopping_radio));
		waitFor(() -> true);
		// The shopping radio switches the page to a grid under the same view id, so the view is
		// looked up again after the switch.
		PullToRefreshGridView goods = (PullToRefreshGridView) favourites.findViewById(R.id.listView);
		assertEquals(5, goods.getRefreshableView().getCount());
		goods.getRefreshableView().performItemClick(null, 0, 0);
		assertEquals(GoodsDetailActivity.class.getName(), next(favourites).getComponent().getClassName());
	}

	@Test
	public void messagesListThePlatformNoticesAndOpenOne() {
		stub.loginAs(PHONE);
		MymassageActivity messages = open(MymassageActivity.class, fromMyTab(R.id.massage)).get();
		ListView list = ((PullToRefreshListView) messages.findViewById(R.id.mymassage_list)).getRefreshableView();
		// Two notices come from the server, and row 0 opens a detail with the same title.
		waitFor(() -> rows(list) == 2);
		assertEquals("提现规则调整", text(row(list, 0), R.id.massage_title));
		list.performItemClick(row(list, 0), 1, 1);
		MymassageXqActivity detail = open(MymassageXqActivity.class, next(messages)).get();
		assertEquals("提现规则调整", text(detail, R.id.title));
		assertEquals("2024-05-05 09:00:00", text(detail, R.id.time));
		assertTrue(text(detail, R.id.content).startsWith("自即日起，满100金币"));
	}

	@Test
	public void aboutUsShowsTheServersText() {
		stub.loginAs(PHONE);
		ShezhiActivity settings = open(ShezhiActivity.class, fromMyTab(R.id.shezhi)).get();
		click(settings.findViewById(R.id.shezhi_guanyu_linear));
		GuanyuActivity about = open(GuanyuActivity.class, next(settings)).get();
		waitFor(() -> text(about, R.id.guanyu_text).startsWith("任务平台是立足临沂的本地生活平台"));
	}

	@Test
	public void serviceAgreementLoadsThePageTheServerServes() throws IOException {
		stub.loginAs(PHONE);
		ShezhiActivity settings = open(ShezhiActivity.class, fromMyTab(R.id.shezhi)).get();
		click(settings.findViewById(R.id.shezhi_xieyi_linear));
		FuwuXieyiActivity agreement = open(FuwuXieyiActivity.class, next(settings)).get();
		// The settings screen loads the agreement as a page from the server rather than as local
		// text. The test then fetches that URL itself to check that it is served as HTML and holds
		// the agreement title.
		String url = shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl();
		assertEquals(BASE + "serviceAgreement", url);
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertTrue(c.getContentType().startsWith("text/html"));
		try (InputStream in = c.getInputStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("任务平台服务协议"));
		}
	}
}

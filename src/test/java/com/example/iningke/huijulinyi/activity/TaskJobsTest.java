/*
 * Exercises the task features end to end against the server of StubServerRule: the task hall's
 * sorting and paging, a task's detail with favourites and taking, and the lists and screens for
 * tasks the user has taken. The screens are driven through one MainActivity per test, which tab
 * creates on its first use. Changes another user would make, such as taking a task or the
 * publisher passing or refusing a taking, go through call and loginAs, which switch the signed-in
 * user. rows reads the visible text of each list row, skipping headers and footers, and next skips
 * the main screen's permission requests, so most assertions compare lists of texts or the class of
 * the next screen started.
 */
package com.example.iningke.huijulinyi.activity;

import static com.example.iningke.huijulinyi.StubServerRule.call;
import static com.example.iningke.huijulinyi.StubServerRule.click;
import static com.example.iningke.huijulinyi.StubServerRule.closedPort;
import static com.example.iningke.huijulinyi.StubServerRule.open;
import static com.example.iningke.huijulinyi.StubServerRule.text;
import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static com.example.iningke.huijulinyi.StubServerRule.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvirex.baseproject.BaseBean;
import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.StubServerRule;
import com.example.iningke.huijulinyi.activity.my.MyRenwuActivity;
import com.example.iningke.huijulinyi.activity.my.myrenwu.DaishangchuanActivity;
import com.example.iningke.huijulinyi.activity.my.myrenwu.DaishenheActivity;
import com.example.iningke.huijulinyi.activity.my.myrenwu.Weitongguo2Activity;
import com.example.iningke.huijulinyi.activity.my.myrenwu.WeitongguoActivity;
import com.example.iningke.huijulinyi.activity.renwu.RenwuXqActivity;
import com.example.iningke.huijulinyi.bean.RenwuXqBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

/** The task hall, a task's detail and taking it, and the tasks I took, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
	@Rule
	public StubServerRule stub = new StubServerRule();
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Signs in to pass or refuse takings in review.
	 */
	private static final String PUBLISHER = "13900000001";
	/** Has two expired takings in the seed. */
	private static final String SEED_TAKER = "13912120001";

	/**
	 * Created on the first call of tab and reused after that; JUnit makes a new test instance for
	 * each test, so each test starts with none.
	 */
	private MainActivity main;

	// ---- the app's screens ----

	private View tab(int tabId) {
		if (main == null) {
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
		}
		click(main, tabId);
		// Clicking the tab puts its fragment in container_linear, and that fragment's view is
		// returned.
		return main.getSupportFragmentManager().findFragmentById(R.id.container_linear).getView();
	}

	/** The texts of the view textId in each row of the list. */
	private static List<String> rows(PullToRefreshListView list, int textId) {
		ListView lv = list.getRefreshableView();
		ListAdapter adapter = lv.getAdapter();
		List<String> texts = new ArrayList<>();
		// Only the data rows are read. For example, one header, five rows and one footer give an
		// adapter count of 7, so i runs from 1 to 5.
		for (int i = lv.getHeaderViewsCount(); i < adapter.getCount() - lv.getFooterViewsCount(); i++) {
			texts.add(text(adapter.getView(i, null, lv), textId));
		}
		return texts;
	}

	/** The next screen the app started, past the permission requests of the main screen. */
	private static Intent next(Activity host) {
		Intent intent = shadowOf(host).getNextStartedActivity();
		// Permission requests are started as intents too, and would otherwise be taken for the
		// screen the test expects.
		while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
			intent = shadowOf(host).getNextStartedActivity();
		}
		return intent;
	}

	private Intent tapRow(PullToRefreshListView list, int row) {
		ListView lv = list.getRefreshableView();
		// The position is offset by the header count: row 2 with one header is position 3. No view
		// is passed, so the listener must work from the position.
		lv.performItemClick(null, lv.getHeaderViewsCount() + row, 0);
		return next(main);
	}

	private PullToRefreshListView hall() {
		PullToRefreshListView list = (PullToRefreshListView) tab(R.id.main_radiobtn_renwu).findViewById(R.id.listView);
		// The hall's first page arrives asynchronously, so it is ready once at least one row has
		// text.
		waitFor(() -> rows(list, R.id.content).size() > 0);
		return list;
	}

	/** Opens the task of the title from the task hall. */
	private RenwuXqActivity openTask(String title) {
		PullToRefreshListView list = hall();
		// The title must be on the hall's loaded rows; indexOf returns -1 otherwise.
		Intent intent = tapRow(list, rows(list, R.id.content).indexOf(title));
		RenwuXqActivity xq = Robolectric.buildActivity(RenwuXqActivity.class, intent).setup().get();
		// The detail loads from the server after setup; a matching title shows it has arrived.
		waitFor(() -> title.equals(text(xq, R.id.title)));
		return xq;
	}

	/** Opens "my tasks" from the My tab's entry and returns the list of its current page. */
	private PullToRefreshListView myTasks(int entryId) {
		tab(R.id.main_radiobtn_my).findViewById(entryId).performClick();
		// The My tab's entries open the same screen; the entry decides which page is current.
		MyRenwuActivity my = open(MyRenwuActivity.class, next(main)).get();
		ViewPager pager = (ViewPager) my.findViewById(R.id.tab_viewPager);
		Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
		// Each page shows its loading dialog until its list arrives.
		waitFor(() -> page.getView() != null && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
		return (PullToRefreshListView) page.getView().findViewById(R.id.order_pullTo);
	}

	private List<String> myTasksOf(int entryId) {
		return rows(myTasks(entryId), R.id.content);
	}

	private static void clickDialogOk() {
		// Cleared first, so a later waitForToast cannot match an older toast.
		ShadowToast.reset();
		// dialog_call is the dialog's confirming button.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call).performClick();
	}

	/** Hands the image picker's answer back to the screen that started it. */
	private void pickImages(Activity screen, int count) throws Exception {
		Intent picker = next(screen);
		assertEquals(ImagesSelectorActivity.class.getName(), picker.getComponent().getClassName());
		ArrayList<String> paths = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			File f = tmp.newFile();
			// Widths 1, 2 and so on make every picked file a different image.
			ImageIO.write(new BufferedImage(1 + i, 1, BufferedImage.TYPE_INT_RGB), "png", f);
			paths.add(f.getAbsolutePath());
		}
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
	}

	// ---- calls made as another user would, through the app's LoginPre ----

	/** The signed-in user takes the task and returns the taking's id. */
	private static String take(String taskId) {
		// Taking must succeed before the detail is read, because the detail carries the taking's
		// id only once the user has taken the task.
		assertTrue(((BaseBean) call(p -> p.jieRenwu(taskId))).isSuccess());
		return ((RenwuXqBean) call(p -> p.getRenwuXq(taskId))).getResult().getTaskUserId();
	}

	/** The publisher passes (or refuses) the taking; then the taker is signed in again. */
	private void review(String taskUserId, boolean pass, String taker) {
		// Only the publisher may review a taking, so the user is switched for the call and then
		// switched back.
		stub.loginAs(PUBLISHER);
		Object reply = call(p -> {
			if (pass) {
				p.renwuTongguoT(taskUserId);
			} else {
				// The refusal reason comes back later on the refused taking's screen.
				p.renwuTongguoF(taskUserId, "截图不清晰");
			}
		});
		assertTrue(((BaseBean) reply).isSuccess());
		stub.loginAs(taker);
	}

	// ---- the task hall, a task's detail, taking it ----

	@Test
	public void taskHallSortsByNewestOrCoinsAndPages() {
		PullToRefreshListView list = hall();
		// Newest first by default.
		assertEquals(Arrays.asList("转发南京门店开业消息", "添加客服微信领优惠券", "转发临沂美食节活动到朋友圈", "转发并添加好友",
				"转发周年庆海报"),
				rows(list, R.id.content));

		View hall = main.getSupportFragmentManager().findFragmentById(R.id.container_linear).getView();
		hall.findViewById(R.id.shaixuan_btn).performClick();
		assertTrue(hall.findViewById(R.id.renwu_shaixuan).isShown());
		// The coins option in the filter panel reorders the hall, and the panel hides itself
		// afterwards.
		hall.findViewById(R.id.renwu_shaixuan).findViewById(R.id.price).performClick();
		waitFor(() -> rows(list, R.id.content).get(0).equals("转发并添加好友"));
		assertEquals(Arrays.asList("转发并添加好友", "转发南京门店开业消息", "转发临沂美食节活动到朋友圈", "转发周年庆海报",
				"添加客服微信领优惠券"),
				rows(list, R.id.content));
		assertFalse(hall.findViewById(R.id.renwu_shaixuan).isShown());

		list.pullUpToRefresh();
		// The hall fits on one page, so pulling up only toasts that there is no more data.
		waitForToast("已经没有更多数据了");
		waitFor(() -> !list.isRefreshing());
		// Pulling down reloads the first page, which keeps the same five tasks.
		assertTrue(list.pullDownToRefresh());
		waitFor(() -> !list.isRefreshing());
		assertEquals(5, rows(list, R.id.content).size());

		Intent detail = tapRow(list, 2);
		assertEquals(RenwuXqActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen gets the task id in a bundle under data; the third row is task 1.
		assertEquals("1", detail.getBundleExtra("data").getString("id"));
	}

	@Test
	public void aPullUpThatFailedIsAskedForAgainByTheNext() throws Exception {
		// Extra copies make the hall longer than one page of ten.
		stub.server.copyTask(1, 10);
		PullToRefreshListView list = hall();
		assertEquals(10, rows(list, R.id.content).size());
		// Points the HTTP proxy port at closedPort so the page request fails; finally restores it
		// even if the wait fails, so later requests reach the server.
		System.setProperty("http.proxyPort", closedPort());
		try {
			list.pullUpToRefresh();
			waitFor(() -> !list.isRefreshing());
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(stub.server.port()));
		}
		list.pullUpToRefresh();
		waitFor(() -> !list.isRefreshing());
		// The next pull up adds five more, so the failed page was asked for again rather than
		// skipped.
		assertEquals(15, rows(list, R.id.content).size());
	}

	@Test
	public void taskDetailShowsTheTaskAndFavouritesIt() {
		stub.loginAs("13700000001");
		RenwuXqActivity xq = openTask("转发临沂美食节活动到朋友圈");
		// Taken and total places, then coins, type and the WeChat id, before this user takes
		// anything.
		assertEquals("3/20", text(xq, R.id.number));
		assertEquals("5", text(xq, R.id.jinbi));
		assertEquals("转发", text(xq, R.id.leixing));
		assertEquals("linyimeishi", text(xq, R.id.weixinhao_text));
		assertEquals("接任务", text(xq, R.id.queding_btn));

		xq.findViewById(R.id.common_right_img).performClick();
		// Favourites need a signed-in user, which loginAs above provides.
		waitForToast("收藏成功");
		// The favourite is kept: a fresh detail shows it, and a tap takes it back.
		RenwuXqActivity again = openTask("转发临沂美食节活动到朋友圈");
		again.findViewById(R.id.common_right_img).performClick();
		waitForToast("取消收藏");
	}

	@Test
	public void takingATaskThenSharingItToWeChatMoments() {
		stub.loginAs("13700000002");
		RenwuXqActivity xq = openTask("转发临沂美食节活动到朋友圈");
		xq.findViewById(R.id.queding_btn).performClick();
		waitForToast("接任务成功");
		// After taking, the button turns into the go-to-finish action and the count of takers
		// rises by one.
		waitFor(() -> "去完成".equals(text(xq, R.id.queding_btn)));
		assertEquals("4/20", text(xq, R.id.number));

		TextView ask = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_phoneNumber);
		assertEquals("是否立即去完成任务?", ask.getText().toString());
		// Confirming the dialog opens the share popup.
		clickDialogOk();
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		share.getContentView().findViewById(R.id.pengyouquan).performClick();
		// One-element holder, because the lambda can only capture an effectively final local.
		Intent[] chooser = {null};
		waitFor(() -> (chooser[0] = next(xq)) != null);
		// The share is sent as a chooser wrapping a send intent aimed at WeChat's timeline screen,
		// with the task's text in Kdescription.
		assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
		Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.tencent.mm", send.getComponent().getPackageName());
		assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", send.getComponent().getClassName());
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		assertEquals("把美食节海报转发到朋友圈，保留两小时后截图上传。", send.getStringExtra("Kdescription"));
		// One picture file per task picture.
		ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(2, new HashSet<>(images).size());
	}

	@Test
	public void favouriteAndTakingNeedLoginAndRoom() {
		RenwuXqActivity xq = openTask("转发临沂美食节活动到朋友圈");
		xq.findViewById(R.id.common_right_img).performClick();
		// Without a login, favouriting toasts and opens the login screen.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), next(xq).getComponent().getClassName());
		xq.findViewById(R.id.queding_btn).performClick();
		// Taking without a login asks through a dialog, and confirming it opens the login screen.
		TextView ask = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_phoneNumber);
		assertEquals("抱歉，您还未登录！", ask.getText().toString());
		clickDialogOk();
		assertEquals(LoginActivity.class.getName(), next(xq).getComponent().getClassName());

		// A full task cannot be taken: the button says so and a tap sends nothing.
		stub.loginAs("13700000003");
		RenwuXqActivity full = openTask("添加客服微信领优惠券");
		// All 50 places are taken, so the button shows the task as done.
		assertEquals("已完成", text(full, R.id.queding_btn));
		ShadowToast.reset();
		full.findViewById(R.id.queding_btn).performClick();
		waitFor(() -> true);
		// No toast shows that the tap sent no request.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("50/50", text(full, R.id.number));
	}

	// ---- the tasks I took ----

	@Test
	public void myTasksListTheTakingsByState() {
		stub.loginAs(SEED_TAKER);
		// Taking task 1 adds an upload-pending taking in front of the seeded user's two expired
		// ones.
		take("1");
		PullToRefreshListView all = myTasks(R.id.my_order_linear);
		assertEquals(Arrays.asList("转发临沂美食节活动到朋友圈", "添加客服微信领优惠券", "转发并添加好友"), rows(all, R.id.content));
		assertEquals(Arrays.asList("待上传", "已失效", "已失效"), rows(all, R.id.state));

		// The second entry lists only takings waiting for upload, and tapping one opens the upload
		// screen.
		PullToRefreshListView toUpload = myTasks(R.id.daifukuan);
		assertEquals(Arrays.asList("转发临沂美食节活动到朋友圈"), rows(toUpload, R.id.content));
		assertEquals(DaishangchuanActivity.class.getName(), tapRow(toUpload, 0).getComponent().getClassName());

		// The third entry lists the expired takings; each row opens a screen that depends on that
		// taking.
		PullToRefreshListView refused = myTasks(R.id.yiwancheng);
		assertEquals(Arrays.asList("添加客服微信领优惠券", "转发并添加好友"), rows(refused, R.id.content));
		Intent noImages = tapRow(refused, 0);
		assertEquals(DaishenheActivity.class.getName(), noImages.getComponent().getClassName());
		assertEquals(Weitongguo2Activity.class.getName(), tapRow(refused, 1).getComponent().getClassName());
		// Nothing is waiting for review yet.
		assertTrue(myTasksOf(R.id.daifahuo).isEmpty());
	}

	@Test
	public void screenshotsSendTheTakingToReviewAgainAfterARefusal() throws Exception {
		String taker = "13700000004";
		stub.loginAs(taker);
		String taskUserId = take("1");
		Intent intent = tapRow(myTasks(R.id.daifukuan), 0);
		DaishangchuanActivity upload = Robolectric.buildActivity(DaishangchuanActivity.class, intent).setup().get();
		assertEquals("转发临沂美食节活动到朋友圈", text(upload, R.id.title));
		upload.findViewById(R.id.tupian_btn).performClick();
		pickImages(upload, 2);
		upload.findViewById(R.id.queding_btn).performClick();
		waitForToast("提交成功");
		assertTrue(upload.isFinishing());
		// After the upload, the taking waits for review.
		PullToRefreshListView review = myTasks(R.id.daifahuo);
		assertEquals(Arrays.asList("待审核"), rows(review, R.id.state));

		// Refused with a reason, the taking moves to the third list and opens the refused screen
		// showing that reason.
		review(taskUserId, false, taker);
		intent = tapRow(myTasks(R.id.yiwancheng), 0);
		assertEquals(WeitongguoActivity.class.getName(), intent.getComponent().getClassName());
		WeitongguoActivity again = Robolectric.buildActivity(WeitongguoActivity.class, intent).setup().get();
		assertEquals("截图不清晰", text(again, R.id.cuowu_text));
		again.findViewById(R.id.tupian_btn).performClick();
		// One new screenshot is enough to submit again.
		pickImages(again, 1);
		ShadowToast.reset();
		again.findViewById(R.id.queding_btn).performClick();
		waitForToast("提交成功");
		assertTrue(again.isFinishing());
		assertEquals(Arrays.asList("待审核"), rows(myTasks(R.id.daifahuo), R.id.state));

		// Refused once more, the screen with the first two screenshots still being fetched:
		// submitting waits for them, deleting one keeps the other, and the downloads that then
		// arrive end nothing.
		review(taskUserId, false, taker);
		// Failures on download threads do not reach the test thread, so a default handler collects
		// them for the check below.
		List<Throwable> crashes = new ArrayList<>();
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// Requests under this path wait until held.answer, so the refused screen's screenshots are
		// still loading while the test acts.
		try (StubServerRule.Held held = stub.hold("/upload/finish/")) {
			Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
			WeitongguoActivity pending = Robolectric.buildActivity(WeitongguoActivity.class, intent).setup().get();
			pending.findViewById(R.id.queding_btn).performClick();
			// Submitting is refused while the screenshots are still loading.
			assertEquals("图片还未加载完成", ShadowToast.getTextOfLatestToast());
			GridView shots = (GridView) pending.findViewById(R.id.gridView);
			// Deleting the first screenshot leaves one.
			shots.getAdapter().getView(0, null, shots).findViewById(R.id.delete_img).performClick();
			assertEquals(1, shots.getAdapter().getCount());
			List<Thread> downloads = new ArrayList<>();
			// Collects the screen's download threads, so the test can wait for them to end.
			waitFor(() -> downloadsOf(WeitongguoActivity.class, downloads).size() == 3);
			held.answer();
			// Joined, so any exception on a download reaches the handler before crashes is
			// checked.
			for (Thread download : downloads) {
				download.join();
			}
			assertEquals(new ArrayList<Throwable>(), crashes);
			// Runs what the downloads posted to the main thread, so the screen holds the loaded
			// image before submitting.
			shadowOf(pending.getMainLooper()).idle();
			ShadowToast.reset();
			pending.findViewById(R.id.queding_btn).performClick();
			waitForToast("提交成功");
		} finally {
			// Restored even on failure, so later tests keep the normal handler.
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}

	/** The running threads started by the screen, which are its downloads; they are put in the list. */
	private static List<Thread> downloadsOf(Class<?> screen, List<Thread> downloads) {
		// Cleared on each call, because waitFor calls this again and again.
		downloads.clear();
		Thread.getAllStackTraces().forEach((thread, stack) -> {
			// A frame of the screen's inner or anonymous class, such as WeitongguoActivity$1,
			// marks a thread the screen started.
			if (Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith(screen.getName() + "$"))) {
				downloads.add(thread);
			}
		});
		return downloads;
	}

	@Test
	public void screenshotsAreNeededBeforeSubmitting() {
		stub.loginAs("13700000005");
		take("1");
		Intent intent = tapRow(myTasks(R.id.daifukuan), 0);
		DaishangchuanActivity upload = Robolectric.buildActivity(DaishangchuanActivity.class, intent).setup().get();
		upload.findViewById(R.id.queding_btn).performClick();
		assertEquals("您还没有选择图片", ShadowToast.getTextOfLatestToast());
		assertFalse(upload.isFinishing());
		assertEquals(Arrays.asList("待上传"), rows(myTasks(R.id.daifukuan), R.id.state));
	}

	@Test
	public void doneAndExpiredTakingsCanBeRemoved() throws Exception {
		stub.loginAs(SEED_TAKER);
		String taskUserId = take("1");
		File shot = tmp.newFile("done.jpg");
		// Submitted through call with an empty file, then passed, so the taking counts as done.
		assertTrue(((BaseBean) call(p -> p.tiJiaoRenwu(taskUserId, Arrays.asList(shot)))).isSuccess());
		review(taskUserId, true, SEED_TAKER);

		// The fourth entry lists done takings.
		Intent intent = tapRow(myTasks(R.id.daishouhuo), 0);
		DaishenheActivity done = Robolectric.buildActivity(DaishenheActivity.class, intent).setup().get();
		assertEquals("已完成", text(done, R.id.zhuangtaiTab));
		done.findViewById(R.id.shanchu_btn1).performClick();
		clickDialogOk();
		waitForToast("删除成功");
		assertTrue(done.isFinishing());
		// Deleting the done taking empties its list.
		assertTrue(myTasksOf(R.id.daishouhuo).isEmpty());

		PullToRefreshListView expired = myTasks(R.id.yiwancheng);
		// The first expired taking has no upload and is deleted with shanchu_btn2; the second had
		// an upload and shows its refusal reason.
		DaishenheActivity notUploaded = Robolectric.buildActivity(DaishenheActivity.class, tapRow(expired, 0)).setup().get();
		notUploaded.findViewById(R.id.shanchu_btn2).performClick();
		clickDialogOk();
		waitForToast("删除成功");
		Weitongguo2Activity uploaded = Robolectric.buildActivity(Weitongguo2Activity.class, tapRow(expired, 1)).setup().get();
		assertEquals("截图中没有转发内容", text(uploaded, R.id.cuowu_text));
		uploaded.findViewById(R.id.queding_btn).performClick();
		clickDialogOk();
		waitForToast("删除成功");
		assertTrue(uploaded.isFinishing());
		// After the three deletions, the list of all takings is empty.
		assertTrue(myTasksOf(R.id.my_order_linear).isEmpty());
	}
}

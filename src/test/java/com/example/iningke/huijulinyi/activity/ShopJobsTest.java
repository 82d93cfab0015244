/*
 * Drives the shop screens through Robolectric against the server run by StubServerRule: browsing
 * and exchanging goods from the shop tab, publishing and managing a merchant's goods, and handling
 * exchange orders, including a QR scan. Each test builds its screens itself, signs in with loginAs
 * when it needs a user, and follows the app from one screen to the next with the rule's next
 * helper. The private helpers find a screen's list behind its pull-to-refresh wrapper, wait until
 * the expected rows arrive, and feed a picker's result back to the screen that started it. Two
 * tests point the JVM's HTTP proxy port elsewhere for a moment, so one page request fails, and
 * then restore it.
 */
package com.example.iningke.huijulinyi.activity;

import static com.example.iningke.huijulinyi.StubServerRule.click;
import static com.example.iningke.huijulinyi.StubServerRule.closedPort;
import static com.example.iningke.huijulinyi.StubServerRule.next;
import static com.example.iningke.huijulinyi.StubServerRule.text;
import static com.example.iningke.huijulinyi.StubServerRule.toast;
import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.StubServerRule;
import com.example.iningke.huijulinyi.activity.my.FaShangpinActivity;
import com.example.iningke.huijulinyi.activity.my.MyDuihuanActivity;
import com.example.iningke.huijulinyi.activity.my.MyShoppingActivity;
import com.example.iningke.huijulinyi.activity.my.ShoppingDhActivity;
import com.example.iningke.huijulinyi.activity.my.duihuan.MyDuihuanXqActivity;
import com.example.iningke.huijulinyi.activity.my.fashopping.ShoppingHyActivity;
import com.example.iningke.huijulinyi.activity.my.myshopping.MyShoppingWActivity;
import com.example.iningke.huijulinyi.activity.my.myshopping.ShoppingWXqActivity;
import com.example.iningke.huijulinyi.activity.my.myshopping.ShoppingXqActivity;
import com.example.iningke.huijulinyi.activity.my.shoppingdh.ShoppingDhXq2Activity;
import com.example.iningke.huijulinyi.activity.my.shoppingdh.ShoppingDhXqActivity;
import com.example.iningke.huijulinyi.activity.my.shoppingdh.WuliuHyActivity;
import com.example.iningke.huijulinyi.activity.shopping.DuihuanJlActivity;
import com.example.iningke.huijulinyi.activity.shopping.GoodsDetailActivity;
import com.example.iningke.huijulinyi.activity.shopping.QuhuoPsActivity;
import com.example.iningke.huijulinyi.activity.shopping.QuhuoZqActivity;
import com.example.iningke.huijulinyi.activity.shopping.ZiquListActivity;
import com.example.iningke.huijulinyi.utils.zxing.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
	/**
	 * Phone numbers of the two signed-in roles: the merchant owns the goods and orders, and the
	 * buyer holds exchange records and appears on an order.
	 */
	private static final String MERCHANT = "13900000001";
	private static final String BUYER = "13900000002";

	@Rule
	public StubServerRule stub = new StubServerRule();
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The list inside the screen's pull-to-refresh view, once it shows the number of rows. */
	private static AdapterView<?> rows(Activity a, int id, int count) {
		// PullToRefreshBase wraps the real list; getRefreshableView returns the AdapterView that
		// holds the adapter.
		AdapterView<?> list = (AdapterView<?>) ((PullToRefreshBase<?>) a.findViewById(id)).getRefreshableView();
		// A ListView's adapter also counts its header and footer views, so those are taken off
		// before comparing with count. For example, one header and no footer with an adapter count
		// of 3 gives extra 1, which matches count 2.
		int extra = list instanceof ListView
				? ((ListView) list).getHeaderViewsCount() + ((ListView) list).getFooterViewsCount() : 0;
		// The rows arrive from the server after setup, so the check has to wait rather than read
		// the count once.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - extra == count);
		return list;
	}

	/** The row view at the adapter position (headers included). */
	private static View row(AdapterView<?> list, int position) {
		// Builds a fresh row view from the adapter, so it shows the adapter's current state, such
		// as which row is selected.
		return list.getAdapter().getView(position, null, list);
	}

	private static void tap(AdapterView<?> list, int position) {
		// Passes the position as both position and id, the way the screens' item listeners receive
		// a tap.
		list.performItemClick(row(list, position), position, position);
	}

	private MainActivity shopTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The shop tab's fragment loads only once its radio button is clicked; jilu_linear
		// appearing shows that its view exists.
		click(main, R.id.main_radiobtn_shopping);
		waitFor(() -> main.findViewById(R.id.jilu_linear) != null);
		return main;
	}

	private static RecyclerView grid(MainActivity main) {
		// PullLoadMoreRecyclerView wraps the RecyclerView whose adapter and children hold the
		// goods cards.
		return ((PullLoadMoreRecyclerView) main.findViewById(R.id.loadmoreview)).getRecyclerView();
	}

	/** Picks from a picker started for a result and hands its answer back to the caller. */
	private static void pick(Activity caller, Class<? extends Activity> picker, int listId, int count, int position) {
		// The caller must already have started the picker for a result; otherwise there is nothing
		// to take here.
		ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(picker.getName(), started.intent.getComponent().getClassName());
		// The picker is built from the very intent the caller started, so it sees the same extras.
		Activity p = Robolectric.buildActivity(picker, started.intent).setup().get();
		ListView list = (ListView) p.findViewById(listId);
		waitFor(() -> list.getAdapter().getCount() == count);
		tap(list, position);
		// Tapping a row makes the picker set its result and finish; the result is read only after
		// that.
		assertTrue(p.isFinishing());
		// Hands the picker's result code and intent to the caller's onActivityResult, as the
		// system would.
		shadowOf(caller).receiveResult(started.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
	}

	@Test
	public void shopTabShowsItsItemsAndMyExchangeRecords() {
		stub.loginAs(BUYER);
		MainActivity main = shopTab();
		// Eleven cards come from the server's goods for the shop tab.
		assertEquals(11, grid(main).getAdapter().getItemCount());

		click(main, R.id.jilu_linear);
		DuihuanJlActivity records = next(main, DuihuanJlActivity.class);
		AdapterView<?> list = rows(records, R.id.duihuanjl_list, 2);
		// Position 0 is the list's header, so the first record is at position 1.
		View first = row(list, 1);
		assertEquals("订单号：DH202405070002", text(first, R.id.duihuanjl_sn));
		assertEquals("临沂美食城", text(first, R.id.duihuanjl_name));
		assertEquals("订单号：DH202405060001", text(row(list, 2), R.id.duihuanjl_sn));
	}

	@Test
	public void exchangeAProductByDeliveryOrPickUp() {
		MainActivity main = shopTab();
		RecyclerView grid = grid(main);
		waitFor(() -> grid.getChildCount() > 0);
		// Grid children exist only once the RecyclerView has laid them out, hence the wait on
		// getChildCount above.
		assertEquals("39.9", text(grid.getChildAt(0), R.id.price));
		grid.getChildAt(0).findViewById(R.id.list_item).performClick();
		GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);

		click(detail, R.id.radio_peisong);
		click(detail, R.id.duihuan_btn);
		QuhuoPsActivity delivery = next(detail, QuhuoPsActivity.class);
		// The delivery screen shows the address row that the pick-up screen does not.
		assertEquals(View.VISIBLE, delivery.findViewById(R.id.my_address_linear).getVisibility());

		// The goods detail stays open behind the delivery screen, so the pick-up choice can be
		// made on it again.
		click(detail, R.id.radio_ziqu);
		click(detail, R.id.duihuan_btn);
		QuhuoZqActivity pickUp = next(detail, QuhuoZqActivity.class);
		click(pickUp, R.id.my_ziqu_linear);
		ZiquListActivity places = next(pickUp, ZiquListActivity.class);
		ListView list = (ListView) places.findViewById(R.id.listView);
		assertEquals(3, list.getAdapter().getCount());
		// Picking a place marks only that row: row 2 gets the selected icon and row 0 keeps the
		// unselected one.
		tap(list, 2);
		assertEquals(R.mipmap.ad_ziqu_xuanze, shadowOf(((ImageView) row(list, 2).findViewById(R.id.xuanze_img))
				.getDrawable()).getCreatedFromResId());
		assertEquals(R.mipmap.ad_ziqu_xuanze_f, shadowOf(((ImageView) row(list, 0).findViewById(R.id.xuanze_img))
				.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void shopScreensCheckThePickUpChoiceAndTheLogin() {
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
		// No pick-up method is chosen, so the exchange button only toasts.
		click(detail, R.id.duihuan_btn);
		assertEquals("请选择取货方式", toast());
		// Validation stops before any screen is started.
		assertEquals(null, shadowOf(detail).getNextStartedActivity());

		// No user is signed in, so the records request fails and the screen toasts.
		Robolectric.buildActivity(DuihuanJlActivity.class).setup();
		waitFor(() -> "获取兑换记录失败".equals(toast()));
	}

	@Test
	public void myExchangesOpenTheirDetails() {
		MyDuihuanActivity mine = Robolectric.buildActivity(MyDuihuanActivity.class).setup().get();
		// Delivery exchanges show three rows; position 1 is the first row after the header.
		AdapterView<?> delivery = rows(mine, R.id.listView_ps, 3);
		tap(delivery, 1);
		next(mine, MyDuihuanXqActivity.class);

		// price_radio switches the screen to its pick-up list, which then becomes visible.
		click(mine, R.id.price_radio);
		assertEquals(View.VISIBLE, mine.findViewById(R.id.listView_zq).getVisibility());
		tap(rows(mine, R.id.listView_zq, 3), 1);
		next(mine, GoodsDetailActivity.class);
	}

	private File image(String name) throws Exception {
		File f = tmp.newFile(name);
		// A few fixed bytes are enough, because the file is only picked and uploaded here.
		Files.write(f.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
		return f;
	}

	@Test
	public void publishAProductThatWaitsForReleaseInMyUnpublishedGoods() throws Exception {
		stub.loginAs(MERCHANT);
		FaShangpinActivity publish = Robolectric.buildActivity(FaShangpinActivity.class).setup().get();
		click(publish, R.id.xuanze_leixing_linear);
		// Position 3 of the five goods types fills hangye_text with that type.
		pick(publish, ShoppingHyActivity.class, R.id.zhiye_listView, 5, 3);
		assertEquals("数码电器", text(publish.getWindow().getDecorView(), R.id.hangye_text));
		((TextView) publish.findViewById(R.id.shangpinName)).setText("蓝牙音箱");
		((TextView) publish.findViewById(R.id.price)).setText("200");
		((TextView) publish.findViewById(R.id.goodsNumber)).setText("5");
		((TextView) publish.findViewById(R.id.beizhu)).setText("全新未拆封。");
		// Delivery as the pick-up method and the nationwide radio as the area, so every check
		// before the images passes.
		click(publish, R.id.peisong_check);
		click(publish, R.id.quanguo_radio);
		click(publish, R.id.tupian_btn);
		Intent selector = shadowOf(publish).getNextStartedActivity();
		assertEquals(ImagesSelectorActivity.class.getName(), selector.getComponent().getClassName());
		// selector_results is the extra the publish screen reads the picked file paths from.
		Intent picked = new Intent().putStringArrayListExtra("selector_results",
				new ArrayList<>(Arrays.asList(image("a.png").getPath(), image("b.png").getPath())));
		shadowOf(publish).receiveResult(selector, Activity.RESULT_OK, picked);

		click(publish, R.id.queding_btn);
		// The screen finishes only after the server accepts the goods, so the wait covers the
		// upload.
		waitFor(publish::isFinishing);
		assertEquals("发布成功", toast());
		// Publishing ends on the merchant's goods on sale, which still lists three goods, because
		// new goods wait for release.
		MyShoppingActivity onSale = next(publish, MyShoppingActivity.class);
		rows(onSale, R.id.gridView, 3);
		click(onSale, R.id.common_right_title);
		MyShoppingWActivity unpublished = next(onSale, MyShoppingWActivity.class);
		// The new goods are the first unpublished row, after the header at position 0.
		View first = row(rows(unpublished, R.id.listView, 2), 1);
		assertEquals("蓝牙音箱", text(first, R.id.title));
		assertEquals("数码电器", text(first, R.id.leixing));
		assertEquals("价值：200", text(first, R.id.price));
		assertEquals("数量：5", text(first, R.id.number));
	}

	@Test
	public void publishChecksEachFieldInTurnThenTheServerAsksForALogin() throws Exception {
		FaShangpinActivity publish = Robolectric.buildActivity(FaShangpinActivity.class).setup().get();
		click(publish, R.id.queding_btn);
		assertEquals("请选择商品类型", toast());
		click(publish, R.id.xuanze_leixing_linear);
		pick(publish, ShoppingHyActivity.class, R.id.zhiye_listView, 5, 0);
		click(publish, R.id.queding_btn);
		assertEquals("请输入商品名称", toast());
		((TextView) publish.findViewById(R.id.shangpinName)).setText("煎饼");
		click(publish, R.id.queding_btn);
		assertEquals("请输入商品价值", toast());
		((TextView) publish.findViewById(R.id.price)).setText("10");
		click(publish, R.id.queding_btn);
		assertEquals("请输入商品数量", toast());
		((TextView) publish.findViewById(R.id.goodsNumber)).setText("2");
		click(publish, R.id.queding_btn);
		assertEquals("请详细描述商品信息", toast());
		((TextView) publish.findViewById(R.id.beizhu)).setText("好吃");
		click(publish, R.id.queding_btn);
		assertEquals("请选择支持取货方式", toast());
		click(publish, R.id.ziqu_check);
		click(publish, R.id.queding_btn);
		assertEquals("请选择支持发布区域", toast());
		click(publish, R.id.diqu_radio);
		click(publish, R.id.queding_btn);
		assertEquals("请选择商品图片", toast());
		click(publish, R.id.tupian_btn);
		shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("selector_results", new ArrayList<>(Arrays.asList(image("c.png").getPath()))));
		click(publish, R.id.queding_btn);
		// With every field filled, the request reaches the server, which asks for a login because
		// nobody is signed in.
		waitFor(() -> "请先登录".equals(toast()));
		// The screen stays open, so the user can sign in and try again.
		assertFalse(publish.isFinishing());
	}

	@Test
	public void manageMyProductsOnSaleAndUnpublished() {
		stub.loginAs(MERCHANT);
		MyShoppingActivity onSale = Robolectric.buildActivity(MyShoppingActivity.class).setup().get();
		AdapterView<?> grid = rows(onSale, R.id.gridView, 3);
		View peach = row(grid, 0);
		assertEquals("蒙阴蜜桃", text(peach, R.id.title));
		assertEquals("快速配送1", text(peach, R.id.peisongNumber));
		// The second goods item supports only pick-up, so it shows a pick-up count and hides the
		// delivery count.
		assertEquals("到店自取1", text(row(grid, 1), R.id.ziquNumber));
		assertEquals(View.GONE, row(grid, 1).findViewById(R.id.peisongNumber).getVisibility());
		tap(grid, 0);
		next(onSale, ShoppingXqActivity.class);

		// The right title on the goods-on-sale screen opens the unpublished goods.
		click(onSale, R.id.common_right_title);
		MyShoppingWActivity unpublished = next(onSale, MyShoppingWActivity.class);
		tap(rows(unpublished, R.id.listView, 1), 1);
		ShoppingWXqActivity detail = next(unpublished, ShoppingWXqActivity.class);
		View v = detail.getWindow().getDecorView();
		assertEquals("八宝豆豉", text(v, R.id.name));
		assertEquals("食品特产", text(v, R.id.leixing));
		assertEquals("50", text(v, R.id.number));
		assertEquals("山东省临沂市兰山区", text(v, R.id.fabuquyu));
		assertEquals("到店自取", text(v, R.id.zhichiFangshi));
	}

	@Test
	public void myProductsOnSaleShowOneWithoutPicturesAndAFailedNextPageIsAskedForAgain() throws Exception {
		// Extra goods are added so that the list runs past its first page.
		stub.server.copyGoods(3, 8, true);
		stub.server.copyGoods(3, 1, false);
		stub.loginAs(MERCHANT);
		MyShoppingActivity onSale = Robolectric.buildActivity(MyShoppingActivity.class).setup().get();
		// The first page shows ten goods.
		assertEquals("蒙阴蜜桃", text(row(rows(onSale, R.id.gridView, 10), 0), R.id.title));

		PullToRefreshBase<?> pull = (PullToRefreshBase<?>) onSale.findViewById(R.id.gridView);
		// Points the HTTP proxy port at closedPort so the next page request cannot get through to
		// the server.
		System.setProperty("http.proxyPort", closedPort());
		pull.pullUpToRefresh();
		// The loading dialog closing shows the failed request has ended, so restoring the port
		// cannot affect it.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		System.setProperty("http.proxyPort", String.valueOf(stub.server.port()));
		pull.pullUpToRefresh();
		// The next pull up brings the total to twelve, so the failed page is asked for again
		// rather than skipped.
		rows(onSale, R.id.gridView, 12);
	}

	@Test
	public void exchangeOrdersShowTheirDetailsAndTakeALogisticsType() {
		stub.loginAs(MERCHANT);
		ShoppingDhActivity orders = Robolectric.buildActivity(ShoppingDhActivity.class).setup().get();
		// The delivery orders list two rows after the header.
		AdapterView<?> delivery = rows(orders, R.id.listView_ps, 2);
		assertEquals("订单号：DH202405080003", text(row(delivery, 1), R.id.danhao));
		assertEquals("收货地址：山东省临沂市兰山区沂蒙路100号", text(row(delivery, 2), R.id.address));
		// Tapping the second row opens its detail, whose order number matches the second row's
		// order.
		tap(delivery, 2);
		ShoppingDhXqActivity detail = next(orders, ShoppingDhXqActivity.class);
		assertEquals("沂蒙山煎饼礼盒", text(detail.getWindow().getDecorView(), R.id.goods_name));
		assertEquals("DH202405060001", text(detail.getWindow().getDecorView(), R.id.danhao_text));

		// Switching to pick-up orders shows the other list.
		click(orders, R.id.price_radio);
		AdapterView<?> pickUp = rows(orders, R.id.listView_zq, 1);
		((PullToRefreshBase<?>) orders.findViewById(R.id.listView_zq)).pullUpToRefresh();
		// The pick-up list fits on one page, so pulling up only toasts that there is no more data.
		assertEquals("已经没有更多数据了", toast());
		tap(pickUp, 1);
		ShoppingDhXq2Activity detail2 = next(orders, ShoppingDhXq2Activity.class);
		View v = detail2.getWindow().getDecorView();
		assertEquals("临沂炒鸡代金券", text(v, R.id.goods_name));
		// The pick-up order shows the buyer's phone number.
		assertEquals(BUYER, text(v, R.id.phone));
		click(detail2, R.id.wuliu_linear);
		// Position 1 of the three logistics companies fills wuliu_text.
		pick(detail2, WuliuHyActivity.class, R.id.zhiye_listView, 3, 1);
		assertEquals("中通快递", text(v, R.id.wuliu_text));
	}

	@Test
	public void scanningAPickUpCodeShowsIt() throws Exception {
		stub.loginAs(MERCHANT);
		ShoppingDhActivity orders = Robolectric.buildActivity(ShoppingDhActivity.class).setup().get();
		// The right image on the orders screen starts the scanner for a result.
		click(orders, R.id.common_right_img);
		ShadowActivity.IntentForResult scan = shadowOf(orders).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

		// Encodes the text as a 200 by 200 QR code matrix whose set modules become black pixels.
		BitMatrix m = new QRCodeWriter().encode("LY20240507", BarcodeFormat.QR_CODE, 200, 200);
		int[] pixels = new int[200 * 200];
		for (int i = 0; i < pixels.length; i++) {
			// The pixel array is row-major, so x is i % 200 and y is i / 200: i = 201 gives x 1, y
			// 1. 0xFF000000 is opaque black and 0xFFFFFFFF opaque white.
			pixels[i] = m.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
		}
		// The frame is handed to the scanner through a static setter, and it must be in place
		// before the activity is built.
		CaptureActivity.setFrame(Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888));
		try {
			CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
			// The scanner finishes on its own once it reads the code from the frame.
			assertTrue(capture.isFinishing());
			shadowOf(orders).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		} finally {
			// Cleared in finally, because the static frame would otherwise stay set for later
			// tests.
			CaptureActivity.setFrame(null);
		}
		// The orders screen toasts the code it gets back from the scanner.
		assertEquals("LY20240507", toast());
	}
}

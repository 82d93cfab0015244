/*
 * Drives the account screens under Robolectric against the stub server that StubServerRule starts
 * for each test. It covers phone login, social sign-in with phone binding, signup, password reset
 * and change, phone rebinding, logout and the customer-service call. Each test types into fields,
 * clicks, and follows the intent each screen starts, asserting on toasts, started activities and
 * the stored uid and phone. askCode reads the SMS codes back from the server, so a test can type
 * the right code, or a wrong one by appending a digit.
 */
package com.example.iningke.huijulinyi.activity;

import static com.example.iningke.huijulinyi.StubServerRule.click;
import static com.example.iningke.huijulinyi.StubServerRule.clickForToast;
import static com.example.iningke.huijulinyi.StubServerRule.next;
import static com.example.iningke.huijulinyi.StubServerRule.text;
import static com.example.iningke.huijulinyi.StubServerRule.type;
import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.StubServerRule;
import com.example.iningke.huijulinyi.activity.login.Binding2Activity;
import com.example.iningke.huijulinyi.activity.login.ForgetActivity;
import com.example.iningke.huijulinyi.activity.login.ForgetNextActivity;
import com.example.iningke.huijulinyi.activity.login.SignupActivity;
import com.example.iningke.huijulinyi.activity.my.ShezhiActivity;
import com.example.iningke.huijulinyi.activity.my.shezhi.HuanbangActivity;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	@Rule
	public StubServerRule stub = new StubServerRule();

	/**
	 * The server accepts this phone with password 123456 without any setup in the test. Tests that
	 * change its password or phone check the result by logging in again.
	 */
	static final String SEEDED = "13900000001";

	@Before
	public void grantDeviceInfo() {
		// Login checks device information; without this grant it stops at the device-info check,
		// as loginChecksAndRefusals shows by denying it.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@After
	public void noSignInProfile() {
		// The test profile is set through a static call, so a profile left set would change the
		// social sign-in of later tests. cancelledSignInAndBindingChecks relies on there being
		// none.
		UMShareAPI.setTestProfile(null);
	}

	/** The main screen on the My tab. */
	private static MainActivity myTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The helper click idles the main looper after the tab switch so the tab's posted work
		// runs.
		click(main, R.id.main_radiobtn_my);
		return main;
	}

	/** Logs in on the login screen and returns its toast. */
	private static String logIn(String phone, String pass) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.phone, phone);
		type(login, R.id.pass, pass);
		// clickForToast waits for a new toast, so this returns once either a local check or the
		// server's reply has produced one.
		return clickForToast(login, R.id.loginBtn);
	}

	/** The My tab of a logged-in user, once it shows the user's name. */
	private MainActivity myTabLoggedIn() {
		stub.loginAs(SEEDED);
		MainActivity main = myTab();
		// qu_login shows the account's text only after the signed-in profile has loaded, so this
		// wait covers that request's reply.
		waitFor(() -> "临沂美食城".equals(text(main, R.id.qu_login)));
		return main;
	}

	/** Asks the screen for an SMS code for the phone and returns the code the stand-in sent. */
	private String askCode(Activity a, int button, String phone) {
		assertEquals("已发送", clickForToast(a, button));
		// Read after the success toast, so it is the code the server sent for this request.
		return stub.server.lastCode(phone);
	}

	private static Map<String, String> qqProfile() {
		Map<String, String> profile = new HashMap<>();
		profile.put("openid", "qq-open-1");
		profile.put("screen_name", "小临");
		profile.put("profile_image_url", "http://203.0.113.30/head.png");
		return profile;
	}

	@Test
	public void logInFromMyTabStoresTheAccountAndRegistersPush() {
		// Follows the launch path: splash, guide, main screen, then the My tab's login entry.
		ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
		waitFor(() -> start.get().isFinishing());
		GuideActivity guide = next(start.get(), GuideActivity.class);
		click(guide, R.id.guide_enter);
		MainActivity main = next(guide, MainActivity.class);
		click(main, R.id.main_radiobtn_my);
		click(main, R.id.qu_login);
		LoginActivity login = next(main, LoginActivity.class);
		type(login, R.id.phone, SEEDED);
		type(login, R.id.pass, "123456");
		assertEquals("登录成功", clickForToast(login, R.id.loginBtn));
		assertTrue(login.isFinishing());
		// The uid comes from the server, so only its presence is checked.
		assertFalse("".equals(SharePreferencesUtils.get("uid", "")));
		assertEquals(SEEDED, SharePreferencesUtils.get("phone", ""));
		// The device id and push channel id are stored at login. The final wait shows the server
		// has received this phone's channel id, which arrives by a separate request.
		assertFalse("".equals(SharePreferencesUtils.get("device", "")));
		String channelId = (String) SharePreferencesUtils.get("channelId", "");
		assertFalse(channelId.isEmpty());
		waitFor(() -> channelId.equals(stub.server.channelIdOf(SEEDED)));
	}

	@Test
	public void loginChecksAndRefusals() {
		// Denying first, then delivering a denied result directly, shows the refusal toast and
		// leaves no device information for the later checks.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.onRequestPermissionsResult(LoginActivity.REQUEST_CODE_ASK_READ_PHONE_STATE,
				new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("您已拒绝获取设备信息权限，请在设置中更改", ShadowToast.getTextOfLatestToast());
		// The local checks stop the click in turn: empty phone, then empty password, then missing
		// device information.
		assertEquals("请输入手机号", clickForToast(login, R.id.loginBtn));
		type(login, R.id.phone, SEEDED);
		assertEquals("请输入密码", clickForToast(login, R.id.loginBtn));
		type(login, R.id.pass, "123456");
		assertEquals("未获取到您的设备信息,或者您已拒绝获取设备信息权限，请在设置中更改", clickForToast(login, R.id.loginBtn));
		// With a profile set, social sign-in reaches its loading toast and then hits the same
		// device-info refusal, so its own login toast never shows.
		UMShareAPI.setTestProfile(qqProfile());
		click(login, R.id.tvlogqq);
		waitFor(() -> ShadowToast.showedToast("正在加载"));
		assertEquals("未获取到您的设备信息,或者您已拒绝获取设备信息权限，请在设置中更改", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowToast.showedToast("我要登录了"));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// With the permission granted, the refusals now come from the server: first a wrong
		// password, then an unregistered phone. Neither stores a uid.
		assertEquals("密码错误", logIn(SEEDED, "654321"));
		assertEquals("该手机号未注册", logIn("13900000009", "123456"));
		assertEquals("", SharePreferencesUtils.get("uid", ""));
	}

	@Test
	public void qqLoginBindsAPhoneOnFirstUseThenLogsInDirectly() {
		// This social id has no phone bound yet, so the sign-in leads to the binding screen.
		UMShareAPI.setTestProfile(qqProfile());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.tvlogqq);
		// The sign-in reply arrives asynchronously, so the test waits for the started activity
		// before taking it with next.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Binding2Activity bind = next(login, Binding2Activity.class);
		type(bind, R.id.phone, "13700000007");
		String code = askCode(bind, R.id.huoqu_btn, "13700000007");
		// Appending a digit makes a code that cannot match the one sent.
		type(bind, R.id.code, code + "1");
		assertEquals("验证码错误", clickForToast(bind, R.id.queding_btn));
		type(bind, R.id.code, code);
		assertEquals("手机号绑定成功", clickForToast(bind, R.id.queding_btn));
		next(bind, MainActivity.class);
		assertTrue(bind.isFinishing());
		assertEquals("13700000007", SharePreferencesUtils.get("phone", ""));

		// Clearing the phone shows that the second sign-in restores it from the now-bound account
		// and logs in without the binding screen.
		SharePreferencesUtils.put("phone", "");
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(again, R.id.tvlogqq);
		waitFor(again::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("13700000007", SharePreferencesUtils.get("phone", ""));
	}

	@Test
	public void cancelledSignInAndBindingChecks() {
		// With no test profile the sign-in reports a cancel, and no screen is started.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.tvlogqq);
		waitFor(() -> "授权取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(login).getNextStartedActivity());

		Binding2Activity bind = Robolectric.buildActivity(Binding2Activity.class).setup().get();
		// Ten digits fail the local format check before any request is made.
		type(bind, R.id.phone, "1370000000");
		assertEquals("手机号格式错误，请重新输入", clickForToast(bind, R.id.huoqu_btn));
		type(bind, R.id.phone, "13700000007");
		askCode(bind, R.id.huoqu_btn, "13700000007");
		// A second code request within the cool-down is refused locally, and confirming with an
		// empty code is refused too.
		assertEquals("60s内不能重复点击", clickForToast(bind, R.id.huoqu_btn));
		assertEquals("验证码不能为空", clickForToast(bind, R.id.queding_btn));
	}

	@Test
	public void registerLogsInAndOpensTheMainScreen() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.sign_btn);
		SignupActivity signup = next(login, SignupActivity.class);
		type(signup, R.id.phone, "13600000006");
		type(signup, R.id.code_edit, askCode(signup, R.id.code_btn, "13600000006"));
		type(signup, R.id.pass1, "abc123");
		type(signup, R.id.pass2, "abc123");
		// Signup finishes only after registration and the login that follows it, so both toasts
		// are shown and the login toast comes last.
		click(signup, R.id.queding_btn);
		waitFor(signup::isFinishing);
		assertTrue(ShadowToast.showedToast("注册成功"));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		next(signup, MainActivity.class);
		assertEquals("13600000006", SharePreferencesUtils.get("phone", ""));
		assertFalse("".equals(SharePreferencesUtils.get("uid", "")));
	}

	@Test
	public void signupChecksInOrder() {
		SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
		// Each click fixes only what the last toast asked for, which shows the order of the
		// checks.
		type(signup, R.id.phone, "136");
		assertEquals("手机号格式错误，请重新输入", clickForToast(signup, R.id.code_btn));
		assertEquals("请输入短信验证码", clickForToast(signup, R.id.queding_btn));
		type(signup, R.id.phone, "13600000006");
		String code = askCode(signup, R.id.code_btn, "13600000006");
		assertEquals("60s内不能重复点击", clickForToast(signup, R.id.code_btn));
		type(signup, R.id.phone, "");
		assertEquals("请输入手机号", clickForToast(signup, R.id.queding_btn));
		type(signup, R.id.phone, "13600000007");
		type(signup, R.id.code_edit, code);
		// The code was sent to a different phone, and this is refused before the passwords are
		// checked.
		assertEquals("请输入获取短信验证码的手机号", clickForToast(signup, R.id.queding_btn));
		type(signup, R.id.phone, "13600000006");
		// A wrong code passes the local checks, so the password checks come next and the server
		// refuses the code last. The screen stays open.
		type(signup, R.id.code_edit, code + "1");
		assertEquals("请输入新密码", clickForToast(signup, R.id.queding_btn));
		type(signup, R.id.pass1, "abc123");
		assertEquals("请重新输入新密码", clickForToast(signup, R.id.queding_btn));
		type(signup, R.id.pass2, "abc124");
		assertEquals("两次密码输入不一致，请重新输入", clickForToast(signup, R.id.queding_btn));
		type(signup, R.id.pass2, "abc123");
		assertEquals("验证码错误", clickForToast(signup, R.id.queding_btn));
		assertFalse(signup.isFinishing());
	}

	@Test
	public void resetPasswordReplacesTheOldOne() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The forget entry opens the code step first. A right code leads to the new-password
		// screen and finishes the code step.
		click(login, R.id.forget_btn);
		ForgetNextActivity forgetNext = next(login, ForgetNextActivity.class);
		assertEquals("找回密码", text(forgetNext, R.id.titleTv));
		type(forgetNext, R.id.phone, SEEDED);
		type(forgetNext, R.id.code_edit, askCode(forgetNext, R.id.yzm_btn, SEEDED));
		click(forgetNext, R.id.next_btn);
		ForgetActivity forget = next(forgetNext, ForgetActivity.class);
		assertTrue(forgetNext.isFinishing());
		type(forget, R.id.pass1, "new456");
		type(forget, R.id.pass2, "new456");
		assertEquals("密码修改成功", clickForToast(forget, R.id.queding_btn));
		assertTrue(forget.isFinishing());

		// After the reset the old password is refused and the new one is accepted.
		assertEquals("密码错误", logIn(SEEDED, "123456"));
		assertEquals("登录成功", logIn(SEEDED, "new456"));
	}

	@Test
	public void resetChecks() {
		ForgetNextActivity forgetNext = Robolectric.buildActivity(ForgetNextActivity.class).setup().get();
		type(forgetNext, R.id.phone, "139");
		assertEquals("手机号格式错误，请重新输入", clickForToast(forgetNext, R.id.yzm_btn));
		assertEquals("请输入短信验证码", clickForToast(forgetNext, R.id.next_btn));
		type(forgetNext, R.id.phone, SEEDED);
		String code = askCode(forgetNext, R.id.yzm_btn, SEEDED);
		assertEquals("60s内不能重复点击", clickForToast(forgetNext, R.id.yzm_btn));
		type(forgetNext, R.id.code_edit, code + "1");
		// A wrong code still moves on to the next screen; the server refuses it only when the new
		// password is submitted.
		click(forgetNext, R.id.next_btn);
		ForgetActivity forget = next(forgetNext, ForgetActivity.class);
		assertEquals("请输入新密码", clickForToast(forget, R.id.queding_btn));
		type(forget, R.id.pass1, "new456");
		assertEquals("请重新输入新密码", clickForToast(forget, R.id.queding_btn));
		type(forget, R.id.pass2, "new457");
		assertEquals("两次密码输入不一致，请重新输入", clickForToast(forget, R.id.queding_btn));
		type(forget, R.id.pass2, "new456");
		assertEquals("短信验证码错误", clickForToast(forget, R.id.queding_btn));
		assertFalse(forget.isFinishing());
		// The failed reset leaves the original password working.
		assertEquals("登录成功", logIn(SEEDED, "123456"));
	}

	@Test
	public void changePasswordFromSettings() {
		MainActivity main = myTabLoggedIn();
		click(main, R.id.shezhi);
		ShezhiActivity shezhi = next(main, ShezhiActivity.class);
		click(shezhi, R.id.shezhi_pass_linear);
		ForgetActivity forget = next(shezhi, ForgetActivity.class);
		// The same ForgetActivity serves both flows. Opened from settings, it shows another title
		// and takes the old password in pass.
		assertEquals("修改登录密码", text(forget, R.id.titleTv));
		type(forget, R.id.pass, "123456");
		type(forget, R.id.pass1, "new789");
		type(forget, R.id.pass2, "new789");
		assertEquals("密码修改成功", clickForToast(forget, R.id.queding_btn));
		assertTrue(forget.isFinishing());
		assertEquals("登录成功", logIn(SEEDED, "new789"));
	}

	@Test
	public void oldPasswordIsCheckedAfterTheNewOnes() {
		stub.loginAs(SEEDED);
		// A bundle under "data" holding "shezhi" opens ForgetActivity in its settings mode without
		// going through the settings screen.
		Bundle bundle = new Bundle();
		bundle.putString("shezhi", "shezhi");
		ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class,
				new Intent().putExtra("data", bundle)).setup().get();
		type(forget, R.id.pass1, "new789");
		type(forget, R.id.pass2, "new789");
		// The new passwords already match, so the missing old password is the first refusal, then
		// the wrong one.
		assertEquals("请输入原密码", clickForToast(forget, R.id.queding_btn));
		type(forget, R.id.pass, "wrong");
		assertEquals("原密码错误", clickForToast(forget, R.id.queding_btn));
		assertFalse(forget.isFinishing());
		// Neither refusal changed the password.
		assertEquals("登录成功", logIn(SEEDED, "123456"));
	}

	@Test
	public void changeThePhoneFromSettings() {
		MainActivity main = myTabLoggedIn();
		click(main, R.id.shezhi);
		ShezhiActivity shezhi = next(main, ShezhiActivity.class);
		click(shezhi, R.id.shezhi_phone_linear);
		ForgetNextActivity forgetNext = next(shezhi, ForgetNextActivity.class);
		assertEquals("换绑手机", text(forgetNext, R.id.titleTv));
		// The current phone is filled in and locked, so the code goes to the phone the account
		// already has.
		assertEquals(SEEDED, text(forgetNext, R.id.phone));
		assertFalse(forgetNext.findViewById(R.id.phone).isEnabled());
		type(forgetNext, R.id.code_edit, askCode(forgetNext, R.id.yzm_btn, SEEDED));
		click(forgetNext, R.id.next_btn);
		HuanbangActivity huanbang = next(forgetNext, HuanbangActivity.class);
		type(huanbang, R.id.phone, "13500000005");
		type(huanbang, R.id.yanzhengma_edit, askCode(huanbang, R.id.yanzhengma_btn, "13500000005"));
		assertEquals("换绑手机号成功", clickForToast(huanbang, R.id.queding_btn));
		assertTrue(huanbang.isFinishing());
		assertEquals("13500000005", SharePreferencesUtils.get("phone", ""));

		// The account moved to the new phone with its password, so the old phone is now
		// unregistered.
		assertEquals("该手机号未注册", logIn(SEEDED, "123456"));
		assertEquals("登录成功", logIn("13500000005", "123456"));
	}

	@Test
	public void newPhoneChecks() {
		MainActivity main = myTabLoggedIn();
		// Registers this phone with the server, so rebinding to it is refused at the end.
		stub.server.accessIdFor("13500000006");
		click(main, R.id.shezhi);
		ShezhiActivity shezhi = next(main, ShezhiActivity.class);
		click(shezhi, R.id.shezhi_phone_linear);
		ForgetNextActivity forgetNext = next(shezhi, ForgetNextActivity.class);
		String oldCode = askCode(forgetNext, R.id.yzm_btn, SEEDED);
		// A wrong old-phone code still opens the rebinding screen; it is refused only at confirm.
		type(forgetNext, R.id.code_edit, oldCode + "1");
		click(forgetNext, R.id.next_btn);
		HuanbangActivity huanbang = next(forgetNext, HuanbangActivity.class);
		assertEquals("请输入手机号", clickForToast(huanbang, R.id.queding_btn));
		type(huanbang, R.id.phone, "1350000000");
		// The confirm button and the code button refuse a ten-digit phone with different toasts.
		assertEquals("请输入11位手机号", clickForToast(huanbang, R.id.queding_btn));
		assertEquals("手机号格式错误，请重新输入", clickForToast(huanbang, R.id.yanzhengma_btn));
		type(huanbang, R.id.phone, "13500000006");
		assertEquals("请输入短信验证码", clickForToast(huanbang, R.id.queding_btn));
		String code = askCode(huanbang, R.id.yanzhengma_btn, "13500000006");
		type(huanbang, R.id.yanzhengma_edit, code + "1");
		assertEquals("短信验证码输入错误", clickForToast(huanbang, R.id.queding_btn));
		type(huanbang, R.id.yanzhengma_edit, code);
		// Even the right new code is refused, because the old-phone code carried over from the
		// previous step was wrong.
		assertEquals("短信验证码输入错误", clickForToast(huanbang, R.id.queding_btn));
		// forgetNext is still open, so a corrected code there starts a fresh HuanbangActivity.
		type(forgetNext, R.id.code_edit, oldCode);
		click(forgetNext, R.id.next_btn);
		huanbang = next(forgetNext, HuanbangActivity.class);
		type(huanbang, R.id.phone, "13500000006");
		type(huanbang, R.id.yanzhengma_edit, code);
		// With both codes right, the server refuses the taken phone and the stored phone stays
		// unchanged.
		assertEquals("该手机号已注册", clickForToast(huanbang, R.id.queding_btn));
		assertEquals(SEEDED, SharePreferencesUtils.get("phone", ""));
	}

	@Test
	public void logOutFromSettingsLeavesTheMyTabLoggedOut() {
		ActivityController<MainActivity> controller =
				Robolectric.buildActivity(MainActivity.class).setup();
		// The main screen is built before the login is stored, yet the My tab shows the account
		// once it is opened.
		stub.loginAs(SEEDED);
		MainActivity main = controller.get();
		click(main, R.id.main_radiobtn_my);
		waitFor(() -> "临沂美食城".equals(text(main, R.id.qu_login)));
		click(main, R.id.shezhi);
		ShezhiActivity shezhi = next(main, ShezhiActivity.class);
		assertEquals("已退出登录", clickForToast(shezhi, R.id.shezhi_logout_btn));
		assertTrue(shezhi.isFinishing());
		assertEquals("", SharePreferencesUtils.get("uid", ""));

		// Pausing and resuming makes the tab reload without a uid, so it shows the login entry
		// again.
		controller.pause().resume();
		waitFor(() -> true);
		assertEquals("登录/注册", text(main, R.id.qu_login));
	}

	@Test
	public void callCustomerServiceFromForgetPassword() {
		MainActivity main = myTab();
		// The main screen fetches the hotline number into the "kefu" pref, and the dial intent
		// needs it stored first.
		waitFor(() -> "0539-8123456".equals(SharePreferencesUtils.get("kefu", "")));
		click(main, R.id.qu_login);
		LoginActivity login = next(main, LoginActivity.class);
		click(login, R.id.forget_btn);
		ForgetNextActivity forgetNext = next(login, ForgetNextActivity.class);
		// With the call permission granted, confirming the dialog starts a dial intent built from
		// the stored number.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		click(forgetNext, R.id.kefu);
		TextView question = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_phoneNumber);
		assertEquals("您确定要拨打客服热线吗？", question.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call).performClick();
		waitFor(() -> true);
		Intent dial = shadowOf(forgetNext).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0539-8123456", dial.getDataString());
	}

	@Test
	public void refusedCallPermissionDialsNothing() {
		// Stores the number directly instead of waiting for the main screen to fetch it.
		SharePreferencesUtils.put("kefu", "0539-8123456");
		ForgetNextActivity forgetNext = Robolectric.buildActivity(ForgetNextActivity.class).setup().get();
		click(forgetNext, R.id.kefu);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call).performClick();
		waitFor(() -> true);
		// Without the grant, confirming only requests the permission. A denied result shows a
		// toast, and the permission request is the only started activity, with no dial after it.
		forgetNext.onRequestPermissionsResult(ForgetNextActivity.REQUEST_CODE_ASK_CALL_PHONE,
				new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("您已拒绝拨打电话权限，请在设置中更改", ShadowToast.getTextOfLatestToast());
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(forgetNext).getNextStartedActivity().getAction());
		assertEquals(null, shadowOf(forgetNext).getNextStartedActivity());
	}
}

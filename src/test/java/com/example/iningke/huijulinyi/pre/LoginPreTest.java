/*
 * Drives LoginPre under Robolectric against a stub server supplied by StubServerRule, using Screen
 * as the callback that records each success or failure by request code. Each test asks for a code,
 * signs up and logs in, then checks the reply awaited under the matching code. Because replies
 * stay in the map, a test clears an earlier reply before repeating a request with the same code.
 */
package com.example.iningke.huijulinyi.pre;

import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.example.iningke.huijulinyi.StubServerRule;
import com.example.iningke.huijulinyi.bean.LoginBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginPreTest {
	/**
	 * Each test gets its own stub server from the rule; the last test stops it to force a network
	 * failure.
	 */
	@Rule
	public StubServerRule stub = new StubServerRule();

	/** Records what LoginPre hands to its screen, by request code. */
	static class Screen implements GActivityCallback {
		/**
		 * Keyed by request code, so a second reply for the same code overwrites the first.
		 */
		final Map<Integer, Object> replies = new HashMap<>();
		final Map<Integer, Throwable> failures = new HashMap<>();

		public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
			failures.put(requestCode, ex);
		}

		public void success(Object obj, int requestCode) {
			replies.put(requestCode, obj);
		}

		public void onNetStart() {
		}

		public void onNetFinish() {
		}

		public void onResult(int resultCode, Object... obj) {
		}

		/**
		 * Blocks through waitFor until either map holds the code; returns null when only a failure
		 * arrived.
		 */
		Object await(int code) {
			waitFor(() -> replies.containsKey(code) || failures.containsKey(code));
			return replies.get(code);
		}
	}

	/**
	 * The 104 reply is removed so a later await on that code waits for a fresh reply; the code
	 * itself comes from the stub server's record for the phone.
	 */
	private String askCode(LoginPre pre, Screen screen, String phone) {
		pre.getYanzhengma(phone, "1");
		screen.await(104);
		screen.replies.remove(104);
		return stub.server.lastCode(phone);
	}

	@Test
	public void registerThenLoginGivesAccessId() {
		Screen screen = new Screen();
		LoginPre pre = new LoginPre(screen);
		String code = askCode(pre, screen, "13811112222");
		assertEquals(stub.server.lastCode("13811112222"), code);

		pre.signUp("13811112222", "secret1", code);
		assertTrue(((BaseBean) screen.await(102)).isSuccess());

		pre.login("13811112222", "secret1", "device");
		LoginBean login = (LoginBean) screen.await(101);
		assertTrue(login.isSuccess());
		assertNotNull(login.getResult().getAccess_id());
		assertFalse(login.getResult().getAccess_id().isEmpty());
	}

	@Test
	public void wrongCodeAndWrongPasswordComeBackRefused() {
		Screen screen = new Screen();
		LoginPre pre = new LoginPre(screen);
		String code = askCode(pre, screen, "13833334444");

		pre.signUp("13833334444", "secret1", code + "9");
		BaseBean refused = (BaseBean) screen.await(102);
		assertFalse(refused.isSuccess());
		assertEquals("验证码错误", refused.getMsg());

		// Without this removal, await(102) would return the stale refusal at once.
		screen.replies.remove(102);
		pre.signUp("13833334444", "secret1", code);
		assertTrue(((BaseBean) screen.await(102)).isSuccess());

		pre.login("13833334444", "wrong", "device");
		LoginBean login = (LoginBean) screen.await(101);
		assertFalse(login.isSuccess());
		assertEquals("密码错误", login.getMsg());
	}

	@Test
	public void requestWithoutServerReachesOnFaild() {
		// With no server, login must reach onFaild, so await returns null and only the failures
		// map holds 101.
		stub.server.stop();
		Screen screen = new Screen();
		new LoginPre(screen).login("13800000000", "x", "device");
		screen.await(101);
		assertTrue(screen.failures.containsKey(101));
	}
}

package com.example.iningke.huijulinyi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.iningke.huijulinyi.server.StubServer;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in on a free port and points the JVM's proxy at it for one test. */
public class StubServerRule extends ExternalResource {
	public StubServer server;

	@Override
	protected void before() throws Throwable {
		server = StubServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Signs in as the account of the phone and stores its access_id and phone as the login screen does. */
	public String loginAs(String phone) {
		String accessId = server.accessIdFor(phone);
		SharePreferencesUtils.put("uid", accessId);
		SharePreferencesUtils.put("phone", phone);
		return accessId;
	}

	/** Runs the main looper, its clock moving on, until the condition holds, as the app waits for a reply. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}

package com.example.iningke.huijulinyi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.example.iningke.huijulinyi.pre.LoginPre;
import com.example.iningke.huijulinyi.server.StubServer;
import com.example.iningke.huijulinyi.utils.SharePreferencesUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Starts the server stand-in on a free port and points the JVM's proxy at it for one test. */
public class StubServerRule extends ExternalResource {
	public StubServer server;

	@Override
	protected void before() throws Throwable {
		// Asks for a free port, so tests do not depend on a fixed one; port() reports the one
		// taken.
		server = StubServer.start(0);
		// These properties make HttpURLConnection send every plain-HTTP request to the local
		// server, whatever host the app names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Signs in as the account of the phone and stores its access_id and phone as the login screen does. */
	public String loginAs(String phone) {
		// The access_id comes from the server; the app reads it back from pref "uid".
		String accessId = server.accessIdFor(phone);
		SharePreferencesUtils.put("uid", accessId);
		SharePreferencesUtils.put("phone", phone);
		return accessId;
	}

	/** A local port nothing listens on: a request sent through it fails at once. */
	public static String closedPort() throws IOException {
		// The socket is closed on return, so nothing listens on the port and a connection to it is
		// refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			return String.valueOf(socket.getLocalPort());
		}
	}

	/**
	 * Until closed, sends the requests whose path holds the text to a local port that takes them
	 * and does not answer, and all others to the stand-in.
	 */
	public Held hold(String path) throws IOException {
		return new Held(path);
	}

	/** Requests held at a port that does not answer, until {@link #answer()}. */
	public class Held implements AutoCloseable {
		/**
		 * Nothing accepts on this socket until answer() is called, so connections wait in its
		 * backlog and the app's requests get no reply.
		 */
		private final ServerSocket socket = new ServerSocket(0);
		/**
		 * Captured at construction, so close() puts back the selector that was in force before
		 * hold().
		 */
		private final ProxySelector previous = ProxySelector.getDefault();

		Held(String path) throws IOException {
			Proxy held = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", socket.getLocalPort()));
			ProxySelector.setDefault(new ProxySelector() {
				public List<Proxy> select(URI uri) {
					// Matching is by substring of the URI path, so one text can hold several
					// endpoints.
					return Collections.singletonList(uri.getPath().contains(path) ? held : standIn());
				}

				// A failed connection is not reported here; the request just fails in the app.
				public void connectFailed(URI uri, SocketAddress address, IOException e) {
				}
			});
		}

		/** From now on the held requests, and those to come, get the stand-in's reply. */
		public void answer() {
			Thread t = new Thread(() -> {
				// Handles one connection at a time. The loop ends only when close() closes the
				// socket and accept throws.
				while (true) {
					try (Socket s = socket.accept()) {
						relay(s);
					} catch (IOException e) {
						if (socket.isClosed()) {
							return;
						}
					}
				}
			});
			// Daemon, so a thread still blocked in accept cannot keep the JVM alive.
			t.setDaemon(true);
			t.start();
		}

		/** Reads one GET from the socket, asks the stand-in for it and writes its reply back. */
		private void relay(Socket s) throws IOException {
			InputStream in = s.getInputStream();
			StringBuilder head = new StringBuilder();
			// Reads byte by byte up to the blank line that ends the headers. A request body is
			// never read, so only GETs relay correctly.
			while (!head.toString().endsWith("\r\n\r\n")) {
				int c = in.read();
				// The client closed before the headers ended, so there is nothing to answer.
				if (c < 0) {
					return;
				}
				head.append((char) c);
			}
			HttpURLConnection c = (HttpURLConnection) new URL(head.toString().split(" ")[1]).openConnection(standIn());
			int code = c.getResponseCode();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Codes of 400 and above carry their body in the error stream, which may be null.
			try (InputStream from = code < 400 ? c.getInputStream() : c.getErrorStream()) {
				if (from != null) {
					from.transferTo(body);
				}
			}
			OutputStream out = s.getOutputStream();
			// Content-Length and Connection: close tell the client where the body ends. The reason
			// phrase is fixed because clients only read the code.
			out.write(("HTTP/1.1 " + code + " X\r\nContent-Length: " + body.size() + "\r\nConnection: close\r\n\r\n")
					.getBytes(StandardCharsets.ISO_8859_1));
			body.writeTo(out);
			out.flush();
		}

		@Override
		public void close() throws IOException {
			// Restored before the socket closes, so no new request is routed to the closed port.
			ProxySelector.setDefault(previous);
			socket.close();
		}
	}

	private Proxy standIn() {
		return new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port()));
	}

	/** Runs the main looper, its clock moving on, until the condition holds, as the app waits for a reply. */
	public static void waitFor(BooleanSupplier condition) {
		// The 15 s limit is wall time, not looper time.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Moving the looper clock 10 ms lets delayed posts such as countdowns fire. The real
			// 10 ms sleep gives network threads time to answer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Runs whatever became due as the condition came true, so the caller sees its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Makes one call through the app's LoginPre as the signed-in user and returns its reply. */
	public static Object call(Consumer<LoginPre> request) {
		// An array so the callback can store the reply. A success with a null reply looks like no
		// reply and times out.
		Object[] reply = {null};
		request.accept(new LoginPre(new GActivityCallback() {
			public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
				// A failure reply fails the test at once.
				throw new AssertionError(ex);
			}

			public void success(Object obj, int requestCode) {
				reply[0] = obj;
			}

			public void onNetStart() {
			}

			public void onNetFinish() {
			}

			public void onResult(int resultCode, Object... obj) {
			}
		}));
		waitFor(() -> reply[0] != null);
		return reply[0];
	}

	// ---- the screens' helpers the tests share ----

	/** Builds and shows the screen the intent starts, checking it is of the class. */
	public static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
		// A null intent, or one without a component, is compared as its string form, so a failing
		// assertion shows it.
		assertEquals(cls.getName(), intent == null || intent.getComponent() == null ? String.valueOf(intent)
				: intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup();
	}

	/** The screen the activity started last, which must be of the class, built and shown. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Consumes the recorded intent, so a second call does not see it again.
		return open(cls, shadowOf(from).getNextStartedActivity()).get();
	}

	/**
	 * Clicks the view, then idles the main looper: a ButterKnife click turns all such clicks off
	 * until a message it posts has run, for every screen and test after.
	 */
	public static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(View root, int id) {
		click(root.findViewById(id));
	}

	public static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Sets the text directly with no key events; only text watchers see the change.
	 */
	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The text of the latest toast, null if none was shown. */
	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Runs the main looper until the latest toast reads the text. */
	public static void waitForToast(String text) {
		waitFor(() -> text.equals(toast()));
	}

	/** Clicks the view and returns the next toast, waiting for the stand-in's reply if need be. */
	public static String clickForToast(Activity a, int id) {
		// Counts toasts instead of comparing texts, so a repeat of the previous message still
		// counts as new.
		int before = ShadowToast.shownToastCount();
		// A plain click rather than click(), so the looper runs only inside waitFor.
		a.findViewById(id).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > before);
		return toast();
	}
}

/*
 * Builds StartActivity, prints its visible texts, and runs the main looper until the activity
 * finishes. It then builds the activity named by the last start intent, passing it that intent,
 * and prints that screen too. StubServerRule points the HTTP proxy at its local stub server before
 * the test, so the app's requests reach it.
 */
package com.example.iningke.huijulinyi;

import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.iningke.huijulinyi.activity.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Launches the app under Robolectric against the server stand-in (README: the launch command):
 * MyApp, the splash and its version check, then the screen it moves on to, printing each screen
 * and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Rule
	public StubServerRule stub = new StubServerRule();

	@Test
	public void launch() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		print(start);
		waitFor(start::isFinishing);
		Intent next = shadowOf(start).getNextStartedActivity();
		Class<? extends Activity> screen;
		try {
			// The class is loaded by the name in the intent, so whichever screen the splash chose
			// is built. An unknown class fails the test.
			screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		Activity reached = Robolectric.buildActivity(screen, next).setup().get();
		// The condition is already true, so this only runs the final idle, letting the new
		// screen's posted work settle before printing.
		waitFor(() -> true);
		print(reached);
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		texts(activity.getWindow().getDecorView());
	}

	private static void texts(View view) {
		// A view that is not VISIBLE is skipped together with its whole subtree, and an empty
		// TextView prints nothing.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("   " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

/*
 * Robolectric tests of the app's start. They cover where the splash screen goes, either to the
 * guide or straight to the main screen depending on a launch count kept in shared preferences.
 * They also cover the main screen's five tab buttons and how the splash reacts to the version
 * check answered by StubServerRule's server. launch() builds StartActivity, waits until it
 * finishes itself and returns the intent it started, so each test checks where the splash went
 * instead of running the next screen.
 */
package com.example.iningke.huijulinyi.activity;

import static com.example.iningke.huijulinyi.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.example.iningke.huijulinyi.MainActivity;
import com.example.iningke.huijulinyi.R;
import com.example.iningke.huijulinyi.StubServerRule;
import com.example.iningke.huijulinyi.fragment.BianminFragment;
import com.example.iningke.huijulinyi.fragment.HomeFragment;
import com.example.iningke.huijulinyi.fragment.MyFragment;
import com.example.iningke.huijulinyi.fragment.RenwuFragment;
import com.example.iningke.huijulinyi.fragment.ShoppingFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * The rule's server answers the app's requests; a test changes its answers through stub.server
	 * before building the splash.
	 */
	@Rule
	public StubServerRule stub = new StubServerRule();

	/** Starts the splash and waits for the screen it moves on to. */
	private Intent launch() {
		// setup() drives the activity through create, start and resume, so the splash starts its
		// work right away.
		ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
		// The splash finishing itself shows it has chosen its next screen; reading the started
		// intent before that could give null.
		waitFor(() -> start.get().isFinishing());
		return shadowOf(start.get()).getNextStartedActivity();
	}

	/**
	 * The tabs swap their fragments in R.id.container_linear, so the one found there is the tab
	 * currently shown.
	 */
	private Fragment shown(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.container_linear);
	}

	@Test
	public void firstRunGoesThroughGuideToHomeThenLaterRunsSkipIt() {
		// Robolectric gives each test fresh application state, so no launch has been counted yet
		// and the splash chooses the guide.
		Intent next = launch();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

		// Building the guide from the splash's own intent passes on any extras it carried.
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		guide.findViewById(R.id.guide_enter).performClick();
		Intent toMain = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
		// The guide closes itself, so going back from the main screen does not return to it.
		assertTrue(guide.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
		assertTrue(shown(main) instanceof HomeFragment);

		// Passing the guide and opening the main screen leaves 1 in the "count" preference.
		// Because this test shares that state, the second launch below goes straight to
		// MainActivity.
		assertEquals(1, RuntimeEnvironment.getApplication()
				.getSharedPreferences("count", Context.MODE_PRIVATE).getInt("count", 0));
		assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void eachTabButtonShowsItsFragment() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] tabs = {R.id.main_radiobtn_home, R.id.main_radiobtn_renwu, R.id.main_radiobtn_bianmin,
				R.id.main_radiobtn_shopping, R.id.main_radiobtn_my};
		Class<?>[] fragments = {HomeFragment.class, RenwuFragment.class, BianminFragment.class,
				ShoppingFragment.class, MyFragment.class};
		// Tabs are tapped from last to first, so the home tab, which the main screen already
		// shows, comes last and its assertion follows a real switch away and back.
		for (int i = fragments.length - 1; i >= 0; i--) {
			main.findViewById(tabs[i]).performClick();
			// Lets work the click posted, such as the fragment transaction, run before the
			// container is read.
			waitFor(() -> true);
			assertEquals(fragments[i], shown(main).getClass());
		}
	}

	@Test
	public void refusedVersionCheckStillMovesOn() {
		// With the version unknown the splash still moves on; it goes to the guide because this
		// test has no launch counted.
		stub.server.setVersionUnknown(true);
		assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void forcedUpdateShowsTheUpdateDialogAndStaysOnSplash() {
		stub.server.setForcedUpdate(true);
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// The update dialog appears only after the server's reply arrives, so the test waits for
		// it instead of reading it straight after setup.
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_phoneNumber);
		assertEquals("该应用有新版本可以更新", text.getText().toString());
		// A forced update keeps the splash in place: no next screen was started.
		assertEquals(null, shadowOf(start).getNextStartedActivity());
	}
}

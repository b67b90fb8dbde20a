/*
 * Covers app start and the tab bar. launcher() resolves the package's launch intent and asserts
 * that it targets ActivityWelcome. The tests then follow the welcome screen's two-second wait on a
 * first run and its direct jump to the tabs on a later run. Logged out, the tabs after the first
 * send the user to login and the area list is cached. Logged in, each tab must switch the pager
 * and the title, and two back presses must exit. The order of steps inside the first test matters,
 * because each welcome screen sees the IS_FIRST value left by the one before.
 */
package com.quavanex.hairMajordomo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvavio.fm.util.FmCache;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.AppTestBase;
import com.quavanex.hairMajordomo.app.MainApplication;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

public class StartTest extends AppTestBase {

	private static Intent launcher() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quavanex.chinahair");
		// Fails early if the manifest's launcher entry points anywhere other than the welcome
		// screen.
		assertEquals(ActivityWelcome.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void theFirstRunWaitsTwoSecondsAndALaterRunGoesStraightToTheTabs() {
		ActivityController<ActivityWelcome> left = Robolectric.buildActivity(ActivityWelcome.class, launcher()).setup();
		left.get().onBackPressed();
		// The first welcome screen is backed out of and destroyed before its delay ends. The 2000
		// ms idle then proves its pending jump was dropped, and it did not mark the first run as
		// done.
		left.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertNull("left within two seconds", shadowOf(left.get()).getNextStartedActivity());

		ActivityWelcome first = Robolectric.buildActivity(ActivityWelcome.class, launcher()).setup().get();
		// Still a first run, so nothing starts until the 2000 ms pass. The screen then starts the
		// tabs and stores IS_FIRST as "0".
		assertNull(shadowOf(first).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		started(first, ActivityMain.class);
		assertEquals("0", FmCache.get(first).getAsString("IS_FIRST"));

		ActivityWelcome later = Robolectric.buildActivity(ActivityWelcome.class, launcher()).setup().get();
		// With IS_FIRST already "0", the tabs start during setup with no idling, and the welcome
		// screen finishes itself.
		started(later, ActivityMain.class);
		assertTrue(later.isFinishing());
	}

	@Test
	public void loggedOutTheOtherTabsAskForLoginAndTheAreasAreCached() throws Exception {
		final ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tabContainer);
		// Logged out, the tab at index 2 starts login instead of switching, and the pager stays on
		// page 0.
		tabs.getChildAt(2).performClick();
		started(main, ActivityLogin.class);
		assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The areas are written to the FmCache directory in the background, so the test
				// waits for the file to exist.
				return new java.io.File(main.getFilesDir(), "FmCache/AREAS").exists();
			}
		});
	}

	/** Fails when the view starts above the bottom of the activity's action bar. */
	private static void assertBelowTheActionBar(ActivityBase activity, View view) {
		int[] bar = new int[2];
		int[] top = new int[2];
		// The custom view's parent is the bar container. Its window y plus its height gives the
		// bar's bottom edge: a bar at y 0 that is 56 high needs views at y 56 or lower.
		View container = (View) activity.getSupportActionBar().getCustomView().getParent();
		container.getLocationInWindow(bar);
		view.getLocationInWindow(top);
		assertTrue(top[1] >= bar[1] + container.getHeight());
	}

	@Test
	public void loggedInEachTabShowsItsPageAndTitleAndBackTwiceExits() throws Exception {
		ActivityLogin login = logInAsPatient();
		assertBelowTheActionBar(login, login.findViewById(R.id.et_phoneNo));
		ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
		ActivityMain main = controller.get();
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tabContainer);
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager);
		String[] titles = { "脱发管家", "疗程管理", "用药提醒", "个人中心" };
		assertBelowTheActionBar(main, tabs);
		for (int i = 0; i < 4; i++) {
			TextView tab = (TextView) tabs.getChildAt(i);
			// Compound padding top plus laid-out text height plus compound padding bottom must fit
			// in the tab. This fails when the label is clipped.
			assertTrue("a whole label", tab.getCompoundPaddingTop() + tab.getLayout().getHeight()
					+ tab.getCompoundPaddingBottom() <= tab.getHeight());
		}
		// Going from the last tab down to the first means every click moves the pager. Clicking
		// tab 0 first would pass without switching anything.
		for (int i = 3; i >= 0; i--) {
			tabs.getChildAt(i).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(i, pager.getCurrentItem());
			assertEquals(titles[i], title(main));
		}
		// The first back press must not finish the activity. The second one, right after it, must.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		// Logging in as the patient must have filled in the app-wide phone number.
		assertTrue(MainApplication.mUserPhoneNum != null);
	}
}

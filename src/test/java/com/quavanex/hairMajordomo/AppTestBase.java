package com.quavanex.hairMajordomo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvavio.flowMobile.R;
import com.quavanex.hairMajordomo.app.Global;
import com.quavanex.hairMajordomo.app.MainApplication;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.ui.activity.ActivityLogin;
import com.quavanex.hairMajordomo.ui.activity.ActivityMain;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

/** Runs a test against the backend stand-in, reached through the proxy as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected BackendServer backend;

	@Before
	public void startBackend() throws Exception {
		backend = BackendServer.start(0);
		backend.useAsProxy();
	}

	@After
	public void stopBackend() {
		backend.stop();
		MainApplication.mUserPhoneNum = null;
		User.clear();
		Global.mEventId = null;
	}

	/** Lets the network threads and the main looper run until the condition holds. */
	protected static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(25);
		}
		assertTrue("timed out", condition.call());
	}

	/** Points the app's HTTP at a closed port, as with no network; backend.useAsProxy() ends it. */
	protected static void offline() throws java.io.IOException {
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String title(ActivityBase activity) {
		return text(activity.getSupportActionBar().getCustomView(), R.id.fm_actionbar_middle_text);
	}

	protected static void clickActionBar(ActivityBase activity, int id) {
		activity.getSupportActionBar().getCustomView().findViewById(id).performClick();
	}

	/** The activity that the given one started last, and checks its class. */
	protected static Intent started(Activity activity, Class<?> cls) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertTrue("no start of " + cls.getSimpleName(), intent != null);
		org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Drags a finger over the list from one height to another. */
	public static void drag(View list, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	/** Scrolls a pull-to-refresh list to its end and drags a finger up from its last row. */
	public static void pullUp(android.widget.ListView list) {
		for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			list.scrollListBy(list.getHeight() / 2);
		}
		list.scrollListBy(list.getHeight());
		View row = list.getChildAt(list.getChildCount() - 2);
		float y = row.getTop() + row.getHeight() / 2f;
		drag((View) list.getParent(), y, y - 400);
	}

	/** Drags a wheel by that many rows (up is positive) and lets go. */
	public static void roll(View wheel, float rows) {
		float row = wheel.getMeasuredHeight() / 5f;
		long t = SystemClock.uptimeMillis();
		wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
		wheel.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 0, 500 - rows * row, 0));
		wheel.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, 500 - rows * row, 0));
	}

	protected static String toast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs in as patient 1 and opens the medication tab once its counters have arrived. */
	protected static ActivityMain medicationTab() throws Exception {
		logInAsPatient();
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		((ViewGroup) main.findViewById(com.quavanex.chinahair.R.id.tabContainer)).getChildAt(2).performClick();
		final View page = main.getWindow().getDecorView();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "2027-1-1".equals(text(page, com.quavanex.chinahair.R.id.tv_desDay));
			}
		});
		return main;
	}

	/** Logs in on the login screen as seed patient 13800000001, as a user does. */
	protected static ActivityLogin logInAsPatient() throws Exception {
		final ActivityLogin login = Robolectric.setupActivity(ActivityLogin.class);
		((EditText) login.findViewById(com.quavanex.chinahair.R.id.et_phoneNo)).setText("13800000001");
		((EditText) login.findViewById(com.quavanex.chinahair.R.id.et_pwd)).setText("123456");
		login.findViewById(com.quavanex.chinahair.R.id.btn_login).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		return login;
	}
}

package com.quavanex.hairMajordomo.ui.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quavanex.hairMajordomo.ui.view.loopview.LoopListener;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopView;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoopViewTest {

	private final List<Integer> reported = new ArrayList<Integer>();

	private LoopView wheel(boolean loop) {
		List<String> months = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			months.add(i + "月");
		}
		LoopView view = new LoopView(RuntimeEnvironment.getApplication(), null);
		view.setListener(new LoopListener() {
			@Override
			public void onItemSelect(int item) {
				reported.add(item);
			}
		});
		LoopViewManager.initLoopView(view, 24, loop, months, 5);
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		return view;
	}

	/** Drags the wheel by that many rows (up is positive) and lets go. */
	private void roll(LoopView view, float rows) {
		float row = view.getMeasuredHeight() / 5f;
		long t = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 0, 500 - rows * row, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, 500 - rows * row, 0));
	}

	@Test
	public void reportsTheItemItSettlesOn() {
		LoopView view = wheel(false);
		roll(view, 2.3f);
		roll(view, -0.4f);
		roll(view, 20);
		roll(view, -30);
		assertEquals(java.util.Arrays.asList(7, 7, 11, 0), reported);
	}

	@Test
	public void aLoopingWheelRunsRoundFromTheLastItemToTheFirst() {
		LoopView view = wheel(true);
		roll(view, 8);
		assertEquals(java.util.Arrays.asList(1), reported);
	}
}

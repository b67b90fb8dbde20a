/*
 * Checks the wheel picker on its own: a twelve-month wheel whose listener records every item it
 * reports is rolled by whole and fractional row counts to see where it settles, with and without
 * looping.
 */
package com.quavanex.hairMajordomo.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quavanex.hairMajordomo.AppTestBase;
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

	/**
	 * Every item the listener reports, in order; each test asserts the whole sequence.
	 */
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


	@Test
	public void reportsTheItemItSettlesOn() {
		LoopView view = wheel(false);
		AppTestBase.roll(view, 2.3f);
		AppTestBase.roll(view, -0.4f);
		AppTestBase.roll(view, 20);
		AppTestBase.roll(view, -30);
		// From item 5, given to initLoopView, rolling 2.3 rows settles on 7 and -0.4 stays on 7.
		// Rolling 20 rows stops at the last item, 11, and -30 at the first, 0, because this wheel
		// does not loop.
		assertEquals(java.util.Arrays.asList(7, 7, 11, 0), reported);
	}

	@Test
	public void aLoopingWheelRunsRoundFromTheLastItemToTheFirst() {
		LoopView view = wheel(true);
		AppTestBase.roll(view, 8);
		// From item 5, rolling 8 rows ahead gives 13, which wraps past the twelfth item (11) to 1.
		assertEquals(java.util.Arrays.asList(1), reported);
	}
}

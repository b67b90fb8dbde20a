/*
 * Exercises two widgets on a real activity. The first is FmSpinner, whose click listener fires on
 * every click and whose item dialog appears only once it has a data source. The second is
 * PullToRefreshListView, whose refresh listener is driven by finger drags through
 * AppTestBase.drag. Both tests append to events, which starts empty because JUnit builds a fresh
 * instance per test.
 */
package com.melvavio.fm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshBase;
import com.quavanex.hairMajordomo.AppTestBase;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;
import com.melvavio.fm.ui.widget.FmSpinner;
import com.quavanex.hairMajordomo.ui.activity.ActivityBindPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	private final Activity activity = Robolectric.setupActivity(ActivityBindPhone.class);
	private final StringBuilder events = new StringBuilder();

	@Test
	public void spinnerReportsTheChosenItemAndANewSourceClearsIt() {
		FmSpinner spinner = new FmSpinner(activity, null);
		spinner.setHTSpinnerClickListener(new FmSpinner.HTSpinnerClickListener() {
			@Override
			public void onClicked() {
				events.append("click;");
			}
		});
		spinner.setHTSpinnerItemSelectedListener(new FmSpinner.HTSpinnerItemSelectedListener() {
			@Override
			public void onItemSelected(int position) {
				events.append("selected ").append(position);
			}
		});
		// Without a data source, only the click listener runs and nothing is selected, so the
		// position is -1.
		spinner.performClick();
		assertEquals("click;", events.toString());
		assertEquals(-1, spinner.getSelectedPosition());

		spinner.setDataSource(Arrays.asList("上海", "北京", "广州"));
		spinner.performClick();
		// The dialog that this click opened; clickOnItem(1) picks the second item.
		AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(choices).clickOnItem(1);
		// The second click fires the click listener again before the pick, hence the two "click;"
		// entries.
		assertEquals("click;click;selected 1", events.toString());
		assertEquals(1, spinner.getSelectedPosition());
		assertEquals("北京", spinner.getSelectedText());
		assertEquals("北京", spinner.getText().toString());

		// A new source resets the selection to -1 and the text to null, even though index 0
		// exists.
		spinner.setDataSource(Arrays.asList("上海医院"));
		assertEquals(-1, spinner.getSelectedPosition());
		assertNull(spinner.getSelectedText());
	}


	@Test
	public void pullingUpOrDownFarEnoughAsksForThatRefresh() {
		PullToRefreshListView ptr = new PullToRefreshListView(activity, null);
		ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				events.append("down;");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				events.append("up;");
			}
		});
		// The finger moves up by 400 px, from 500 to 100, which asks for the pull-up refresh.
		AppTestBase.drag(ptr, 500, 100);
		assertEquals("up;", events.toString());
		AppTestBase.drag(ptr, 100, 500);
		// onRefreshComplete has not been called yet, so this downward pull is ignored.
		assertEquals("a refresh under way takes no other", "up;", events.toString());
		ptr.onRefreshComplete();
		// A 10 px pull stays below the threshold.
		AppTestBase.drag(ptr, 100, 110);
		assertEquals("a short pull asks for nothing", "up;", events.toString());
		AppTestBase.drag(ptr, 100, 500);
		assertEquals("up;down;", events.toString());
		assertEquals("the loading layout is the list's header", 1, ptr.getRefreshableView().getHeaderViewsCount());
	}
}

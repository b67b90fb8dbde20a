/*
 * Checks the home tab and the exercise-notice list against the test backend that AppTestBase
 * provides. The first test waits for the three-page ad slider. It then follows each tap (an ad
 * slide, two grid cells, the bottom ad and the action-bar icon) to the activity it starts. Where
 * that activity shows a web page, the test builds it from the captured intent and checks the URL
 * its WebView loaded. The second test pages through the notices: first offline, then through the
 * backend, until the server has no more. It then opens a notice and the list's action-bar popup.
 */
package com.quavanex.hairMajordomo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.AppTestBase;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityBannerDetail;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityHairlessInfo;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityNoticeDetail;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityTakeThing;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class HomeTest extends AppTestBase {

	/**
	 * Builds a new activity of the same class as the one given, from the supplied intent. It
	 * returns the last URL loaded into the WebView with the given id.
	 */
	private static String loaded(android.app.Activity activity, Intent intent, int webView) {
		android.app.Activity page = Robolectric.buildActivity(activity.getClass(), intent).setup().get();
		return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
	}

	@Test
	public void theHomeTabShowsTheAdsAndOpensWhatItsCellsAdsAndIconName() throws Exception {
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		// The slider's first child is its ViewPager, and the ads arrive asynchronously. So the
		// test waits until the adapter holds exactly 3 pages and at least one page view has been
		// added, because that view is clicked next.
		final ViewPager slides = (ViewPager) ((ViewGroup) main.findViewById(R.id.slider_fragment_home_top_ad))
				.getChildAt(0);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return slides.getAdapter() != null && slides.getAdapter().getCount() == 3 && slides.getChildCount() > 0;
			}
		});
		slides.getChildAt(0).performClick();
		// The started activity is built from the captured intent, so the extras the slide put into
		// it reach the detail screen.
		ActivityBannerDetail ad = Robolectric
				.buildActivity(ActivityBannerDetail.class, started(main, ActivityBannerDetail.class)).setup().get();
		assertEquals("http://pages.backend.example/ad/1.html",
				shadowOf((WebView) ad.findViewById(R.id.webView)).getLastLoadedUrl());

		GridView grid = (GridView) main.findViewById(R.id.fragment_home_gridview);
		// Grid cell 0 only has to start the notice screen. Cell 1 also has its web page checked.
		shadowOf(grid).performItemClick(0);
		started(main, ActivityExerciseNotice.class);
		shadowOf(grid).performItemClick(1);
		ActivityHairlessInfo info = Robolectric
				.buildActivity(ActivityHairlessInfo.class, started(main, ActivityHairlessInfo.class)).setup().get();
		assertEquals("http://news.sample-clinic.example:8888/user_info.php",
				shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadedUrl());
		main.findViewById(R.id.fragment_home_bottom_ad).performClick();
		started(main, ActivityTakeThing.class);
		// The right-hand action-bar image starts the message screen, whose title is then checked.
		clickActionBar(main, com.melvavio.flowMobile.R.id.fm_actionbar_right_image);
		ActivityMessage messages = Robolectric
				.buildActivity(ActivityMessage.class, started(main, ActivityMessage.class)).setup().get();
		assertEquals("消息", title(messages));
	}

	@Test
	public void noticesComeSevenAPageUntilNoMoreAndARowOpensItsPage() throws Exception {
		final ActivityExerciseNotice notices = Robolectric.setupActivity(ActivityExerciseNotice.class);
		final ListView list = ((PullToRefreshListView) notices.findViewById(R.id.lv_exercise_notice))
				.getRefreshableView();
		// With the network off, the wait for the first page of 7 still passes. That page must come
		// from a source the offline switch does not cut, and only the pull-up then fails with the
		// network-error toast.
		offline();
		pullUpWhen(list, 7);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "网络或服务器异常".equals(toast());
			}
		});
		// Once traffic goes through the backend, one pull-up brings the count from 7 notices to
		// 12. A further pull-up gets the no-more toast and leaves the count unchanged.
		backend.useAsProxy();
		pullUp(list);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Every adapter-count check here expects 2 more than the number of notices. For
				// example, 12 notices read as 14.
				return list.getAdapter().getCount() == 12 + 2;
			}
		});
		pullUpWhen(list, 12);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "没有更多".equals(toast());
			}
		});
		assertEquals(12 + 2, list.getAdapter().getCount());

		// The row at adapter position 1 must open a detail page whose URL ends in 12.html.
		shadowOf(list).performItemClick(1);
		Intent row = started(notices, ActivityNoticeDetail.class);
		ActivityNoticeDetail page = Robolectric.buildActivity(ActivityNoticeDetail.class, row).setup().get();
		assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/12.html"));

		clickActionBar(notices, com.melvavio.flowMobile.R.id.fm_actionbar_right_image);
		// The right action-bar image on the notice screen opens a popup window, not a new
		// activity.
		assertTrue(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	/** Scrolls to the end of the list and pulls up, once the rows loaded so far are there. */
	private static void pullUpWhen(final ListView list, final int rows) throws Exception {
		// Each call waits for the expected count first, so a pull-up never fires while a page is
		// still loading.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == rows + 2;
			}
		});
		pullUp(list);
	}
}

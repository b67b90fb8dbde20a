/*
 * Builds a three-tab screen on FmNavigateActivity and, under Robolectric, clicks through every
 * tab, printing its title next to the amount its page shows in figures and in words.
 * ExampleActivity supplies the parallel pieces the template needs, pages, icons and titles, three
 * each and in the same order. Each Page reads its amount from its fragment arguments. run finds
 * the tab strip beside the pager, clicks each tab, lets the main looper settle, then reads the
 * page the pager now shows.
 */
package com.melvavio.fm.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvavio.flowMobile.R;
import com.melvavio.fm.app.FmNavigateActivity;
import com.melvavio.fm.util.text.MoneyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * An example of the fm library: a three-page screen on the FmNavigateActivity template, tabs at the
 * top, whose pages show amounts through MoneyUtil. Run it with mvn -q test -Dtest=FmExample; it
 * prints the tabs and the page each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FmExample {

	public static class ExampleActivity extends FmNavigateActivity {

		public NaviType getmNaviType() {
			return NaviType.TAB;
		}

		public NaviGravity getmNaviGravity() {
			return NaviGravity.TOP;
		}

		/**
		 * The amount goes in through a Bundle rather than a constructor, because fragment
		 * arguments survive the framework re-creating the fragment.
		 */
		public List<Fragment> getBoundFragments() {
			List<Fragment> pages = new ArrayList<Fragment>();
			for (String amount : new String[] { "101", "2500.5", "34373.98" }) {
				Bundle args = new Bundle();
				args.putString("amount", amount);
				Page page = new Page();
				page.setArguments(args);
				pages.add(page);
			}
			return pages;
		}

		/**
		 * Entry i pairs with page i and title i, so all three arrays must keep the same length and
		 * order.
		 */
		public int[] getIconResIds() {
			return new int[] { R.drawable.loading, R.drawable.close, R.drawable.back };
		}

		public String[] getTitles() {
			return new String[] { "账户", "账单", "转账" };
		}
	}

	/** A page showing its amount in figures and in words. */
	public static class Page extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// The key must match the one put in getBoundFragments; a Page created without
			// arguments fails here.
			String amount = getArguments().getString("amount");
			TextView text = new TextView(getActivity());
			// The fixed id lets run find this text inside the page's view.
			text.setId(android.R.id.text1);
			text.setGravity(Gravity.CENTER);
			// Two lines, figures first and words second; run joins them with a space when
			// printing.
			text.setText(MoneyUtil.getFormatMoney(amount) + "\n" + MoneyUtil.getChineseAmount(amount));
			return text;
		}
	}

	@Test
	public void run() {
		ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);
		// The tab strip is taken to be the first child of the pager's parent, and the print below
		// casts each tab to TextView, so both depend on the template's layout.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.pager).getParent()).getChildAt(0);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).performClick();
			// Lets the pager switch pages and create the fragment's view before it is read.
			shadowOf(Looper.getMainLooper()).idle();
			Fragment page = ((FmNavigateActivity.MPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
			System.out.println(((TextView) tabs.getChildAt(i)).getText() + ": "
					+ ((TextView) page.getView().findViewById(android.R.id.text1)).getText().toString().replace('\n', ' '));
		}
	}
}

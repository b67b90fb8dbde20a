/*
 * Builds one equal-width tab per page of the pager's adapter and keeps the marked tab in step with
 * the pager, whether a tab is tapped or the page is swiped. It takes the pager's page-change
 * listener slot and passes each event on to the listener given through setOnPageChangeListener.
 * setViewPager must run before setCurrentItem or notifyDataSetChanged, because both read the
 * pager.
 */
package com.melvavio.fm.ui.complex.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvavio.flowMobile.R;

/**
 * A row of tabs, one a page, each with the page's title and, from an HTIconPagerAdapter, its
 * icon; a tap shows that page, and the current page's tab is marked.
 */
public class HTTabPageIndicator extends LinearLayout implements HTPageIndicator {

	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;

	public HTTabPageIndicator(Context context) {
		super(context);
	}

	public void setViewPager(ViewPager view) {
		mViewPager = view;
		// This replaces any listener already on the pager; hand that listener to
		// setOnPageChangeListener to keep it receiving events.
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	public void setCurrentItem(int item) {
		mViewPager.setCurrentItem(item);
		// The tab is marked here as well, because the pager sends no page-selected event when item
		// is already the current page.
		select(item);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	public void notifyDataSetChanged() {
		// Rebuilds every tab from scratch, so call this after the adapter's page count, titles or
		// icons change.
		removeAllViews();
		PagerAdapter adapter = mViewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 12, 0, 12);
			tab.setText(adapter.getPageTitle(i));
			if (adapter instanceof HTIconPagerAdapter) {
				tab.setCompoundDrawablesWithIntrinsicBounds(0, ((HTIconPagerAdapter) adapter).getIconResId(i), 0, 0);
			}
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentItem(index);
				}
			});
			// Width 0 with weight 1 shares the row equally: four tabs take a quarter each.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		select(mViewPager.getCurrentItem());
	}

	private void select(int item) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setSelected(i == item);
			tab.setTextColor(getResources().getColor(i == item ? R.color.orange_text : R.color.gray));
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	public void onPageSelected(int position) {
		select(position);
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}
}

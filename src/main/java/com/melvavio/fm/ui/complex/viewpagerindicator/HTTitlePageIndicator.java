/*
 * Shows the pager's current page title as centred text and updates it when a page is selected. It
 * also passes every page event on to the listener set through setOnPageChangeListener, since it
 * holds the pager's listener slot itself.
 */
package com.melvavio.fm.ui.complex.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the title of the current page.
 */
public class HTTitlePageIndicator extends TextView implements HTPageIndicator {

	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;

	public HTTitlePageIndicator(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setPadding(0, 12, 0, 12);
	}

	public void setViewPager(ViewPager view) {
		mViewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	public void setCurrentItem(int item) {
		mViewPager.setCurrentItem(item);
		// Sets the title directly, because no page-selected event arrives when item is already the
		// current page.
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	public void notifyDataSetChanged() {
		// Reads the current page from the pager, so setViewPager must have run first.
		setText(mViewPager.getAdapter().getPageTitle(mViewPager.getCurrentItem()));
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	public void onPageSelected(int position) {
		setText(mViewPager.getAdapter().getPageTitle(position));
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

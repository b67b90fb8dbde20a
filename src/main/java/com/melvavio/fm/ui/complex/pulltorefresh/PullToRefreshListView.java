/*
 * Supplies the base class with a ListView whose header and footer are the base's loading layouts,
 * and tells it whether the list sits at its top or bottom, so that a pull may start there.
 */
package com.melvavio.fm.ui.complex.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A ListView with pull down and pull up to refresh. The loading layouts are the list's header
 * and footer, so item positions start at 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		// Passing false makes the loading rows unselectable, so taps on them reach no item
		// listener.
		listView.addHeaderView(mHeader, null, false);
		listView.addFooterView(mFooter, null, false);
		return listView;
	}

	@Override
	protected boolean isReadyForPullDown() {
		View first = mRefreshableView.getChildAt(0);
		// An empty list counts as being at its top; otherwise row 0 must be visible with its top
		// edge not above the list's.
		return first == null || mRefreshableView.getFirstVisiblePosition() == 0 && first.getTop() >= 0;
	}

	@Override
	protected boolean isReadyForPullUp() {
		View last = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
		// Mirrors the top check: the last row, the footer, must be visible and end within the
		// list's height.
		return last == null || mRefreshableView.getLastVisiblePosition() == mRefreshableView.getCount() - 1
				&& last.getBottom() <= mRefreshableView.getHeight();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mRefreshableView.setOnItemClickListener(listener);
	}
}

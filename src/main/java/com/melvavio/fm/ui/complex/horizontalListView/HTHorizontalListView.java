package com.melvavio.fm.ui.complex.horizontalListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row that shows every item of its adapter side by side and scrolls sideways. No AdapterView
 * stands behind it: the listener's parent argument is null.
 */
public class HTHorizontalListView extends HorizontalScrollView {

	public interface OnItemClickedListener {
		boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
	}

	private final LinearLayout mRow;
	private ListAdapter mAdapter;
	private OnItemClickedListener mListener;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public HTHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mRow = new LinearLayout(context);
		addView(mRow);
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		adapter.registerDataSetObserver(mObserver);
		fill();
	}

	public void setOnItemClickedListener(OnItemClickedListener listener) {
		mListener = listener;
	}

	/** Scrolls so that the row starts offset pixels to the left of the view. */
	public void trackMotionScroll(int offset) {
		smoothScrollTo(offset, 0);
	}

	private void fill() {
		mRow.removeAllViews();
		for (int i = 0; i < mAdapter.getCount(); i++) {
			final int position = i;
			final View child = mAdapter.getView(i, null, mRow);
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.onItemClick(null, child, position, mAdapter.getItemId(position));
					}
				}
			});
			mRow.addView(child);
		}
	}
}

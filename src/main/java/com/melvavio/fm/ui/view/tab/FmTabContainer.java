/*
 * Keeps two parallel lists, one of tab views and one of their normal and selected icon pairs, both
 * indexed in the order addItem was called. Each tab's click reports its fixed index to the
 * listener. setSelection repaints every tab's selected state, text colour and icon from those
 * lists. addItem paints with whatever colours are stored at that moment, so colours set later show
 * only after the next setSelection.
 */
package com.melvavio.fm.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each an icon over a label. A tap is reported to the OnCheckedListener; which
 * tab shows as selected changes only through setSelection.
 */
public class FmTabContainer extends LinearLayout {

	public interface OnCheckedListener {
		void onChecked(int position, View v);
	}

	private final List<TextView> mTabs = new ArrayList<TextView>();
	private final List<int[]> mIcons = new ArrayList<int[]>();
	private int mSelectedColor, mNormalColor;
	private OnCheckedListener mListener;

	public FmTabContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/** Text colours (resource ids) of the selected tab and of the others. */
	public void setSelectedTextColor(int selectedColorId, int normalColorId) {
		mSelectedColor = getResources().getColor(selectedColorId);
		mNormalColor = getResources().getColor(normalColorId);
	}

	public FmTabContainer addItem(int normalIconId, int selectedIconId, int textId) {
		// The index is taken before the add, so the first tab is 0.
		final int position = mTabs.size();
		TextView tab = new TextView(getContext());
		tab.setText(textId);
		tab.setGravity(Gravity.CENTER);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onChecked(position, v);
				}
			}
		});
		mTabs.add(tab);
		mIcons.add(new int[] { normalIconId, selectedIconId });
		addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		// Repaints all tabs as unselected, so adding a tab clears any earlier selection.
		setSelection(-1);
		return this;
	}

	public void setSelection(int position) {
		for (int i = 0; i < mTabs.size(); i++) {
			TextView tab = mTabs.get(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? mSelectedColor : mNormalColor);
			// Index 1 of the pair is the selected icon and index 0 the normal one.
			tab.setCompoundDrawablesWithIntrinsicBounds(0, mIcons.get(i)[i == position ? 1 : 0], 0, 0);
		}
	}

	public void setOnCheckedListener(OnCheckedListener listener) {
		mListener = listener;
	}
}

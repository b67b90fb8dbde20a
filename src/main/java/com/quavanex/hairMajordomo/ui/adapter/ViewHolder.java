package com.quavanex.hairMajordomo.ui.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a row's child views once and keeps them in the row's tag.
 */
public class ViewHolder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T getChildView(View view, int id) {
		SparseArray<View> children = (SparseArray<View>) view.getTag();
		if (children == null) {
			children = new SparseArray<View>();
			view.setTag(children);
		}
		View child = children.get(id);
		if (child == null) {
			child = view.findViewById(id);
			children.put(id, child);
		}
		return (T) child;
	}
}

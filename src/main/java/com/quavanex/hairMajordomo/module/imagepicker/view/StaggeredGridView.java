package com.quavanex.hairMajordomo.module.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * The picture grid: four columns. Every item takes one cell of the row; an item's span is kept
 * on its LayoutParams but not laid out wider.
 */
public class StaggeredGridView extends GridView {

	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(4);
	}

	public static class LayoutParams extends AbsListView.LayoutParams {

		public int span = 1;

		public LayoutParams(int height) {
			super(MATCH_PARENT, height);
		}
	}
}

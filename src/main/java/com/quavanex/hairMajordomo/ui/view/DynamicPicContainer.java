/*
 * Rebuilds its horizontal row of square ImageViews on each setData call and lets Glide load every
 * path or URL into them.
 */
package com.quavanex.hairMajordomo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;

import java.util.List;

/**
 * A row of pictures, one for each path or URL given to setData.
 */
public class DynamicPicContainer extends LinearLayout {

	public DynamicPicContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setData(List<String> paths) {
		// Clears earlier pictures so a second call replaces the row rather than appending to it.
		removeAllViews();
		// 80 dp in pixels: at density 2.0 each side is 160 px.
		int size = (int) (80 * getResources().getDisplayMetrics().density);
		for (String path : paths) {
			ImageView picture = new ImageView(getContext());
			picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(picture, new LayoutParams(size, size));
			Glide.with(getContext()).load(path).placeholder(R.drawable.empty_photo).into(picture);
		}
	}
}

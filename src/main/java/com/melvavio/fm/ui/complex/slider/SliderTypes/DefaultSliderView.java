/*
 * Builds a new ImageView on each getView call; the base class loads the picture into it and
 * reports its clicks.
 */
package com.melvavio.fm.ui.complex.slider.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A slide that shows only its picture.
 */
public class DefaultSliderView extends BaseSliderView {

	public DefaultSliderView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		ImageView view = new ImageView(mContext);
		bindEventAndShow(view, view);
		return view;
	}
}

package com.melvavio.fm.ui.complex.slider.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvavio.flowMobile.R;

/**
 * One slide of HTSliderLayout: a picture from a URL, its description, a bundle for the caller's
 * data, and a click listener.
 */
public abstract class BaseSliderView {

	public interface HTSliderClickListener {
		void onSliderClick(BaseSliderView slider);
	}

	/** How the picture fills the slide: cropped to fill it, centred. */
	public enum ScaleType {
		CenterCrop
	}

	protected final Context mContext;
	private final Bundle mBundle = new Bundle();
	private String mDescription;
	private String mUrl;
	private HTSliderClickListener mListener;

	protected BaseSliderView(Context context) {
		mContext = context;
	}

	public BaseSliderView description(String description) {
		mDescription = description;
		return this;
	}

	public BaseSliderView image(String url) {
		mUrl = url;
		return this;
	}

	public BaseSliderView setScaleType(ScaleType scaleType) {
		return this;
	}

	public BaseSliderView setOnSliderClickListener(HTSliderClickListener listener) {
		mListener = listener;
		return this;
	}

	public Bundle getBundle() {
		return mBundle;
	}

	/** The slide's view. */
	public abstract View getView();

	/** Loads the picture into target and makes the slide's view report clicks. */
	protected void bindEventAndShow(View view, ImageView target) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onSliderClick(BaseSliderView.this);
				}
			}
		});
		target.setContentDescription(mDescription);
		Glide.with(mContext).load(mUrl).centerCrop().placeholder(R.drawable.fm_slider_placeholder).into(target);
	}
}

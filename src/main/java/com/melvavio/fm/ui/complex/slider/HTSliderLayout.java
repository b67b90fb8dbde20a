/*
 * Keeps the slides in a list that the pager's adapter reads, with one dot per slide in a row laid
 * over the pager's bottom centre. A Runnable that posts itself again on the Handler moves the
 * pager forward one page at a time. The pager's page-selected callback then marks the dot whose
 * index matches the current page. The cycle starts in the constructor and stops when the view
 * leaves the window.
 */
package com.melvavio.fm.ui.complex.slider;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvavio.flowMobile.R;
import com.melvavio.fm.ui.complex.slider.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides that advance by themselves every setDuration milliseconds, with a dot for each slide;
 * the dot of the slide shown is the selected one.
 */
public class HTSliderLayout extends FrameLayout {

	/** Page transition effects. */
	public enum Transformer {
		Accordion
	}

	/** Where the dots sit. */
	public enum PresetIndicators {
		Center_Bottom
	}

	private final ViewPager mPager;
	private final LinearLayout mIndicator;
	private final List<BaseSliderView> mSliders = new ArrayList<BaseSliderView>();
	private final Handler mHandler = new Handler();
	private long mDuration = 4000;

	/**
	 * Posts itself again each time, so the cycle keeps running even with no slides. The modulo
	 * wraps the last slide to the first: with 3 slides, item 2 goes to (2+1)%3 = 0.
	 */
	private final Runnable mCycle = new Runnable() {
		@Override
		public void run() {
			if (!mSliders.isEmpty()) {
				mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mSliders.size(), true);
			}
			mHandler.postDelayed(this, mDuration);
		}
	};

	public HTSliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPager = new ViewPager(context);
		mPager.setAdapter(new SliderAdapter());
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIndicator();
			}
		});
		addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mIndicator = new LinearLayout(context);
		addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
		mHandler.postDelayed(mCycle, mDuration);
	}

	public void addSlider(BaseSliderView slider) {
		mSliders.add(slider);
		ImageView dot = new ImageView(getContext());
		dot.setImageResource(R.drawable.fm_indicator_dot);
		dot.setPadding(4, 4, 4, 8);
		mIndicator.addView(dot);
		// The pager learns of the new slide and its new count only through this call.
		mPager.getAdapter().notifyDataSetChanged();
		updateIndicator();
	}

	public void setPresetTransformer(Transformer transformer) {
		mPager.setPageTransformer(false, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				// Pages left of centre pivot on their left edge and pages right of centre on their
				// right edge. Width shrinks in step with distance, so a page at position -0.5 is
				// drawn at half width.
				page.setPivotX(position < 0 ? 0 : page.getWidth());
				page.setScaleX(position < 0 ? 1f + position : 1f - position);
			}
		});
	}

	public void setPresetIndicator(PresetIndicators indicator) {
		((LayoutParams) mIndicator.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		mIndicator.requestLayout();
	}

	/** Milliseconds between two slides. */
	public void setDuration(long duration) {
		mDuration = duration;
		// Removing the pending post first keeps two cycles from running at once; the next slide
		// comes one full duration after this call.
		mHandler.removeCallbacks(mCycle);
		mHandler.postDelayed(mCycle, duration);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the cycle so the handler no longer moves a pager that has left the window.
		mHandler.removeCallbacks(mCycle);
		super.onDetachedFromWindow();
	}

	private void updateIndicator() {
		for (int i = 0; i < mIndicator.getChildCount(); i++) {
			mIndicator.getChildAt(i).setSelected(i == mPager.getCurrentItem());
		}
	}

	private class SliderAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mSliders.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = mSliders.get(position).getView();
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}

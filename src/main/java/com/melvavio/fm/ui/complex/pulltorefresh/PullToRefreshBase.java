package com.melvavio.fm.ui.complex.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvavio.flowMobile.R;

/**
 * Wraps a scrolling view so that pulling down at its top and pulling up at its bottom both ask
 * for a refresh. While pulled, a loading layout shows the pull label, past the threshold the
 * release label; on release the refreshing label stays until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3;

	protected final T mRefreshableView;
	/** The loading layouts above and below the content. */
	protected final View mHeader, mFooter;
	private final int mThreshold;
	private OnRefreshListener2<T> mListener;
	private CharSequence mPullLabel, mReleaseLabel, mRefreshingLabel;
	private float mDownY;
	private int mState;
	private View mActive;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
		mPullLabel = getResources().getString(R.string.fm_pull_label);
		mReleaseLabel = getResources().getString(R.string.fm_release_label);
		mRefreshingLabel = getResources().getString(R.string.fm_refreshing_label);
		mHeader = View.inflate(context, R.layout.fm_ptr_loading, null);
		mFooter = View.inflate(context, R.layout.fm_ptr_loading, null);
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		reset();
	}

	/** Follows the finger whichever child takes the touch, so a clickable row does not hide it. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		onPull(event);
		return super.dispatchTouchEvent(event);
	}

	/** The wrapped view; it must place mHeader above and mFooter below its content. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullDown();

	protected abstract boolean isReadyForPullUp();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mListener = listener;
	}

	/** One callback for a pull either way. */
	public void setOnRefreshListener(final OnRefreshListener<T> listener) {
		mListener = new OnRefreshListener2<T>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<T> refreshView) {
				listener.onRefresh(refreshView);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<T> refreshView) {
				listener.onRefresh(refreshView);
			}
		};
	}

	/** Both loading layouts at once. */
	public PullToRefreshBase<T> getLoadingLayoutProxy() {
		return this;
	}

	public void setLoadingDrawable(Drawable drawable) {
		((ImageView) mHeader.findViewById(R.id.fm_ptr_image)).setImageDrawable(drawable);
		((ImageView) mFooter.findViewById(R.id.fm_ptr_image)).setImageDrawable(drawable);
	}

	public void setPullLabel(CharSequence label) {
		mPullLabel = label;
	}

	public void setReleaseLabel(CharSequence label) {
		mReleaseLabel = label;
	}

	/** Also changes the label of a refresh under way. */
	public void setRefreshingLabel(CharSequence label) {
		mRefreshingLabel = label;
		if (mState == REFRESHING) {
			((TextView) mActive.findViewById(R.id.fm_ptr_text)).setText(label);
		}
	}

	public void setLastUpdatedLabel(CharSequence label) {
		((TextView) mHeader.findViewById(R.id.fm_ptr_sub_text)).setText(label);
		((TextView) mFooter.findViewById(R.id.fm_ptr_sub_text)).setText(label);
	}

	/** Ends the refresh: the loading layouts close. */
	public void onRefreshComplete() {
		reset();
	}

	private void onPull(MotionEvent event) {
		if (mState == REFRESHING) {
			return;
		}
		float dy = event.getY() - mDownY;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (dy > 0 && mState != PULL_UP && isReadyForPullDown()) {
				mState = PULL_DOWN;
				show(mHeader, dy > mThreshold ? mReleaseLabel : mPullLabel);
			} else if (dy < 0 && mState != PULL_DOWN && isReadyForPullUp()) {
				mState = PULL_UP;
				show(mFooter, -dy > mThreshold ? mReleaseLabel : mPullLabel);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mState == PULL_DOWN && dy > mThreshold) {
				mState = REFRESHING;
				show(mHeader, mRefreshingLabel);
				if (mListener != null) {
					mListener.onPullDownToRefresh(this);
				}
			} else if (mState == PULL_UP && -dy > mThreshold) {
				mState = REFRESHING;
				show(mFooter, mRefreshingLabel);
				if (mListener != null) {
					mListener.onPullUpToRefresh(this);
				}
			} else {
				reset();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			reset();
			break;
		}
	}

	private void show(View layout, CharSequence label) {
		mActive = layout;
		((TextView) layout.findViewById(R.id.fm_ptr_text)).setText(label);
		layout.findViewById(R.id.fm_ptr_content).setVisibility(VISIBLE);
	}

	private void reset() {
		mState = 0;
		mHeader.findViewById(R.id.fm_ptr_content).setVisibility(GONE);
		mFooter.findViewById(R.id.fm_ptr_content).setVisibility(GONE);
	}
}

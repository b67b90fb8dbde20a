/*
 * Draws string items around a selected index, moves them with the finger through a pixel offset,
 * and on release turns that offset into whole rows to pick a new index. mSelected and mOffset
 * together fix what is on screen; settle and setPosition both reset the offset to zero.
 */
package com.quavanex.hairMajordomo.ui.view.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the items roll up and down under the finger, the middle row is the selected
 * one, and on release the wheel settles on the nearest item and tells the LoopListener.
 */
public class LoopView extends View {

	private static final int VISIBLE_ITEMS = 5;

	private List<String> mItems = new ArrayList<String>();
	private boolean mLoop;
	private int mSelected;
	private float mOffset;
	private float mLastY;
	private LoopListener mListener;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LoopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
		setTextSize(18);
	}

	public void setListener(LoopListener listener) {
		mListener = listener;
	}

	public void setTextSize(float sp) {
		mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
		requestLayout();
	}

	public void setLoop(boolean loop) {
		mLoop = loop;
	}

	public void setNotLoop() {
		setLoop(false);
	}

	public void setArrayList(List<String> items) {
		mItems = items;
		invalidate();
	}

	public void setPosition(int position) {
		mSelected = position;
		mOffset = 0;
		invalidate();
	}

	private float itemHeight() {
		// Rows are twice the text size: 18 sp at density 2 gives 36 px text and 72 px rows.
		return mPaint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is always five rows, 360 px for 72 px rows; the width follows the spec.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				(int) (itemHeight() * VISIBLE_ITEMS));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float middle = getHeight() / 2f;
		float h = itemHeight();
		canvas.drawLine(0, middle - h / 2, getWidth(), middle - h / 2, mPaint);
		canvas.drawLine(0, middle + h / 2, getWidth(), middle + h / 2, mPaint);
		// Runs i from -3 to 3, one row past each visible edge, so rows sliding in during a drag
		// are drawn.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = index(mSelected + i);
			if (index < 0) {
				continue;
			}
			float y = middle + i * h + mOffset;
			// Black only while the row's centre is within half a row of the middle.
			mPaint.setColor(Math.abs(y - middle) < h / 2 ? Color.BLACK : Color.GRAY);
			// Subtracting half of ascent plus descent centres the glyphs vertically on y.
			canvas.drawText(mItems.get(index), getWidth() / 2f, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
		}
		// Leaves the paint gray, so the next frame's divider lines draw gray.
		mPaint.setColor(Color.GRAY);
	}

	/** The item at that place on the wheel, -1 past the ends of a wheel that does not loop. */
	private int index(int position) {
		int size = mItems.size();
		if (size == 0) {
			return -1;
		}
		if (mLoop) {
			// Wraps both ways: with 5 items, -1 becomes 4 and 7 becomes 2.
			return (position % size + size) % size;
		}
		return position < 0 || position >= size ? -1 : position;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			mOffset += event.getY() - mLastY;
			mLastY = event.getY();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			settle();
			break;
		}
		return true;
	}

	/** Moves to the item nearest the middle and reports it. */
	private void settle() {
		// A drag of +100 px with 72 px rows rounds to 1 row, so the wheel steps back one item.
		int position = mSelected - Math.round(mOffset / itemHeight());
		if (!mLoop) {
			// Clamps to the ends; with no items the result is 0, index then gives -1 and the
			// listener is not called.
			position = Math.max(0, Math.min(mItems.size() - 1, position));
		}
		mSelected = index(position);
		mOffset = 0;
		invalidate();
		if (mListener != null && mSelected >= 0) {
			mListener.onItemSelect(mSelected);
		}
	}
}

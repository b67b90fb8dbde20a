/*
 * The constructor inflates one custom view, hooks one click handler to each side's image and text,
 * and puts the view in place of the bar's home icon and title. Each text, image and arrow setter
 * stores its value and calls refresh, which redraws all three slots from the stored fields, so
 * within a build these setters may come in any order. The colour and listener setters act at once
 * without refresh. Listeners are read only when a click happens, so they may be set after the view
 * is built.
 */
package com.melvavio.fm.ui.actionbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.melvavio.flowMobile.R;

/**
 * Fills the action bar's three slots (left, middle, right). setModelType picks what each slot
 * shows and starts a new build: the slots' texts, images and listeners set before it are dropped;
 * the arrows and colours stay. Mode codes: 16 the back arrow of setLeftArrow, 2 and 3 the slot's
 * text (2 with the down arrow of setDownArrow beside it), 4 the slot's image, 8 whatever the
 * caller set on that slot (nothing when unset); any other code leaves the slot empty. A click on
 * the left or right slot goes to that slot's own listener when one is set, else to listener.
 */
public class ActionBarBuilder {

	public interface OnActionBarClickListener {
		void actionBarLeftClicked();

		void actionBarRightClicked();
	}

	public interface OnActionBarLeftClickListener {
		void actionBarLeftClicked();
	}

	public interface OnActionBarRightClickListener {
		void actionBarRightClicked();
	}

	public OnActionBarClickListener listener;
	private OnActionBarLeftClickListener leftListener;
	public OnActionBarRightClickListener rightListener;

	private final ActionBar mActionBar;
	private final ImageView mLeftImage, mRightImage;
	private final TextView mLeftText, mMiddleText, mRightText;
	/**
	 * All 0 until setModelType runs, and 0 matches no mode, so every slot starts empty.
	 */
	private int mLeftMode, mMiddleMode, mRightMode;
	private int mLeftArrow, mDownArrow;
	private String mLeftString, mMiddleString, mRightString;
	private int mLeftImageId, mRightImageId;

	public ActionBarBuilder(Activity activity, ActionBar actionBar) {
		mActionBar = actionBar;
		View view = activity.getLayoutInflater().inflate(R.layout.fm_actionbar, null);
		mLeftImage = (ImageView) view.findViewById(R.id.fm_actionbar_left_image);
		mLeftText = (TextView) view.findViewById(R.id.fm_actionbar_left_text);
		mMiddleText = (TextView) view.findViewById(R.id.fm_actionbar_middle_text);
		mRightImage = (ImageView) view.findViewById(R.id.fm_actionbar_right_image);
		mRightText = (TextView) view.findViewById(R.id.fm_actionbar_right_text);
		View.OnClickListener left = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (leftListener != null) {
					leftListener.actionBarLeftClicked();
				} else if (listener != null) {
					listener.actionBarLeftClicked();
				}
			}
		};
		View.OnClickListener right = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rightListener != null) {
					rightListener.actionBarRightClicked();
				} else if (listener != null) {
					listener.actionBarRightClicked();
				}
			}
		};
		mLeftImage.setOnClickListener(left);
		mLeftText.setOnClickListener(left);
		mRightImage.setOnClickListener(right);
		mRightText.setOnClickListener(right);
		// Hiding the home icon and title leaves the custom view, stretched to the bar's full size,
		// as the only content.
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT));
	}

	public ActionBarBuilder setModelType(int left, int middle, int right) {
		mLeftMode = left;
		mMiddleMode = middle;
		mRightMode = right;
		mLeftString = mMiddleString = mRightString = null;
		mLeftImageId = mRightImageId = 0;
		listener = null;
		leftListener = null;
		rightListener = null;
		// Brings the bar back after hideActionBar, so a new build always shows it.
		mActionBar.show();
		return refresh();
	}

	public ActionBarBuilder setLeftArrow(int resId) {
		mLeftArrow = resId;
		return refresh();
	}

	public ActionBarBuilder setDownArrow(int resId) {
		mDownArrow = resId;
		return refresh();
	}

	public ActionBarBuilder setLeftText(String text) {
		mLeftString = text;
		return refresh();
	}

	public ActionBarBuilder setMiddleText(String text) {
		mMiddleString = text;
		return refresh();
	}

	public ActionBarBuilder setRightText(String text) {
		mRightString = text;
		return refresh();
	}

	public ActionBarBuilder setLeftImage(int resId) {
		mLeftImageId = resId;
		return refresh();
	}

	public ActionBarBuilder setRightImage(int resId) {
		mRightImageId = resId;
		return refresh();
	}

	public ActionBarBuilder setMiddleTextColorResource(int colorId) {
		// Applied straight to the view; refresh never touches colour, so it outlives setModelType.
		mMiddleText.setTextColor(mMiddleText.getResources().getColor(colorId));
		return this;
	}

	public ActionBarBuilder setRightTextColorResource(int colorId) {
		mRightText.setTextColor(mRightText.getResources().getColor(colorId));
		return this;
	}

	public ActionBarBuilder setOnActionBarClickListener(OnActionBarClickListener l) {
		listener = l;
		return this;
	}

	public ActionBarBuilder setOnActionBarLeftClickListener(OnActionBarLeftClickListener l) {
		leftListener = l;
		return this;
	}

	public ActionBarBuilder setOnActionBarRightClickListener(OnActionBarRightClickListener l) {
		rightListener = l;
		return this;
	}

	public void hideActionBar() {
		mActionBar.hide();
	}

	private ActionBarBuilder refresh() {
		// Only the left slot swaps in the arrow: code 16 on the right slot shows setRightImage's
		// picture, and on the middle slot, which has no image, it shows nothing.
		show(mLeftMode, mLeftText, mLeftString, mLeftImage, mLeftMode == 16 ? mLeftArrow : mLeftImageId);
		show(mMiddleMode, mMiddleText, mMiddleString, null, 0);
		show(mRightMode, mRightText, mRightString, mRightImage, mRightImageId);
		return this;
	}

	private void show(int mode, TextView textView, String text, ImageView imageView, int imageId) {
		// Example: code 8 with the text "Done" and an image set shows only the text, while code 8
		// with no text shows the image if its id is not 0. Codes 16 and 4 show nothing without an
		// image id.
		boolean showText = (mode == 2 || mode == 3 || mode == 8) && text != null;
		boolean showImage = (mode == 16 || mode == 4 || mode == 8 && text == null) && imageId != 0;
		textView.setText(text);
		// Passing 0 clears the drawable, so the down arrow shows only in code 2, and only once
		// setDownArrow has given it a non-zero id.
		textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mode == 2 ? mDownArrow : 0, 0);
		// A hidden text is INVISIBLE and keeps its space, while a hidden image is GONE and frees
		// it.
		textView.setVisibility(showText ? View.VISIBLE : View.INVISIBLE);
		if (imageView != null) {
			imageView.setImageResource(imageId);
			imageView.setVisibility(showImage ? View.VISIBLE : View.GONE);
		}
	}
}

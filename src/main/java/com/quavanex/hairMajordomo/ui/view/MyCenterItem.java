/*
 * One menu row, inflated from linearlayout_my_center_item, holding a left icon, a name text and a
 * divider line. Constructors store the icon id and text first, then init inflates the layout and
 * binds the values. The constructor that takes topMargin also replaces the row's layout params to
 * apply the margin. The setters change the icon, the text or the divider's visibility after
 * construction.
 */
package com.quavanex.hairMajordomo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanex.chinahair.R;

public class MyCenterItem extends LinearLayout {

	private Context mContext;
	private View mView;
	private int mRightId;
	private int mLeftId;
	private int count=0;
	private String mText;
	private int mTopMargin;
	private ImageView iv_left;
	private TextView tv_name;
	private View view_line;

	public MyCenterItem(Context context, int imageLeftId, String text) {
		super(context);
		mContext = context;
		mLeftId = imageLeftId;
		mText = text;
		// init must come after the fields are set, because initFindByView reads mLeftId and mText.
		init();
	}

	public MyCenterItem(Context context, int imageLeftId,String text,
			int topMargin) {
		super(context);
		mContext = context;
		mLeftId = imageLeftId;
		mText = text;
		mTopMargin = topMargin;
		init();
		// This runs after init and replaces this row's layout params. A container that adds the
		// row keeps these params.
		setMarginTop();
	}

	public MyCenterItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// The XML constructors leave mLeftId at 0 and mText null, so the icon and text are
		// expected from setLeftImageResource and setTextViewText.
		init();
	}

	@SuppressLint("NewApi")
	public MyCenterItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}
	MyListener mListener;

	public void setOnItemViewClickListener(MyListener listener) {
		mListener = listener;
	}

	private void init() {
		this.setOrientation(LinearLayout.VERTICAL);
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root, the inflated root's own layout_ attributes are not applied; addView
		// then gives it this LinearLayout's default params.
		mView = inflater.inflate(R.layout.linearlayout_my_center_item, null);
		initFindByView();
		addView(mView);

	}

	private void initFindByView() {
		iv_left = (ImageView) mView.findViewById(R.id.iv_left);
		tv_name = (TextView) mView.findViewById(R.id.tv_name);
		view_line = mView.findViewById(R.id.view_line);
		iv_left.setImageResource(mLeftId);
		tv_name.setText(mText);
	}

	public void setLeftImageResource(int resId) {
		iv_left.setImageResource(resId);
	}

	public void setTextViewText(String text) {
		tv_name.setText(text);
	}

	/**
	 * This uses mTopMargin, which stays 0 unless the topMargin constructor set it. It resets the
	 * width to match the parent and the height to wrap its content.
	 */
	public void setMarginTop() {
		LinearLayout.LayoutParams params = new LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = mTopMargin;
		setLayoutParams(params);
	}
	public void setLineVisible() {
		// GONE removes the divider and its space; nothing in this class shows it again.
		view_line.setVisibility(GONE);
	}

	public interface MyListener {
		public void onItemClicked(int position);
	}
}

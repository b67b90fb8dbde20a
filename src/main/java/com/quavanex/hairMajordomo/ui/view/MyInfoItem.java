/*
 * One label and value row, inflated from linearlayout_my_info_item, with a divider line.
 * Constructors store the name and info text, then init inflates the layout and writes both texts
 * into it. The topMargin constructor also replaces the layout params to add the margin. Later,
 * setInfo changes only the value text, and setLineVisible removes the divider.
 */
package com.quavanex.hairMajordomo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanex.chinahair.R;

public class MyInfoItem extends LinearLayout {

	private Context mContext;
	private View mView;
	private String mText;
	private String mName;
	private int mTopMargin;
	private TextView tv_left,tv_info;
	private View view_line1;

	public MyInfoItem(Context context, String name,String info) {
		super(context);
		mContext = context;
		mName = name;
		mText = info;
		// init must follow the field assignments, because initFindByView copies mName and mText
		// into the views.
		init();
	}

	public MyInfoItem(Context context, String name,String info,
			int topMargin) {
		super(context);
		mContext = context;
		mName = name;
		mText = info;
		mTopMargin = topMargin;
		init();
		// This runs after init so that it overrides the default params with ones carrying
		// mTopMargin.
		setMarginTop();
	}

	public MyInfoItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// The XML constructors leave mName and mText null, so the texts are expected to come
		// later, as from setInfo.
		init();
	}

	@SuppressLint("NewApi")
	public MyInfoItem(Context context, AttributeSet attrs, int defStyle) {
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
		// With a null root, the inflated root's own layout_ attributes are dropped.
		mView = inflater.inflate(R.layout.linearlayout_my_info_item, null);
		initFindByView();
		addView(mView);

	}

	private void initFindByView() {
		tv_left = (TextView) mView.findViewById(R.id.tv_left);
		tv_info = (TextView) mView.findViewById(R.id.tv_info);
		view_line1 = mView.findViewById(R.id.view_line1);
		tv_left.setText(mName);
		tv_info.setText(mText);
	}

	public void setMarginTop() {
		LinearLayout.LayoutParams params = new LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = mTopMargin;
		setLayoutParams(params);
	}
	public void setLineVisible() {
		// GONE removes the divider and the space it took; nothing in this class restores it.
		view_line1.setVisibility(GONE);
	}

	public interface MyListener {
		public void onItemClicked(int position);
	}

	public void setInfo(String string) {
		// Only the value text changes; the label set at construction stays the same.
		tv_info.setText(string);
	}
}

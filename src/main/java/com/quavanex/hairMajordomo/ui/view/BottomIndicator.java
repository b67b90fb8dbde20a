/*
 * A tab strip: a row of single-line text tabs with a colored bar under the selected one that
 * slides between them. The caller constructs it, calls addItem once per tab, then create(), which
 * attaches the row and builds the bar at the first tab's width. Once the view is attached,
 * selection of tab 0 is posted. A click only reports the tab's tag through OnTabClickListener;
 * recoloring and moving the bar happen only when setSelected is called. mTabs, iv_line and
 * mLastIndex are shared between these steps.
 */
package com.quavanex.hairMajordomo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanex.chinahair.R;
import com.melvavio.fm.core.util.FmScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomIndicator extends FrameLayout {
	private final String TAG = getClass().getSimpleName();
	private Context mContext;
	private List<TextView> mTabs;
	private LinearLayout ll_line;
	private ImageView iv_line;
	private FrameLayout.LayoutParams lParams;
	private LinearLayout ll_item;
	private int lineHeight;
	private int textSize;
	private int textColorUnsel, textColorSel;
	/**
	 * mLastIndex is the tab the bar was last moved to, so it is where the next animation starts;
	 * it starts at 0.
	 */
	private int mLastIndex, mSidesPadding;

	public BottomIndicator(Context context) {
		super(context);
		mTabs = new ArrayList<TextView>();
		mContext = context;
		init();
	}

	public BottomIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTabs = new ArrayList<TextView>();
		mContext = context;
		init();
	}


	@SuppressLint("NewApi")
	private View createItemLayout(){
		// The row is kept in the ll_item field, which the other methods use; the returned view is
		// ignored by init. The local lParams here is separate from the field lParams, which holds
		// the bar's params.
		ll_item = new LinearLayout(getContext());
		FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_VERTICAL;
		ll_item.setLayoutParams(lParams);
		ll_item.setGravity(Gravity.CENTER_HORIZONTAL);
		//设置左右间距
		ll_item.setPadding(mSidesPadding, 0, mSidesPadding, 0);
		return ll_item;
	}
	/**
	 * 设置左右间距
	 * @param sidesPadding
	 */
	public void setSidesPadding(int sidesPadding) {
		// ll_item already exists because the constructors run init, so this can be called at any
		// time after construction.
		mSidesPadding = sidesPadding;
		ll_item.setPadding(mSidesPadding, 0, mSidesPadding, 0);
	}

	int leftMargin;
	/**
	 * tag is both the value reported on click and the selection flag. Tag 0 starts in the selected
	 * color with no margin; any other tag gets leftMargin as its gap. For example,
	 * addItem("A",0,20).addItem("B",1,20) puts B 20px to the right of A.
	 */
	public BottomIndicator addItem(String text, int tag, int leftMargin){
		this.leftMargin=leftMargin;
		TextView tv_item = new TextView(mContext);
		tv_item.setFocusable(true);
		tv_item.setSingleLine(true);
		LinearLayout.LayoutParams tv_lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_item.setCompoundDrawables(null, null, null, null);
		if(tag == 0){
			tv_item.setTextColor(textColorSel);
		}else{
			tv_lp.leftMargin=leftMargin;
			tv_item.setTextColor(textColorUnsel);
		}
		tv_item.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
		tv_item.setText(text);
		tv_item.setSingleLine(true);
		tv_item.setTag(tag);
		tv_item.setFocusable(true);
		tv_item.setLayoutParams(tv_lp);
		tv_item.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mListener != null){
					mListener.onTabClicked((Integer)v.getTag()); 
				}
			}
		});
		ll_item.addView(tv_item);
		// Measuring with 0,0 means an unspecified size, so the measured width is the text's
		// natural width. createLine and setSelected size the bar from it.
		tv_item.measure(0, 0);
		mTabs.add(tv_item);
		return this;
	}
	public List<TextView> getTabs() {
		return mTabs;
	}

	/**
	 * Builds a full-width strip of height lineHeight at the bottom, holding a bar as wide as tab
	 * 0. This needs at least one prior addItem, because mTabs.get(0) fails on an empty list.
	 */
	private void createLine(){
		ll_line = new LinearLayout(getContext());
		lParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);
		lParams.gravity = Gravity.BOTTOM;
		ll_line.setLayoutParams(lParams);
		iv_line = new ImageView(getContext());

		Log.i(TAG, "mTabs.get(0).getMeasuredWidth():"+mTabs.get(0).getMeasuredWidth());
		LinearLayout.LayoutParams iv_lp = new LinearLayout.LayoutParams(
				mTabs.get(0).getMeasuredWidth() , lineHeight);
		iv_line.setBackgroundColor(getResources().getColor(R.color.theme_yellow_primary));
		iv_line.setLayoutParams(iv_lp);
		ll_line.addView(iv_line);
	}

	private void init() {
		lineHeight = (int) getResources().getDimension(R.dimen.ht_2dp); 
		textSize = 17;
		mSidesPadding = FmScreenUtil.getScaleWidth(getContext(), 0.1f);
		textColorUnsel = getResources().getColor(R.color.gray_textcolor2);
		textColorSel = getResources().getColor(R.color.theme_yellow_primary);
		// init only builds the row; create() attaches it.
		createItemLayout();
	}

	@SuppressLint("NewApi")
	public void create(){
		ll_item.measure(0, 0);
		// The row is added before the line, so the bottom-aligned line is drawn over the row.
		addView(ll_item);
		createLine();
		ll_line.measure(0, 0);
		addView(ll_line);
		Log.i(TAG, "线宽："+iv_line.getMeasuredWidth());
	}


	@SuppressLint("NewApi")
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Posting defers setSelected(0) until after this attach callback returns. create() must
		// have run by then, since setSelected moves iv_line.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				setSelected(0);
			} 
		});
	}

	private void translate(View v, float from, float to)
	{
		// The x values are offsets from the bar's laid-out position at the strip's left edge.
		// fillAfter keeps the bar drawn at the end offset, so the next move starts from where the
		// last one ended.
		TranslateAnimation animation = new TranslateAnimation(from, to, 0,0);
		animation.setDuration(200);
		animation.setFillAfter(true);
		v.startAnimation(animation);
	}

	@SuppressLint("NewApi")
	public void setSelected(int position)
	{
		// Every tab is recolored, so exactly one tab shows the selected color.
		for (int i = 0; i < mTabs.size(); i++)
		{
			if (i == position)
			{
				mTabs.get(i).setTextColor(textColorSel); 
			} else
			{
				mTabs.get(i).setTextColor(textColorUnsel); 
			}

		}
		Log.e(TAG,"--mSidesPadding:"+mSidesPadding);
		Log.e(TAG, "mTabs.get(0).getX():"+mTabs.get(0).getX());
		// A tab at x 0 has no offset, so the bar animates to tab 0's left. Otherwise it slides
		// from the last tab's x to the new one; with tabs at x 40 and 160, selecting 1 after 0
		// animates 40 to 160.
		if(mTabs.get(position).getX() == 0){
			translate(iv_line, mTabs.get(0).getX(), mTabs.get(0).getLeft());
		}else{
			translate(iv_line, mTabs.get(mLastIndex).getX(), mTabs.get(position).getX());
		}

		// The bar takes the selected tab's natural width, so tabs with longer text get a wider
		// bar.
		LinearLayout.LayoutParams lp_Changed = new LinearLayout.LayoutParams(
				mTabs.get(position).getMeasuredWidth() , lineHeight);
		iv_line.setLayoutParams(lp_Changed);
		mLastIndex = position;
	}

	private OnTabClickListener mListener;
	public void setOnTabClickListener(OnTabClickListener listener){
		mListener = listener;
	}
	/**
	 * position is the tag given to addItem, not necessarily the index in mTabs.
	 */
	public interface OnTabClickListener{
		public void onTabClicked(int position);
	}
}

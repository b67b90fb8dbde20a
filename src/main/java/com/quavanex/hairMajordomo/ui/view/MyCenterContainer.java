/*
 * A vertical list of MyCenterItem rows that reports which row was tapped. addItem makes this
 * container each item's click listener and tags the item with a running count 0, 1, 2…; onClick
 * passes that tag to OnSettingItemClickListener.
 */
package com.quavanex.hairMajordomo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyCenterContainer extends LinearLayout implements View.OnClickListener{
	
    private int mCount;
    private OnSettingItemClickListener mListener;
	private Context mContext;
	public MyCenterContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	public MyCenterContainer(Context context) {
		super(context);
		mContext = context;
		init();
	}
	private void init(){
		this.setOrientation(LinearLayout.VERTICAL);
	}
	public MyCenterItem getItem(int position){
		// The cast assumes the child at position is a MyCenterItem.
		return (MyCenterItem) this.getChildAt(position);
	}
	public MyCenterContainer addItem(MyCenterItem item){
		item.setOnClickListener(this);
		addView(item);
		// The tag matches the child index that getItem uses only while every child is added
		// through addItem.
		item.setTag(mCount);
		mCount++;
		return this;
	}
	public void setOnSettingItemClickListener(OnSettingItemClickListener listener){
		mListener = listener;
	}
	public interface OnSettingItemClickListener{
		public void onItemClicked(int position);
	}
	@Override
	public void onClick(View v) {
		if(mListener != null){
			// The tag is cast to Integer, which holds for views tagged by addItem.
			int tag = (Integer)v.getTag();
			mListener.onItemClicked(tag);
		}
		
	}

}

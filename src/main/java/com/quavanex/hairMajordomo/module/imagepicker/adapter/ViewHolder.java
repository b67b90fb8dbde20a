/*
 * Inflates one row layout, tags the row with its holder and caches the children found in it, so a
 * recycled row reuses its holder and each child is searched for once.
 */
package com.quavanex.hairMajordomo.module.imagepicker.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Holds a row of CommonAdapter: its view, the children looked up in it, and its position.
 */
public class ViewHolder {

	/**
	 * Screen width in pixels, read once when the holder is made.
	 */
	public final int screenWidth;
	private final SparseArray<View> mViews = new SparseArray<View>();
	private final View mConvertView;
	private final Context mContext;
	private int mPosition;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		mContext = context;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// The tag is how get finds this holder again when the list hands the row back as
		// convertView.
		mConvertView.setTag(this);
	}

	static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		ViewHolder holder = convertView == null ? new ViewHolder(context, parent, layoutId)
				: (ViewHolder) convertView.getTag();
		// Set on every call, because a recycled holder may now show a different position.
		holder.mPosition = position;
		return holder;
	}

	public View getConvertView() {
		return mConvertView;
	}

	public int getPosition() {
		return mPosition;
	}

	public View getView(int viewId) {
		View view = mViews.get(viewId);
		// Looks the child up once and keeps it by id; an id absent from the row stores null, so it
		// is searched again on the next call.
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return view;
	}

	public ViewHolder setImageResource(int viewId, int resId) {
		((ImageView) getView(viewId)).setImageResource(resId);
		return this;
	}

	public ViewHolder setImageByPath(int viewId, String path) {
		Glide.with(mContext).load(new File(path)).into((ImageView) getView(viewId));
		return this;
	}
}

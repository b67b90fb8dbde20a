package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the plain list adapters: each item of the list is shown in one row layout.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {

	protected final Context mContext;
	private final List<T> mItems;
	private final int mLayoutId;

	protected ItemListAdapter(Context context, List<T> items, int layoutId) {
		mContext = context;
		mItems = items;
		mLayoutId = layoutId;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public T getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
		}
		bind(convertView, getItem(position));
		return convertView;
	}

	/** Shows item in the row. */
	protected abstract void bind(View row, T item);
}

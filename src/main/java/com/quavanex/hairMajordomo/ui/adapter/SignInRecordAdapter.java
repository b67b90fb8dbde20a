/*
 * Shows each RecordBean as a formatted day label and its date string in a list_item_sign_in_record
 * row.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.RecordBean;

import java.util.List;

/**
 * 签到记录列表
 */
public class SignInRecordAdapter extends ItemListAdapter<RecordBean> {

	public SignInRecordAdapter(Context context, List<RecordBean> records) {
		super(context, records, R.layout.list_item_sign_in_record);
	}

	@Override
	protected void bind(View row, RecordBean record) {
		TextView tv_sign_in_day = ViewHolder.getChildView(row, R.id.tv_sign_in_day);
		TextView tv_sign_in_date = ViewHolder.getChildView(row, R.id.tv_sign_in_date);
		// The day int fills the sign_in_day string's format argument, so that string needs one
		// placeholder that takes an int.
		tv_sign_in_day.setText(mContext.getString(R.string.sign_in_day, record.getDay()));
		tv_sign_in_date.setText(record.getDate());
	}
}

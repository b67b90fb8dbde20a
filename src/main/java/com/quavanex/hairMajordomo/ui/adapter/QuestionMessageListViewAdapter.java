/*
 * Shows each board message as its content and date in a list_item_question_message row; the other
 * fields of QuesionMessageBean have no getters and are not shown.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.QuesionMessageBean;

import java.util.List;

/**
 * 留言板列表
 */
public class QuestionMessageListViewAdapter extends ItemListAdapter<QuesionMessageBean> {

	public QuestionMessageListViewAdapter(Context context, List<QuesionMessageBean> messages) {
		super(context, messages, R.layout.list_item_question_message);
	}

	@Override
	protected void bind(View row, QuesionMessageBean message) {
		// Both text views come from the row-tag cache, found once per inflated row.
		TextView tv_question_content = ViewHolder.getChildView(row, R.id.tv_question_content);
		TextView tv_question_date = ViewHolder.getChildView(row, R.id.tv_question_date);
		tv_question_content.setText(message.getContent());
		tv_question_date.setText(message.getDate());
	}
}

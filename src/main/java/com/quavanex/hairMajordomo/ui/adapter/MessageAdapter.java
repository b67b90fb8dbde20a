/*
 * Binds each MessageBean to a list_item_message row: Glide loads its image, and the title, content
 * and time go to three text views.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.MessageBean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageAdapter extends ItemListAdapter<MessageBean> {

	public MessageAdapter(Context context, List<MessageBean> messages) {
		super(context, messages, R.layout.list_item_message);
	}

	@Override
	protected void bind(View row, MessageBean message) {
		ImageView iv_message_image = ViewHolder.getChildView(row, R.id.iv_message_image);
		TextView tv_message_title = ViewHolder.getChildView(row, R.id.tv_message_title);
		TextView tv_message_content = ViewHolder.getChildView(row, R.id.tv_message_content);
		TextView tv_message_time = ViewHolder.getChildView(row, R.id.tv_message_time);
		// empty_photo shows until the image arrives, so a recycled row does not show the previous
		// message's picture while the new one loads; centerCrop fills the view by cropping.
		Glide.with(mContext).load(message.getImageUrl()).placeholder(R.drawable.empty_photo).centerCrop()
				.into(iv_message_image);
		tv_message_title.setText(message.getTitle());
		tv_message_content.setText(message.getContent());
		tv_message_time.setText(message.getTime());
	}
}

/*
 * Binds each GiftEntity to a list_item_present row: its image through Glide, its name and comment
 * as text.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.GiftEntity;

import java.util.List;

/**
 * 我的礼品列表
 */
public class MyPresentAdapter extends ItemListAdapter<GiftEntity> {

	public MyPresentAdapter(Context context, List<GiftEntity> gifts) {
		super(context, gifts, R.layout.list_item_present);
	}

	@Override
	protected void bind(View row, GiftEntity gift) {
		// Children come from the row-tag cache, so each is found once per inflated row.
		ImageView iv_present_image = ViewHolder.getChildView(row, R.id.iv_present_image);
		TextView tv_present_name = ViewHolder.getChildView(row, R.id.tv_present_name);
		TextView tv_present_introduce = ViewHolder.getChildView(row, R.id.tv_present_introduce);
		// The placeholder covers the load time, including on a recycled row that still held
		// another gift's picture.
		Glide.with(mContext).load(gift.getImg_url()).placeholder(R.drawable.empty_photo).centerCrop()
				.into(iv_present_image);
		tv_present_name.setText(gift.getName());
		tv_present_introduce.setText(gift.getComment());
	}
}

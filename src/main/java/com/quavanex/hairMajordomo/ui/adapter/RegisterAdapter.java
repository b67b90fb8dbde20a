/*
 * Supplies the rows of a fixed eight-row registration form. Each row takes its label and icon from
 * two parallel arrays indexed by position. A drop-down arrow appears on some rows only. No data
 * list sits behind the rows, so getItem always returns null and getItemId always returns 0.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanex.chinahair.R;

public class RegisterAdapter extends BaseAdapter
{

	private Context mContext;
	/**
	 * Index i in image and index i in registerName make up the same row. getCount uses
	 * image.length, so registerName must have at least as many entries.
	 */
	int image[] = { R.drawable.iv_register_name, R.drawable.iv_register_phone, R.drawable.iv_register_location, R.drawable.iv_register_hospital, R.drawable.iv_register_doctor, R.drawable.iv_register_drugstore, R.drawable.iv_register_pwd, R.drawable.iv_register_invite_code };
	String registerName[] = { "姓名", "手机号", "区域", "医院", "医生", "药店", "密码", "邀请码" };

	public RegisterAdapter(Context ctx)
	{
		this.mContext = ctx;
	}

	@Override
	public int getCount()
	{
		return image.length;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_register, parent, false);
		}

		TextView tv_register_name = ViewHolder.getChildView(convertView, R.id.tv_register_name);
		ImageView iv_register_icon = ViewHolder.getChildView(convertView, R.id.iv_register_icon);
		ImageView iv_down_arrow = ViewHolder.getChildView(convertView, R.id.iv_down_arrow);
		EditText et_content = ViewHolder.getChildView(convertView, R.id.et_content);

		// Position runs from 0 to getCount() - 1, so with eight icons it can index both arrays.
		tv_register_name.setText(registerName[position]);
		iv_register_icon.setBackgroundResource(image[position]);

		// Rows 0 and 1 (name, phone) hide the drop-down arrow. Rows 2 to 5 show it, also on a
		// recycled row.
		iv_down_arrow.setVisibility(View.VISIBLE);
		// This loop matches only positions 0 and 1. It works the same as position < 2.
		for (int i = 0; i < 2; i++)
		{
			if (position == i)
			{
				iv_down_arrow.setVisibility(View.GONE);
			}
		}

		// Rows 6 and 7 (password, invite code) also hide the arrow, so only rows 2 to 5 keep it
		// visible.
		for (int i = 6; i < 8; i++)
		{
			if (position == i)
			{
				iv_down_arrow.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}

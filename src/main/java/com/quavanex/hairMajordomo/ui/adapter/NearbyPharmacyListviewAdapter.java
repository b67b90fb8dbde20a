/*
 * Shows a list of nearby shops as rows with an image, name, address and distance, and opens the
 * pharmacy detail screen when a row is tapped. getView reuses a recycled row when one is given,
 * finds its child views through ViewHolder.getChildView, and loads the image with Glide. The
 * adapter keeps the caller's list by reference, so getCount, getItem and getView always read the
 * list as it is now.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.NearbyPharmacyBean;
import com.quavanex.hairMajordomo.model.NearbyShopEntity;
import com.quavanex.hairMajordomo.ui.activity.ActivityNearbyPharmacyDetail;

import java.util.List;

public class NearbyPharmacyListviewAdapter extends BaseAdapter
{

	private Context mContext;
	/**
	 * Must not be null, because getCount calls size() on it directly.
	 */
	private List<NearbyShopEntity> mPharmacyList;

	public NearbyPharmacyListviewAdapter(Context context, List<NearbyShopEntity> pharmacyList)
	{
		this.mContext = context;
		this.mPharmacyList = pharmacyList;
	}

	@Override
	public int getCount()
	{
		return mPharmacyList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mPharmacyList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is just the row position, so an id points to a different shop once the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated only when the ListView has no recycled row to offer. Passing
		// parent with attachToRoot false applies the parent's layout params without adding the row
		// to it.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.nearby_pharmacy_item_layout, parent, false);
		}

		ImageView ivPharmacyIcon = ViewHolder.getChildView(convertView, R.id.iv_pharmacy_icon);
		TextView tvPharmacyName = ViewHolder.getChildView(convertView, R.id.tv_pharmacy_name);
		TextView tvPharmacyAddress = ViewHolder.getChildView(convertView, R.id.tv_pharmacy_address);
		TextView tvPharmacyDistance = ViewHolder.getChildView(convertView, R.id.tv_pharmacy_distance);

		final NearbyShopEntity bean = mPharmacyList.get(position);

		// The placeholder shows while the image loads, and also stays on a recycled row until the
		// new shop's image arrives.
		Glide.with(mContext).load(bean.getImage_url()).placeholder(R.drawable.empty_photo).crossFade().centerCrop().into(ivPharmacyIcon);

		tvPharmacyName.setText(bean.getName());
		tvPharmacyAddress.setText(bean.getAddress());
		// A distance of 1.5 is shown as "距离你1.5公里".
		tvPharmacyDistance.setText("距离你" + bean.getDistance() + "公里");

		// The listener is set again on every bind, so a recycled row opens the shop now at this
		// position. The final bean is captured for that reason.
		convertView.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The bean is built from the entity in this order: 0, the image URL, the name, the
				// name followed by the address, the address, null and the distance.
				Intent intent = new Intent(mContext, ActivityNearbyPharmacyDetail.class);
				// The detail screen reads a NearbyPharmacyBean under the same "pharmacy" key.
				intent.putExtra("pharmacy", new NearbyPharmacyBean(0, bean.getImage_url(), bean.getName(),
						bean.getName() + bean.getAddress(), bean.getAddress(), null, bean.getDistance()));
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

}

/*
 * Shows a list of patients as rows with a photo, name, age, sex, a name from getNickname,
 * medication details and a call button that opens the phone dialer. getView reuses recycled rows
 * and finds their child views through ViewHolder.getChildView. The photo is loaded with Glide
 * behind a placeholder. The list is kept by reference, so every row read goes to the caller's
 * current list, and the list must not be null.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.DoctorUserEntity;

import java.util.List;

public class SalesCenterPatientListViewAdapter extends BaseAdapter
{
	private Context mContext;
	private List<DoctorUserEntity> mUserList;

	public SalesCenterPatientListViewAdapter(Context context, List<DoctorUserEntity> userList)
	{
		this.mContext = context;
		this.mUserList = userList;
	}

	@Override
	public int getCount()
	{
		return mUserList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mUserList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the row position, not an id stored in the entity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// A row is inflated only when no recycled row is given. attachToRoot is false so the
			// parent's layout params apply without adding the row to it.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.sales_center_patient_item_layout, parent, false);
		}
		ImageView ivPatientPhoto = ViewHolder.getChildView(convertView, R.id.iv_patient_photo);
		TextView tvPatientName = ViewHolder.getChildView(convertView, R.id.tv_patient_name);
		Button btnCallUp = ViewHolder.getChildView(convertView, R.id.btn_call_up);
		TextView tvPatientAge = ViewHolder.getChildView(convertView, R.id.tv_patient_age);
		TextView tvPatientSex = ViewHolder.getChildView(convertView, R.id.tv_patient_sex);
		TextView tvDoctorName = ViewHolder.getChildView(convertView, R.id.tv_doctor_name);
		TextView tvLastMedicateTime = ViewHolder.getChildView(convertView, R.id.tv_last_medicate_time);
		TextView tvSurplusMedicineDay = ViewHolder.getChildView(convertView, R.id.tv_surplus_medicine_day);
		// Declared final so the call button's listener can capture the patient shown in this row.
		final DoctorUserEntity bean = mUserList.get(position);

		// A recycled row shows the placeholder until this patient's photo has loaded.
		Glide.with(mContext).load(bean.getImg_url()).placeholder(R.drawable.empty_photo).crossFade().centerCrop().into(ivPatientPhoto);
		tvPatientName.setText(bean.getName());
		// Adding "" turns the age into a String, so setText shows it as text and doesn't treat a
		// number as a resource id.
		tvPatientAge.setText(bean.getAge() + "");
		tvPatientSex.setText(bean.getSex());
		tvDoctorName.setText(bean.getNickname());
		tvLastMedicateTime.setText(bean.getStart_medicate_date());
		tvSurplusMedicineDay.setText(bean.getStart_medicate_date() + "天");
		// The listener is replaced on every bind, so a recycled row dials for the patient now at
		// this position.
		btnCallUp.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + bean.getId()));
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

}

/*
 * Fills each row of a doctor's patient list from one DoctorUserEntity: photo, name, sex, age and
 * date fields. Rows are reused through convertView, and child views are looked up with
 * ViewHolder.getChildView on each bind. Tapping a row opens ActivityPatientInfo with the entity as
 * an extra; the reminder button only shows a toast.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.DoctorUserEntity;
import com.quavanex.hairMajordomo.ui.activity.ActivityPatientInfo;

import java.util.List;

/**
 * 医生个人中心--患者管理--患者列表
 */
public class DoctorCentrePatientListviewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is held by reference, so changes to it show up after notifyDataSetChanged.
     */
    private List<DoctorUserEntity> mUserList;

    public DoctorCentrePatientListviewAdapter(Context context, List<DoctorUserEntity> userList) {
        this.mContext = context;
        this.mUserList = userList;
    }

    @Override
    public int getCount() {
        return mUserList.size();
    }

    @Override
    public Object getItem(int position) {
        return mUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay with an entity when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // attachToRoot is false because the list attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.doctor_center_patient_item_layout,
                    parent, false);
        }

        // Declared final so the click listeners below capture this row's entity.
        final DoctorUserEntity bean = mUserList.get(position);

        ImageView ivPatientPhoto = ViewHolder.getChildView(convertView, R
                .id.iv_doctor_cnetre_patient_photo);
        Button btnDiagnosisAlert = ViewHolder.getChildView(convertView, R
                .id.btn_doctor_diagnosis_alert);
        TextView tvPatientName = ViewHolder.getChildView(convertView, R
                .id.tv_doctor_centre_patient_name);
        TextView tvPatientSex = ViewHolder.getChildView(convertView, R
                .id.tv_doctor_centre_patient_sex);
        TextView tvPatientAge = ViewHolder.getChildView(convertView, R
                .id.tv_doctor_centre_patient_age);
        TextView tvPatientMedicateCycle = ViewHolder.getChildView(convertView, R
                .id.tv_doctor_centre_patient_medicate_cycle);
        TextView tvPatientLastDiagnosis = ViewHolder.getChildView(convertView, R
                .id.tv_doctor_centre_patient_last_diagnosis);

        // The placeholder is shown while the image loads into the reused ImageView.
        Glide.with(mContext).load(bean.getImg_url()).placeholder(R.drawable.empty_photo)
                .crossFade().centerCrop().into(ivPatientPhoto);
        tvPatientName.setText(bean.getName());
        tvPatientSex.setText(bean.getSex());
        // String.valueOf avoids setText(int), which would treat a numeric age as a resource id.
        tvPatientAge.setText(String.valueOf(bean.getAge()));
        tvPatientMedicateCycle.setText(bean.getStart_medicate_date());
        tvPatientLastDiagnosis.setText(bean.getStart_medicate_date());
        // Listeners are set on every bind, replacing those left from the row's previous position.
        btnDiagnosisAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "提醒复诊", Toast.LENGTH_SHORT).show();
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "用户详情", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, ActivityPatientInfo.class);
                // The entity goes into the intent as an extra, so DoctorUserEntity must be
                // Serializable or Parcelable for this putExtra call.
                intent.putExtra("patientinfo", bean);
                mContext.startActivity(intent);

            }
        });
        return convertView;
    }
}

/*
 * Shows one patient's profile taken from the launching intent and reacts to taps on the sign-in
 * record and medical record rows. onCreate sets the layout, then initView reads the entity, loads
 * the photo, fills the texts and registers this activity as the click listener for both rows.
 * onClick tells the two rows apart by view id.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.DoctorUserEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.view.FmRoundImageView;

public class ActivityPatientInfo extends ActivityBase implements View.OnClickListener{

    @InjectView(R.id.tv_patient_name)
    TextView tvPatientName;
    @InjectView(R.id.iv_patient_photo)
    FmRoundImageView ivPatientPhoto;
    @InjectView(R.id.tv_patient_personal_signature)
    TextView tvPatientPersonalSignature;
    @InjectView(R.id.ll_patient_sign_record)
    LinearLayout llPatientSignRecord;
    @InjectView(R.id.tv_patient_first_medicate_time)
    TextView tvPatientFirstMedicateTime;
    @InjectView(R.id.ll_patient_medical_record)
    LinearLayout llPatientMedicalRecord;

    private DoctorUserEntity mUserEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_info);



        initView();
    }

    private void initView(){
        // Expects a serializable DoctorUserEntity under the key patientinfo; if it is absent, the
        // entity is null and the first getter below throws.
        mUserEntity = (DoctorUserEntity) getIntent().getSerializableExtra("patientinfo");

        // The placeholder shows until the photo loads, then the photo cross-fades in,
        // center-cropped.
        Glide.with(this)
                .load(mUserEntity.getImg_url())
                .placeholder(R.drawable.empty_photo)
                .crossFade()
                .centerCrop()
                .into(ivPatientPhoto);

        tvPatientName.setText(mUserEntity.getName());
        // The signature text view is filled with the entity's login date.
        tvPatientPersonalSignature.setText(mUserEntity.getLogin_date());
        tvPatientFirstMedicateTime.setText(mUserEntity.getStart_medicate_date());


        llPatientMedicalRecord.setOnClickListener(this);
        llPatientSignRecord.setOnClickListener(this);
    }

    @Override
    public void buildActionBar(final ActionBarBuilder builder) {

        // The title is a fixed user label, and the left action closes the screen.
        builder.setModelType(16, 3, 8).setMiddleText("用户").setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {
            @Override
            public void actionBarLeftClicked() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each row only shows a short toast; any other id matches no case, so nothing happens.
        switch (v.getId()){
            case R.id.ll_patient_sign_record:
                Toast.makeText(ActivityPatientInfo.this,"签到记录",Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_patient_medical_record:
                Toast.makeText(this,"个人病历",Toast.LENGTH_SHORT).show();
                break;

        }
    }
}

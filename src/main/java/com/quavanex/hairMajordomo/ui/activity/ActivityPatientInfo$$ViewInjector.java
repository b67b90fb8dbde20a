/*
 * Binds the patient info screen's six view fields by resource id and nulls them again. inject and
 * reset cover the same fields and must change together.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.view.FmRoundImageView;

public class ActivityPatientInfo$$ViewInjector {
  /**
   * A missing id fails its lookup with the quoted field description, and a view of the wrong type
   * fails its cast. For example, the photo view must be an FmRoundImageView and the two record
   * rows must be LinearLayouts.
   */
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.ActivityPatientInfo target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
    target.tvPatientName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_patient_photo, "field 'ivPatientPhoto'");
    target.ivPatientPhoto = (FmRoundImageView) view;
    view = finder.findRequiredView(source, R.id.tv_patient_personal_signature, "field 'tvPatientPersonalSignature'");
    target.tvPatientPersonalSignature = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_patient_sign_record, "field 'llPatientSignRecord'");
    target.llPatientSignRecord = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_patient_first_medicate_time, "field 'tvPatientFirstMedicateTime'");
    target.tvPatientFirstMedicateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_patient_medical_record, "field 'llPatientMedicalRecord'");
    target.llPatientMedicalRecord = (LinearLayout) view;
  }

  /**
   * Releases the views that inject stored, so the target holds none of them afterwards.
   */
  public static void reset(com.quavanex.hairMajordomo.ui.activity.ActivityPatientInfo target) {
    target.tvPatientName = null;
    target.ivPatientPhoto = null;
    target.tvPatientPersonalSignature = null;
    target.llPatientSignRecord = null;
    target.tvPatientFirstMedicateTime = null;
    target.llPatientMedicalRecord = null;
  }
}

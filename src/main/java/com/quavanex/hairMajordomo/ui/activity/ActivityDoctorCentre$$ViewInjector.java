/*
 * Binds eight views of ActivityDoctorCentre from a layout source into its fields, and clears them
 * again. inject looks up each id through the finder and casts the found view to the field's
 * declared type. reset nulls the same eight fields, so the target stops referencing those views.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;
import com.melvavio.fm.ui.view.FmRoundImageView;

public class ActivityDoctorCentre$$ViewInjector {
  /**
   * Each description string names the field in the error the finder raises when a required id is
   * not found. A view of the wrong class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityDoctorCentre target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_doctor_adept, "field 'tvDoctorAdept'");
    target.tvDoctorAdept = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_doctor_centre_patient, "field 'ptrListView'");
    target.ptrListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.ll_TDcodeDownload, "field 'll_TDcodeDownload'");
    target.ll_TDcodeDownload = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_doctor_departments, "field 'tvDoctorDepartments'");
    target.tvDoctorDepartments = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tv_rank'");
    target.tv_rank = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_doctor_diagnosis_time, "field 'tvDoctorDiagnosisTime'");
    target.tvDoctorDiagnosisTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'");
    target.ivDoctorPhoto = (FmRoundImageView) view;
    view = finder.findRequiredView(source, R.id.tv_doctorName, "field 'tv_doctorName'");
    target.tv_doctorName = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject assigns; an added binding needs a matching line in both
   * methods.
   */
  public static void reset(ActivityDoctorCentre target) {
    target.tvDoctorAdept = null;
    target.ptrListView = null;
    target.ll_TDcodeDownload = null;
    target.tvDoctorDepartments = null;
    target.tv_rank = null;
    target.tvDoctorDiagnosisTime = null;
    target.ivDoctorPhoto = null;
    target.tv_doctorName = null;
  }
}

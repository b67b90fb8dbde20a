/*
 * Wires the fourteen view fields of FragmentTreatmentCourse to views from an inflated layout, and
 * later clears them. inject looks up each id under source, casts the view to the field's type and
 * assigns it; reset sets the same fields back to null. ButterKnife.inject in the fragment's
 * onCreateView reaches inject with the root view as source, so the fields can be used only after
 * that call.
 */
package com.quavanex.hairMajordomo.ui.fragment.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.complex.horizontalListView.HTHorizontalListView;

public class FragmentTreatmentCourse$$ViewInjector {
  /**
   * findRequiredView throws when source has no view with the id, and the third argument names the
   * field in that error message. The casts are checked only at run time, so a view of another
   * class under one of these ids gives a ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.fragment.course.FragmentTreatmentCourse target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hair_status, "field 'tv_hair_status'");
    target.tv_hair_status = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.knowlege_content, "field 'knowlege_content'");
    target.knowlege_content = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_treatment_info, "field 'rlTreatmentInfo'");
    target.rlTreatmentInfo = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_desDate, "field 'tv_desDate'");
    target.tv_desDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_treament_time, "field 'tv_treament_time'");
    target.tv_treament_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_hair_info, "field 'llHairInfo'");
    target.llHairInfo = (android.widget.LinearLayout) view;
    // Field names and ids do not always match: ll_erery_week_knowledge_content fills
    // llEveryWeekKnowledgeContent, and this pairing is the only link between them.
    view = finder.findRequiredView(source, R.id.ll_erery_week_knowledge_content, "field 'llEveryWeekKnowledgeContent'");
    target.llEveryWeekKnowledgeContent = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_hair_status, "field 'iv_hair_status'");
    target.iv_hair_status = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto'");
    target.btnTakePhoto = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.lv_date, "field 'lv_date'");
    target.lv_date = (com.melvavio.fm.ui.complex.horizontalListView.HTHorizontalListView) view;
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.ll_every_week_knowledge_title, "field 'llEveryWeekKnowledgeTitle'");
    target.llEveryWeekKnowledgeTitle = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pb_treatment_progress, "field 'pbTreatmentProgress'");
    target.pbTreatmentProgress = (android.widget.ProgressBar) view;
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn'");
    target.btnSignIn = (android.widget.Button) view;
  }

  /**
   * Clears every reference that inject set, in the same order, so the fragment stops holding its
   * views; any of these fields read after reset is null.
   */
  public static void reset(com.quavanex.hairMajordomo.ui.fragment.course.FragmentTreatmentCourse target) {
    target.tv_hair_status = null;
    target.knowlege_content = null;
    target.rlTreatmentInfo = null;
    target.tv_desDate = null;
    target.tv_treament_time = null;
    target.llHairInfo = null;
    target.llEveryWeekKnowledgeContent = null;
    target.iv_hair_status = null;
    target.btnTakePhoto = null;
    target.lv_date = null;
    target.btnSetting = null;
    target.llEveryWeekKnowledgeTitle = null;
    target.pbTreatmentProgress = null;
    target.btnSignIn = null;
  }
}

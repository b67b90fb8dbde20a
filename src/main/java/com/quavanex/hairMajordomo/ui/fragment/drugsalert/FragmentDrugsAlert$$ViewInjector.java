/*
 * Binds the eight view fields of FragmentDrugsAlert to views found by id under a root source, and
 * later clears them. inject must run once the fragment's layout has been inflated; reset nulls the
 * same eight fields so the fragment drops its view references.
 */
package com.quavanex.hairMajordomo.ui.fragment.drugsalert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class FragmentDrugsAlert$$ViewInjector {
  /**
   * Each id is looked up with findRequiredView, whose last argument names the field in the error
   * raised when the id is missing. The view is then cast to the field's widget type, so an id that
   * points at another widget type throws a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.fragment.drugsalert.FragmentDrugsAlert target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_since_last_diagnosis, "field 'tv_sinceLastDiagnosis'");
    target.tv_sinceLastDiagnosis = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_since_last_diagnosis, "field 'llSinceLastDiagnosis'");
    target.llSinceLastDiagnosis = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_medicalAlerts, "field 'lv_medicalAlerts'");
    target.lv_medicalAlerts = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_medicate_record, "field 'llMedicateRecord'");
    target.llMedicateRecord = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_beforeDays, "field 'tv_beforeDays'");
    target.tv_beforeDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_surplus_medicate_date, "field 'llSurplusMedicateDate'");
    target.llSurplusMedicateDate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_desDay, "field 'tv_desDay'");
    target.tv_desDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remainDays, "field 'tv_remainDays'");
    target.tv_remainDays = (TextView) view;
  }

  /**
   * Sets back to null every field that inject assigned; no views are read.
   */
  public static void reset(com.quavanex.hairMajordomo.ui.fragment.drugsalert.FragmentDrugsAlert target) {
    target.tv_sinceLastDiagnosis = null;
    target.llSinceLastDiagnosis = null;
    target.lv_medicalAlerts = null;
    target.llMedicateRecord = null;
    target.tv_beforeDays = null;
    target.llSurplusMedicateDate = null;
    target.tv_desDay = null;
    target.tv_remainDays = null;
  }
}

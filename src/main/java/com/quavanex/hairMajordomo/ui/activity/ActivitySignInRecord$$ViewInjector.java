/*
 * Binds ActivitySignInRecord's list field to its view by id, and reset sets it back to null.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivitySignInRecord$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivitySignInRecord target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_sign_in_record, "field 'lv_sign_in_record'");
    // The looked-up view is cast to ListView; findRequiredView fails if the id is missing.
    target.lv_sign_in_record = (ListView) view;
  }

  public static void reset(ActivitySignInRecord target) {
    target.lv_sign_in_record = null;
  }
}

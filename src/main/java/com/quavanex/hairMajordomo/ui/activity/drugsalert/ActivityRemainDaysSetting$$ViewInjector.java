/*
 * Binds the save button and the day-count input of the setting screen into the activity's fields
 * by resource id, failing through ButterKnife if either is absent; reset nulls both fields again.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityRemainDaysSetting$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityRemainDaysSetting target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = (Button) view;
    view = finder.findRequiredView(source, R.id.et_days, "field 'et_days'");
    target.et_days = (EditText) view;
  }

  public static void reset(com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityRemainDaysSetting target) {
    target.btn_save = null;
    target.et_days = null;
  }
}

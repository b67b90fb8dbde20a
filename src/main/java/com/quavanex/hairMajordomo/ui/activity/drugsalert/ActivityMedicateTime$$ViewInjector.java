/*
 * Binds the alarm list and its empty-state layout for ActivityMedicateTime. inject finds both
 * views by id and casts them to ListView and RelativeLayout. reset sets both fields back to null.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityMedicateTime$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityMedicateTime target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_alarm, "field 'lvAlarm'");
    target.lvAlarm = (ListView) view;
    view = finder.findRequiredView(source, R.id.rl_alert, "field 'rlAlert'");
    target.rlAlert = (RelativeLayout) view;
  }

  public static void reset(ActivityMedicateTime target) {
    target.lvAlarm = null;
    target.rlAlert = null;
  }
}

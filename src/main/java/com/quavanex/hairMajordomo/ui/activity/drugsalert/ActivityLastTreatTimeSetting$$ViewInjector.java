/*
 * Binds the four views of ActivityLastTreatTimeSetting. inject finds each view by its resource id
 * in the source, casts it and stores it in the matching field. reset sets those same fields back
 * to null so the activity no longer holds the views.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopView;

public class ActivityLastTreatTimeSetting$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityLastTreatTimeSetting target, Object source) {
    View view;
    // The quoted description only names the field. ButterKnife uses it in the error it raises when
    // a required id is missing from the layout.
    view = finder.findRequiredView(source, R.id.lpv_year, "field 'lpYear'");
    target.lpYear = (LoopView) view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = (Button) view;
    view = finder.findRequiredView(source, R.id.lpv_day, "field 'lpDay'");
    target.lpDay = (LoopView) view;
    view = finder.findRequiredView(source, R.id.lpv_month, "field 'lpMonth'");
    target.lpMonth = (LoopView) view;
  }

  public static void reset(ActivityLastTreatTimeSetting target) {
    target.lpYear = null;
    target.btnCommit = null;
    target.lpDay = null;
    target.lpMonth = null;
  }
}

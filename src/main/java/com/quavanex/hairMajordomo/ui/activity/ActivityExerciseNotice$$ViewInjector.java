/*
 * Binds the single pull-to-refresh list of ActivityExerciseNotice, failing if
 * R.id.lv_exercise_notice is absent, and reset nulls that field again.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;

public class ActivityExerciseNotice$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityExerciseNotice target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_exercise_notice, "field 'lv_notices'");
    target.lv_notices = (PullToRefreshListView) view;
  }

  public static void reset(ActivityExerciseNotice target) {
    target.lv_notices = null;
  }
}

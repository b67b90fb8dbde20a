/*
 * Binds the sales center screen's views to ActivitySalesCenter's fields by resource id and clears
 * them again. inject fills the list, the two header labels and the code row, and reset sets the
 * same four fields back to null.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;

public class ActivitySalesCenter$$ViewInjector {
  /**
   * Each findRequiredView call looks the view up in source by id and fails if it is absent, naming
   * the field in its message; the result is cast to the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final ActivitySalesCenter target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_sales_center, "field 'ptrListView'");
    target.ptrListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_areaName, "field 'tv_areaName'");
    target.tv_areaName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_salesName, "field 'tv_salesName'");
    target.tv_salesName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_tdcode, "field 'rl_tdcode'");
    target.rl_tdcode = (RelativeLayout) view;
  }

  /**
   * Dropping the four references lets the views be collected once the target no longer needs them.
   */
  public static void reset(ActivitySalesCenter target) {
    target.ptrListView = null;
    target.tv_areaName = null;
    target.tv_salesName = null;
    target.rl_tdcode = null;
  }
}

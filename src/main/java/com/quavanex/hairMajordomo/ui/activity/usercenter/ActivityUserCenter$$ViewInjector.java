/*
 * Copies the info container and the avatar view out of the given source into ActivityUserCenter's
 * fields; reset sets both back to null.
 */
package com.quavanex.hairMajordomo.ui.activity.usercenter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.view.MyInfoContainer;

public class ActivityUserCenter$$ViewInjector {
  /**
   * findRequiredView fails when the id is missing, so the layout must contain both views before
   * the casts run.
   */
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityUserCenter target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field \'mContainer\'");
    target.mContainer = (MyInfoContainer) view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field \'iv_icon\'");
    target.iv_icon = (ImageView) view;
  }

  public static void reset(com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityUserCenter target) {
    target.mContainer = null;
    target.iv_icon = null;
  }
}

/*
 * Binds the settings screen's cache size label, log-out button and clear-cache view to
 * ActivitySetting's fields, and clears them again.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivitySetting$$ViewInjector {
  /**
   * Each view is looked up by id and must exist. v_clearCache is kept as a plain View with no
   * cast.
   */
  public static void inject(ButterKnife.Finder finder, final ActivitySetting target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cacheSize, "field 'tv_cacheSize'");
    target.tv_cacheSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_logOut, "field 'btn_logOut'");
    target.btn_logOut = (Button) view;
    view = finder.findRequiredView(source, R.id.v_clearCache, "field 'v_clearCache'");
    target.v_clearCache = view;
  }

  /**
   * Nulls the three fields so the views are no longer referenced.
   */
  public static void reset(ActivitySetting target) {
    target.tv_cacheSize = null;
    target.btn_logOut = null;
    target.v_clearCache = null;
  }
}

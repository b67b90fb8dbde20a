/*
 * Binds the five test buttons of the dialog test screen to the activity's fields by id, and resets
 * them to null.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityDialogTest$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here at bind time rather
   * than later at a click.
   */
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.ActivityDialogTest target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn4, "field 'btn4'");
    target.btn4 = (Button) view;
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
    target.btn3 = (Button) view;
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = (Button) view;
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = (Button) view;
    view = finder.findRequiredView(source, R.id.btn5, "field 'btn5'");
    target.btn5 = (Button) view;
  }

  /**
   * Drops every button reference the activity holds.
   */
  public static void reset(com.quavanex.hairMajordomo.ui.activity.ActivityDialogTest target) {
    target.btn4 = null;
    target.btn3 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn5 = null;
  }
}

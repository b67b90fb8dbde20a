/*
 * Binds the four views of ActivityFindPassword by resource id. inject looks up each required view
 * in the source and casts it into the matching field. reset sets the same four fields to null so
 * the activity no longer holds the views.
 */
package com.quavanex.hairMajordomo.ui.activity.usercenter;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.widget.FmButton;

public class ActivityFindPassword$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityFindPassword target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name
    // labels that failure's message.
    view = finder.findRequiredView(source, R.id.btn_resetPwd, "field 'btn_resetPwd'");
    target.btn_resetPwd = (FmButton) view;
    view = finder.findRequiredView(source, R.id.et_newResetPwd2, "field 'et_newResetPwd2'");
    target.et_newResetPwd2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'et_phoneNumber'");
    target.et_phoneNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_newResetPwd, "field 'et_newResetPwd'");
    target.et_newResetPwd = (EditText) view;
  }

  public static void reset(com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityFindPassword target) {
    target.btn_resetPwd = null;
    target.et_newResetPwd2 = null;
    target.et_phoneNumber = null;
    target.et_newResetPwd = null;
  }
}

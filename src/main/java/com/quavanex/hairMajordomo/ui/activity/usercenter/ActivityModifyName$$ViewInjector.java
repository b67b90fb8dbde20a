/*
 * Binds et_name and btn_save of ActivityModifyName by resource id in inject, casting each to its
 * field type, and sets both fields to null in reset.
 */
package com.quavanex.hairMajordomo.ui.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityModifyName$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityModifyName target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    // The cast fails at runtime if the view under et_name is not an EditText.
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = (Button) view;
  }

  public static void reset(com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityModifyName target) {
    target.et_name = null;
    target.btn_save = null;
  }
}

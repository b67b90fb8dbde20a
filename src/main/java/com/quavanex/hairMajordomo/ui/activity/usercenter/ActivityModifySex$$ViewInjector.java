/*
 * Binds the two radio buttons of ActivityModifySex by resource id in inject and sets both fields
 * to null in reset.
 */
package com.quavanex.hairMajordomo.ui.activity.usercenter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityModifySex$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityModifySex target, Object source) {
    View view;
    // The cast fails at runtime if the view under rb_male is not a RadioButton.
    view = finder.findRequiredView(source, R.id.rb_male, "field 'rb_male'");
    target.rb_male = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_female, "field 'rb_female'");
    target.rb_female = (RadioButton) view;
  }

  public static void reset(com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityModifySex target) {
    target.rb_male = null;
    target.rb_female = null;
  }
}

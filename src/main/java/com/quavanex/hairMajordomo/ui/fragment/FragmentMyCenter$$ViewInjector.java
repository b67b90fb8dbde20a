/*
 * Looks up four views in a source by id and stores them in FragmentMyCenter's view fields, then
 * clears them again. inject asks the finder for each view as required, with a label naming the
 * field, and casts the view to that field's type. reset sets the same four fields to null, so the
 * fragment no longer holds the views.
 */
package com.quavanex.hairMajordomo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.view.MyCenterContainer;

public class FragmentMyCenter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.fragment.FragmentMyCenter target, Object source) {
    View view;
    // The third argument names the target field, so a lookup that finds no view can say which
    // binding it was.
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = (MyCenterContainer) view;
    view = finder.findRequiredView(source, R.id.iv_my_head, "field 'iv_my_head'");
    target.iv_my_head = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_my_information, "field 'rl_my_information'");
    target.rl_my_information = (RelativeLayout) view;
  }

  public static void reset(com.quavanex.hairMajordomo.ui.fragment.FragmentMyCenter target) {
    target.mContainer = null;
    target.iv_my_head = null;
    target.tv_name = null;
    target.rl_my_information = null;
  }
}

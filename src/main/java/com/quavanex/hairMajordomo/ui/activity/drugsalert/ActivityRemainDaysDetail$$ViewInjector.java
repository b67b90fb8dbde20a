/*
 * Binds the six views of the remaining-days detail screen into the activity's fields and clears
 * them again. inject asks the finder for each view by resource id, casts it to the field's widget
 * type and stores it. The quoted field name only appears in the error ButterKnife raises when a
 * required view is absent. reset sets the same six fields back to null, after which the activity
 * must not touch them.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityRemainDaysDetail$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityRemainDaysDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.black_board_bottom, "field 'rlBlackBoardBottom'");
    target.rlBlackBoardBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_nearby_pharmacy, "field 'btnNearbyPharmacy'");
    target.btnNearbyPharmacy = (Button) view;
    view = finder.findRequiredView(source, R.id.black_board_head, "field 'rlBlackBoardHead'");
    target.rlBlackBoardHead = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_online_pharmacy, "field 'btnOnlinePharmacy'");
    target.btnOnlinePharmacy = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_remainDays, "field 'tv_remainDays'");
    target.tv_remainDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_desDate, "field 'tv_desDate'");
    target.tv_desDate = (TextView) view;
  }

  public static void reset(com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityRemainDaysDetail target) {
    target.rlBlackBoardBottom = null;
    target.btnNearbyPharmacy = null;
    target.rlBlackBoardHead = null;
    target.btnOnlinePharmacy = null;
    target.tv_remainDays = null;
    target.tv_desDate = null;
  }
}

/*
 * Binds the three views of ActivityMedicateRecord. inject finds each view by id and casts it to
 * its field's type: rlBlackBoardBottom is bound as a LinearLayout and rlBlackBoardHead as a
 * RelativeLayout. reset sets all three fields back to null.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityMedicateRecord$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityMedicateRecord target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.black_board_bottom, "field 'rlBlackBoardBottom'");
    target.rlBlackBoardBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_medicate_record, "field 'tvMedicateRecord'");
    target.tvMedicateRecord = (TextView) view;
    view = finder.findRequiredView(source, R.id.black_board_head, "field 'rlBlackBoardHead'");
    target.rlBlackBoardHead = (RelativeLayout) view;
  }

  public static void reset(ActivityMedicateRecord target) {
    target.rlBlackBoardBottom = null;
    target.tvMedicateRecord = null;
    target.rlBlackBoardHead = null;
  }
}

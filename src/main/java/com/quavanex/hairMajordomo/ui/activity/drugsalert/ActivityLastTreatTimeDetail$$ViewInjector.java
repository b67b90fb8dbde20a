/*
 * Generated ButterKnife binder for ActivityLastTreatTimeDetail. inject looks up each required view
 * by id in source and casts it into the matching package-private field, and reset nulls those same
 * fields. findRequiredView fails with the quoted field description when an id is missing from the
 * layout, and a view of the wrong type fails at the cast.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityLastTreatTimeDetail$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityLastTreatTimeDetail target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_since_last_diagnosis_time, "field 'tvSinceLastDiagnosisTime'");
        target.tvSinceLastDiagnosisTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.black_board_head, "field 'rlBlackBoardHead'");
        target.rlBlackBoardHead = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.black_board_bottom, "field 'rlBlackBoardBottom'");
        target.rlBlackBoardBottom = (LinearLayout) view;
    }

    public static void reset(com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityLastTreatTimeDetail target) {
        target.tvSinceLastDiagnosisTime = null;
        target.rlBlackBoardHead = null;
        target.rlBlackBoardBottom = null;
    }
}

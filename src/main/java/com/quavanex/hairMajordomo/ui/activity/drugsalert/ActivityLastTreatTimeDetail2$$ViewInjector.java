/*
 * Generated ButterKnife binder for ActivityLastTreatTimeDetail2. inject fills the year, month and
 * day wheels and the commit button by id, and reset clears the same four fields. Each lookup is
 * independent, so the binding order has no effect. Any id missing from the inflated layout makes
 * findRequiredView fail with the quoted field name.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopView;

public class ActivityLastTreatTimeDetail2$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityLastTreatTimeDetail2 target, Object source) {
        View view;
    view = finder.findRequiredView(source, R.id.lpv_year, "field 'lpYear'");
        target.lpYear = (LoopView) view;
    view = finder.findRequiredView(source, R.id.lpv_month, "field 'lpMonth'");
        target.lpMonth = (LoopView) view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
        target.btnCommit = (Button) view;
    view = finder.findRequiredView(source, R.id.lpv_day, "field 'lpDay'");
        target.lpDay = (LoopView) view;
    }

    public static void reset(com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityLastTreatTimeDetail2 target) {
        target.lpYear = null;
        target.lpMonth = null;
        target.btnCommit = null;
        target.lpDay = null;
    }
}

/*
 * Binds the lv_nearby_pharmacy view of an ActivityNearbyPharmacy to mPtrListView as a
 * PullToRefreshListView, and reset clears it again. The activity fetches the refreshable ListView
 * inside it later, not here.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;

public class ActivityNearbyPharmacy$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final ActivityNearbyPharmacy target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.lv_nearby_pharmacy, "field 'mPtrListView'");
        target.mPtrListView = (PullToRefreshListView) view;

    }

    public static void reset(ActivityNearbyPharmacy target)
    {
        target.mPtrListView = null;
    }
}

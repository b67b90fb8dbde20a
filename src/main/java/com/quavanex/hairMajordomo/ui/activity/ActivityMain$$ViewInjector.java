/*
 * Binds ActivityMain's view pager and tab container by resource id, casting each found view; reset
 * nulls both fields.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.view.tab.FmTabContainer;

public class ActivityMain$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ActivityMain target, Object source) {

        // The description names the field mViewPager, not the id, for ButterKnife's missing-view
        // error.
        View view2 = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view2;

        View view3 = finder.findRequiredView(source, R.id.tabContainer, "field 'mTabContainer'");
        target.mTabContainer = (FmTabContainer) view3;
    }

    public static void reset(ActivityMain target) {
        target.mViewPager = null;
        target.mTabContainer = null;
    }

}

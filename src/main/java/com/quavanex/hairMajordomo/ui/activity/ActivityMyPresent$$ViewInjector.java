/*
 * Binds the lv_my_present list view of an ActivityMyPresent to its field as a ListView, and reset
 * sets that field back to null.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityMyPresent$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final ActivityMyPresent target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.lv_my_present, "field 'lv_my_present'");
        target.lv_my_present = (ListView) view;

    }

    public static void reset(ActivityMyPresent target)
    {
        target.lv_my_present = null;
    }
}

/*
 * Binds the lv_system_message list view of an ActivityMessage to its lv_message field, and reset
 * clears it again; the field name and the view id differ.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityMessage$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final ActivityMessage target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.lv_system_message, "field 'lv_message'");
        target.lv_message = (ListView) view;

    }

    public static void reset(ActivityMessage target)
    {
        target.lv_message = null;
    }
}

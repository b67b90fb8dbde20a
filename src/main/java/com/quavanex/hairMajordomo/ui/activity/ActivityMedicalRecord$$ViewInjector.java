/*
 * Binds the container view of an ActivityMedicalRecord to mContainer as a DynamicPicContainer, and
 * reset sets that field back to null.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.view.DynamicPicContainer;

public class ActivityMedicalRecord$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final ActivityMedicalRecord target, Object source)
    {
        View view;
        // The text names the field in the error ButterKnife raises when no view has this id.
        view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContainer = (DynamicPicContainer) view;

    }

    public static void reset(ActivityMedicalRecord target)
    {
        target.mContainer = null;
    }
}

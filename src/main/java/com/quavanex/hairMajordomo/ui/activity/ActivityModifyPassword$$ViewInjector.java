/*
 * Binds four views of an ActivityModifyPassword by id, casting each to its field type: the old
 * password field, the submit button and the two new password fields. reset sets all four fields
 * back to null.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.widget.FmButton;

public class ActivityModifyPassword$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final ActivityModifyPassword target, Object source)
    {
        View view;
        // Each lookup fails with an error naming the field if the layout lacks that id, so the
        // layout must contain all four views.
        view = finder.findRequiredView(source, R.id.et_beginPwd, "field 'et_beginPwd'");
        target.et_beginPwd = (EditText) view;

        view = finder.findRequiredView(source, R.id.btn_modifyPwd, "field 'btn_modifyPwd'");
        target.btn_modifyPwd = (FmButton) view;

        view = finder.findRequiredView(source, R.id.et_newPwd, "field 'et_newPwd'");
        target.et_newPwd = (EditText) view;

        view = finder.findRequiredView(source, R.id.et_again_newPwd, "field 'et_again_newPwd'");
        target.et_again_newPwd = (EditText) view;

    }

    public static void reset(ActivityModifyPassword target)
    {
        target.et_beginPwd = null;
        target.btn_modifyPwd = null;
        target.et_newPwd = null;
        target.et_again_newPwd = null;
    }
}

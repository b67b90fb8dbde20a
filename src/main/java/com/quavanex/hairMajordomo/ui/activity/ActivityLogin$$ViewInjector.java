/*
 * Binds the seven view fields of ActivityLogin by looking up each resource id in the given source
 * and casting the found view to the field's type, and clears them again in reset.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.widget.FmButton;

public class ActivityLogin$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ActivityLogin target, Object source) {

        // The third argument names the target field, and ButterKnife puts it in the error it
        // raises when the id has no view in the source.
        View view2 = finder.findRequiredView(source, R.id.tv_doctorLogin, "field 'tv_doctorLogin'");
        target.tv_doctorLogin = (TextView) view2;

        View view3 = finder.findRequiredView(source, R.id.tv_find_pwd, "field 'tv_find_pwd'");
        target.tv_find_pwd = (TextView) view3;

        View view4 = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
        target.btn_login = (FmButton) view4;

        View view5 = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
        target.et_pwd = (EditText) view5;

        View view6 = finder.findRequiredView(source, R.id.et_phoneNo, "field 'et_phoneNo'");
        target.et_phoneNo = (EditText) view6;

        View view7 = finder.findRequiredView(source, R.id.tv_salesLogin, "field 'tv_salesLogin'");
        target.tv_salesLogin = (TextView) view7;

        View view8 = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register'");
        target.btn_register = (FmButton) view8;
    }

    /**
     * Nulls every field that inject sets, so the activity stops holding its views; a field added
     * to inject needs a matching line here.
     */
    public static void reset(ActivityLogin target) {
        target.tv_doctorLogin = null;
        target.tv_find_pwd = null;
        target.btn_login = null;
        target.et_pwd = null;
        target.et_phoneNo = null;
        target.tv_salesLogin = null;
        target.btn_register = null;
    }

}

/*
 * Binds the register screen's views into ActivityRegister's fields and later clears them. inject
 * looks up thirteen views by resource id in source through the finder and casts each one to its
 * field's declared type. reset sets the same thirteen fields back to null. The two methods must
 * name the same fields, or a field left out of reset keeps holding its view after unbinding.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.melvavio.fm.ui.widget.FmSpinner;

public class ActivityRegister$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so the description string names the field in the error
   * ButterKnife raises when the id is missing. The cast that follows fails if the layout uses a
   * different widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityRegister target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'et_invite_code'");
    target.et_invite_code = (EditText) view;
    view = finder.findRequiredView(source, R.id.sp_doctor, "field 'sp_doctor'");
    target.sp_doctor = (FmSpinner) view;
    view = finder.findRequiredView(source, R.id.et_passwordAgain, "field 'et_passwordAgain'");
    target.et_passwordAgain = (EditText) view;
    view = finder.findRequiredView(source, R.id.sp_shop, "field 'sp_shop'");
    target.sp_shop = (FmSpinner) view;
    view = finder.findRequiredView(source, R.id.et_phoneNo, "field 'et_phoneNo'");
    target.et_phoneNo = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register'");
    target.btn_register = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_start_medicate_date, "field 'tv_start_medicate_date'");
    target.tv_start_medicate_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_hospital, "field 'sp_hospital'");
    target.sp_hospital = (FmSpinner) view;
    view = finder.findRequiredView(source, R.id.sp_location, "field 'sp_location'");
    target.sp_location = (FmSpinner) view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_validate, "field 'tv_validate'");
    target.tv_validate = (TextView) view;
  }

  /**
   * After this runs, target no longer holds any of its views, and code that reads these fields
   * gets null.
   */
  public static void reset(ActivityRegister target) {
    target.et_invite_code = null;
    target.sp_doctor = null;
    target.et_passwordAgain = null;
    target.sp_shop = null;
    target.et_phoneNo = null;
    target.et_code = null;
    target.et_name = null;
    target.btn_register = null;
    target.tv_start_medicate_date = null;
    target.sp_hospital = null;
    target.sp_location = null;
    target.et_password = null;
    target.tv_validate = null;
  }
}

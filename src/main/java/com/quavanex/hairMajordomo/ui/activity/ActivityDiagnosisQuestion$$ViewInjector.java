/*
 * Binds the five views of the diagnosis question screen onto the activity's annotated fields, and
 * clears them again.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityDiagnosisQuestion$$ViewInjector {
  /**
   * Looks up each id in source through the finder, which fails naming the quoted field if the view
   * is missing, then casts it to the field's type. A view of another type raises
   * ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.ui.activity.ActivityDiagnosisQuestion target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rbtn_private, "field 'rbtnPrivate'");
    target.rbtnPrivate = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rbtn_public, "field 'rbtnPublic'");
    target.rbtnPublic = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = (ListView) view;
    view = finder.findRequiredView(source, R.id.et_message_content, "field 'etMessageContent'");
    target.etMessageContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage'");
    target.btnSendMessage = (Button) view;
  }

  /**
   * Nulls every bound field so the activity no longer holds references to its views.
   */
  public static void reset(com.quavanex.hairMajordomo.ui.activity.ActivityDiagnosisQuestion target) {
    target.rbtnPrivate = null;
    target.rbtnPublic = null;
    target.lvMessage = null;
    target.etMessageContent = null;
    target.btnSendMessage = null;
  }
}

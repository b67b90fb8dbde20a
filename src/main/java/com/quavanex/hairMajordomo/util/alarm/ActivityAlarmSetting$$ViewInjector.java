/*
 * Binds the ten view fields of ActivityAlarmSetting to views looked up by resource id in a given
 * source, and clears those same ten fields again so they no longer point at the views.
 */
package com.quavanex.hairMajordomo.util.alarm;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;

public class ActivityAlarmSetting$$ViewInjector {
  /**
   * Each lookup goes through the finder's required-view call, which fails with an exception naming
   * the field if the id is absent. This means injection only works once the source already holds
   * the inflated alarm-setting layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.util.alarm.ActivityAlarmSetting target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_alarm_setting_repeat, "field 'rlRepeat'");
    // The cast matches the declared field type. If the layout gives this id to a view of another
    // class, the cast throws ClassCastException here.
    target.rlRepeat = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.lpv_hour, "field 'lpvHour'");
    target.lpvHour = (com.quavanex.hairMajordomo.ui.view.loopview.LoopView) view;
    view = finder.findRequiredView(source, R.id.rl_alarm_setting_later_alert, "field 'rlLaterAlert'");
    target.rlLaterAlert = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_alarm_setting_bells, "field 'rlBells'");
    target.rlBells = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_repeatDays, "field 'tv_repeatDays'");
    target.tv_repeatDays = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ringToneName, "field 'tv_ringToneName'");
    target.tv_ringToneName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_alramTag, "field 'tv_alramTag'");
    target.tv_alramTag = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lpv_minute, "field 'lpvMinute'");
    target.lpvMinute = (com.quavanex.hairMajordomo.ui.view.loopview.LoopView) view;
    view = finder.findRequiredView(source, R.id.ll_delete_alarm, "field 'll_delete_alarm'");
    target.ll_delete_alarm = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_alarm_setting_tag, "field 'rlTag'");
    target.rlTag = (android.widget.RelativeLayout) view;
  }

  /**
   * Reverses inject field by field. After it runs, code touching these fields gets null instead of
   * views from a discarded layout.
   */
  public static void reset(com.quavanex.hairMajordomo.util.alarm.ActivityAlarmSetting target) {
    target.rlRepeat = null;
    target.lpvHour = null;
    target.rlLaterAlert = null;
    target.rlBells = null;
    target.tv_repeatDays = null;
    target.tv_ringToneName = null;
    target.tv_alramTag = null;
    target.lpvMinute = null;
    target.ll_delete_alarm = null;
    target.rlTag = null;
  }
}

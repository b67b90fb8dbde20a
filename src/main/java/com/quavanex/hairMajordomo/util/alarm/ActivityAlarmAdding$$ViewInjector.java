/*
 * Binds the alarm-editing screen's nine annotated widgets. inject looks up each required id in the
 * given source through the finder, casts the view to the field's widget type and stores it on the
 * target. reset puts the same nine fields back to null. inject has to run after the layout is in
 * place, because the finder fails on any id it cannot find, and the string given with each lookup
 * names the field in that failure.
 */
package com.quavanex.hairMajordomo.util.alarm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopView;

public class ActivityAlarmAdding$$ViewInjector {
  /**
   * Each cast assumes the layout declares that id with the matching widget class; a mismatch
   * throws ClassCastException here instead of at first use of the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.quavanex.hairMajordomo.util.alarm.ActivityAlarmAdding target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_alarm_setting_repeat, "field 'rlRepeat'");
    target.rlRepeat = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_alarm_setting_bells, "field 'rlBells'");
    target.rlBells = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_alramTag, "field 'tv_alramTag'");
    target.tv_alramTag = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ringToneName, "field 'tv_ringToneName'");
    target.tv_ringToneName = (TextView) view;
    view = finder.findRequiredView(source, R.id.lpv_hour, "field 'lpvHour'");
    target.lpvHour = (LoopView) view;
    view = finder.findRequiredView(source, R.id.tv_repeatDays, "field 'tv_repeatDays'");
    target.tv_repeatDays = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_alarm_setting_tag, "field 'rlTag'");
    target.rlTag = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.lpv_minute, "field 'lpvMinute'");
    target.lpvMinute = (LoopView) view;
    view = finder.findRequiredView(source, R.id.rl_alarm_setting_later_alert, "field 'rlLaterAlert'");
    target.rlLaterAlert = (RelativeLayout) view;
  }

  /**
   * The field list must stay in step with inject so that no bound view is left on the target after
   * the reset.
   */
  public static void reset(com.quavanex.hairMajordomo.util.alarm.ActivityAlarmAdding target) {
    target.rlRepeat = null;
    target.rlBells = null;
    target.tv_alramTag = null;
    target.tv_ringToneName = null;
    target.lpvHour = null;
    target.tv_repeatDays = null;
    target.rlTag = null;
    target.lpvMinute = null;
    target.rlLaterAlert = null;
  }
}

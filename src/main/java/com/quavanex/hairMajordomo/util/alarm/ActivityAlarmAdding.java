/*
 * Screen that creates or edits one alarm. onCreate fills the hour and minute wheels, wires the
 * four setting rows, then loads the alarm named by the alarm_id extra (or a new one) and copies it
 * into the screen's fields. The wheel listeners, week dialog, tag dialog and ringtone picker then
 * change mHour, mMinutes, the days of week, the label text and mAlert. The action bar's right
 * button builds a fresh Alarm from that state, adds or updates it through Alarms, and closes the
 * screen.
 */
package com.quavanex.hairMajordomo.util.alarm;

import android.app.Dialog;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog.DialogMode;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopListener;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopView;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopViewManager;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.util.ArrayList;

public class ActivityAlarmAdding extends ActivityBase implements
		View.OnClickListener {
	@InjectView(R.id.rl_alarm_setting_repeat)
	RelativeLayout rlRepeat;
	@InjectView(R.id.rl_alarm_setting_bells)
	RelativeLayout rlBells;
	@InjectView(R.id.tv_alramTag)
	TextView tv_alramTag;
	@InjectView(R.id.tv_ringToneName)
	TextView tv_ringToneName;

	@InjectView(R.id.lpv_hour)
	LoopView lpvHour;
	@InjectView(R.id.tv_repeatDays)
	TextView tv_repeatDays;
	@InjectView(R.id.rl_alarm_setting_tag)
	RelativeLayout rlTag;
	@InjectView(R.id.lpv_minute)
	LoopView lpvMinute;
	@InjectView(R.id.rl_alarm_setting_later_alert)
	RelativeLayout rlLaterAlert;

	/**
	 * A value of -1 marks an alarm that is not stored yet, and saveAlarm uses it to choose between
	 * adding and updating.
	 */
	private int mId;
	private Alarm mOriginalAlarm;

	private WeekChoseDialog mWeekChoseDialog;

	/**
	 * These defaults give 12:30 only until updateAlarmSetting overwrites the int fields from the
	 * loaded alarm.
	 */
	private String hours = "12";
	private String minute = "30";
	private int mHour = 12;
	private int mMinutes = 30;

	private Uri mAlert;
	/**
	 * Request code for the ringtone picker; onActivityResult only acts on results that carry it.
	 */
	private static final int RINGTONE_PICKED = 200;

	SimpleAlertDialog dialog;

	SimpleAlertDialog.DialogBuilder builder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_adding);
		// This order matters: updateAlarmSetting, run by initAlarm, moves both wheels and uses
		// mWeekChoseDialog, so the wheels and the dialog must exist first.
		initLoopView();
		initView();
		initAlarm();

	}

	private void initAlarm() {
		// A missing extra yields -1, so a plain launch of this screen creates a new alarm.
		mId = getIntent().getIntExtra("alarm_id", -1);
		Alarm alarm;
		if (mId == -1) {
			alarm = new Alarm();
		} else {
			alarm = Alarms.getAlarm(getContentResolver(), mId);
			// Bad alarm, bail to avoid a NPE.
			if (alarm == null) {
				finish();
				return;
			}
		}

		mOriginalAlarm = alarm;
		updateAlarmSetting(mOriginalAlarm);
	}

	public void initView() {
		mWeekChoseDialog = new WeekChoseDialog(ActivityAlarmAdding.this);
		rlRepeat.setOnClickListener(this);
		rlTag.setOnClickListener(this);
		rlBells.setOnClickListener(this);
		rlLaterAlert.setOnClickListener(this);
	}

	/**
	 * A null Uri shows the silent summary. If the Uri resolves to no Ringtone, mAlert still
	 * changes but the shown name keeps its old text.
	 */
	public void setAlert(Uri alert) {
		mAlert = alert;
		if (alert != null) {
			Ringtone r = RingtoneManager.getRingtone(this, alert);
			if (r != null) {
				tv_ringToneName.setText(r.getTitle(this));
			}
		} else {
			tv_ringToneName.setText(R.string.silent_alarm_summary);
		}
	}

	public void initLoopView() {

		final ArrayList<String> listHour = new ArrayList<String>();
		for (int i = 0; i < 24; i++) {
			String hourStr = String.valueOf(i);
			// Labels are zero-padded, for example i=7 gives "07", so each list index equals its
			// hour value.
			hourStr = i < 10 ? "0" + hourStr : hourStr;
			listHour.add(hourStr);
		}

		lpvHour.setListener(new LoopListener() {
			@Override
			public void onItemSelect(int item) {
				Log.d("debug", "Item " + item);
				hours = listHour.get(item);
				// The label is parsed back to a number, so "08" gives 8.
				mHour = Integer.parseInt(hours);
			}
		});
		LoopViewManager.initLoopView(lpvHour, 24, false, listHour, 11);

		final ArrayList<String> listMinute = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			String minuteStr = String.valueOf(i);
			minuteStr = i < 10 ? "0" + minuteStr : minuteStr;
			listMinute.add(minuteStr);
		}
		lpvMinute.setListener(new LoopListener() {
			@Override
			public void onItemSelect(int item) {
				Log.d("debug", "Item " + item);
				minute = listMinute.get(item);
				mMinutes = Integer.parseInt(minute);
			}
		});
		LoopViewManager.initLoopView(lpvMinute, 24, false, listMinute, 30);
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(3, 3, 3)
				.setLeftText("编辑").setMiddleText("添加闹钟").setRightText("存储")
				.setOnActionBarClickListener(
						new ActionBarBuilder.OnActionBarClickListener() {

							@Override
							public void actionBarRightClicked() {
								saveAlarm();
								finish();
							}

							@Override
							public void actionBarLeftClicked() {
								finish();
							}

						});
	}

	/**
	 * Builds a new Alarm from the screen state rather than editing mOriginalAlarm. It is always
	 * enabled with vibrate off, and the toast appears before the alarm is stored.
	 */
	private long saveAlarm() {
		final Alarm alarm = new Alarm();
		alarm.id = mId;
		alarm.enabled = true;
		alarm.hour = mHour;
		alarm.minutes = mMinutes;
		alarm.daysOfWeek = mWeekChoseDialog.getDaysOfWeek();
		alarm.vibrate = false;
		alarm.label = tv_alramTag.getText().toString();
		alarm.alert = mAlert;
		long time = 0;
		ToastMaster.popAlarmSetToast(this, mHour, mMinutes,
				mWeekChoseDialog.getDaysOfWeek());

		if (alarm.id == -1) {
			time = Alarms.addAlarm(this, alarm);
			// This takes the id that addAlarm leaves on the alarm, so a later save through this
			// method updates the stored alarm instead of adding it again.
			mId = alarm.id;
		} else {
			time = Alarms.setAlarm(this, alarm);
		}

		return time;
	}

	/**
	 * Copies a stored or new alarm into the fields that saveAlarm reads. mId, mHour and mMinutes
	 * come from the alarm, not from the initial defaults, and the wheels move to them.
	 */
	private void updateAlarmSetting(Alarm alarm) {
		mId = alarm.id;
		tv_alramTag.setText(alarm.label);
		mHour = alarm.hour;
		mMinutes = alarm.minutes;
		// This works because the wheel lists are indexed by value: hour 7 is item 7 ("07").
		lpvHour.setPosition(mHour);
		lpvMinute.setPosition(mMinutes);
		mWeekChoseDialog.setDaysOfWeek(alarm.daysOfWeek);
		// The repeat summary is drawn once here; picks in the week dialog are read back in
		// saveAlarm through getDaysOfWeek.
		tv_repeatDays.setText(alarm.daysOfWeek.toString(this, false));
		setAlert(alarm.alert);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_alarm_setting_repeat:
			mWeekChoseDialog.getDialog().show();
			break;

		case R.id.rl_alarm_setting_tag:
			showMsg("标签");
			// A new dialog is built on each tap. Its positive button copies the first input into
			// the tag view, and saveAlarm later reads that text as the label.
			dialog = new SimpleAlertDialog(this);
			builder = new SimpleAlertDialog.DialogBuilder(this, dialog);
			builder.setDialogMode(DialogMode.VISIBLE, DialogMode.INPUT_MODE.SINGLE, DialogMode.GONE)
					.create()
					.initTitle(16, R.color.black, "闹钟标签")
					.initInputBox("请输入标签", 14, R.color.deep_sea_blue)
					.setInputBoxBackGroundResource(
							R.drawable.shape_simple_alert_dialog_edittext_bg)
					.initPositiveButton("确定", 12, R.color.white)
					.setPositiveButtonBackgroundResource(
							R.drawable.shape_simple_alert_dialog_button)
					.setOnPositiveButtonclickListener(
							new SimpleAlertDialog.OnPositiveButtonClickListener() {

								@Override
								public void onClick(View v, Dialog dialog,
										String textOne, String textTwo) {
									tv_alramTag.setText(textOne);
								}

							}).build().show();
			break;
		case R.id.rl_alarm_setting_bells:
			showMsg("设置铃声");
			getRingtone();
			break;
		case R.id.rl_alarm_setting_later_alert:
			// For now this row only shows a message and changes no alarm state.
			showMsg("稍后提醒");
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the system ringtone picker with the default entry shown and the silent entry hidden.
	 * It preselects the current alert, or the default ringtone when none is set.
	 */
	private void getRingtone() {
		final Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);

		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
				RingtoneManager.TYPE_RINGTONE);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
		final Uri ringtoneUri;
		if (mAlert != null) {
			ringtoneUri = mAlert;
		} else {
			ringtoneUri = RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
		}
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
				ringtoneUri);
		// The chosen tone comes back through onActivityResult under RINGTONE_PICKED.
		this.startActivityForResult(intent, RINGTONE_PICKED);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick leaves mAlert and the shown name unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case RINGTONE_PICKED:
				final Uri uri = data
						.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				// If the picker returns no Uri, setAlert shows the silent summary and clears
				// mAlert.
				setAlert(uri);
				break;
			default:
				break;
			}
		}
	}
}

/*
 * Screen for editing an existing alarm or creating a new one. onCreate wires the click listeners
 * and loads the alarm whose id arrives in the "alarm_id" extra, where -1 means a fresh Alarm. It
 * copies that alarm's time, label, repeat days and ringtone into fields and views, then fills the
 * hour and minute wheels at the stored time. Wheel selections, the label dialog, WeekChoseDialog
 * and the ringtone picker result each update that shared state. The save button builds a new Alarm
 * from it, adds or updates it through Alarms, and closes the screen. The delete row asks for
 * confirmation and deletes by mId.
 */
package com.quavanex.hairMajordomo.util.alarm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.model.base.BaseEntity;
import com.quavanex.hairMajordomo.model.model.AlertEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog.DialogMode;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopListener;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopView;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopViewManager;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.util.ArrayList;

/**
 * 闹钟设置
 *
 *
 */
public class ActivityAlarmSetting extends ActivityBase implements View.OnClickListener {

	/**
	 * Request code for the ringtone picker started in getRingtone. onActivityResult only acts when
	 * the result carries this code.
	 */
	private static final int RINGTONE_PICKED = 200;// 设置铃声标志；

	/**
	 * Two-digit labels from the wheel listeners. The values that actually get saved are mHour and
	 * mMinutes.
	 */
	private String hours = "12";
	private String minute = "30";

	private WeekChoseDialog mWeekChoseDialog; // 选择重复模式Dialog

	/**
	 * Holds -1 while the alarm is unsaved. After the first save it takes the id that addAlarm left
	 * in the saved Alarm.
	 */
	private int mId; // 闹钟id

	/**
	 * Both are recreated on every tap of the tag row, so they only refer to the most recent label
	 * dialog.
	 */
	SimpleAlertDialog.DialogBuilder builder;
	SimpleAlertDialog dialog;

	/**
	 * Used only to seed the initial wheel positions. Saving builds a separate Alarm object.
	 */
	private Alarm mOriginalAlarm; // 原本旧闹钟
	private AlertEntity mAlarmEntity; // 闹钟实体

	@InjectView(R.id.rl_alarm_setting_repeat)
	RelativeLayout rlRepeat; // 闹钟重复item

	@InjectView(R.id.rl_alarm_setting_tag)
	RelativeLayout rlTag; // 闹钟标签

	@InjectView(R.id.rl_alarm_setting_bells)
	RelativeLayout rlBells;// 闹钟铃声
	@InjectView(R.id.rl_alarm_setting_later_alert)
	RelativeLayout rlLaterAlert;// 延后提醒

	@InjectView(R.id.tv_repeatDays)
	TextView tv_repeatDays; // 重复天数文本

	@InjectView(R.id.tv_ringToneName)
	TextView tv_ringToneName; // 铃声名称

	@InjectView(R.id.ll_delete_alarm)
	LinearLayout ll_delete_alarm; // 删除闹钟

	@InjectView(R.id.tv_alramTag)
	TextView tv_alramTag; // 闹钟标签内容

	@InjectView(R.id.lpv_hour)
	LoopView lpvHour; // 小时loopview

	@InjectView(R.id.lpv_minute)
	LoopView lpvMinute; // 分钟looopview

	/**
	 * The hour and minute that saveAlarm persists. They come from the loaded alarm and are then
	 * overwritten by wheel selections.
	 */
	private int mHour = 12;
	private int mMinutes = 30;
	/**
	 * The chosen ringtone. Null means the silent summary is shown.
	 */
	private Uri mAlert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_alarm_setting);

		// 闹钟实体
		mAlarmEntity = (AlertEntity) getIntent().getSerializableExtra("ALERT_ENTITY");

		// Must run before initAlarm, because updateAlarmSetting calls
		// mWeekChoseDialog.setDaysOfWeek and that dialog is created here.
		initView(); // 初始化View

		initAlarm();

		// initAlarm leaves mOriginalAlarm null when it closes the screen for an unknown id.
		if (mOriginalAlarm != null) {
			initLoopView();
		}
	}

	/**
	 * Labels are zero-padded so that index and value coincide. For example, selecting item 7 gives
	 * "07", and parseInt then sets mHour to 7.
	 */
	public void initLoopView() {
		// 小时
		final ArrayList<String> listHour = new ArrayList<String>();
		for (int i = 0; i < 24; i++) {
			String s = String.valueOf(i);
			if (i < 10) {
				s = "0" + s;
			}

			listHour.add(s);
		}
		lpvHour.setListener(new LoopListener() {
			@Override
			public void onItemSelect(int item) {
				Log.d("debug", "Item " + item);
				hours = listHour.get(item);
				mHour = Integer.parseInt(hours);
			}
		});
		// looperView - 设置闹钟小时显示loop
		int initHour = mOriginalAlarm.hour;
		// Starts the hour wheel at the loaded alarm's hour, so opening an existing 08:15 alarm
		// shows 08.
		LoopViewManager.initLoopView(lpvHour, 24, false, listHour, initHour);

		// 分钟
		final ArrayList<String> listMinute = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			String s = String.valueOf(i);
			if (i < 10) {
				s = "0" + s;
			}

			listMinute.add(s);
		}
		lpvMinute.setListener(new LoopListener() {
			@Override
			public void onItemSelect(int item) {
				Log.d("debug", "Item " + item);
				minute = listMinute.get(item);
				mMinutes = Integer.parseInt(minute);
			}
		});

		// looperView - 设置闹钟分钟显示loop
		int initMinute = mOriginalAlarm.minutes;
		// Starts the minute wheel at the loaded alarm's minutes.
		LoopViewManager.initLoopView(lpvMinute, 24, false, listMinute, initMinute);
	}

	/**
	 * Initialize data
	 */
	private void initAlarm() {

		// A missing extra also yields -1, so opening the screen without an id creates a new alarm.
		mId = getIntent().getIntExtra("alarm_id", -1);// 如果Id=-1 则是新建闹钟
		Alarm alarm;
		if (mId == -1) {
			// 模拟一个对象
			alarm = new Alarm();
		} else {
			alarm = Alarms.getAlarm(getContentResolver(), mId);
			// The id no longer matches a stored alarm. The screen closes before any state is
			// filled in.
			if (alarm == null) {

				finish();
				return;
			}
		}
		mOriginalAlarm = alarm;

		updateAlarmSetting(mOriginalAlarm);
	}

	/**
	 * 闹钟设置，提交设置请求
	 *
	 *
	 */
	private void alertSettingRequest() {
		// Sends the user id and the passed-in entity's id.
		MapParams params = new MapParams();
		params.put("user_id", User.id).put("clock_id", mAlarmEntity.getId())
				.put("user_id", User.id).put("user_id", User.id).put("user_id", User.id);

		NetRequest request = new NetRequest(this);

		// The response body is not inspected. Any successful response reports success, and any
		// network error shows the failure message.
		request.mapRequest("http://app.salon-service.example/if/user_clock_edit.php", params.toMap(), BaseEntity.class, new ResultListener() {

			@Override
			public void onSucess(Object result) {
				showMsg("设置闹铃成功");
			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("网络或服务器异常");
			}
		});

	}

	/**
	 * Initial view
	 */
	public void initView() {
		mWeekChoseDialog = new WeekChoseDialog(this);// Dialog

		rlRepeat.setOnClickListener(this);
		rlTag.setOnClickListener(this);
		rlBells.setOnClickListener(this);
		rlLaterAlert.setOnClickListener(this);
		ll_delete_alarm.setOnClickListener(this);
	}

	/**
	 * Only the displayed title is looked up here; the Uri itself is stored unchanged. If the
	 * system cannot resolve a ringtone for the Uri, the previous label stays on screen.
	 */
	public void setAlert(Uri alert) {
		mAlert = alert;
		if (alert != null) {
			Ringtone ringTone = RingtoneManager.getRingtone(ActivityAlarmSetting.this, alert);

			if (ringTone != null) {
				tv_ringToneName.setText(ringTone.getTitle(ActivityAlarmSetting.this));
			}
		} else {
			tv_ringToneName.setText(R.string.silent_alarm_summary);
		}
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		// The right button saves and then closes. The left button closes without saving, which
		// discards all edits.
		builder.setModelType(3, 3, 3).setLeftText("编辑").setMiddleText("编辑闹钟").setRightText("存储")
				.setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {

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

	/**保存闹钟
	 */
	private long saveAlarm() {
		// A fresh Alarm rather than mOriginalAlarm. Enabled is always forced true and vibrate
		// false, whatever the stored alarm had.
		final Alarm alarm = new Alarm();
		alarm.id = mId;
		alarm.enabled = true;
		alarm.hour = mHour;
		alarm.minutes = mMinutes;
		alarm.daysOfWeek = mWeekChoseDialog.getDaysOfWeek();
		alarm.vibrate = false;
		// The label is read from the on-screen text, which the tag dialog updates.
		alarm.label = tv_alramTag.getText().toString();
		alarm.alert = mAlert;

		// The toast is shown before the alarm is written.
		ToastMaster.popAlarmSetToast(this, mHour, mMinutes, mWeekChoseDialog.getDaysOfWeek());

		long time;

		// -1 marks an alarm that has never been stored, so it is added. Otherwise the existing row
		// is updated.
		if (alarm.id == -1) {
			time = Alarms.addAlarm(this, alarm);
			mId = alarm.id;
		} else {
			time = Alarms.setAlarm(this, alarm);
		}

		return time;
	}

	/**
	 * 更新设置
	 * @param alarm
	 *            设置实体
	 */
	private void updateAlarmSetting(Alarm alarm) {
		// Pushes the loaded alarm into both the fields that saveAlarm reads and the views the user
		// sees. This keeps the two consistent from the start.
		mId = alarm.id;
		tv_alramTag.setText(alarm.label);
		mHour = alarm.hour;
		mMinutes = alarm.minutes;
		mWeekChoseDialog.setDaysOfWeek(alarm.daysOfWeek);
		// Renders the repeat days through the alarm's own formatter.
		tv_repeatDays.setText(alarm.daysOfWeek.toString(this, false));
		setAlert(alarm.alert);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_alarm_setting_repeat :
				// The chosen days stay inside the dialog and are only read back in saveAlarm.
				mWeekChoseDialog.getDialog().show();

				break;
			case R.id.rl_alarm_setting_tag :
				showMsg("标签");

				// A new dialog is built on each tap, so an earlier input is not prefilled.
				dialog = new SimpleAlertDialog(ActivityAlarmSetting.this);
				builder = new SimpleAlertDialog.DialogBuilder(ActivityAlarmSetting.this, dialog);
				builder.setDialogMode(DialogMode.VISIBLE, DialogMode.INPUT_MODE.SINGLE, DialogMode.GONE)
						.create().initTitle(16, R.color.black, "闹钟标签")
						// 初始化Title
						.initInputBox("请输入标签", 14, R.color.deep_sea_blue)
						.setInputBoxBackGroundResource(R.drawable.shape_simple_alert_dialog_edittext_bg)
						.initPositiveButton("确定", 12, R.color.white)

						.setPositiveButtonBackgroundResource(R.drawable.shape_simple_alert_dialog_button)

						.setOnPositiveButtonclickListener(new SimpleAlertDialog.OnPositiveButtonClickListener() {

							@Override
							public void onClick(View v, Dialog dialog, String textOne, String textTwo) {
								// textOne is the single input box's text. It only changes the
								// view; nothing is stored until the save button is pressed.
								tv_alramTag.setText(textOne);

							}
						}).build().show();

				break;

			case R.id.rl_alarm_setting_bells :

				showMsg("设置铃声");
				getRingtone();
				break;
			case R.id.rl_alarm_setting_later_alert :
				// This row only shows a message and changes no state.
				showMsg("稍后提醒");

				break;

			case R.id.ll_delete_alarm :
				// Deletion happens only on OK. Cancel passes a null listener, so it just closes
				// the dialog.
				new AlertDialog.Builder(this).setTitle(getString(R.string.delete_alarm))
				.setMessage(getString(R.string.delete_alarm_confirm))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Alarms.deleteAlarm(ActivityAlarmSetting.this, mId);
						finish();
					}
				}).setNegativeButton(android.R.string.cancel, null).show();

		}

	}

	/**
	 * Launches ringtone picker to choose an alarm.从铃声管理器中选择一个铃声
	 */
	private void getRingtone() {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		// Offers the default entry and hides the silent entry, so a pick normally returns a
		// non-null Uri.
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);

		Uri ringToneUri;
		// Preselects the current ringtone, falling back to the system default ringtone when none
		// is set.
		if (mAlert != null) {
			ringToneUri = mAlert;
		} else {
			ringToneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
		}

		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, ringToneUri);

		startActivityForResult(intent, RINGTONE_PICKED);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker leaves the current ringtone untouched.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case RINGTONE_PICKED :
				Uri pickedUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				setAlert(pickedUri);
				break;
		}
	}
}

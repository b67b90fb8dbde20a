/*
 * Full-screen alert that appears over the lock screen when an alarm fires. onCreate reloads the
 * alarm by id, reads the volume-key preference, sets window flags, inflates the layout with its
 * dismiss button and title, and registers a receiver. The receiver is unregistered in onDestroy.
 * Dismissing by button, dismiss broadcast, or hardware key under behaviour 2 cancels the
 * notification keyed by the alarm id and stops the alert service. A kill broadcast for the same
 * alarm only finishes the screen.
 */
package com.quavanex.hairMajordomo.util.alarm;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.util.DateUtil;

/**
 * 全屏闹钟通知唤醒
 *
 */
public class AlarmAlertFullScreen extends Activity {

	protected Alarm mAlarm;

	private static final String DEFAULT_SNOOZE = "10";
	/**
	 * "2" makes volume, camera and focus keys dismiss, so that is the behaviour unless the
	 * preference says otherwise.
	 */
	private static final String DEFAULT_VOLUME_BEHAVIOR = "2";
	/**
	 * When this extra is true the screen is not forced on.
	 */
	protected static final String SCREEN_OFF = "screen_off";
	private int mVolumeBehavior;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// 初始化闹钟实体
		mAlarm = getIntent().getParcelableExtra("intent.extra.alarm");
		// Replaces the parceled copy with the stored row for the same id.
		mAlarm = Alarms.getAlarm(getContentResolver(), mAlarm.id);

		final String vol = PreferenceManager.getDefaultSharedPreferences(this).getString("volume_button_setting",
				DEFAULT_VOLUME_BEHAVIOR);
		// A stored value that is not an integer makes parseInt throw here.
		mVolumeBehavior = Integer.parseInt(vol);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		final Window win = getWindow();
		win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		// An absent extra counts as false, so the screen is turned on and kept on.
		if (!getIntent().getBooleanExtra(SCREEN_OFF, false)) {
			win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		}

		updateLayout();

		// Register to get the alarm killed/snooze/dismiss intent.
		IntentFilter filter = new IntentFilter("alarm_killed");
		filter.addAction("com.app.alarm.ALARM_SNOOZE");
		filter.addAction("com.app.alarm.ALARM_DISMISS");
		// Paired with the unregister in onDestroy.
		registerReceiver(mReceiver, filter);
	}

	/** Shows the current time followed by the alarm label. */
	private void setTitle() {
		String label = mAlarm.getLabelOrDefault(this);
		String time = DateUtil.getCurrentTime("yyyy.MM.dd HH:mm");
		TextView alertContent = (TextView) findViewById(R.id.alertContent);
		// The "yyyy.MM.dd HH:mm" time is followed directly by the label, with no separator.
		alertContent.setText(time + label);
	}

	/**
	 * Inflates the alert layout and wires up the dismiss button.
	 */
	private void updateLayout() {
		LayoutInflater inflater = LayoutInflater.from(this);

		setContentView(inflater.inflate(R.layout.alarm_alert, null));

		/* dismiss button: close notification */
		findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss(false);
			}
		});

		setTitle();
	}

	private NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	// Dismiss the alarm.
	private void dismiss(boolean killed) {
		/*
		 * Unless the alarm was killed elsewhere, also clear the notification and stop the alert service.
		 */
		if (!killed) {
			NotificationManager nm = getNotificationManager();
			// The notification id is the alarm id.
			nm.cancel(mAlarm.id);

			// Stops the service started with the alert action.
			stopService(new Intent(Alarms.ALARM_ALERT_ACTION));
		}
		finish();
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.app.alarm.ALARM_SNOOZE")) {
				// snooze requests are ignored
			} else if (action.equals("com.app.alarm.ALARM_DISMISS")) {
				dismiss(false);
			} else {
				Alarm alarm = intent.getParcelableExtra("intent.extra.alarm");
				// A kill is only honoured for this alarm's id. It passes true, so the notification
				// and service are left alone.
				if (alarm != null && mAlarm.id == alarm.id) {
					dismiss(true);
				}
			}
		}
	};

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Unlike onCreate, this keeps the parceled alarm without reloading it by id.
		mAlarm = intent.getParcelableExtra("intent.extra.alarm");
		setTitle();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
	}

	@Override
	public void onBackPressed() {
	}

	
	/* Handle key events */
	@Override
	public boolean dispatchKeyEvent (KeyEvent event) {
		int keyCode = event.getKeyCode ();
		final boolean up = event.getAction () == KeyEvent.ACTION_UP;

		switch (keyCode) {
			// These keys are consumed on both press and release. Only the release dismisses, and
			// only under behaviour 2.
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_CAMERA:
			case KeyEvent.KEYCODE_FOCUS:
				if (up) {
					switch (mVolumeBehavior) {
					case 2:
						dismiss (false);
						break;
	
					default:
						break;
					}
				}
				return true;
			default:
				break;
		}
		// All other keys get normal handling.
		return super.dispatchKeyEvent (event);
	}
}

package com.quavanex.hairMajordomo.util.alarm;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.util.Log;

/**
 * Glue class: connects AlarmAlert IntentReceiver to AlarmAlert
 * activity.  Passes through alarm alert intents received from
 * the alarm manager to the AlarmAlert activity.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /** Alarms that fired more than 30 minutes ago are ignored. */
    private static final int STALE_WINDOW = 30 * 60 * 1000;

    @Override
    public void onReceive(final Context context, Intent intent) {
        /* Nothing to do for a killed alarm */
        if ("alarm_killed".equals(intent.getAction())) {
            return;
        } else if ("cancel_snooze".equals(intent.getAction())) {
            // -1, -1 clears any saved snooze.
            Alarms.saveSnoozeAlert(context, -1, -1);
            return;
        } else if (!Alarms.ALARM_ALERT_ACTION.equals((intent.getAction()))) {
            return;
        }

        // Get the alarm from the intent
        Alarm alarm = null;
        // Grab the alarms from the intent extras.
        final byte[] data = intent.getByteArrayExtra(Alarms.ALARM_RAW_DATA);
        // The alarm arrives as raw parcel bytes. After unmarshalling, the position must be rewound
        // to 0 before CREATOR reads.
        if (data != null) {
            Parcel in = Parcel.obtain();
            in.unmarshall(data, 0, data.length);
            in.setDataPosition(0);
            alarm = Alarm.CREATOR.createFromParcel(in);
        }

        // Make sure we set the next alert if needed.
        if (alarm == null) {
            Log.v("alarm", "Failed to parse the alarm from the intent");
            // Even when the alarm cannot be read, the next alert is still scheduled so later
            // alarms keep firing.
            Alarms.setNextAlert(context);
            return;
        } else {
            // The alert plays. Disable the snooze.
            Alarms.disableSnoozeAlert(context, alarm.id);

            // The alert plays. Enable next alert OR Disable the alert if it has expired.
            if (!alarm.daysOfWeek.isRepeatSet()) {
                // A one-shot alarm is disabled after it fires, while a repeating one reschedules.
                // This happens before the stale check, so even skipped alarms update the schedule.
                Alarms.enableAlarm(context, alarm.id, false);
            } else {
                Alarms.setNextAlert(context);
            }
            
            // Skip alarms that fired too long ago.
            long now = System.currentTimeMillis();
            // The window is 1,800,000 ms. An alarm with time 1,000,000 is ignored once now exceeds
            // 2,800,000.
            if (now > alarm.time + STALE_WINDOW) {
                Log.v("alarm", "Ignoring stale alarm");
                return;
            }
        }

        // Keeps the CPU awake while the alert service and activity start.
        AlarmAlertWakeLock.acquireCpuWakeLock(context);

        /* Close dialogs and window shade so this is fully visible */
        Intent closeDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(closeDialogs);

        // Decide which activity to start based on the state of the keyguard.
        Class c = AlarmAlert.class;
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // While the keyguard restricts input, the full-screen activity is used instead of
        // AlarmAlert.
        if (km.inKeyguardRestrictedInputMode()) {
            /* Use the full screen activity for security. */
            c = AlarmAlertFullScreen.class;
        }

        // Start the klaxon service
        Intent klaxon = new Intent(Alarms.ALARM_ALERT_ACTION);

        klaxon.putExtra("intent.extra.alarm", alarm);
        context.startService(klaxon);
        
        alarm.getLabelOrDefault(context);
        
        Intent alarmAlert = new Intent(context, c);
        alarmAlert.putExtra("intent.extra.alarm", alarm);
        // NEW_TASK is required when starting an activity from a receiver's context.
        alarmAlert.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 
                       Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        
        context.startActivity(alarmAlert);
    }
}

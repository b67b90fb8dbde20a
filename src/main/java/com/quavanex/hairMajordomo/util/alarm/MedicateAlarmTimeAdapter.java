/*
 * Shows one alarm per cursor row. bindView turns the row into an Alarm, splits the time into four
 * separate digits, shows the repeat days when there are any, and shows the alarm's label. A delete
 * button, visible only while the adapter's flag is set, reports the row position to the host
 * listener. It then asks for confirmation before Alarms.deleteAlarm removes the alarm.
 */
package com.quavanex.hairMajordomo.util.alarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityMedicateTime;
import com.quavanex.hairMajordomo.ui.view.LEDTextView;

public class MedicateAlarmTimeAdapter extends CursorAdapter {
    private Context mContext;
    private boolean deleteBtnVisible = false;
    private ActivityMedicateTime.OnAlarmDeleteListener listener;

    public MedicateAlarmTimeAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        mContext = context;
    }


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Not attached to the parent here; the list view attaches it, and bindView fills it for
        // each row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.medicate_time_item, viewGroup, false);

        return view;
    }

    @Override
    public void bindView(View view, Context context, final Cursor cursor) {

        final Alarm alarm = new Alarm(cursor);
        LEDTextView tv_hourA = (LEDTextView) view.findViewById(R.id.tv_hourA);
        LEDTextView tv_hourB = (LEDTextView) view.findViewById(R.id.tv_hourB);
        LEDTextView tv_minuteA = (LEDTextView) view.findViewById(R.id.tv_minuteA);
        LEDTextView tv_minuteB = (LEDTextView) view.findViewById(R.id.tv_minuteB);

        int hour = alarm.hour;
        int minute = alarm.minutes;
        final int alarmId = alarm.id;
        final int position = cursor.getPosition();
        // Zero-pads each value to two characters so charAt(0) and charAt(1) exist; for 7:05 the
        // digits 0, 7, 0, 5 go to the four LED views in order.
        String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
        String minuteStr = minute < 10 ? "0" + minute : String.valueOf(minute);

        if (!TextUtils.isEmpty(hourStr) && !TextUtils.isEmpty(minuteStr)) {
            tv_hourA.setText(String.valueOf(hourStr.charAt(0)));
            tv_hourB.setText(String.valueOf(hourStr.charAt(1)));
            tv_minuteA.setText(String.valueOf(minuteStr.charAt(0)));
            tv_minuteB.setText(String.valueOf(minuteStr.charAt(1)));
        }

        TextView tv_repeatDays = (TextView) view.findViewById(R.id.tv_repeatDays);
        TextView tv_alarmTag = (TextView) view.findViewById(R.id.tv_alarmTag);

        // The repeat-days row is hidden when this string is null or empty.
        String daysOfWeekStr = alarm.daysOfWeek.toString(mContext, false);
        if (daysOfWeekStr != null && daysOfWeekStr.length() != 0) {
            tv_repeatDays.setText(daysOfWeekStr);
            tv_repeatDays.setVisibility(View.VISIBLE);
        } else {
            tv_repeatDays.setVisibility(View.GONE);
        }

        tv_alarmTag.setText(alarm.label);

        Button btn_delete = (Button) view.findViewById(R.id.btn_delete);
        // The flag is read only while a row is being bound, so changing it affects rows as they
        // are next bound.
        if (deleteBtnVisible) {
            btn_delete.setVisibility(View.VISIBLE);
        } else {
            btn_delete.setVisibility(View.GONE);

        }
        // A row with id -1 gets a disabled button and no click handler.
        if (alarmId == -1) {
            btn_delete.setEnabled(false);
        } else {
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The host is told before the dialog asks, so it hears of the position even if
                    // the user then cancels; a listener must have been set, because it is called
                    // without a null check.
                    listener.onDelete(position); //将position写到listener接口方法中去
                    deleteAlarm(alarmId);

                }
            });
        }


    }

    public void setDeleteButtonVisible(boolean visibility) {

        deleteBtnVisible = visibility;

    }

    public void setOnAlarmDeleteListener(ActivityMedicateTime.OnAlarmDeleteListener listener) {
        this.listener = listener;//把宿主注入过来
    }


    /**
     * Deletes only when the user presses OK; Cancel just closes the dialog. The dialog is built on
     * the constructor's context, so that context must be able to show a window, such as an
     * Activity.
     */
    private void deleteAlarm(final int alarmId) {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.delete_alarm))
                .setMessage(mContext.getString(R.string.delete_alarm_confirm))
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Alarms.deleteAlarm(mContext,alarmId);
                            }
                        })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }





}

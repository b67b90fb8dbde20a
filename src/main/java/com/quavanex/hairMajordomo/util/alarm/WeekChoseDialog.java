/*
 * Lets the user pick the weekdays an alarm repeats on, from a multi-choice dialog. Ticks go to
 * mNewDaysOfWeek, and OK copies them into mDaysOfWeek, which getDaysOfWeek returns. setDaysOfWeek
 * loads both copies and builds a new dialog, so getDialog must be called after it to get the
 * current ticks.
 */
package com.quavanex.hairMajordomo.util.alarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.text.DateFormatSymbols;

public class WeekChoseDialog {
    private Context mContext;
    private Alarm.DaysOfWeek mDaysOfWeek = new Alarm.DaysOfWeek(0);
    private Alarm.DaysOfWeek mNewDaysOfWeek = new Alarm.DaysOfWeek(0);
    private AlertDialog mDialog;

    public WeekChoseDialog(Context context) {
        mContext = context;
        initWeeks();
    }

    private void initWeeks() {
        // Weekday names ordered Monday to Sunday
        String[] weekdays = new DateFormatSymbols().getWeekdays();
        // Java's weekday table puts Sunday first at index 1, so Sunday is moved to the end.
        String[] days = new String[]{weekdays[2], weekdays[3], weekdays[4], weekdays[5], weekdays[6], weekdays[7], weekdays[1]};


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("闹钟周期");
        DialogInterface.OnMultiChoiceClickListener listener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                // which is the item's position in this Monday-first list and is passed to set
                // unchanged.
                mNewDaysOfWeek.set(which, isChecked);
            }
        };
        // The ticks are read here; setDaysOfWeek builds the dialog again with its days.
        builder.setMultiChoiceItems(days, mDaysOfWeek.getBooleanArray(), listener);
        mDialog = builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                mDaysOfWeek.set(mNewDaysOfWeek);
                dialogInterface.dismiss();
            }
        })

                .create();
    }


    public AlertDialog getDialog() {
        return mDialog;
    }

    /**
     * The AlertDialog returned earlier is replaced, so any reference a caller already holds keeps
     * the old ticks.
     */
    public void setDaysOfWeek(Alarm.DaysOfWeek daysOfWeek) {
        mDaysOfWeek.set(daysOfWeek);
        mNewDaysOfWeek.set(daysOfWeek);
        initWeeks();
    }

    /**
     * Returns the field itself, so a caller's changes to it alter this dialog's stored days.
     */
    public Alarm.DaysOfWeek getDaysOfWeek() {
        return mDaysOfWeek;
    }
}

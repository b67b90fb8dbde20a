package com.quavanex.hairMajordomo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.util.Calendar;

/**
 * Counts down to a time of day: its text is the time left until the next hour:minute, as "HH:mm",
 * and each tick tells the OnTimeTickListener.
 */
public class LEDCounter extends Chronometer {

	public interface OnTimeTickListener {
		void onTimeTick(Chronometer chronometer);
	}

	private int mHour, mMinute;
	private OnTimeTickListener mListener;

	public LEDCounter(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnChronometerTickListener(new OnChronometerTickListener() {
			@Override
			public void onChronometerTick(Chronometer chronometer) {
				setText(timeLeft(Calendar.getInstance()));
				if (mListener != null) {
					mListener.onTimeTick(chronometer);
				}
			}
		});
	}

	/** The time of day to count down to. */
	public void initTime(int hour, int minute) {
		mHour = hour;
		mMinute = minute;
	}

	public void setOnTimeTickListener(OnTimeTickListener listener) {
		mListener = listener;
	}

	/** Starts counting again from now. */
	public void reStart() {
		stop();
		start();
	}

	/** "HH:mm" from now until the next mHour:mMinute (a whole day when it is now). */
	private String timeLeft(Calendar now) {
		int minutes = mHour * 60 + mMinute - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE);
		if (minutes <= 0) {
			minutes += 24 * 60;
		}
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}
}

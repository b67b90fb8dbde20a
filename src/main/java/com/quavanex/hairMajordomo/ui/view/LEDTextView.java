package com.quavanex.hairMajordomo.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One digit of an LED-style clock, in a bold fixed-width face.
 */
public class LEDTextView extends TextView {

	public LEDTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
	}
}

package com.melvavio.fm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.melvavio.flowMobile.R;

/**
 * The framework's button: white text on a background whose colour tells normal, pressed and
 * disabled apart.
 */
public class FmButton extends Button {

	public FmButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.drawable.fm_button_bg);
		setTextColor(getResources().getColor(R.color.white));
	}
}

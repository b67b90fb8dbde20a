package com.melvavio.fm.util.text;

import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditTextUtil {

	/** Gives the field the focus with the cursor after its text. */
	public static void requestFocus(EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		editText.setSelection(editText.getText().length());
	}
}

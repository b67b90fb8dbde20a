/*
 * Hides the soft keyboard through InputMethodManager, using either a view's window token or the
 * view that holds an activity's focus, and estimates whether the keyboard is up.
 */
package com.quavanex.hairMajordomo.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class InputMethodUtils {

	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void hideKeyboard(Activity activity) {
		// Without a focused view there is no window token to pass, so nothing is hidden.
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			hideKeyboard(focus);
		}
	}

	/** True while the soft keyboard is up for this activity. */
	public static boolean isKeyboardShown(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// isActive alone says nothing about this activity, so a focused view is also required.
		return imm.isActive() && activity.getCurrentFocus() != null;
	}
}

/*
 * Wraps Android system services for small UI chores: the input method manager to hide, show,
 * toggle and query the soft keyboard, and the power manager to hold a screen wake lock. The
 * keyboard methods keep no state and fetch the service on every call. keepScreenOn shares one
 * static lock between calls, so each call replaces whatever the previous call acquired.
 */
package com.melvavio.fm.util.common;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Holds at most one wake lock; each keepScreenOn call releases it and acquires a new one.
 */
public class SystemUtil {
    /**
     * The lock from the latest keepScreenOn call. It is null until the first call and is acquired
     * without a timeout, so it stays held until the next call releases it.
     */
    private static PowerManager.WakeLock wakeLock;
    private final static String TAG = SystemUtil.class.getSimpleName();

    /**
     * 关闭软键盘(使用inputmethodmanager)
     *
     */
    public static void hideKeyBoard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the resulting
            // NullPointerException is caught below, so the call then does nothing.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
    * 切换软键盘：显示时关闭，关闭时显示
    */
    public static void hideKeyBoardOnShow(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // isActive() with no argument is true only when some view in this window is served by
            // the input method, so the toggle is skipped otherwise.
            if (imm.isActive()) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示输入键盘事件
     */
    public static void showKeyboard(Context ctx, View v) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }


    /* 判断软键盘状态
    */
    public static boolean iskeyBoardActivite(Context ctx, View v) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports whether v is the view the input method is currently serving, which is not the
        // same as the keyboard being on screen.
        return imm.isActive(v);
    }

    /**
     * 设置是否让屏幕常亮
     *
     * @param on
     */
    @SuppressWarnings("deprecation")
    public static void keepScreenOn(Context ctx, boolean on) {
        // Releasing first keeps at most one lock held across calls.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (on) {
            // ON_AFTER_RELEASE keeps the screen lit a little longer after the lock is later
            // released.
            wakeLock = ((PowerManager) ctx.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(
                            PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                                    | PowerManager.ON_AFTER_RELEASE,
                            "==KeepScreenOn==");
            wakeLock.acquire();
        } else {
            // Passing false does not let the screen sleep; it swaps in a dim-level lock that is
            // held until the next call.
            wakeLock = ((PowerManager) ctx.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(
                            PowerManager.SCREEN_DIM_WAKE_LOCK
                                    | PowerManager.ON_AFTER_RELEASE,
                            "==KeepScreenOff==");
            wakeLock.acquire();
        }
    }
}

/*
 * A launch screen that hides the action bar and moves on to ActivityMain. A stored IS_FIRST value
 * in FmCache means a later launch, which goes on at once; with no value, the screen waits 2000 ms
 * first. mHandler holds the delayed start, and onDestroy cancels it.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.util.FmCache;
import com.melvavio.fm.util.common.FmValueUtil;

public class ActivityWelcome extends ActivityBase {
    /**
     * Holds the delayed runnable so onDestroy can remove it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        String isFirst = FmCache.get(this).getAsString("IS_FIRST");
        // An empty or missing IS_FIRST value counts as a first launch. Any stored value, here "0",
        // skips the delay.
        if (FmValueUtil.isStrEmpty(isFirst)) {
            // On first launch the screen waits 2000 ms. The flag is stored only when the delay
            // runs, so leaving earlier keeps the next launch a first launch and opens nothing.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FmCache.get(ActivityWelcome.this).put("IS_FIRST", "0");
                    Intent intent = new Intent(ActivityWelcome.this, ActivityMain.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        } else {
            Intent intent = new Intent(this, ActivityMain.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token matches every pending callback and message, which drops the delayed start
        // together with anything else queued on this handler.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        // The welcome screen shows no action bar.
        builder.hideActionBar();
    }
}

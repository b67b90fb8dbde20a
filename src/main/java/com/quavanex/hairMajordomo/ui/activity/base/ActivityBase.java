/*
 * Gives every subclass screen a tinted status bar and a configured action bar before the subclass
 * sets its layout. onCreate turns on translucent status on API 19 and up, tints the status bar
 * with deep_sea_blue, then builds the action bar and hands the shared ActionBarBuilder to the
 * subclass's buildActionBar. Because that hook runs inside super.onCreate, it runs before the
 * subclass calls setContentView, so it must not touch injected views. setContentView is overridden
 * so that ButterKnife injection follows each layout inflation.
 */
package com.quavanex.hairMajordomo.ui.activity.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.actionbarsherlock.app.ActionBar;
import com.quavanex.chinahair.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.melvavio.fm.app.FmActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

/**
 * 所有有ActionBar的activity基类
 */
public abstract class ActivityBase extends FmActivityBase {

    private ActionBar mActionBar;
    private ActionBarBuilder mActionBarBuilder;
    private final String TAG = getClass().getSimpleName();
    public final int REFRESH = 1;
    public final int LOAD = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Actionbar的颜色和StatusBar颜色设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.deep_sea_blue);

        initActionBar();
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void initActionBar() {
        // The back arrow, down arrow and white title color are defaults, and buildActionBar runs
        // last so a subclass can override them on the same builder.
        mActionBar = getSupportActionBar();
        mActionBar.setBackgroundDrawable(getResources().getDrawable(R.color.deep_sea_blue));
        mActionBarBuilder = new ActionBarBuilder(this, mActionBar);
        mActionBarBuilder.setLeftArrow(R.drawable.back).setDownArrow(R.drawable
                .down_arrow);
        mActionBarBuilder.setMiddleTextColorResource(R.color.white);
        buildActionBar(mActionBarBuilder);
    }

    /**
     * 设置ActionBar的背景色, 默认是蓝色
     */
    public void setActionBarBackground(int resId) {
        mActionBar.setBackgroundDrawable(getResources().getDrawable(resId));
    }

    public ActionBarBuilder getActionBarBuilder() {
        return mActionBarBuilder;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Injection has to follow inflation because the injector looks up views by id in the
        // content just set, so the injected fields stay null until this call.
        ButterKnife.inject(this);
    }

    public void showLoading() {
        // Both overloads pass the shared loading drawable to the inherited showLoading.
        showLoading(R.drawable.loading);
    }

    public void showLoading(String text) {
        showLoading(R.drawable.loading, text);
    }

    public abstract void buildActionBar(ActionBarBuilder builder);

}

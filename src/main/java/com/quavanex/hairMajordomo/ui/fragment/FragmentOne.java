/*
 * Shows a simple screen from fragment_one whose action bar has a back label on the left, a
 * financial services title and a bill label on the right. Clicking either side label only shows a
 * message.
 */
package com.quavanex.hairMajordomo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.fragment.base.FragmentBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

public class FragmentOne extends FragmentBase implements View.OnClickListener{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_one, container, false);
        // Binds any @InjectView fields from the inflated view; this class declares none.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    protected void lazyLoad() {}

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder
                .setModelType(2, 3, 3)
                .setLeftText("返回")
                .setMiddleText("金融服务").setRightText("账单")
                .setOnActionBarClickListener(
                        new ActionBarBuilder.OnActionBarClickListener() {
                            @Override
                            public void actionBarRightClicked() {
                                showMsg("点击了右边");
                            }

                            @Override
                            public void actionBarLeftClicked() {
                                showMsg("点击了左边");
                            }
                        });
    }

    @Override
    public void onClick(View v) {
        // intent stays null unless a case in the switch assigns it, and startActivity runs only
        // when one does.
        Intent intent = null;
        switch (v.getId()) {
        }
        if (intent != null)
            startActivity(intent);
    }
}

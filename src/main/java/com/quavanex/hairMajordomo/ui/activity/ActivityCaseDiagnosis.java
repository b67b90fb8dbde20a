/*
 * Case diagnosis screen that shows its own layout under an action bar titled for case diagnosis.
 * Apart from the layout and the title text, it behaves like the phone-binding screen.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.os.Bundle;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

/**
 * 病例诊断
 *
 */
public class ActivityCaseDiagnosis extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_case_diagnosis);

    }

    /**
     * The left action finishes the activity and returns to the previous screen; the right action
     * only displays a fixed message through showMsg.
     */
    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 8)
                .setMiddleText("病例诊断")
                .setOnActionBarClickListener(
                        new ActionBarBuilder.OnActionBarClickListener() {

                            @Override
                            public void actionBarRightClicked() {
                                showMsg("点击了右边");
                            }

                            @Override
                            public void actionBarLeftClicked() {
                                finish();
                            }
                        });
    }
}

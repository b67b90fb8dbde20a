/*
 * Screen that hands a list of strings to a DynamicPicContainer for display and gives its action
 * bar a middle title and a right-hand submit text. The left action button closes the screen, and
 * the right one only shows a fixed message.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.os.Bundle;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.view.DynamicPicContainer;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class ActivityMedicalRecord extends ActivityBase {

    /**
     * Filled in onCreate before it is passed to the container, so the container receives a
     * one-element list.
     */
    private List<String> mPaths = new ArrayList<String>();
    @InjectView(R.id.container)
    DynamicPicContainer mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record);
        mPaths.add("www.baidu.com");
        mContainer.setData(mPaths);
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 3)
                .setMiddleText("个人病历")
                .setRightText("提交")
                .setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
                    @Override
                    public void actionBarRightClicked() {
                        showMsg("点击了右边");
                    }

                    @Override
                    public void actionBarLeftClicked() {
                        ActivityMedicalRecord.this.finish();
                    }
                });
    }

}

/*
 * Shows the time since the last doctor visit, read from Global.mLastTreatTime, on a
 * blackboard-style layout whose top and bottom backgrounds Glide loads as bitmaps. The action
 * bar's right button opens ActivityLastTreatTimeSetting for a result with request code 136 and
 * passes on the EVENT_ID extra this screen received. When that screen returns RESULT_OK, the text
 * is read again from Global.mLastTreatTime, so the text changes only if that shared field changed.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.Global;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

/**
 * 距上次就诊时间
 */
public class ActivityLastTreatTimeDetail extends ActivityBase {

    @InjectView(R.id.tv_since_last_diagnosis_time)
    TextView tvSinceLastDiagnosisTime;
    @InjectView(R.id.black_board_head)
    RelativeLayout rlBlackBoardHead;	// 黑板头部
    @InjectView(R.id.black_board_bottom)
    LinearLayout rlBlackBoardBottom;	// 黑板底部

    private String daysStr;

    private String mEventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_since_last_diagnosis);
        // mEventId may be null when the extra is absent, and it is only read later, when the edit
        // button is clicked.
        mEventId = getIntent().getStringExtra("EVENT_ID");
        tvSinceLastDiagnosisTime.setText(Global.mLastTreatTime);
        initBackground();
    }

    /**
     * <p>初始化 外部元素的资源</p>
     */
    public void initBackground() {
        // Each load is asynchronous, and its callback sets the background only after the bitmap
        // decodes, so the head and bottom panels first appear without backgrounds. Wrapping the
        // bitmap in a BitmapDrawable with the activity's resources gives it the screen's density.
        Glide.with(this).load(R.drawable.black_borad_head).asBitmap().into(new SimpleTarget<Bitmap
                >() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Drawable drawable = new BitmapDrawable(getResources(), resource);
                rlBlackBoardHead.setBackgroundDrawable(drawable);
            }
        });
        Glide.with(this).load(R.drawable.black_borad_bottom).asBitmap().into(new SimpleTarget<Bitmap
                >() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Drawable drawable = new BitmapDrawable(getResources(), resource);
                rlBlackBoardBottom.setBackgroundDrawable(drawable);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 3)
                .setMiddleText("距离上次就诊时间").setRightText("编辑")
                .setOnActionBarClickListener(new ActionBarBuilder
                        .OnActionBarClickListener() {
                    @Override
                    public void actionBarRightClicked() {
                        // 136 is the request code that onActivityResult checks, so changing one
                        // without the other stops the text from refreshing.
                        Intent intent = new Intent(ActivityLastTreatTimeDetail.this, ActivityLastTreatTimeSetting
                                .class);
                        intent.putExtra("EVENT_ID", mEventId);
                        startActivityForResult(intent, 136);
                    }

                    @Override
                    public void actionBarLeftClicked() {
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 136 with RESULT_OK refreshes the text, and a cancelled edit leaves the
        // shown text as it is.
        if (requestCode == 136) {
            if (resultCode == Activity.RESULT_OK){
                tvSinceLastDiagnosisTime.setText(Global.mLastTreatTime);
            }
        }
    }
}

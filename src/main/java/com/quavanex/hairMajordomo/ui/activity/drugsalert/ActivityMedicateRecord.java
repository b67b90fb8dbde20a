/*
 * Shows a day count passed in the "DAYS" intent extra on a blackboard-style screen. The count is
 * shown as "0" when the extra is missing or empty. Two board images are loaded as bitmaps through
 * Glide and set as backgrounds of the head and bottom layouts once each finishes loading. The
 * action bar's left button closes the screen.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.annotation.SuppressLint;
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
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.util.common.FmValueUtil;

public class ActivityMedicateRecord extends ActivityBase {

    @InjectView(R.id.tv_medicate_record)
    TextView tvMedicateRecord;
    private String mDays;

    @InjectView(R.id.black_board_head)
    RelativeLayout rlBlackBoardHead;
    @InjectView(R.id.black_board_bottom)
    LinearLayout rlBlackBoardBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicate_record);
        mDays = getIntent().getStringExtra("DAYS");

        // A missing extra gives null, and the helper treats null and "" alike, so both show "0"
        // instead of an empty label.
        if(FmValueUtil.isStrNotEmpty(mDays)){
            tvMedicateRecord.setText(mDays);
        }else{
            tvMedicateRecord.setText("0");
        }
        initBackground();
    }

    /**
     * The two loads run independently, so either background may appear first. Each bitmap is
     * wrapped in a BitmapDrawable built with the activity's resources, which sets its density from
     * the screen's display metrics before it is applied with setBackground.
     */
    public void initBackground(){
        //加载黑板图片
        Glide.with(this).load(R.drawable.black_borad_head).asBitmap().into(new SimpleTarget<Bitmap>() {
            @SuppressLint("NewApi")
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Drawable drawable = new BitmapDrawable(getResources(), resource);
                rlBlackBoardHead.setBackground(drawable);
            }
        });


        Glide.with(this).load(R.drawable.black_borad_bottom).asBitmap().into(new SimpleTarget<Bitmap>() {
            @SuppressLint("NewApi")
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Drawable drawable = new BitmapDrawable(getResources(), resource);
                rlBlackBoardBottom.setBackground(drawable);
            }
        });
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 8)
               .setMiddleText("用药记录").setRightText("编辑")
                .setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
                    @Override
                    public void actionBarRightClicked() {
                    }

                    @Override
                    public void actionBarLeftClicked() {
                        // Closing is the only action; no result is returned to the caller.
                        finish();
                    }
                });
    }
}

/*
 * Shows the remaining days of medication and a date for one event, lets the user edit the day
 * count and offers two pharmacy buttons. onCreate fills the date from the DES_DATE extra and the
 * count from the shared Global.mRemainDays, then loads the header and footer backgrounds and wires
 * the buttons. The right action-bar text opens ActivityRemainDaysSetting with request code 136 and
 * passes the event id on. When that screen returns RESULT_OK, the count is read again from
 * Global.mRemainDays, which it writes just before finishing.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.Global;
import com.quavanex.hairMajordomo.ui.activity.ActivityNearbyPharmacy;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.util.common.FmValueUtil;

/**
 * 药品预警天数
 * */
public class ActivityRemainDaysDetail  extends ActivityBase implements View.OnClickListener{
	@InjectView(R.id.black_board_head)
	RelativeLayout rlBlackBoardHead;
	@InjectView(R.id.black_board_bottom)
	LinearLayout rlBlackBoardBottom;
	@InjectView(R.id.btn_online_pharmacy)
	Button btnOnlinePharmacy;
	@InjectView(R.id.btn_nearby_pharmacy)
	Button btnNearbyPharmacy;
	@InjectView(R.id.tv_remainDays)
	TextView tv_remainDays;
	
	@InjectView(R.id.tv_desDate)
	TextView tv_desDate;
	
	/**
	 * mDesDate is only displayed; mEventId is only passed on to the setting screen, which sends it
	 * with its server request.
	 */
	private String mDesDate,mEventId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_surplus_medicine_date);
		
		mDesDate = getIntent().getStringExtra("DES_DATE");
		mEventId= getIntent().getStringExtra("EVENT_ID");
		tv_desDate.setText(mDesDate);
		// Shows the shared count when FmValueUtil finds it non-empty, and 0 otherwise.
		if(FmValueUtil.isStrNotEmpty(Global.mRemainDays)){
			tv_remainDays.setText(Global.mRemainDays);
		}else{
			tv_remainDays.setText("0");
		}
		
		initBackground();
		initView();
	}

	public void initView(){
		btnNearbyPharmacy.setOnClickListener(this);
		btnOnlinePharmacy.setOnClickListener(this);
	}
	
	
	public void initBackground()
	{
		// Each background is decoded by Glide as a bitmap and applied in the callback; wrapping it
		// in a BitmapDrawable with this activity's resources gives it the screen's density.
		Glide.with(this).load(R.drawable.black_borad_head).asBitmap().into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				Drawable drawable=new BitmapDrawable(ActivityRemainDaysDetail.this.getResources(),resource);
				rlBlackBoardHead.setBackgroundDrawable(drawable);
			}
		});
		Glide.with(this).load(R.drawable.black_borad_bottom).asBitmap().into(new SimpleTarget<Bitmap>() {
			@SuppressLint("NewApi")
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				Drawable drawable=new BitmapDrawable(ActivityRemainDaysDetail.this.getResources(),resource);
				rlBlackBoardBottom.setBackground(drawable);
			}
		});

	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(16, 3, 3)
				.setMiddleText("可用药天数")
				.setRightText("编辑")
		.setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {						
			@Override
			public void actionBarRightClicked() {
				// 136 must match the check in onActivityResult; with a different code here the
				// count would not refresh on return.
				Intent intent = new Intent(ActivityRemainDaysDetail.this, ActivityRemainDaysSetting.class);
				intent.putExtra("EVENT_ID",mEventId);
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
		// The setting screen's back action finishes without setResult, so the result is
		// RESULT_CANCELED and the displayed count stays unchanged.
		if(requestCode == 136 && resultCode == RESULT_OK){
			tv_remainDays.setText(Global.mRemainDays);
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_nearby_pharmacy:
			showMsg("附近药店");
				Intent intent =new Intent(ActivityRemainDaysDetail.this,ActivityNearbyPharmacy.class);
				startActivity(intent);
			break;
		case R.id.btn_online_pharmacy:
			showMsg("在线药店");
			break;
		default:
			break;
		}
	}
}

/*
 * Offers a bottom sheet with take-photo, pick-photo and cancel buttons, starts the camera or the
 * image picker for the tapped button, and passes the resulting file path to the subclass's
 * onSuccess. The host Activity must forward its onActivityResult to doOnPath, because the results
 * arrive there. Taking a photo keeps the generated name in mTempImageName and doOnPath rebuilds
 * the path from it, so both calls must reach the same instance. The sheet slides in over 400 ms in
 * show() and slides out in PicPopupWindow.dismiss().
 */
package com.quavanex.hairMajordomo.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.Global;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class PictureGetter {
	/**
	 * Built once when the class loads, from the external storage root; goTakePic and doOnPath both
	 * join it to the image name with a slash.
	 */
	public static final String SAVEDIR = Environment.getExternalStorageDirectory().getPath() +"/"+ "carMajordomo" +"/image/cache";
	private final String TAG = this.getClass().getSimpleName();
	private Activity mActivity;
	private View popView;
	private PopupWindow popWindow;
	private TextView btn_take_photo, btn_pick_photo, btn_cancel;
	private String mTempImageName;
	/**
	 * The two codes let doOnPath tell a camera result (1) from a gallery result (2); any other
	 * code is ignored there.
	 */
	private final int REQUEST_CODE_TAKE_PIC = 1, REQUEST_CODE_PICK_PIC = 2;
	private File fileTemp;

	public abstract void onSuccess(String uri);

	public PictureGetter(Activity activity) {
		this.mActivity = activity;
		init();
	}

	public PictureGetter(Activity activity, boolean hideTakePhoto) {
		this.mActivity = activity;
		// hideTakePhoto must be set before init(), which reads it. The field has no initializer, so this
		// assignment is not overwritten.
		this.hideTakePhoto = hideTakePhoto;
		init();
	}

	private boolean hideTakePhoto;

	private void init() {
		popView = LayoutInflater.from(mActivity).inflate(R.layout.pop_dialog, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		popView.setLayoutParams(lp);
		popWindow = new PicPopupWindow(mActivity);
		popWindow.setContentView(popView);
		btn_take_photo = (TextView) popView.findViewById(R.id.btn_take_photo);
		if (hideTakePhoto)
			btn_take_photo.setVisibility(View.GONE);
		// measure(0, 0) measures with unspecified size, which gives the content's natural height.
		// It runs after the take-photo button may be set to GONE, so a hidden button adds no
		// height. That height sizes the popup and sets the slide distance in show() and dismiss().
		popView.measure(0, 0);
		btn_pick_photo = (TextView) popView.findViewById(R.id.btn_pick_photo);
		btn_cancel = (TextView) popView.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(itemsOnClick);
		btn_pick_photo.setOnClickListener(itemsOnClick);
		btn_take_photo.setOnClickListener(itemsOnClick);
		popWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popWindow.setHeight(popView.getMeasuredHeight());
		popWindow.setFocusable(true);
		popWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
	}

	class PicPopupWindow extends PopupWindow {

		public PicPopupWindow(Context context) {
			super(context);
		}

		@Override
		public void dismiss() {
			// Slides the content down by its measured height and closes the window only when the
			// 400 ms animation ends, so every dismiss() call, including the one in itemsOnClick,
			// animates first.
			TranslateAnimation ta = new TranslateAnimation(0, 0, 0, popView.getMeasuredHeight());
			ta.setDuration(400);
			ta.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The qualified super call reaches PopupWindow.dismiss(); a plain dismiss()
					// here would re-enter this override and start the animation again.
					PicPopupWindow.super.dismiss();
				}
			});
			popView.startAnimation(ta);
		}
	}

	public void show() {
		popWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		popWindow.update();
		// Starts one measured height lower and moves to 0, so the sheet slides up from the bottom
		// edge.
		TranslateAnimation ta = new TranslateAnimation(0, 0, popView.getMeasuredHeight(), 0);
		ta.setDuration(400);
		popView.startAnimation(ta);
	}

	// 为弹出窗口实现监听类
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Every button closes the sheet first; cancel does nothing more, because its id falls
			// to the default branch.
			popWindow.dismiss();
			switch (v.getId()) {
			case R.id.btn_take_photo:
				goTakePic();
				break;
			case R.id.btn_pick_photo:
				goPickPic();
				break;
			default:
				break;
			}

		}

	};
	private void goPickPic() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		mActivity.startActivityForResult(intent, REQUEST_CODE_PICK_PIC);
	}

	private void goTakePic() {
		mTempImageName = "";
		File saveDirFile= new File(SAVEDIR);
		if(!saveDirFile.exists()){
			saveDirFile.mkdirs();
		}
		// Kept in a field because doOnPath needs the same name when the camera result comes back.
		mTempImageName =Global.getImageUploadName();
		fileTemp = new File(SAVEDIR+"/"+mTempImageName);
		Log.e(TAG, "fileTemp:"+fileTemp.getPath());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the picture to this file Uri, so doOnPath uses the known path instead
		// of reading the returned Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileTemp));
		mActivity.startActivityForResult(intent, REQUEST_CODE_TAKE_PIC);
	}

	/**
	 * 在相应的事件中接收相应得事件的返回
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void doOnPath(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for one of the two request codes calls onSuccess, so a cancelled camera
		// or picker gives no callback.
		if (requestCode == REQUEST_CODE_TAKE_PIC && resultCode == Activity.RESULT_OK) {
			String tokenPath=SAVEDIR + "/" + mTempImageName;
			onSuccess(tokenPath);
		} else if (requestCode == REQUEST_CODE_PICK_PIC && resultCode == Activity.RESULT_OK) {
			// Asks the media provider for the DATA column of the picked item and passes the first
			// row's value, a file path, to onSuccess; the cursor is closed after the callback
			// returns.
			Uri uri = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = mActivity.getContentResolver().query(uri, filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			onSuccess(picturePath);
			cursor.close();
		}

	}

	@SuppressLint("SimpleDateFormat") public static String getImageName() {
		// Ten digits from the pattern MMddhhmmss (month, day, hour on a 12-hour clock, minute,
		// second), followed by .jpg.
		return getDate("MMddhhmmss") + ".jpg";
	}

	@SuppressLint("SimpleDateFormat")
	public static String getDate(String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(new Date());
	}

}

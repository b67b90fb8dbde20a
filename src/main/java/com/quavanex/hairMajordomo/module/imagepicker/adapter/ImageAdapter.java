/*
 * Binds a directory's image names into a four-column staggered grid: position 0 is a double-width
 * camera tile and every other cell is a thumbnail the user can select. Selection state lives in
 * mSelectedImgPaths, keyed by directory path plus "/" plus name, and is capped at six entries.
 * Each toggle updates that set, redraws the check mark and dim overlay, and notifies the optional
 * OnPictureSelectListener. The camera tile hands off to the system capture activity through the
 * hosting ActivityImagePickerMain, so the adapter's context must be that activity.
 */
package com.quavanex.hairMajordomo.module.imagepicker.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.module.imagepicker.view.StaggeredGridView;
import com.quavanex.hairMajordomo.ui.activity.ActivityImagePickerMain;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImageAdapter extends CommonAdapter<String> {

	/**
	 * Full paths of the chosen pictures; convert reads this same set on every rebind, so
	 * selections survive scrolling and view recycling.
	 */
	public Set<String> mSelectedImgPaths = new HashSet<>();
	private String mDirPath;
	private Context mContext;

	private OnPictureSelectListener onPictureSelectListener;

	public ImageAdapter(Context context, List<String> imgNames, int itemLayoutId,
			String dirPath) {
		super(context, imgNames, itemLayoutId);
		this.mDirPath = dirPath;
		this.mContext = context;
	}

	public Set<String> getSelectedImgPaths() {
		// Recreates the set if the public field was set to null, so callers never get null back.
		if (null == mSelectedImgPaths) {
			mSelectedImgPaths = new HashSet<String>();
		}
		return mSelectedImgPaths;
	}

	@Override
	public void convert(final ViewHolder helper, final String imgName) {
		int num = 4;
		// Column width is a quarter of the screen width; for example, 1080 px gives 270 px cells
		// and a 540 px camera tile spanning two columns.
		final int width = helper.screenWidth / num;
		final View convertView = helper.getConvertView();

		final ImageView iv_image = (ImageView) helper.getView(R.id.iv_image);
		final ImageView iv_check = (ImageView) helper.getView(R.id.iv_check);

		if (helper.getPosition() == 0) // 第一的imageview设置为拍照
		{ // 设置宽高
			final StaggeredGridView.LayoutParams params = new StaggeredGridView.LayoutParams(width * 2);
			params.span = 2;
			convertView.setLayoutParams(params);
			helper.setImageResource(R.id.iv_image,
					R.drawable.module_ip_camera);
			// Clears any check mark and overlay that a recycled view may still carry from an
			// earlier thumbnail.
			iv_check.setImageResource(0);
			iv_image.setColorFilter(null);
			
			iv_image.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// A photo would add another picture, so the camera is refused once six are
					// already chosen.
					if (mSelectedImgPaths.size() >= 6) {
						((ActivityBase)mContext).showMsg("图片已经超过6张");
						return;
					}

					Intent i = new Intent(
							android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					// Without a temp file the capture intent carries no EXTRA_OUTPUT; either way
					// the result comes back to the activity under request code 201.
					File out = ((ActivityImagePickerMain)mContext).getTmpFile();
					if (null != out) {
						i.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(out));
					}
					((ActivityImagePickerMain)mContext).startActivityForResult(i, 201);
				}
				
			});

		} else {
			// 设置宽高
			final StaggeredGridView.LayoutParams params = new StaggeredGridView.LayoutParams(width);
			params.span = 1;
			convertView.setLayoutParams(params);

			// The placeholder, cleared check and cleared filter wipe the state left by whatever
			// item this recycled view last showed, before the real image path is loaded.
			helper.setImageResource(R.id.iv_image,
					R.drawable.module_ip_pictures_no);
			helper.setImageResource(R.id.iv_check, 0);
			helper.setImageByPath(R.id.iv_image, mDirPath + "/" + imgName);
			iv_image.setColorFilter(null);
			iv_image.setOnClickListener(new View.OnClickListener() {
				// 选择，则将图片变暗，反之则反之
				@Override
				public void onClick(View v) {
					// 已经选择过该图片
					String imgPath = mDirPath + "/" + imgName;
					if (mSelectedImgPaths.contains(imgPath)) {
						mSelectedImgPaths.remove(imgPath);
						iv_check.setImageResource(0);
						iv_image.setColorFilter(null);
						if (onPictureSelectListener != null) {
							onPictureSelectListener.onPictureRemoved(imgPath);
						}
					} else // 未选择该图片
					{
						// Only additions are capped; removing an already selected picture always
						// goes through.
						if (mSelectedImgPaths.size() >= 6) {
							((ActivityBase)mContext).showMsg("图片已经超过6张");
							return;
						}
						mSelectedImgPaths.add(imgPath);
						if (onPictureSelectListener != null) {
							onPictureSelectListener.onPictureAdded(imgPath);
						}
						iv_check
								.setImageResource(R.drawable.module_ip_pictures_selected);
						iv_image.setColorFilter(Color.parseColor("#77000000"));
					}

				}
			});

			/**
			 * 已经选择过的图片，显示出选择过的效果
			 */
			if (mSelectedImgPaths.contains(mDirPath + "/" + imgName)) {
				// Re-applies the selected look for paths already in the set, because the reset
				// above wiped it for this view.
				iv_check.setImageResource(R.drawable.module_ip_pictures_selected);
				iv_image.setColorFilter(Color.parseColor("#77000000"));
			}
		}
	}
	
	public interface OnPictureSelectListener {
		void onPictureAdded(String picturePath);
		
		void onPictureRemoved(String picturePath);
	}
	
	public void setOnPictureSelectListener(OnPictureSelectListener onPictureSelectListener) {
		this.onPictureSelectListener = onPictureSelectListener;
	}

}

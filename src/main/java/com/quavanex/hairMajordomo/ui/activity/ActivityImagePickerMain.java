/*
 * Lists the JPEG and PNG files of DCIM/Camera in a four-column grid after a camera entry, and adds
 * a photo taken with the camera as already selected. getTmpFile sets the file that
 * onActivityResult later reads.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.module.imagepicker.adapter.ImageAdapter;
import com.quavanex.hairMajordomo.module.imagepicker.view.StaggeredGridView;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to 6 pictures from the camera folder; the first tile takes a new one with the camera.
 */
public class ActivityImagePickerMain extends ActivityBase {

	private File mDir;
	private File mTmpFile;
	private List<String> mImgNames = new ArrayList<String>();
	private ImageAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_picker_main);

		mDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		// The adapter draws position 0 as the camera tile.
		mImgNames.add("");
		// list returns null when the folder is missing or unreadable, which leaves only the camera
		// entry.
		String[] names = mDir.list();
		if (names != null) {
			for (String name : names) {
				// Lower-cased first so IMG.JPG matches; matches needs the whole name, so a.jpg.tmp
				// does not.
				if (name.toLowerCase().matches(".*\\.(jpg|jpeg|png)")) {
					mImgNames.add(name);
				}
			}
		}
		mAdapter = new ImageAdapter(this, mImgNames, R.layout.module_ip_grid_item, mDir.getPath());
		((StaggeredGridView) findViewById(R.id.sgv_pictures)).setAdapter(mAdapter);
	}

	/** Where the camera writes the picture it takes. */
	public File getTmpFile() {
		mDir.mkdirs();
		// Named IMG_ plus the current milliseconds, so each capture gets a new name in the same
		// folder.
		mTmpFile = new File(mDir, "IMG_" + System.currentTimeMillis() + ".jpg");
		return mTmpFile;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 201 && resultCode == RESULT_OK && mTmpFile != null) {
			// Index 1 puts the new photo right after the camera entry, ahead of the older files.
			mImgNames.add(1, mTmpFile.getName());
			// Adding the full path to the adapter's selected list marks the new photo as chosen.
			mAdapter.getSelectedImgPaths().add(mTmpFile.getPath());
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(16, 3, 8)
				.setMiddleText("选择图片")
				.setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {

					@Override
					public void actionBarLeftClicked() {
						finish();
					}
				});
	}
}

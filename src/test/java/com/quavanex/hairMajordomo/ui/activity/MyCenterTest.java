/*
 * Exercises the profile screens against the test backend: editing the name, sex, birthday and
 * password, and uploading an avatar picked from the gallery. Gallery is a content provider
 * registered under the "media" authority. Its query answers any URI with one row whose DATA column
 * is the static path, so the test must set Gallery.path before the provider is queried. Edits are
 * made in child activities built from the intents the profile screen starts. The profile's
 * controller is then paused and resumed so that it rereads the saved values. Saves that finish
 * asynchronously are checked by waiting on static User fields or on toasts.
 */
package com.quavanex.hairMajordomo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.AppTestBase;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityModifyName;
import com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityModifySex;
import com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityUserCenter;
import com.quavanex.hairMajordomo.ui.view.MyInfoContainer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

public class MyCenterTest extends AppTestBase {

	/** The gallery: the picked picture's file path under MediaStore's DATA column. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider instance itself. The test assigns this
		 * before the picked picture is resolved.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Waits until the activity has called finish(), which the edit screens do once their save
	 * completes.
	 */
	private static void awaitFinish(final Activity activity) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	@Test
	public void theMeTabOpensTheProfileWhoseRowsSaveNameSexBirthdayAndPassword() throws Exception {
		// The Me tab's profile rows need a logged-in user, and tab index 3 is that tab.
		logInAsPatient();
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		((ViewGroup) main.findViewById(R.id.tabContainer)).getChildAt(3).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		main.findViewById(R.id.rl_my_information).performClick();
		// The controller is kept so the profile can be paused and resumed after each edit. That
		// cycle is what makes the rows show the new values.
		ActivityController<ActivityUserCenter> controller = Robolectric
				.buildActivity(ActivityUserCenter.class, started(main, ActivityUserCenter.class)).setup();
		ActivityUserCenter centre = controller.get();
		MyInfoContainer rows = (MyInfoContainer) centre.findViewById(R.id.container);

		rows.getItem(0).performClick();
		ActivityModifyName name = Robolectric
				.buildActivity(ActivityModifyName.class, started(centre, ActivityModifyName.class)).setup().get();
		((EditText) name.findViewById(R.id.et_name)).setText("张三丰");
		name.findViewById(R.id.btn_save).performClick();
		awaitFinish(name);
		// Without the pause and resume, the row would still show the old name.
		controller.pause().resume();
		assertEquals("张三丰", text(rows.getItem(0), R.id.tv_info));

		rows.getItem(1).performClick();
		ActivityModifySex sex = Robolectric
				.buildActivity(ActivityModifySex.class, started(centre, ActivityModifySex.class)).setup().get();
		((RadioButton) sex.findViewById(R.id.rb_female)).setChecked(true);
		awaitFinish(sex);
		controller.pause().resume();
		assertEquals("女", text(rows.getItem(1), R.id.tv_info));

		rows.getItem(2).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so 4 is May, and the row shows 1991-5-6 without zero
		// padding.
		picker.updateDate(1991, 4, 6);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("1991-5-6", text(rows.getItem(2), R.id.tv_info));
		// The row updates at once, but the stored birthday arrives later, so the test waits on
		// User.birthday instead of asserting it.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "1991-5-6".equals(User.birthday);
			}
		});

		// Row 8 opens the password screen. The old password is entered, then the new one twice
		// with matching values.
		rows.getItem(8).performClick();
		final ActivityModifyPassword password = Robolectric
				.buildActivity(ActivityModifyPassword.class, started(centre, ActivityModifyPassword.class)).setup()
				.get();
		((EditText) password.findViewById(R.id.et_beginPwd)).setText("123456");
		((EditText) password.findViewById(R.id.et_newPwd)).setText("abcdef");
		((EditText) password.findViewById(R.id.et_again_newPwd)).setText("abcdef");
		password.findViewById(R.id.btn_modifyPwd).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Success is known only from the toast that asks the user to log in again.
				return "密码修改成功，请重新登陆".equals(toast());
			}
		});
	}

	@Test
	public void anAvatarFromTheGalleryIsUploadedAndSaved() throws Exception {
		logInAsPatient();
		File picture = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
		// Writes a small file into the app's files directory so that the gallery row points at a
		// file that exists.
		FileOutputStream out = new FileOutputStream(picture);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		out.close();
		Gallery.path = picture.getPath();
		Robolectric.setupContentProvider(Gallery.class, "media");

		final ActivityUserCenter centre = Robolectric.setupActivity(ActivityUserCenter.class);
		centre.findViewById(R.id.iv_icon).performClick();
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo).performClick();
		// Choosing the pick-photo entry in the popup must start a pick request for a result, and
		// its action is checked.
		Intent pick = shadowOf(centre).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(centre).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		// Captured before the upload completes. The wait then needs a new, non-null URL containing
		// /upload/, so a value left over from an earlier run cannot pass.
		final String before = User.img_url;
		await(new Callable<Boolean>() {
			public Boolean call() {
				return User.img_url != null && !User.img_url.equals(before) && User.img_url.contains("/upload/");
			}
		});

		// A result reaching a screen made again while the gallery was open is dropped.
		ActivityUserCenter again = Robolectric.setupActivity(ActivityUserCenter.class);
		// Request code 1 with an empty intent and no earlier pick. The test passes only if this
		// call does not throw.
		ReflectionHelpers.callInstanceMethod(again, "onActivityResult", ClassParameter.from(int.class, 1),
				ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, new Intent()));
	}
}

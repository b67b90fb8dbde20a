/*
 * Drives the dialog demo screen under Robolectric. Each dialog is opened from its button on the
 * screen, filled in where it has input boxes, and confirmed, and the test checks the toast that
 * results. A dialog built directly with SimpleAlertDialog.DialogBuilder is checked for its titles,
 * its second input row and its cancel setting. The weekday list dialog is also checked. open() and
 * ok() are meant to be used together: open() returns the dialog that is showing, and ok() confirms
 * it and hands back what it reported.
 */
package com.quavanex.hairMajordomo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.view.SimpleAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityDialogTestTest {

	/**
	 * JUnit makes a new test instance for each test method, so every test starts with its own
	 * freshly set-up activity.
	 */
	private final ActivityDialogTest activity = Robolectric.setupActivity(ActivityDialogTest.class);

	private Dialog open(int buttonId) {
		// Clicking the button should show a dialog, and the latest dialog Robolectric saw is taken
		// to be that one.
		activity.findViewById(buttonId).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private String ok(Dialog dialog) {
		// Idling the main looper lets work posted by the click run before the checks. That covers
		// the dismissal and the toast.
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void okReportsWhatWasTypedAndCloses() {
		// The first dialog has no input, so its toast is fixed text. The second dialog's toast is
		// a label followed by the number typed into its only box.
		assertEquals("测试1", ok(open(R.id.btn1)));

		Dialog single = open(R.id.btn2);
		((EditText) single.findViewById(R.id.dialog_input_box_one)).setText("13800000001");
		assertEquals("手机号：   13800000001", ok(single));

		assertEquals("测试3", ok(open(R.id.btn3)));

		Dialog twoBoxes = open(R.id.btn4);
		((EditText) twoBoxes.findViewById(R.id.dialog_input_box_one)).setText("A7");
		((EditText) twoBoxes.findViewById(R.id.dialog_input_box_two)).setText("secret");
		// The toast with two boxes joins a label, the first box, a second label and the second
		// box, with nothing between them.
		assertEquals("编号A7密码secret", ok(twoBoxes));
	}

	@Test
	public void aBuilderShowsTheTitlesAndRowsItIsGivenAndKeepsItsCancelSetting() {
		SimpleAlertDialog.DialogBuilder builder = new SimpleAlertDialog.DialogBuilder(activity,
				new SimpleAlertDialog(activity));
		// Set before build(), and the back press below must not close the dialog, so the setting
		// has to reach the built dialog.
		builder.setCancelable(false);
		// Two setDialogMode calls are chained before create(). initInputBox then gives the first
		// row its hint, size, title and two colours.
		builder.setDialogMode(2, 11, 1).setDialogMode(2, 12, 1).create()
				.initInputBox("请输入", 14, "编号", R.color.black, R.color.gray);
		Dialog dialog = builder.build();
		dialog.show();
		assertEquals("编号", ((TextView) dialog.findViewById(R.id.inputbox_one_title)).getText().toString());
		// The second input row must be visible, which ties it to the second setDialogMode call.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.inputbox_two_layout).getVisibility());
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
	}

	@Test
	public void weekDialogListsSevenDaysMondayFirst() {
		activity.findViewById(R.id.btn5).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(7, dialog.getListView().getCount());
		// DateFormatSymbols.getWeekdays() is indexed by Calendar day numbers, with Sunday at 1. So
		// index 2 is Monday in the default locale, and it must be the first list row.
		assertEquals(new java.text.DateFormatSymbols().getWeekdays()[2], dialog.getListView().getItemAtPosition(0));
	}
}

/*
 * Opens screens, adapters and views that no other test reaches, and checks each one's visible
 * behaviour. Most checks are made through toasts, adapter counts or row text. Activities are set
 * up on their own. Adapters and custom views are instead attached to a ListView or the content
 * view of a plain ActivityBindPhone host, which serves only as their context. Tests that touch the
 * backend or the medication tab log in first. The alert row test idles the main looper for set
 * durations so that its Chronometer ticks.
 */
package com.quavanex.hairMajordomo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.AppTestBase;
import com.quavanex.hairMajordomo.model.MedicateTimeBean;
import com.quavanex.hairMajordomo.model.model.AlertEntity;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityLastTreatTimeDetail2;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityMedicateTime;
import com.quavanex.hairMajordomo.ui.adapter.MedicalAlertsAdapter;
import com.quavanex.hairMajordomo.ui.adapter.MedicateTimeListViewAdapter;
import com.quavanex.hairMajordomo.ui.adapter.RegisterAdapter;
import com.quavanex.hairMajordomo.ui.fragment.FragmentOne;
import com.quavanex.hairMajordomo.ui.view.BottomIndicator;
import com.quavanex.hairMajordomo.ui.view.MyCenterItem;
import com.quavanex.hairMajordomo.ui.view.MyInfoItem;
import com.quavanex.hairMajordomo.ui.view.PopupWindowCarema;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class UnopenedScreensTest extends AppTestBase {

	@Test
	public void aQuestionNeedsTextAndASentOneIsListed() {
		ActivityDiagnosisQuestion question = Robolectric.setupActivity(ActivityDiagnosisQuestion.class);
		ListView messages = (ListView) question.findViewById(R.id.lv_message);
		int before = messages.getAdapter().getCount();
		// Sending with an empty box must only toast and must not add a message. The count is
		// rechecked after the real send.
		question.findViewById(R.id.btn_send_message).performClick();
		assertEquals("请输入消息内容", toast());
		question.findViewById(R.id.rbtn_public).performClick();
		// With private selected last, the next send is anonymous, and its toast carries that
		// prefix with the text that was typed.
		question.findViewById(R.id.rbtn_private).performClick();
		((EditText) question.findViewById(R.id.et_message_content)).setText("还会脱发吗");
		question.findViewById(R.id.btn_send_message).performClick();
		assertEquals("匿名发送消息：还会脱发吗", toast());
		assertEquals(before + 1, messages.getAdapter().getCount());
	}

	@Test
	public void giftsSignInsAndTheMedicalRecordAreListed() throws Exception {
		logInAsPatient();
		final ActivityMyPresent gifts = Robolectric.setupActivity(ActivityMyPresent.class);
		// Gifts load asynchronously, so the test waits for rows. Sign-in records and
		// medical-record pictures are there as soon as setup ends.
		await(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) gifts.findViewById(R.id.lv_my_present);
				return list.getAdapter() != null && list.getAdapter().getCount() > 0;
			}
		});
		ListView records = (ListView) Robolectric.setupActivity(ActivitySignInRecord.class)
				.findViewById(R.id.lv_sign_in_record);
		assertEquals(10, records.getAdapter().getCount());
		ViewGroup pictures = (ViewGroup) Robolectric.setupActivity(ActivityMedicalRecord.class)
				.findViewById(R.id.container);
		assertTrue(pictures.getChildCount() > 0);
	}

	@Test
	public void theLastVisitWheelsRefuseAFutureDateAndTellTheMedicationTab() throws Exception {
		logInAsPatient();
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		((ViewGroup) main.findViewById(R.id.tabContainer)).getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ActivityLastTreatTimeDetail2 wheels = Robolectric.setupActivity(ActivityLastTreatTimeDetail2.class);
		// Rolling the year forward 15 steps gives a future date, which must be refused with a
		// toast and must not be saved.
		roll(wheels.findViewById(R.id.lpv_year), 15);
		wheels.findViewById(R.id.btn_commit).performClick();
		assertEquals("上次服药时间不能大于当前日期", toast());

		roll(wheels.findViewById(R.id.lpv_day), 20);
		// The day wheel is rolled 20 steps and the year back 4. This must give a past date that is
		// accepted and stored as a day count.
		roll(wheels.findViewById(R.id.lpv_year), -4);
		wheels.findViewById(R.id.btn_commit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String stored = wheels.getSharedPreferences("medicate_setting", 0).getString("since_last_diagnosis_time", null);
		assertEquals(stored, text(main.getWindow().getDecorView(), R.id.tv_since_last_diagnosis));
		// The stored value must be the number of days from a fixed start day to today plus one.
		// That pins which date the rolls produce.
		assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.of(2026, 1, 1), LocalDate.now()) + 1), stored);
	}

	@Test
	public void signAndFragmentOneShowTheirTitles() {
		assertEquals("健康签到", title(Robolectric.setupActivity(com.quavanex.hairMajordomo.ui.activity.sign.ActivitySign.class)));
		ActivityBindPhone host = Robolectric.setupActivity(ActivityBindPhone.class);
		FragmentOne one = new FragmentOne();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, one).commit();
		// Running the pending transaction creates the fragment's view before
		// setUserVisibleHint(true). That call is what sets the host's title.
		host.getSupportFragmentManager().executePendingTransactions();
		one.setUserVisibleHint(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("金融服务", title(host));
	}

	@Test
	public void theImagePickerPutsTheCameraFirstAndTakesAtMostSix() throws Exception {
		// Seven empty files in the public camera folder are enough for the picker to list them.
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		dir.mkdirs();
		for (int i = 1; i <= 7; i++) {
			new File(dir, "p" + i + ".jpg").createNewFile();
		}
		ActivityImagePickerMain picker = Robolectric.setupActivity(ActivityImagePickerMain.class);
		GridView grid = (GridView) picker.findViewById(R.id.sgv_pictures);
		// Eight cells: a camera tile at position 0 followed by the seven pictures.
		assertEquals(8, grid.getAdapter().getCount());
		View camera = grid.getAdapter().getView(0, null, grid);
		assertEquals(R.drawable.module_ip_camera,
				shadowOf(((ImageView) camera.findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId());
		for (int i = 1; i <= 7; i++) {
			// Clicking all seven pictures goes past the limit of six. The seventh click must
			// produce the limit toast.
			grid.getAdapter().getView(i, null, grid).findViewById(R.id.iv_image).performClick();
		}
		assertEquals("图片已经超过6张", toast());
	}

	@Test
	public void theAlertCountdownTimeRowsRegisterRowsIndicatorInfoRowsAndCameraPopupWork() {
		ActivityBindPhone host = Robolectric.setupActivity(ActivityBindPhone.class);
		ListView parent = new ListView(host);

		// Gson fills only set_time, leaving every other field at its default. The two times are
		// far enough apart that the countdowns differ.
		AlertEntity alert = new com.google.gson.Gson().fromJson("{\"set_time\":\"08:30\"}", AlertEntity.class);
		AlertEntity evening = new com.google.gson.Gson().fromJson("{\"set_time\":\"20:30\"}", AlertEntity.class);
		MedicalAlertsAdapter alerts = new MedicalAlertsAdapter(host, Arrays.asList(alert, evening));
		View counting = alerts.getView(0, null, parent);
		((ViewGroup) host.findViewById(android.R.id.content)).addView(counting);
		// Robolectric leaves the window's visibility GONE; a Chronometer ticks only while it shows.
		counting.dispatchWindowVisibilityChanged(View.VISIBLE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After one second the counter holds 5 characters, and its first character is copied into
		// the first hour digit.
		assertEquals(5, ((android.widget.TextView) counting.findViewById(R.id.ledCounter)).getText().length());
		assertEquals(text(counting, R.id.ledCounter).substring(0, 1), text(counting, R.id.tv_hourA));
		String morning = text(counting, R.id.ledCounter);
		// Passing the row back as convertView must return the same view, rebound to the evening
		// alert.
		assertSame(counting, alerts.getView(1, counting, parent));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse("the recycled row counts to its new time", morning.equals(text(counting, R.id.ledCounter)));

		// The fields after the id give the alarm time, and "7" is what the second hour digit must
		// show.
		MedicateTimeBean time = new MedicateTimeBean(1, "0", "7", "4", "5");
		MedicateTimeListViewAdapter times = new MedicateTimeListViewAdapter(host, new ArrayList<>(Arrays.asList(time)));
		final List<Integer> deleted = new ArrayList<Integer>();
		times.setDeleteButtonVisible(true);
		times.setOnDeleteButtonListener(new ActivityMedicateTime.OnAlarmDeleteListener() {
			public void onDelete(int position) {
				deleted.add(position);
			}
		});
		View timeRow = times.getView(0, null, parent);
		assertEquals("7", text(timeRow, R.id.tv_hourB));
		timeRow.findViewById(R.id.btn_delete).performClick();
		// The delete button reports the row's position, 0, to the listener.
		assertEquals(Arrays.asList(0), deleted);

		RegisterAdapter register = new RegisterAdapter(host);
		assertEquals(8, register.getCount());
		assertEquals("区域", text(register.getView(2, null, parent), R.id.tv_register_name));

		final List<Integer> tabs = new ArrayList<Integer>();
		BottomIndicator indicator = new BottomIndicator(host);
		// Two tabs are added and then create() lays them out. setSidesPadding(12) must apply the
		// padding to the tabs' parent.
		indicator.addItem("全部", 0, 20).addItem("未读", 1, 20).create();
		indicator.setSidesPadding(12);
		assertEquals(12, ((View) indicator.getTabs().get(0).getParent()).getPaddingLeft());
		// Both views are built with null attributes and must only accept the setters without
		// throwing.
		new MyInfoItem(host, null, 0).setInfo("男");
		new MyCenterItem(host, null, 0).setLeftImageResource(R.drawable.empty_photo);
		indicator.setOnTabClickListener(new BottomIndicator.OnTabClickListener() {
			public void onTabClicked(int position) {
				tabs.add(position);
			}
		});
		indicator.getTabs().get(1).performClick();
		indicator.setSelected(1);
		// The click reports tab 1 once. The setSelected(1) call after it must not report the tab
		// again.
		assertEquals(Arrays.asList(1), tabs);

		final List<Integer> picked = new ArrayList<Integer>();
		PopupWindowCarema popup = new PopupWindowCarema(host);
		popup.setOnItemClickListener(new PopupWindowCarema.ItemLitener() {
			public void onClick(View v) {
				picked.add(v.getId());
			}
		});
		popup.show(host);
		// The gallery entry passes its own view to the listener, so the view's id is what gets
		// recorded.
		popup.getContentView().findViewById(R.id.tv_gallery).performClick();
		assertEquals(Arrays.asList(R.id.tv_gallery), picked);
		popup.getContentView().findViewById(R.id.tv_cancel).performClick();
		// Cancel dismisses the popup without reporting a click.
		assertTrue(!popup.isShowing());
	}
}

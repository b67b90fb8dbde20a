/*
 * Walks account flows through the app's real activities as a user would: patient and staff login,
 * wrong passwords, a doctor's and a sales person's paged lists, registration with an SMS code,
 * password reset, and settings with log out. AppTestBase starts BackendServer before each test and
 * resets the login globals after it. Every step that waits on the network goes through await,
 * which idles the main looper until its condition holds. toast() gives only the latest toast, so a
 * test resets ShadowToast before waiting for one that an earlier toast could match.
 */
package com.quavanex.hairMajordomo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;
import com.melvavio.fm.ui.widget.FmSpinner;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.AppTestBase;
import com.quavanex.hairMajordomo.app.Global;
import com.quavanex.hairMajordomo.app.MainApplication;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityTDcodeDownload;
import com.quavanex.hairMajordomo.ui.activity.usercenter.ActivityFindPassword;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class AccountsTest extends AppTestBase {

	private static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Fills the staff login dialog that the link opens and confirms it. */
	private static void fillStaffDialog(ActivityLogin login, int link, String number, String password) {
		// The link opens the staff login dialog, which is then taken to be the latest dialog
		// shown.
		login.findViewById(link).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_input_box_one)).setText(number);
		((EditText) dialog.findViewById(R.id.dialog_input_box_two)).setText(password);
		// The positive button sends the staff login.
		dialog.findViewById(R.id.dialog_positive_button).performClick();
	}

	/** Logs in through the staff dialog and gives the centre that it starts. */
	private static Intent staffLogin(final ActivityLogin login, int link, String number) throws Exception {
		// The password is fixed; the number chosen decides which staff account logs in.
		fillStaffDialog(login, link, number, "123456");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		// The centre that the login started, or null if it started none.
		return shadowOf(login).getNextStartedActivity();
	}

	@Test
	public void aPatientLogsInAndIsBackOnTheTabs() throws Exception {
		// logInAsPatient has already waited for the login screen to finish; this checks that it
		// opened the main tabs.
		ActivityLogin login = logInAsPatient();
		started(login, ActivityMain.class);
		// Login fills these globals, and AppTestBase clears them after each test.
		assertEquals("13800000001", MainApplication.mUserPhoneNum);
		assertEquals("张三", User.name);
		assertEquals("王医生", User.doctor_name);
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() throws Exception {
		final ActivityLogin login = Robolectric.setupActivity(ActivityLogin.class);
		type(login, R.id.et_phoneNo, "13800000001");
		type(login, R.id.et_pwd, "654321");
		login.findViewById(R.id.btn_login).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "用户名或密码错误".equals(toast());
			}
		});
		// A failed login stores no phone number and keeps the screen open.
		assertNull(MainApplication.mUserPhoneNum);
		assertFalse(login.isFinishing());

		// Without this reset, toast() would still return the first error, and the next await would
		// pass at once.
		ShadowToast.reset();
		fillStaffDialog(login, R.id.tv_doctorLogin, "doctor01", "654321");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "用户名或密码错误".equals(toast());
			}
		});
		assertFalse(login.isFinishing());
	}

	/** Registers another patient of doctor01 at the backend. */
	private static void registerPatientOfDoctor01(String phone) throws Exception {
		// Registers directly against the backend rather than through the app's screens, over the
		// same proxy that the app uses.
		java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(
				"http://app.example/if/user_regist.php").openConnection();
		post.setDoOutput(true);
		post.getOutputStream().write(("login=" + phone + "&password=123456&name=" + phone
				+ "&doctor_id=1&start_medicate_date=2026-1-1").getBytes("UTF-8"));
		// Reading the reply makes the connection send the form and wait for the backend's answer.
		post.getInputStream().close();
	}

	@Test
	public void aDoctorSeesTheProfileAndPatientsPagedAndOpensOne() throws Exception {
		// Three extra patients, so doctor01 has more than one page of patients.
		for (String phone : new String[] { "13900000001", "13900000002", "13900000003" }) {
			registerPatientOfDoctor01(phone);
		}
		Intent intent = staffLogin(Robolectric.setupActivity(ActivityLogin.class), R.id.tv_doctorLogin, "doctor01");
		final ActivityDoctorCentre centre = Robolectric.buildActivity(ActivityDoctorCentre.class, intent).setup().get();
		assertEquals("王医生", text(centre.getWindow().getDecorView(), R.id.tv_doctorName));
		final ListView list = ((PullToRefreshListView) centre.findViewById(R.id.lv_doctor_centre_patient))
				.getRefreshableView();
		// The first page holds five patients; the + 2 covers views the list adds around its rows,
		// such as the loading header.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 5 + 2;
			}
		});
		// Going offline before the pull makes the page load fail and show a toast instead of rows.
		offline();
		ShadowToast.reset();
		pullUp(list);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.shownToastCount() > 0;
			}
		});
		// Back online, the next pull-up brings the sixth patient: 6 + 2 = 8 entries.
		backend.useAsProxy();
		pullUp(list);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 6 + 2;
			}
		});
		// Position 1 is the first patient row, after the header at 0; clicking it opens that
		// patient's details.
		list.getAdapter().getView(1, null, list).performClick();
		Intent patient = started(centre, ActivityPatientInfo.class);
		ActivityPatientInfo info = Robolectric.buildActivity(ActivityPatientInfo.class, patient).setup().get();
		assertEquals("张三", text(info.getWindow().getDecorView(), R.id.tv_patient_name));

		// The QR-code page shows its download list in a WebView built for this doctor's id.
		centre.findViewById(R.id.ll_TDcodeDownload).performClick();
		Intent qr = started(centre, ActivityTDcodeDownload.class);
		ActivityTDcodeDownload page = Robolectric.buildActivity(ActivityTDcodeDownload.class, qr).setup().get();
		assertEquals("http://app.remedy-portal.example/qrcode_dl_list.php?type=doctor&id=1",
				shadowOf((android.webkit.WebView) page.findViewById(R.id.wb_tdcode_download)).getLastLoadedUrl());
	}

	@Test
	public void theSalesCentreLoadsTheNextPageOnPullUp() throws Exception {
		// The sales list grows from five rows to nine after one pull-up.
		Intent intent = staffLogin(Robolectric.setupActivity(ActivityLogin.class), R.id.tv_salesLogin, "sales01");
		ActivitySalesCenter centre = Robolectric.buildActivity(ActivitySalesCenter.class, intent).setup().get();
		PullToRefreshListView ptr = (PullToRefreshListView) centre.findViewById(R.id.lv_sales_center);
		final ListView list = ptr.getRefreshableView();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 5 + 2;
			}
		});
		pullUp(list);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 9 + 2;
			}
		});
		// The first row's call button starts ACTION_DIAL, which opens the dialler without placing
		// a call.
		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_call_up).performClick();
		assertEquals(Intent.ACTION_DIAL, shadowOf(centre).getNextStartedActivity().getAction());
	}

	@Test
	public void registerRefusesEmptyOrUnequalFieldsThenRegistersWithTheCode() throws Exception {
		final ActivityRegister register = Robolectric.setupActivity(ActivityRegister.class);
		// Each click stops at the first rule that fails, in this order: name, code, matching
		// passwords, then the hospital, doctor and shop choices.
		register.findViewById(R.id.btn_register).performClick();
		assertEquals("请输入姓名", toast());
		type(register, R.id.et_name, "新用户");
		type(register, R.id.et_phoneNo, "13900000000");
		register.findViewById(R.id.btn_register).performClick();
		assertEquals("请输入验证码", toast());
		type(register, R.id.et_code, "000000");
		type(register, R.id.et_password, "abc123");
		type(register, R.id.et_passwordAgain, "abc124");
		register.findViewById(R.id.btn_register).performClick();
		assertEquals("两次密码不一致", toast());
		type(register, R.id.et_passwordAgain, "abc123");
		register.findViewById(R.id.btn_register).performClick();
		assertEquals("请选择医院、医生和药店", toast());

		final FmSpinner area = (FmSpinner) register.findViewById(R.id.sp_location);
		final FmSpinner hospital = (FmSpinner) register.findViewById(R.id.sp_hospital);
		final FmSpinner doctor = (FmSpinner) register.findViewById(R.id.sp_doctor);
		final FmSpinner shop = (FmSpinner) register.findViewById(R.id.sp_shop);
		// The spinners load their items over the network. choose returns false until items are
		// there, so await retries. Each await ends before the next begins, so a later spinner is
		// opened only after the earlier pick.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return choose(area, "上海");
			}
		});
		await(new Callable<Boolean>() {
			public Boolean call() {
				return choose(hospital, null);
			}
		});
		await(new Callable<Boolean>() {
			public Boolean call() {
				return choose(shop, null);
			}
		});
		await(new Callable<Boolean>() {
			public Boolean call() {
				return choose(doctor, null);
			}
		});

		// Asking for a code starts a countdown at once: the label ends in "s" and stops taking
		// clicks.
		register.findViewById(R.id.tv_validate).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(text(register.getWindow().getDecorView(), R.id.tv_validate).endsWith("s"));
		assertFalse(register.findViewById(R.id.tv_validate).isClickable());
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "发送验证码成功".equals(toast());
			}
		});
		type(register, R.id.et_passwordAgain, "abc123");
		register.findViewById(R.id.btn_register).performClick();
		// The code "000000" typed earlier is rejected by the backend, and the register screen
		// stays open.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "验证码错误".equals(toast());
			}
		});
		assertFalse(register.isFinishing());
		// backend.smsCode returns the code that the backend issued for this number.
		type(register, R.id.et_code, backend.smsCode("13900000000"));
		register.findViewById(R.id.btn_register).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return register.isFinishing();
			}
		});
		assertEquals("注册成功", toast());
	}

	/** Picks the named item (the first when null) once the spinner has items. */
	private static boolean choose(FmSpinner spinner, String item) {
		// The click opens the item dialog only once the spinner has items.
		spinner.performClick();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		// With no showing AlertDialog the items have not arrived yet. The isShowing check also
		// keeps a closed dialog from an earlier pick from counting.
		if (!(dialog instanceof android.app.AlertDialog) || !dialog.isShowing()) {
			return false;
		}
		ListView items = ((android.app.AlertDialog) dialog).getListView();
		for (int i = 0; i < items.getCount(); i++) {
			// A null item picks the first entry.
			if (item == null || item.equals(items.getItemAtPosition(i))) {
				shadowOf(items).performItemClick(i);
				return true;
			}
		}
		// If the item is not among those loaded, the dialog is closed so the next retry opens a
		// fresh one.
		dialog.dismiss();
		return false;
	}

	@Test
	public void theFindPasswordLinkResetsThePassword() throws Exception {
		ActivityLogin login = Robolectric.setupActivity(ActivityLogin.class);
		login.findViewById(R.id.tv_find_pwd).performClick();
		final ActivityFindPassword find = Robolectric
				.buildActivity(ActivityFindPassword.class, started(login, ActivityFindPassword.class)).setup().get();
		type(find, R.id.et_phoneNumber, "13800000002");
		type(find, R.id.et_newResetPwd, "newpass");
		type(find, R.id.et_newResetPwd2, "newpass");
		find.findViewById(R.id.btn_resetPwd).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return find.isFinishing();
			}
		});
		assertEquals("重置密码成功", toast());
		// Logging in with the new password proves that the backend stored it.
		final ActivityLogin again = Robolectric.setupActivity(ActivityLogin.class);
		type(again, R.id.et_phoneNo, "13800000002");
		type(again, R.id.et_pwd, "newpass");
		again.findViewById(R.id.btn_login).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return again.isFinishing();
			}
		});
	}

	@Test
	public void settingsClearTheCacheAndLogOutAsksForLoginAgain() throws Exception {
		// medicationTab logs in as a patient and opens the medication tab, which sets the event
		// id.
		medicationTab();
		assertEquals("101", Global.mEventId);
		ActivitySetting setting = Robolectric.setupActivity(ActivitySetting.class);
		// An empty file in the cache directory, which clearing the cache must remove.
		java.io.File cached = new java.io.File(setting.getCacheDir(), "picture.png");
		cached.createNewFile();
		setting.findViewById(R.id.v_clearCache).performClick();
		assertFalse(cached.exists());
		assertEquals("清除缓存成功", toast());

		// Log out starts the login screen and clears the login globals.
		setting.findViewById(R.id.btn_logOut).performClick();
		started(setting, ActivityLogin.class);
		assertNull(MainApplication.mUserPhoneNum);
		assertNull(Global.mEventId);
		// With no one logged in, the fourth tab on a fresh main screen sends the user to login.
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		((android.view.ViewGroup) main.findViewById(R.id.tabContainer)).getChildAt(3).performClick();
		started(main, ActivityLogin.class);
	}
}

/*
 * Robolectric tests of a UI and utility library run through its example activity. They cover the
 * tab and title navigation templates over a three-page ViewPager, map-to-JSON conversion, an
 * expandable side menu, the password keypad, the update dialog, and the money, regex, wake-lock
 * and keyboard helpers. Each test that needs views builds its own activity with
 * Robolectric.setupActivity and finds views by id or by their place among the pager's siblings.
 */
package com.melvavio.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvavio.flowMobile.R;
import com.melvavio.fm.core.msg.json.MapToJsonUtil;
import com.melvavio.fm.example.FmExample;
import com.melvavio.fm.ui.complex.keyboard.HTPwdKeyBoard;
import com.melvavio.fm.ui.complex.keyboard.PwdKeyBoardView;
import com.melvavio.fm.ui.complex.systemupdate.UpdateDialog;
import com.melvavio.fm.ui.complex.viewpagerindicator.HTTitlePageIndicator;
import com.melvavio.fm.ui.model.SideChildItem;
import com.melvavio.fm.ui.view.FmExpandableListView;
import com.melvavio.fm.util.common.SystemUtil;
import com.melvavio.fm.util.regex.RegexModel;
import com.melvavio.fm.util.regex.RegexUtil;
import com.melvavio.fm.util.text.MoneyUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FmLibraryTest {

	/**
	 * Changes only the navigation type and position, so the same pages appear with a title
	 * indicator, which the test expects as the second child of the pager's parent.
	 */
	public static class TitleActivity extends FmExample.ExampleActivity {
		@Override
		public NaviType getmNaviType() {
			return NaviType.TITTLE;
		}

		@Override
		public NaviGravity getmNaviGravity() {
			return NaviGravity.BOTTOM;
		}
	}

	@Test
	public void theNavigationTemplateShowsThreePagesWithTabsOrTheirTitle() {
		FmExample.ExampleActivity tabbed = Robolectric.setupActivity(FmExample.ExampleActivity.class);
		ViewPager pager = (ViewPager) tabbed.findViewById(R.id.pager);
		// The tab bar is taken to be the first child of the pager's parent, so the template's
		// layout order is part of what this test checks.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(0);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, tabs.getChildCount());
		assertEquals("账单", ((TextView) tabs.getChildAt(1)).getText().toString());
		// Clicking the third tab must move the pager to page 2 and move the selected state from
		// the first tab to the clicked one.
		tabs.getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(2).isSelected());
		assertFalse(tabs.getChildAt(0).isSelected());

		TitleActivity titled = Robolectric.setupActivity(TitleActivity.class);
		ViewPager titledPager = (ViewPager) titled.findViewById(R.id.pager);
		HTTitlePageIndicator title = (HTTitlePageIndicator) ((ViewGroup) titledPager.getParent()).getChildAt(1);
		assertEquals("账户", title.getText().toString());
		// The title follows the current page: page 1 must show the same text as the second tab.
		titledPager.setCurrentItem(1);
		assertEquals("账单", title.getText().toString());
	}

	/**
	 * Plain bean with package-private fields; formatMap is expected to turn it into a JSON object
	 * with name and count.
	 */
	public static class Drug {
		String name = "米诺地尔";
		int count = 2;
	}

	@Test
	public void aMapWithANestedListAndBeanBecomesJson() throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", 7);
		// A null value must come out as an empty string, not JSON null.
		map.put("note", null);
		// The list mixes a string, a bean, a nested list and a primitive array, so each kind of
		// element is checked at indexes 0 to 3.
		map.put("items", Arrays.asList("a", new Drug(), Arrays.asList(true, 1.5), new double[] { 0.5 }));
		map.put("days", new int[] { 3, 4 });
		JSONObject json = new JSONObject();
		MapToJsonUtil.formatMap(map, json);
		assertEquals(7, json.getInt("id"));
		assertEquals("", json.getString("note"));
		assertEquals("a", json.getJSONArray("items").getString(0));
		assertEquals("米诺地尔", json.getJSONArray("items").getJSONObject(1).getString("name"));
		assertEquals(2, json.getJSONArray("items").getJSONObject(1).getInt("count"));
		assertEquals(1.5, json.getJSONArray("items").getJSONArray(2).getDouble(1), 0);
		assertEquals(0.5, json.getJSONArray("items").getJSONArray(3).getDouble(0), 0);
		assertEquals(4, json.getJSONArray("days").getInt(1));
	}

	@Test
	public void aSideMenuGroupExpandsToItsChildren() {
		Activity activity = Robolectric.setupActivity(FmExample.ExampleActivity.class);
		// The menu is built by itself and is never added to the activity's layout; its adapter
		// views are read directly.
		FmExpandableListView menu = new FmExpandableListView(activity);
		List<SideChildItem> children = new ArrayList<SideChildItem>();
		for (String name : new String[] { "账户信息", "修改密码" }) {
			SideChildItem child = new SideChildItem();
			child.setChildName(name);
			children.add(child);
		}
		// Two groups, the first with two children and the second with none; the childless group's
		// arrow is expected to be GONE.
		menu.createItems(R.drawable.loading, "设置", children);
		menu.createItems(R.drawable.close, "退出", new ArrayList<SideChildItem>());
		// Called before any view is read, so the adapter reports the groups just added.
		menu.notifyDataSetChanged();
		View group = menu.getExpandableListAdapter().getGroupView(0, false, null, menu);
		assertEquals("设置", ((TextView) group.findViewById(R.id.text)).getText().toString());
		assertEquals(View.GONE, menu.getExpandableListAdapter().getGroupView(1, false, null, menu)
				.findViewById(R.id.arrow).getVisibility());
		// Clicking group 0 at flat position 0 must expand it, after which its second child can be
		// read.
		menu.performItemClick(group, 0, 0);
		assertTrue(menu.isGroupExpanded(0));
		assertEquals("修改密码", ((TextView) menu.getExpandableListAdapter().getChildView(0, 1, true, null, menu)
				.findViewById(R.id.text)).getText().toString());

		// A group added after the first two must appear at index 2.
		menu.createItems(R.drawable.close, "帮助", new ArrayList<SideChildItem>());
		menu.notifyDataSetChanged();
		assertEquals("帮助", ((TextView) menu.getExpandableListAdapter().getGroupView(2, false, null, menu)
				.findViewById(R.id.text)).getText().toString());
	}

	@Test
	public void theKeypadGivesTheSixDigitsTyped() {
		Activity activity = Robolectric.setupActivity(FmExample.ExampleActivity.class);
		EditText field = new EditText(activity);
		((ViewGroup) activity.findViewById(R.id.pager).getParent()).addView(field);
		HTPwdKeyBoard keypad = new HTPwdKeyBoard(activity);
		final List<String> typed = new ArrayList<String>();
		keypad.setConfirmListener(new PwdKeyBoardView.OnConfirmClickListener() {
			public void onConfirmed(String inputString) {
				typed.add(inputString);
			}
		});
		keypad.popUp(field, field, Gravity.BOTTOM);
		View keys = keypad.getContentView();
		// Seven digits are pressed: the field must show all seven, but the listener must get only
		// the first six, once, and the keypad must close on confirm.
		for (String digit : new String[] { "9", "0", "2", "7", "1", "3", "5" }) {
			key(keys, digit).performClick();
		}
		assertEquals(7, field.getText().length());
		keys.findViewById(R.id.btnConfirm).performClick();
		assertEquals(Arrays.asList("902713"), typed);
		assertFalse(keypad.isShowing());
	}

	/**
	 * Finds a key by its label rather than by its id, so the test does not rely on which id
	 * carries which digit; ten ids are searched.
	 */
	private static View key(View keys, String digit) {
		int[] ids = { R.id.btn01, R.id.btn02, R.id.btn03, R.id.btn04, R.id.btn05, R.id.btn06, R.id.btn07,
				R.id.btn08, R.id.btn09, R.id.btn11 };
		for (int id : ids) {
			if (digit.equals(((Button) keys.findViewById(id)).getText().toString())) {
				return keys.findViewById(id);
			}
		}
		// Fails the test when no key shows that digit.
		throw new AssertionError("no key " + digit);
	}

	@Test
	public void theUpdateDialogAsksThenShowsItsProgressUntilCancelled() {
		Activity activity = Robolectric.setupActivity(FmExample.ExampleActivity.class);
		new UpdateDialog(activity).updateDialog();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		// Confirming the first dialog must close it and open a second dialog, which
		// getLatestDialog then returns; cancelling must close that one too.
		ask.findViewById(R.id.update_ok).performClick();
		assertFalse(ask.isShowing());
		AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		progress.findViewById(R.id.progress_cancel).performClick();
		assertFalse(progress.isShowing());
	}

	@Test
	public void moneyRegexKeyboardAndWakeLockHelpers() {
		// The amount in Chinese capital numerals, with a leading 负 for a negative value; grouped
		// formatting turns text that is not a number into 0.00.
		assertEquals("壹佰零壹圆整", MoneyUtil.getChineseAmount("101"));
		assertEquals("负壹佰零壹圆整", MoneyUtil.getChineseAmount("-101"));
		assertEquals("34,373.98", MoneyUtil.getFormatMoney("34373.98"));
		assertEquals("0.00", MoneyUtil.getFormatMoney("abc"));
		// validatePwd returns null for an accepted password and a message otherwise: 123456 and
		// 90271a are refused, while 902713 is accepted.
		assertNotNull(RegexUtil.validatePwd("123456"));
		assertNull(RegexUtil.validatePwd("902713"));
		assertNotNull(RegexUtil.validatePwd("90271a"));
		assertNotNull(RegexUtil.validate6Pwd("9027135b"));
		// The message built for this RegexModel must not contain the text "null".
		assertFalse(RegexUtil.validateSingle(new RegexModel(10, "#")).contains("null"));

		SystemUtil.keepScreenOn(RuntimeEnvironment.getApplication(), true);
		// The lock taken by keepScreenOn(true) must be the one that keepScreenOn(false) releases.
		PowerManager.WakeLock bright = ShadowPowerManager.getLatestWakeLock();
		SystemUtil.keepScreenOn(RuntimeEnvironment.getApplication(), false);
		assertFalse(bright.isHeld());

		Activity activity = Robolectric.setupActivity(FmExample.ExampleActivity.class);
		EditText field = new EditText(activity);
		((ViewGroup) activity.findViewById(R.id.pager).getParent()).addView(field);
		// Robolectric's Activity reports the focus that the test sets.
		shadowOf(activity).setCurrentFocus(field);
		// The keyboard shown for the focused field must be hidden again by hideKeyBoard, as the
		// shadow InputMethodManager reports.
		SystemUtil.showKeyboard(activity, field);
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		SystemUtil.hideKeyBoard(activity);
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}

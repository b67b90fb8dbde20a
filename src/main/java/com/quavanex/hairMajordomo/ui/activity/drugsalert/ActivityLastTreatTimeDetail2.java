/*
 * Lets the user pick a past date on three scrolling wheels and saves how many days lie between it
 * and today. Wheel listeners keep the picked year, month and day in fields. A year or month change
 * rebuilds the day wheel with DateUtil's length for that month. The commit button converts the
 * date with DateUtil.daysFromCurrentTime and rejects results below 1. Otherwise it broadcasts a
 * change, stores the count as a string under since_last_diagnosis_time in the medicate_setting
 * preferences, and finishes with result code 102.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopListener;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopView;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopViewManager;
import com.quavanex.hairMajordomo.util.DateUtil;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.util.ArrayList;

public class ActivityLastTreatTimeDetail2 extends ActivityBase {

	@InjectView(R.id.lpv_year)
	LoopView lpYear;
	@InjectView(R.id.lpv_month)
	LoopView lpMonth;
	@InjectView(R.id.btn_commit)
	Button btnCommit;
	@InjectView(R.id.lpv_day)
	LoopView lpDay;

	/**
	 * The start values match the wheels' initial positions: index 5 of the year list is 2015, and
	 * index 0 of the month and day lists is 1.
	 */
	private int year = 2015;
	private int month = 1;
	private int day = 1;
	private String years;
	private String months;
	private String days;
	private ArrayList<Integer> yearList;
	private ArrayList<Integer> monthList;
	private ArrayList<Integer> dayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chose_last_diagnosis_time);
		initView();
		initLoopView();
	}

	private void initView() {
		btnCommit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showMsg("完成");
				Intent intent = new Intent(ActivityLastTreatTimeDetail2.this, ActivityLastTreatTimeDetail.class);
				long days = DateUtil.daysFromCurrentTime(year , month , day);
				// In effect the check is days < 1. For example, a result of 0 gives -1 and shows
				// the error, while a result of 1 passes and is saved as "1".
				if (days - 1<0){
					showMsg("上次服药时间不能大于当前日期");
				}else {
					// 通知board更改距离上次就诊时间
					Intent intentSinceLastDiagnosisChange = new Intent("medicate.setting.since.last.diagnosis.time.change");
					intentSinceLastDiagnosisChange.putExtra("msg", "距离上次就诊时间日期改变");
					sendBroadcast(intentSinceLastDiagnosisChange);

					SharedPreferences sp = getSharedPreferences("medicate_setting", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					String dateStr = String.valueOf(days);
					System.out.println("----------->"+dateStr);
					editor.putString("since_last_diagnosis_time", dateStr);
					intent.putExtra("since_last_diagnosis_time", dateStr);
					// commit writes synchronously, so the stored value is saved before finish, and
					// the same string also goes into the result intent.
					editor.commit();
					setResult(102, intent);
					finish();
				}
			}
		});
	}

	private void initLoopView() {
		yearList = new ArrayList<Integer>();
		monthList = new ArrayList<Integer>();
		dayList = new ArrayList<Integer>();

		final ArrayList<String> listYear = new ArrayList<String>();
		// i runs from 10 to 30, so the items cover 2010 to 2030. Item 6, for example, maps to 2016
		// and the label "2016年".
		for (int i = 10; i <= 30; i++) {
			yearList.add(i + 2000);
			listYear.add("20" + String.valueOf(i) + "年    ");
		}
		lpYear.setListener(new LoopListener() {

			@Override
			public void onItemSelect(int item) {
				Log.d("debug", "Item " + item);

				years = listYear.get(item);
				year = yearList.get(item);
				int days = DateUtil.calcDaysOfMonth(year , month);
				// A count that is not positive leaves the current day wheel unchanged.
				if (days>0) {

					initDayLoopView(days);
				}
			}
		});

		LoopViewManager.initLoopView(lpYear, 24, false, listYear, 5);

		// month
		final ArrayList<String> listMonth = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			monthList.add(i);
			listMonth.add(String.valueOf(i) + "月    ");
		}
		// month
		lpMonth.setListener(new LoopListener() {

			@Override
			public void onItemSelect(int item) {
				Log.d("debug", "Item " + item);

				months = listMonth.get(item);

				month = monthList.get(item);

				int days = DateUtil.calcDaysOfMonth(year , month);
				if (days>0) {

					initDayLoopView(days);
				}
			}
		});

        LoopViewManager.initLoopView(lpMonth, 24, false, listMonth, 0);

		// day
		initDayLoopView(31);
	}

	/**
	 * 初始化 日期
	 * @param count
	 */
	public void initDayLoopView(int count) {
		final ArrayList<String> listDay = new ArrayList<String>();
		// listDay is rebuilt on each call and captured by the new listener, so a selected item
		// maps to the labels of the current month length.
		for (int i = 1; i <= count; i++) {
			listDay.add(String.valueOf(i) + "日    ");
			dayList.add(i);
		}
		lpDay.setListener(new LoopListener() {

			@Override
			public void onItemSelect(int item) {
				Log.d("debug", "Item " + item);

				days = listDay.get(item);
				day = dayList.get(item);
			}
		});

        LoopViewManager.initLoopView(lpDay, 24, false, listDay, 0);
		// Resetting day to 1 keeps it within the new month length whenever the wheel is rebuilt.
		day = 1;
	}

	@Override
	public void buildActionBar(ActionBarBuilder builder) {
		builder.setModelType(16, 3, 8).setMiddleText("用药设置")
				.setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {

					@Override
					public void actionBarLeftClicked() {
						finish();
					}
				});
	}
}

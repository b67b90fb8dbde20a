/*
 * Shows the medication reminder screen: days since the last diagnosis, days of medicine remaining,
 * days already used, an over-date value, and a hidden list of alarms. onCreateView inflates the
 * layout, binds the views with ButterKnife and registers a broadcast receiver that is given the
 * since-last-diagnosis TextView; onDestroy unregisters it. On each resume the value saved in
 * shared preferences is shown first. When a phone number is held, a server request then refills
 * the counters and copies them into Global. Taps on the three row layouts and on the action bar
 * open detail activities, passing the event id or the text on screen.
 */
package com.quavanex.hairMajordomo.ui.fragment.drugsalert;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.Global;
import com.quavanex.hairMajordomo.app.MainApplication;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.AlertRootEntity;
import com.quavanex.hairMajordomo.model.MedicalUseInfoEntity;
import com.quavanex.hairMajordomo.model.MedicalUseInfoRootEntity;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.model.model.AlertEntity;
import com.quavanex.hairMajordomo.receiver.SinceLastDiagnosisTimeChangeReceiver;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityLastTreatTimeDetail;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityMedicateRecord;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityMedicateTime;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityRemainDaysDetail;
import com.quavanex.hairMajordomo.ui.adapter.MedicalAlertsAdapter;
import com.quavanex.hairMajordomo.ui.fragment.base.FragmentBase;
import com.quavanex.hairMajordomo.util.alarm.ActivityAlarmSetting;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.util.common.FmValueUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药提醒页面
 */
public class FragmentDrugsAlert extends FragmentBase implements View.OnClickListener {

	/**
	 * Assigned by ButterKnife.inject in onCreateView; each id must exist in fragment_drugs_alert
	 * or the required lookup fails.
	 */
	@InjectView(R.id.tv_since_last_diagnosis) TextView tv_sinceLastDiagnosis;
	@InjectView(R.id.ll_since_last_diagnosis) LinearLayout llSinceLastDiagnosis;
	@InjectView(R.id.lv_medicalAlerts) ListView lv_medicalAlerts;
	@InjectView(R.id.ll_medicate_record) LinearLayout llMedicateRecord;
	@InjectView(R.id.tv_beforeDays) TextView tv_beforeDays;
	@InjectView(R.id.ll_surplus_medicate_date) LinearLayout llSurplusMedicateDate;
	@InjectView(R.id.tv_desDay) TextView tv_desDay;
	@InjectView(R.id.tv_remainDays) TextView tv_remainDays;

	private MedicalAlertsAdapter mAdapter;
	private SharedPreferences sp;
	/**
	 * Backs the alarm list and after alertsRequest holds only alerts of type COMMON; the item
	 * click handler indexes into it by list position.
	 */
	private List<AlertEntity> mAlertEntities = new ArrayList<AlertEntity>();
	/**
	 * Id of the current medication event, taken from the last medicalUseInfoRequest response; it
	 * stays null until that response arrives, so taps before then pass a null EVENT_ID.
	 */
	private String mEventId;
	/**
	 * Built with the since-last-diagnosis TextView so it can update that view; registered in
	 * onCreateView and unregistered in onDestroy.
	 */
	private SinceLastDiagnosisTimeChangeReceiver mSinceLastDiagnosisReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_drugs_alert, container, false);
		//注解框架
		ButterKnife.inject(this, view);
		// The receiver needs the bound TextView, so it is created only after ButterKnife.inject.
		mSinceLastDiagnosisReceiver = new SinceLastDiagnosisTimeChangeReceiver(getActivity(), tv_sinceLastDiagnosis);
		// Listens for the since-last-diagnosis change action; each registration has to be matched
		// by the unregisterReceiver call in onDestroy.
		getActivity().registerReceiver(mSinceLastDiagnosisReceiver,
				new IntentFilter("medicate.setting.since.last.diagnosis.time.change"));

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView attaches click listeners to the injected row layouts, which onCreateView has
		// already bound by this point.
		initView();
		//隐藏闹钟ListView
		lv_medicalAlerts.setVisibility(View.GONE);
		//闹钟列表点击事件
		lv_medicalAlerts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), ActivityAlarmSetting.class);
				// The clicked position is used directly as an index into mAlertEntities, so the
				// rows shown must follow that list's order.
				intent.putExtra("ALERT_ENTITY", mAlertEntities.get(position));
				startActivity(intent);
			}

		});
	}

	/**
	 * 获取闹钟预订配置信息
	 */
	private void alertsRequest() {
		MapParams params = new MapParams();
		params.put("user_id", User.id);
		NetRequest request = new NetRequest(getActivity());
		request.mapRequest("http://app.server.example/if/user_clock_get.php", params.toMap(), AlertRootEntity.class, new ResultListener() {
			@Override
			public void onSucess(Object result) {
				AlertRootEntity rootEntity = (AlertRootEntity) result;
				// A null RESULT means the server reported a failure: its message is shown and the
				// current list is left as it was.
				if (rootEntity.getRESULT() != null) {
					// The list is cleared before refilling so that repeated requests do not add
					// duplicates; for example, data of COMMON, OTHER, COMMON leaves two entries.
					mAlertEntities.clear();
					List<AlertEntity> alertEntities = rootEntity.getRESULT().getData();
					List<AlertEntity> commonAlertEntities = new ArrayList<AlertEntity>();
					for (int i = 0; i < alertEntities.size(); i++) {
						AlertEntity alertEntity = alertEntities.get(i);
						if ("COMMON".equals(alertEntity.getType())) {
							commonAlertEntities.add(alertEntity);
						}
					}
					mAlertEntities.addAll(commonAlertEntities);
					mAdapter.notifyDataSetChanged();
				} else {
					showMsg(rootEntity.getMsg());
				}

			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("网络或服务器异常");
			}
		});
	}

	/**
	 * 获取用药信息以及上次用药信息
	 */
	private void medicalUseInfoRequest() {
		MapParams params = new MapParams();
		params.put("user_id", User.id);
		NetRequest request = new NetRequest(getActivity());
		request.mapRequest("http://app.server.example/if/user_last_event_get.php", params.toMap(), MedicalUseInfoRootEntity.class, new ResultListener() {
			@Override
			public void onSucess(Object result) {
				MedicalUseInfoRootEntity rootEntity = (MedicalUseInfoRootEntity) result;
				// A null RESULT shows the server message and leaves the counters unchanged.
				if (rootEntity.getRESULT() != null) {
					refreshMedicalUseInfo(rootEntity.getRESULT().getData());
				} else {
					showMsg(rootEntity.getMsg());
				}

			}

			@Override
			public void onFail(VolleyError error) {
				showMsg("网络或服务器异常");
			}
		});
	}

	private void refreshMedicalUseInfo(MedicalUseInfoEntity entity) {
		// Copies the id, remaining days and last-visit days into Global for other screens, then
		// fills the TextViews. A last-visit or medicate-days value that isStrEmpty flags is shown
		// as 0; the over and used days are set exactly as received.
		mEventId = entity.getId();
		Global.mEventId = mEventId;
		Global.mRemainDays = entity.getMedicate_days();
		Global.mLastTreatTime = entity.getLast_visit_days();
		if (FmValueUtil.isStrEmpty(entity.getLast_visit_days())) {
			tv_sinceLastDiagnosis.setText("0");
		} else {
			tv_sinceLastDiagnosis.setText(entity.getLast_visit_days());
		}
		if (FmValueUtil.isStrEmpty(entity.getMedicate_days())) {
			tv_remainDays.setText("0");
		} else {
			tv_remainDays.setText(entity.getMedicate_days());
		}
		tv_desDay.setText(entity.getOver_medicate_days());
		tv_beforeDays.setText(entity.getUsed_medicate_days());
	}

	public void initDaysView() {
		// Reads since_last_diagnosis_time from the medicate_setting preferences and defaults to
		// the string 0 when nothing is saved.
		sp = getActivity().getSharedPreferences("medicate_setting", Context.MODE_PRIVATE);
		String sinceLastDiagnosisTime = sp.getString("since_last_diagnosis_time", "0");
		tv_sinceLastDiagnosis.setText(sinceLastDiagnosisTime);
	}

	//初始化控件
	private void initView() {
		llSurplusMedicateDate.setOnClickListener(this);
		llSinceLastDiagnosis.setOnClickListener(this);
		llMedicateRecord.setOnClickListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Unregistered in onDestroy rather than in onDestroyView, so the receiver keeps its
		// TextView reference until the fragment itself is destroyed.
		super.onDestroy();
		getActivity().unregisterReceiver(mSinceLastDiagnosisReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		initDaysView();
		//判断是否保存手机号
		if (MainApplication.mUserPhoneNum != null) {
			medicalUseInfoRequest();
			tv_remainDays.setText(Global.mRemainDays);
			tv_sinceLastDiagnosis.setText(Global.mLastTreatTime);
		}
	}

	@Override
	protected void lazyLoad() {
	}

	@Override
	public void buildActionBar(ActionBarBuilder actionBarBuilder) {
		actionBarBuilder.listener = null;
		actionBarBuilder.rightListener = null;
		actionBarBuilder.setModelType(8, 3, 8)
				.setLeftText("返回")
				.setMiddleText("用药提醒")
				.setRightImage(R.drawable.add)
				.setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
					@Override
					public void actionBarRightClicked() {
						Intent intent = new Intent(getActivity(), ActivityMedicateTime.class);
						// Request code 101 is the one onActivityResult handles, where the chosen
						// hours and minute are read back.
						startActivityForResult(intent, 101);
					}

					@Override
					public void actionBarLeftClicked() {
						showMsg("点击了左边");
					}
				});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_since_last_diagnosis:
				Intent sinceLastDiagnosis = new Intent(getActivity(), ActivityLastTreatTimeDetail.class);
				sinceLastDiagnosis.putExtra("EVENT_ID", mEventId);
				// Request code 136 has no case in onActivityResult, so results from this screen
				// fall to the default branch.
				startActivityForResult(sinceLastDiagnosis, 136);
				break;
			case R.id.ll_medicate_record:
				Intent intent = new Intent(getActivity(), ActivityMedicateRecord.class);
				// Passes the CharSequence now on screen for used days; it holds the layout's text
				// until medicalUseInfoRequest has filled it.
				intent.putExtra("DAYS", tv_beforeDays.getText());
				startActivity(intent);
				break;
			case R.id.ll_surplus_medicate_date:
				Intent surplusMedicateDateIntent = new Intent(getActivity(), ActivityRemainDaysDetail.class);
				// Passes the over-date text as currently displayed together with the event id,
				// both of which depend on a completed medicalUseInfoRequest.
				surplusMedicateDateIntent.putExtra("DES_DATE", tv_desDay.getText());
				surplusMedicateDateIntent.putExtra("EVENT_ID", mEventId);
				startActivity(surplusMedicateDateIntent);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 101:
				//接收闹钟设置数据
				if (resultCode == 103) {
					String hours = data.getStringExtra("hours");
					String minute = data.getStringExtra("minute");
					showMsg(hours + " : " + minute);
				}
				break;
			default:
				break;
		}
	}
}

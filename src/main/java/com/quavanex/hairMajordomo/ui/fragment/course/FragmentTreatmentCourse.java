/*
 * Shows a treatment-course page: a horizontal strip of dates and, for a selected day, an image, a
 * hair status and knowledge text fetched from a server. onCreateView inflates the layout and
 * injects the views. onActivityCreated then builds the date list from User.start_medicate_date,
 * sets the adapter and listeners, scrolls to the default item, requests day 3, loads two
 * background bitmaps and takes ActivityMain's tab container. A tap on position 2 or later stores
 * it in mPosition, scrolls the strip and requests day position-1. Replies reach mHandler as
 * message 200, which fills the views and derives the elapsed-time label from mPosition.
 */
package com.quavanex.hairMajordomo.ui.fragment.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.Global;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.TreatmentInfoEntity;
import com.quavanex.hairMajordomo.model.TreatmentInfoMidEntity;
import com.quavanex.hairMajordomo.model.TreatmentInfoRootEntity;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.ui.activity.ActivityMain;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityLastTreatTimeSetting;
import com.quavanex.hairMajordomo.ui.adapter.ViewHolder;
import com.quavanex.hairMajordomo.ui.fragment.base.FragmentBase;
import com.melvavio.fm.core.util.FmScreenUtil;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.complex.horizontalListView.HTHorizontalListView;
import com.melvavio.fm.ui.view.tab.FmTabContainer;
import com.melvavio.fm.util.common.FmValueUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentTreatmentCourse extends FragmentBase implements
		View.OnClickListener {
	// ----------------------------
	@InjectView(R.id.tv_hair_status)
	TextView tv_hair_status;
	@InjectView(R.id.knowlege_content)
	TextView knowlege_content;
	@InjectView(R.id.rl_treatment_info)
	RelativeLayout rlTreatmentInfo;
	@InjectView(R.id.tv_desDate)
	TextView tv_desDate;
	@InjectView(R.id.tv_treament_time)
	TextView tv_treament_time;
	@InjectView(R.id.ll_hair_info)
	LinearLayout llHairInfo;
	@InjectView(R.id.ll_erery_week_knowledge_content)
	LinearLayout llEveryWeekKnowledgeContent;
	@InjectView(R.id.iv_hair_status)
	ImageView iv_hair_status;
	@InjectView(R.id.btn_take_photo)
	Button btnTakePhoto;
	@InjectView(R.id.lv_date)
	HTHorizontalListView lv_date;
	@InjectView(R.id.btn_setting)
	Button btnSetting;
	@InjectView(R.id.ll_every_week_knowledge_title)
	LinearLayout llEveryWeekKnowledgeTitle;
	@InjectView(R.id.pb_treatment_progress)
	ProgressBar pbTreatmentProgress;
	@InjectView(R.id.btn_sign_in)
	Button btnSignIn;

	// -------------
	private int itemWidth;

	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that
	 * constructs the fragment. The success callback of getTreatmentContent sends what 200 with a
	 * TreatmentInfoEntity as obj; other codes are ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:
				// A reply that arrives after the page was left finds no activity to show it in.
				if (getActivity() == null) {
					break;
				}
				TreatmentInfoEntity entity = (TreatmentInfoEntity) msg.obj;
				Glide.with(getActivity()).load(entity.getImg_url()).crossFade()
						.centerCrop().into(iv_hair_status);
				tv_hair_status.setText(entity.getHair_status());
				knowlege_content.setText(entity.getComment());
				// The label counts mPosition-1 days, split into whole weeks and a remainder.
				// Example: mPosition 4 gives 3, so day 3 and week 0, shown as 3天; mPosition 12
				// gives 11, so day 4 and week 1, shown as 1周+4天.
				final int day;
				// 默认情况下，当天是第4位
				if (mPosition == 0) {
					day = 0;
				}
				else {
					day = (mPosition-1) % 7;
				}
				// Java integer division truncates toward zero, so mPosition 0 gives week 0 and the
				// label 0天 rather than a negative week.
				final int week = (mPosition-1) / 7;
				if (week == 0) {
					tv_treament_time.setText(day + "天");
				}
				else {
					tv_treament_time.setText(week + "周+" + day + "天");
				}
				break;

			default:
				break;
			}
		};
	};
	
	private FmTabContainer mTabContainer;
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	/**
	 * Glide decodes each background drawable as a bitmap asynchronously and applies it to its
	 * container when ready. The callbacks touch injected views, so this runs after injection.
	 * SuppressLint only silences the lint API-level check on setBackground.
	 */
	public void initBgDrawable() {
		Glide.with(getActivity()).load(R.drawable.hair_bg)
				.asBitmap().into(new SimpleTarget<Bitmap>() {
					@SuppressLint("NewApi")
					@Override
					public void onResourceReady(Bitmap resource,
							GlideAnimation<? super Bitmap> glideAnimation) {
						Drawable drawable = new BitmapDrawable(getResources(),
								resource);
						rlTreatmentInfo.setBackground(drawable);

					}
				});
		Glide.with(getActivity()).load(R.drawable.treatment_content_bg)
				.asBitmap().into(new SimpleTarget<Bitmap>() {
					@SuppressLint("NewApi")
					@Override
					public void onResourceReady(Bitmap resource,
							GlideAnimation<? super Bitmap> glideAnimation) {
						Drawable drawable = new BitmapDrawable(getResources(),
								resource);
						llHairInfo.setBackground(drawable);

					}
				});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_treatment_course,
				container, false);
		// Fills the @InjectView fields; initView and mHandler both need them set before
		// onActivityCreated runs.
		ButterKnife.inject(this, v);

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initBgDrawable();

		// The cast requires the host to be ActivityMain.
		mTabContainer = ((ActivityMain)getActivity()).mTabContainer;
	
	}

	private void initView() {
		// 20% of the screen width, the same width getView gives each date item. One step of itemWidth
		// scrolls one item, and five items fill the screen.
		itemWidth = FmScreenUtil.getScaleWidth(getActivity(), 0.2f);
		btnSetting.setOnClickListener(this);
		btnSignIn.setOnClickListener(this);
		btnTakePhoto.setOnClickListener(this);
		initDate();
		mAdapter = new DateAdapter();
		lv_date.setAdapter(mAdapter);

		lv_date.setOnItemClickedListener(new HTHorizontalListView.OnItemClickedListener() {
			// 点击条目移位
			@SuppressLint("NewApi")
			@Override
			public boolean onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions 0 and 1 are the two blank padding rows from initDate; taps on them
				// change nothing but still report the click as handled.
				if (position == 0 || position == 1) {
					// 不可滑动控件
				} 
				else {
					mPosition = position;

						// Scrolls by position-2 item widths. Example: position 5 scrolls 3 ×
						// itemWidth.
						lv_date.trackMotionScroll(itemWidth
								* (position - 2));
				
					// Position p is treatment day p-1, the day the label shows.
					getTreatmentContent(position - 1);
				}
				return true;
			}
		});
		
		// Posted so the scroll runs after initView returns. Two item widths is the scroll a tap on
		// position 4 makes, which matches mPosition's start value.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				// 默认情况下当天是认为第4位
					lv_date.trackMotionScroll(itemWidth
							* (3 - 1));
			}
		});
		// Day 3 is position 4 minus one, the same request a tap on the default item would send.
		getTreatmentContent(3);

	}

	private DateAdapter mAdapter;
	private int mTotalOffset;
	/**
	 * The last selected strip position. It starts at 4 to agree with the initial scroll and
	 * request, and mHandler reads it to label whichever reply arrives.
	 */
	private int mPosition = 4;

	/**
	 * Backs DateAdapter: two padding rows, then one month/day label per day when a start date
	 * exists; otherwise it stays empty.
	 */
	private List<String> mDates = new ArrayList<String>();

	/**
	 * 从开始服药日期起生成180天的日期列表，列表前补两个空位
	 */
	private void initDate() {
		// With no start date, neither the dates nor tv_desDate are set, and the strip shows
		// nothing.
		if (!FmValueUtil.isStrEmpty(User.start_medicate_date)) {
			String dayPattern = "MM月\ndd日";
			SimpleDateFormat dayFormatter = new SimpleDateFormat(dayPattern);
			String pattern = "yyyy-MM-dd";
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			Date date = null;
			try {
				date = formatter.parse(User.start_medicate_date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// One day in milliseconds is 86,400,000, which fits in an int before widening;
			// milSecStep * 180 is then computed as a long.
			long milSecStep = 24 * 3600 * 1000;
			// The padding puts the first date at position 2, so date index i sits at position i+2
			// and gets the label and request day i+1.
			mDates.add("\n");
			mDates.add("\n");

			// Steps from the start date one whole day at a time. The bound excludes start plus 180
			// days, giving exactly 180 labels, the first being the start date itself.
			for (long i = date.getTime(); i < date.getTime() + milSecStep * 180; i+=milSecStep) {
				String str = dayFormatter.format(new Date(i));
				
				mDates.add(str);
			}
			
			// The last of the 180 dates, shown as yyyy-MM-dd.
			Date lastDate = new Date(date.getTime() + milSecStep * 179);
			String standardLastDate = formatter.format(lastDate);
			tv_desDate.setText(standardLastDate);

				}
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		
	}

	@Override
	protected void lazyLoad() {

	}

	/**
	 * 根据天数获取知识图片文字
	 * @param num
	 *            ,请求的天数序号
	 */
	public void getTreatmentContent(int num) {
		MapParams params = new MapParams();
		params.put("num", num);
		NetRequest request = new NetRequest(getActivity());
		// The reply is parsed into TreatmentInfoRootEntity. A missing RESULT or data shows the
		// server's msg; otherwise the entity goes to mHandler, which checks getActivity before
		// touching any view.
		request.mapRequest("http://app.treatment.example/if/ayurvedic_get.php", params.toMap(),
				TreatmentInfoRootEntity.class, new ResultListener() {

					@Override
					public void onSucess(Object o) {
						Log.i("treatment", "----------------->sucess");
						TreatmentInfoRootEntity rootEntity = (TreatmentInfoRootEntity) o;
						String msg = rootEntity.getMsg();
						TreatmentInfoMidEntity midEntity = rootEntity
								.getRESULT();
						if (midEntity == null) {
							showMsg(msg);
						} else {
							TreatmentInfoEntity entity = midEntity.getData();
							if (entity == null) {
								showMsg(msg);
							} else {
								Message message = mHandler.obtainMessage();
								message.what = 200;
								message.obj = entity;
								mHandler.sendMessage(message);
							}
						}

					}

					@Override
					public void onFail(VolleyError e) {
						// A failure whose message is null or empty shows nothing.
						String errorMsg = e.getMessage();
						if (!TextUtils.isEmpty(errorMsg)) {
							showMsg(errorMsg);

						}
					}
				});

	}

	/**
	 * 创建actionBar
	 */
	@Override
	public void buildActionBar(ActionBarBuilder builder) {

		// Called from FragmentBase.onVisible with the host's builder. It sets the middle title,
		// and both side buttons only call showMsg.
		builder.setModelType(8, 3,
				8)
		.setMiddleText("疗程管理")
		.setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {

			@Override
			public void actionBarRightClicked() {
				showMsg("点击了右边");
			}

			@Override
			public void actionBarLeftClicked() {
				showMsg("点击了左边");
			}
		});
		

	}

	/**
	 * Serves mDates. Each row is forced to the same 20% screen width as itemWidth, so scroll offsets
	 * line up with items.
	 */
	public class DateAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mDates.size();
		}
		@Override
		public String getItem(int position) {
			return mDates.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			if (convertView == null) {
				convertView = LinearLayout.inflate(getActivity(),
						R.layout.list_item_date, null);
			}
			TextView tv_date = (TextView) ViewHolder.getChildView(convertView,
					R.id.tv_date);
			String str = getItem(position);
			tv_date.setText(str);
			// Recomputed for each row and equal to itemWidth, since both use 0.2 of the screen
			// width. Setting the params on every bind keeps recycled rows at that width.
			int width = FmScreenUtil.getScaleWidth(getActivity(), 0.2f);
			convertView.setLayoutParams(new ViewGroup.LayoutParams(width,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			return convertView;
		}
	}

	/**
	 * Only btn_setting navigates: it starts ActivityLastTreatTimeSetting for a result with request
	 * code 100 and Global.mEventId as EVENT_ID. The other two buttons only call showMsg.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_take_photo:
			showMsg("拍照对比");
			break;
		case R.id.btn_sign_in:
			showMsg("签到");
			break;
		case R.id.btn_setting:
			showMsg("设置");
			Intent intent = new Intent(getActivity(), ActivityLastTreatTimeSetting.class);
			intent.putExtra("EVENT_ID", Global.mEventId);
			startActivityForResult(intent, 100);
			break;
		default:
			break;
		}
	}
}

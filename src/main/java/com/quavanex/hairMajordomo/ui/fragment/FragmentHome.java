/*
 * Runs the home screen. It has a top slider of ads fetched from a server, a bottom ad image that
 * opens another screen, a grid of action entries and an action-bar button that opens messages.
 * onCreateView inflates the layout and injects the views. onActivityCreated then sets the click
 * listener, starts the ad request, loads the bottom image and builds the grid. When the ad request
 * succeeds, its callback stores the ads in list and sends message 200 to mHandler, and the handler
 * then builds the slider from that list. BROWSER_MODE chooses which icons, names and click targets
 * the grid uses, and ActionSize sets how many entries it gets.
 */
package com.quavanex.hairMajordomo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.LocalConstants;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.ActionBean;
import com.quavanex.hairMajordomo.model.AdvEntity;
import com.quavanex.hairMajordomo.model.AdvRootEntity;
import com.quavanex.hairMajordomo.ui.activity.ActivityExerciseNotice;
import com.quavanex.hairMajordomo.ui.activity.ActivityMedicalRecord;
import com.quavanex.hairMajordomo.ui.activity.ActivityMessage;
import com.quavanex.hairMajordomo.ui.activity.ActivityNearbyPharmacy;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityBannerDetail;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityHairlessInfo;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityTakeThing;
import com.quavanex.hairMajordomo.ui.activity.sign.ActivitySign;
import com.quavanex.hairMajordomo.ui.adapter.ActionGridViewAdapter;
import com.quavanex.hairMajordomo.ui.fragment.base.FragmentBase;
import com.quavanex.hairMajordomo.ui.view.LineGridView;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.complex.slider.HTSliderLayout;
import com.melvavio.fm.ui.complex.slider.SliderTypes.BaseSliderView;
import com.melvavio.fm.ui.complex.slider.SliderTypes.DefaultSliderView;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends FragmentBase implements View.OnClickListener
{

	/**
	 * The number of grid entries built. It must not exceed the length of the icon array or the
	 * name array used for the current mode, or the loop goes past their end.
	 */
	public int ActionSize = 2;
	@InjectView(R.id.fragment_home_gridview)
	LineGridView mGridView;
	private ActionGridViewAdapter mGridAdapter;
	private ArrayList<ActionBean> mActionList;
	@InjectView(R.id.slider_fragment_home_top_ad)
	HTSliderLayout mSlider;
	/**
	 * Null until getAdv succeeds. The callback writes it and initAdvertisement reads it.
	 */
	private List<AdvEntity> list;
	@InjectView(R.id.fragment_home_bottom_ad)
	ImageView fragment_home_bottom_ad;

	/**
	 * initAction handles only the values 1 and 2. With any other value the grid gets no adapter
	 * and no click listener.
	 */
	private int BROWSER_MODE = 1;

	/**
	 * Runs after onCreateView, so the injected views are already set here. getAdv returns before
	 * its response arrives, so the slider is filled later, after the grid has been built.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		fragment_home_bottom_ad.setOnClickListener(this);

		getAdv();

		initBackgroundDrawable();

		initAction();
	}

	public void initBackgroundDrawable()
	{
		// The resource is decoded to a Bitmap and set as the view's background rather than its
		// image content.
		Glide.with(getActivity()).load(R.drawable.bottom_ad).asBitmap().into(new SimpleTarget<Bitmap>()
		{
			// setBackground exists only from API 16. The annotation silences the lint check and
			// adds no fallback for older versions.
			@SuppressLint("NewApi")
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
			{
				// Wrapping the bitmap with getResources() gives it the screen's density.
				Drawable drawable = new BitmapDrawable(getResources(), resource);
				fragment_home_bottom_ad.setBackground(drawable);
			}
		});
	}

	/**
	 * Builds ActionSize beans. Each loop index is used as the bean id and as the index into the
	 * mode's icon and name arrays, so with ActionSize 2 the grid holds ids 0 and 1.
	 */
	private void initAction()
	{
		mActionList = new ArrayList<ActionBean>();

		if (BROWSER_MODE == 1)// 游客模式
		{
			String[] actionNames = getResources().getStringArray(R.array.visitor_action_name);
			for (int i = 0; i < ActionSize; i++)
			{
				ActionBean bean = new ActionBean(i, LocalConstants.Action.VISITOR_ACTION_ICONS[i], actionNames[i]);
				mActionList.add(bean);
			}

			mGridAdapter = new ActionGridViewAdapter(getActivity(), mActionList);
			mGridView.setAdapter(mGridAdapter);

			// Visitor grid: position 0 opens the exercise notice and position 1 the hair-loss
			// info. Any other position returns without starting anything.
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					Intent intent;
					switch (position)
					{
					case 0:
						intent = new Intent(getActivity(), ActivityExerciseNotice.class);
						break;
					case 1:
						intent = new Intent(getActivity(), ActivityHairlessInfo.class);
						break;
					default:
						return;
					}
					startActivity(intent);
				}
			});
		} else if (BROWSER_MODE == 2)// 客户模式
		{
			String[] actionNames = getResources().getStringArray(R.array.action_name);
			for (int i = 0; i < ActionSize; i++)
			{
				ActionBean bean = new ActionBean(i, LocalConstants.Action.ACTION_ICONS[i], actionNames[i]);
				mActionList.add(bean);
			}

			mGridAdapter = new ActionGridViewAdapter(getActivity(), mActionList);
			mGridView.setAdapter(mGridAdapter);

			// Client grid: positions 0, 2, 3, 4 and 5 open screens, while 1 and any other position
			// return early. Only positions below ActionSize exist in the grid, so with ActionSize
			// 2 only positions 0 and 1 can be tapped.
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					Intent intent;
					switch (position)
					{
					case 2:
						//					health sign
						intent = new Intent(getActivity(), ActivitySign.class);
						break;
					case 3:
						intent = new Intent(getActivity(), ActivityExerciseNotice.class);
						break;
					case 0:
						intent = new Intent(getActivity(), ActivityMedicalRecord.class);
						break;
					case 4:
						intent = new Intent(getActivity(), ActivityNearbyPharmacy.class);

						break;
					case 5:
						intent = new Intent(getActivity(), ActivityHairlessInfo.class);
						break;
					default:
						return;
					}
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * Requests the ad list, with the response parsed as an AdvRootEntity. On success the data goes
	 * into list and message 200 hands slider setup to mHandler. On failure nothing happens and the
	 * slider stays empty.
	 */
	public void getAdv()
	{
		NetRequest request = new NetRequest(getActivity());
		request.request("http://app.adserver.example/if/get_adv.php", AdvRootEntity.class, new ResultListener()
		{

			@Override
			public void onSucess(Object object)
			{
				AdvRootEntity rootEntity = (AdvRootEntity) object;
				list = rootEntity.getRESULT().getData();

				mHandler.sendEmptyMessage(200);

			}

			@Override
			public void onFail(VolleyError error)
			{

			}
		});
	}

	/**
	 * Adds one slide for each ad in list, in list order. Each slide has the ad's comment as its
	 * description, its image URL and center-crop scaling. Tapping a slide opens the banner detail
	 * screen with that ad. After the loop the transformer, the indicator position and a duration
	 * of 3000 are set on the slider.
	 */
	private void initAdvertisement()
	{
		for (int i = 0; i < list.size(); i++)
		{
			// final gives each slide's click listener its own ad, not the last one in the loop.
			final AdvEntity entity = list.get(i);

			DefaultSliderView sliderView = new DefaultSliderView(getActivity());
			sliderView.description(entity.getComment()).image(entity.getImg_url()).setScaleType(BaseSliderView.ScaleType.CenterCrop).setOnSliderClickListener(new BaseSliderView.HTSliderClickListener()
			{
				@Override
				public void onSliderClick(BaseSliderView slider)
				{
					Intent intent = new Intent(getActivity(), ActivityBannerDetail.class);
					// putExtra accepts the entity, so AdvEntity is Serializable or Parcelable and
					// the detail screen receives a copy of it under "AD_ENTITY".
					intent.putExtra("AD_ENTITY", entity);
					startActivity(intent);
				}
			});
			// The comment is also stored in the slide's bundle under the key "extra".
			sliderView.getBundle().putString("extra", entity.getComment());
			mSlider.addSlider(sliderView);
		}
		mSlider.setPresetTransformer(HTSliderLayout.Transformer.Accordion);
		mSlider.setPresetIndicator(HTSliderLayout.PresetIndicators.Center_Bottom);
		mSlider.setDuration(3000);
	}

	/**
	 * Created with the fragment and bound to that thread's looper. It reacts only to what == 200,
	 * the signal getAdv sends after a successful load, and ignores any other message.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case 200:
				initAdvertisement();
				break;
			}
		}
	};

	/**
	 * Injection must happen here, before onActivityCreated uses the injected views.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_home, container, false);
		ButterKnife.inject(this, v);
		return v;
	}

	@Override
	protected void lazyLoad()
	{
	}

	/**
	 * rightListener is cleared first, and then the right image is set to open the message screen
	 * when tapped.
	 */
	@Override
	public void buildActionBar(ActionBarBuilder builder)
	{
		builder.rightListener = null;
		builder.setModelType(8, 3, 8).setMiddleText("脱发管家").setRightImage(R.drawable.setting_point).setOnActionBarRightClickListener(new ActionBarBuilder.OnActionBarRightClickListener()
		{
			@Override
			public void actionBarRightClicked()
			{
				Intent intent = new Intent(getActivity(), ActivityMessage.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Only the bottom ad's id is handled, and it opens the take-thing screen. Clicks from any
	 * other view are ignored.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// 底部广告点击事件
		case R.id.fragment_home_bottom_ad:
			Intent intent = new Intent(getActivity(), ActivityTakeThing.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

}

/*
 * Main screen with four fragment pages in a ViewPager, kept in step with a bottom tab bar. While
 * MainApplication.mUserPhoneNum is null, tapping tabs 1 to 3 or dragging the pager opens
 * ActivityLogin, and onStart returns to page 0. It also caches the area list under "AREAS", runs
 * the location client between onCreate and onStop, and exits the app on two Back presses less than
 * 1000 ms apart.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.InjectView;

import com.baidu.location.LocationClient;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.MainApplication;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.AreaListRootEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.fragment.FragmentHome;
import com.quavanex.hairMajordomo.ui.fragment.FragmentMyCenter;
import com.quavanex.hairMajordomo.ui.fragment.course.FragmentTreatmentCourse;
import com.quavanex.hairMajordomo.ui.fragment.drugsalert.FragmentDrugsAlert;
import com.quavanex.hairMajordomo.util.InputMethodUtils;
import com.melvavio.fm.core.app.FmActivityManager;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.view.tab.FmTabContainer;
import com.melvavio.fm.util.FmCache;

import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends ActivityBase implements ViewPager.OnPageChangeListener {
    private final String TAG = getClass().getSimpleName();
    /**
     * Time of the last Back press that showed the exit prompt. Because it starts at 0, the first
     * press always prompts.
     */
    private long mFirstClickTime = 0;
    @InjectView(R.id.tabContainer)
    public FmTabContainer mTabContainer;
    public LocationClient mLocationClient;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private int pagePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        areaRequest();
        mLocationClient = ((MainApplication) getApplication()).getLocationClient();
        // Started here and stopped in onStop; startLocation is the shown way to start it again.
        mLocationClient.start();
        initTabs();
        initFragments();
    }

    /**
     * 请求区域表
     */

    public void areaRequest() {
        MapParams params = new MapParams();
        new NetRequest(this).mapRequest("http://api.backend.example/if/get_area_list.php", params.toMap(),
                AreaListRootEntity.class, new ResultListener() {
                    @Override
                    public void onSucess(Object result) {
                        AreaListRootEntity rootEntity = (AreaListRootEntity) result;
                        // The list is cast to ArrayList for FmCache.put and stored under "AREAS".
                        // onFail leaves the cache as it was.
                        List<String> areas = rootEntity.getRESULT().getData();
                        FmCache.get(ActivityMain.this).put("AREAS", (ArrayList<String>) areas);
                    }

                    @Override
                    public void onFail(VolleyError error) {

                    }
                });
    }


    @Override
    protected void onStop() {
        mLocationClient.stop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The list order must match the tab order in initTabs: home, treatment course, drugs alert, my
     * center. The list is filled before setAdapter because the adapter reads it for its count and
     * items.
     */
    private void initFragments() {
        mFragments.add(new FragmentHome());
        mFragments.add(new FragmentTreatmentCourse());
        mFragments.add(new FragmentDrugsAlert());
        mFragments.add(new FragmentMyCenter());
        mViewPager.setAdapter(new MPagerAdapter());
        mViewPager.setCurrentItem(0, false);
        mViewPager.setOnPageChangeListener(this);
    }

    public void startLocation() {
        Log.i(TAG, "startLocation--");
        if (mLocationClient != null) {
            mLocationClient.start();
            mLocationClient.requestLocation();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step when the page changes by swiping.
        mTabContainer.setSelection(position);
        setFragmentUserVisibleHint(position);
    }

    /**
     * Only the selected index gets true. For position 2, fragments 0, 1 and 3 get false and
     * fragment 2 gets true.
     */
    private void setFragmentUserVisibleHint(int position) {
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == position) {
                mFragments.get(i).setUserVisibleHint(true);
            } else {
                mFragments.get(i).setUserVisibleHint(false);
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    private void initTabs() {
        mTabContainer.setSelectedTextColor(R.color.skipper, R.color.white);
        mTabContainer.addItem(R.drawable.tab_home_icon_unsel, R.drawable.tab_home_icon_sel, R.string.home)
                .addItem(R.drawable.tab_treatment_manager_unsel, R.drawable.tab_treatment_manager_sel, R.string.treatment_manager)
                .addItem(R.drawable.tab_pharmacy_alert_icon_unsel, R.drawable.tab_pharmacy_alert_icon_sel, R.string.pharmacy_alert)
                .addItem(R.drawable.tab_user_centre_icon_unsel, R.drawable.tab_user_centre_icon_sel, R.string.user_centre);
        mTabContainer.setBackgroundResource(R.color.deep_sea_blue);
        mTabContainer.setSelection(0);
        mTabContainer.setOnCheckedListener(new FmTabContainer.OnCheckedListener() {
            @Override
            public void onChecked(int position, View v) {
                // When logged out, a tap on tab 1, 2 or 3 opens the login screen and leaves the
                // pager where it is; only tab 0 switches the page.
                pagePosition = position;
                if (MainApplication.mUserPhoneNum == null) {
                    if (position != 0) {
                        Intent intent = new Intent(ActivityMain.this, ActivityLogin.class);
                        startActivity(intent);
                    } else {
                        mViewPager.setCurrentItem(position, false);
                    }
                } else {
                    mViewPager.setCurrentItem(position, false);

                }
            }
        });

    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Serves the fragment instances held in mFragments, so the count is that list's size, four
     * here.
     */
    public class MPagerAdapter extends FragmentStatePagerAdapter {

        public MPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Example: with mFirstClickTime 0, a press at 5000 ms prompts and stores 5000. A press at
        // 5600 is 600 ms later, so the app exits; a press at 6200 is 1200 ms later, so it prompts
        // again. Back is always consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondClick = System.currentTimeMillis();
            if (secondClick - mFirstClickTime > 1000) {
                showMsg("再按一次退出");
                mFirstClickTime = secondClick;
            } else {
                FmActivityManager.getInstance().exitApplication();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Coming back logged out, for example by leaving the login screen, returns both the pager
        // and the tab bar to page 0.
        if (MainApplication.mUserPhoneNum == null) {
            mViewPager.setCurrentItem(0);
            mTabContainer.setSelection(0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Each drag start while logged out opens the login screen. The keyboard is hidden on every
        // scroll state change.
        if (state == ViewPager.SCROLL_STATE_DRAGGING && MainApplication.mUserPhoneNum == null) {
            Intent intent = new Intent(this, ActivityLogin.class);
            startActivity(intent);
        }
        if (InputMethodUtils.isKeyboardShown(this)) {
            InputMethodUtils.hideKeyboard(this);
        }
    }
}

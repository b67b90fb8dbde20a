/*
 * Nearby pharmacy screen that reads a stored latitude and longitude, asks the shop list endpoint
 * for shops near them and shows the result in a pull-to-refresh list. onCreate sets the layout,
 * labels the refresh header and sends the first request. Each successful response rebuilds the
 * adapter and reattaches the refresh listener on the UI thread. Pulling the list stamps the last
 * update time and sends the same request again, so the list always shows page one.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ListView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.NearbyPharmacyBean;
import com.quavanex.hairMajordomo.model.NearbyShopEntity;
import com.quavanex.hairMajordomo.model.NearbyShopRootEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.adapter.NearbyPharmacyListviewAdapter;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshBase;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityNearbyPharmacy extends ActivityBase {
    @InjectView(R.id.lv_nearby_pharmacy)
    PullToRefreshListView mPtrListView;
    /**
     * The ListView inside mPtrListView, set once the first successful response arrives.
     */
    private ListView mListView;
    private NearbyPharmacyListviewAdapter mAdapter;
    /**
     * The last shop list received; each successful response replaces it.
     */
    private List<NearbyShopEntity> mList;
    private ArrayList<NearbyPharmacyBean> mPharmacyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_pharmacy);
        updateLayout();

        requestNearbyShopList();

    }

    /**
     * Sets the drawable and the three texts shown while pulling, after release and while loading.
     * It runs before any request, so the header is ready for the first refresh.
     */
    private void updateLayout() {
        Drawable drawable = getResources().getDrawable(R.drawable.refresh_loading);
        mPtrListView.getLoadingLayoutProxy().setLoadingDrawable(drawable);
        mPtrListView.getLoadingLayoutProxy().setPullLabel("滑动刷新");
        mPtrListView.getLoadingLayoutProxy().setReleaseLabel("释放立即刷新");
        mPtrListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");
    }

    /**
     * Called after every successful response, so the refresh listener and a new adapter over list
     * are attached again each time instead of the old adapter being updated.
     */
    private void initPtrListView(List<NearbyShopEntity> list) {
        mPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // Formats the current time with date, time and abbreviated names in the device
                // locale, for the header's last-updated line.
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                requestNearbyShopList();
            }
        });
        mListView = mPtrListView.getRefreshableView();
        registerForContextMenu(mListView);
        mAdapter = new NearbyPharmacyListviewAdapter(this, list);
        mListView.setAdapter(mAdapter);
    }

    public void requestNearbyShopList() {
        SharedPreferences sp = getSharedPreferences("loaction_info", MODE_PRIVATE);
        String latStr = sp.getString("lat", null);
        String lngStr = sp.getString("lng", null);
        // The request is skipped only when both values are empty. If just one is stored, the
        // request is still sent, with the other value as read, possibly null.
        if (TextUtils.isEmpty(latStr) && TextUtils.isEmpty(lngStr)) {
            showMsg("未获取到定位信息,请稍后再试!");
        } else {
            MapParams params = new MapParams();
            // Always asks for page 1 with 6 shops per page, so a refresh never loads further
            // pages.
            params.put("longitude", lngStr).put("latitude", latStr).put("page_count", 6).put("page_num",
                    1);
            new NetRequest(this).mapRequest("http://app.service-host.example/if/shop_list.php", params.toMap(),
                    NearbyShopRootEntity.class, new ResultListener() {
                        @Override
                        public void onSucess(Object result) {
                            NearbyShopRootEntity rootEntity = (NearbyShopRootEntity) result;
                            mList = rootEntity.getRESULT();

                            // The list and its adapter are changed on the UI thread, after mList
                            // has been set from the response.
                            ActivityNearbyPharmacy.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initPtrListView(mList);
                                    mPtrListView.onRefreshComplete();
                                }
                            });
                        }

                        @Override
                        public void onFail(VolleyError error) {
                            mPtrListView.onRefreshComplete();
                            showMsg("网络或服务器异常");
                        }
                    });
        }


    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 8).setMiddleText("附近药店")
                .setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {
                    @Override
                    public void actionBarLeftClicked() {
                        ActivityNearbyPharmacy.this.finish();
                    }
                });
    }

}

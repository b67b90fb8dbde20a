/*
 * Shows a sales person's name and area above a pull-to-refresh list of users that is fetched from
 * the server five at a time. onCreate reads the SalesEntity from the Intent, sets up the list and
 * asks for the first page. Pulling down reloads from page 1, and pulling up appends the next page.
 * getSalesUserList shares pageNum and mUserList with the adapter, which wraps that same list, so
 * new rows go into mUserList and mHandler tells the adapter to redraw. Tapping the code row opens
 * a download screen for this sales person's id.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.DoctorUserEntity;
import com.quavanex.hairMajordomo.model.DoctorUserListMidEntity;
import com.quavanex.hairMajordomo.model.DoctorUserListRootEntity;
import com.quavanex.hairMajordomo.model.SalesEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityTDcodeDownload;
import com.quavanex.hairMajordomo.ui.adapter.SalesCenterPatientListViewAdapter;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshBase;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售中心
 */

public class ActivitySalesCenter extends ActivityBase implements View.OnClickListener {
    /**
     * These four fields are filled by ActivitySalesCenter$$ViewInjector.inject, which looks up
     * each view by the id in its annotation.
     */
    @InjectView(R.id.rl_tdcode)
    RelativeLayout rl_tdcode;
    @InjectView(R.id.lv_sales_center)
    PullToRefreshListView ptrListView;
    @InjectView(R.id.tv_areaName)
    TextView tv_areaName;
    @InjectView(R.id.tv_salesName)
    TextView tv_salesName;
    /**
     * The list inside the pull-to-refresh wrapper. It displays the rows and is registered for a
     * context menu.
     */
    private ListView mListView;
    /**
     * Built over mUserList itself, so rows added to that list appear once notifyDataSetChanged
     * runs.
     */
    private SalesCenterPatientListViewAdapter mAdapter;
    private SalesEntity mSalesEntity;
    /**
     * The page counter: the number of the last page asked for, incremented just before each
     * request.
     */
    private int pageNum = 0;
    /**
     * Emptied by mode 99 and appended to by each successful page. The adapter reads this same
     * instance.
     */
    private List<DoctorUserEntity> mUserList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_center);
        // The starting Intent must carry a SalesEntity under "salesEntity". updateLayout and
        // onClick dereference it with no null check.
        mSalesEntity = (SalesEntity) getIntent().getSerializableExtra("salesEntity");
        // updateLayout runs after mSalesEntity is read above. Called earlier, it would dereference
        // null.
        initPtrListView();
        updateLayout();
    }

    /**
     * Fills the header from mSalesEntity and routes taps on the code row to onClick.
     */
    public void updateLayout() {
        rl_tdcode.setOnClickListener(this);
        tv_salesName.setText(mSalesEntity.getName());
        tv_areaName.setText(mSalesEntity.getArea());
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 8)
                .setMiddleText("销售中心")
                .setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {
                    @Override
                    public void actionBarLeftClicked() {
                        finish();
                    }
                });
    }


    /**
     * Sets the loading labels, sends pull-down to mode 99 (reload) and pull-up to mode 100
     * (append), and attaches the adapter. It then loads the first page.
     */
    private void initPtrListView() {

        Drawable drawable = getResources().getDrawable(R.drawable.refresh_loading);
        ptrListView.getLoadingLayoutProxy().setLoadingDrawable(drawable);
        ptrListView.getLoadingLayoutProxy().setPullLabel("滑动刷新");
        ptrListView.getLoadingLayoutProxy().setReleaseLabel("释放立即刷新");
        ptrListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");

        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Drawable drawable = getResources().getDrawable(R.drawable.refresh_loading);
                refreshView.getLoadingLayoutProxy().setLoadingDrawable(drawable);
                // The current date and time, shown as the last update time under the pull header.
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
                // Mode 99 resets pageNum to 0 and empties the list, so page 1 is fetched again.
                getSalesUserList(99);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Drawable drawable = getResources().getDrawable(R.drawable.refresh_loading);
                refreshView.getLoadingLayoutProxy().setLoadingDrawable(drawable);
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
                refreshView.getLoadingLayoutProxy().setPullLabel("上拉加载更多");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("释放开始加载");
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后加载时间:" + label);
                // Mode 100 has no case in getSalesUserList, so the list and counter are kept and
                // page pageNum + 1 is appended.
                getSalesUserList(100);
            }
        });

        mListView = ptrListView.getRefreshableView();
        registerForContextMenu(mListView);
        // The adapter must exist before the first getSalesUserList call, because mode 99 calls
        // mAdapter.notifyDataSetChanged.
        mAdapter = new SalesCenterPatientListViewAdapter(this, mUserList);
        mListView.setAdapter(mAdapter);

        // This first load is not started by a pull. onRefreshComplete still runs when it finishes.
        getSalesUserList(99);
    }

    /**
     * Created on the thread that builds the activity. Message 200 from the success callback makes
     * the adapter redraw on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Mode 99 clears the list and resets the counter before requesting. Any other mode keeps both
     * and requests the next page number. A failed request takes the counter back.
     */
    public void getSalesUserList(int mode) {
        MapParams params = new MapParams();
        switch (mode) {
            // 99: refresh from the first page
            case 99:
                pageNum = 0;
                mUserList.clear();
                mAdapter.notifyDataSetChanged();
                break;
        }
        // The counter is incremented before it is sent. After mode 99, pageNum goes from 0 to 1
        // and page_num is 1; a following pull-up sends 2. Each page asks for 5 rows, and the area
        // is a fixed value rather than the sales person's area.
        params.put("area", "上海")
                .put("page_count", 5)
                .put("page_num", ++pageNum);

        // The listener receives either the response parsed as DoctorUserListRootEntity (cast
        // below) or a VolleyError.
        new NetRequest(ActivitySalesCenter.this).mapRequest("http://api.example/if/sales_user_list.php",
                params.toMap(),
                DoctorUserListRootEntity.class,
                new ResultListener() {
                    @Override
                    public void onSucess(Object object) {
                        Log.i("user", "----------------->sucess");
                        // Both callbacks end the refresh animation, so the list does not stay in
                        // its refreshing state.
                        ptrListView.onRefreshComplete();
                        DoctorUserListRootEntity rootEntity = (DoctorUserListRootEntity) object;
                        DoctorUserListMidEntity midEntity = rootEntity.getRESULT();
                        // A null RESULT means no data: the server's msg is shown and the list and
                        // pageNum stay unchanged.
                        if (midEntity == null) {
                            showMsg(rootEntity.getMsg());
                        } else {
                            // Adds the page after the rows already shown. On a reload the list was
                            // emptied before the request, so only page 1 remains.
                            mUserList.addAll(midEntity.getData());
                            mHandler.sendEmptyMessage(200);
                        }
                    }

                    @Override
                    public void onFail(VolleyError result) {
                        // The page that failed is asked for again on the next pull.
                        --pageNum;
                        ptrListView.onRefreshComplete();
                        // The Volley error text is shown only when it is not null or empty.
                        String errorMsg = result.getMessage();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showMsg(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tdcode:
                Intent intent = new Intent(ActivitySalesCenter.this, ActivityTDcodeDownload.class);
                intent.putExtra("TYPE", "sales");
                intent.putExtra("ID", mSalesEntity.getId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}

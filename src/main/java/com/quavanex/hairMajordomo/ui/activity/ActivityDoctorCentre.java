/*
 * Shows one doctor's profile above a pull-to-refresh list of that doctor's patients, five per
 * page. onCreate takes a DoctorEntity from the launching intent, fills the header views and then
 * sets up the list, which at once requests the first page. A pull-down calls
 * getDoctorUserList(99), which resets paging and clears the list; a pull-up calls it with 100 to
 * append the next page. pageNum and mUserList are shared by the request callbacks and the adapter,
 * and new rows reach the screen through mHandler. Tapping ll_TDcodeDownload opens
 * ActivityTDcodeDownload with the doctor's id.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.DoctorEntity;
import com.quavanex.hairMajordomo.model.DoctorUserEntity;
import com.quavanex.hairMajordomo.model.DoctorUserListMidEntity;
import com.quavanex.hairMajordomo.model.DoctorUserListRootEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityTDcodeDownload;
import com.quavanex.hairMajordomo.ui.adapter.DoctorCentrePatientListviewAdapter;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshBase;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;
import com.melvavio.fm.ui.view.FmRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityDoctorCentre extends ActivityBase implements
        View.OnClickListener {

    /**
     * Set from the intent in onCreate; initDoctorInfo, getDoctorUserList and onClick all
     * dereference it.
     */
    private DoctorEntity mDoctorEntity;

    /**
     * The bound view fields are package-private so the generated injector can assign them
     * directly.
     */
    @InjectView(R.id.iv_doctor_photo)
    FmRoundImageView ivDoctorPhoto;

    @InjectView(R.id.tv_doctorName)
    TextView tv_doctorName;

    @InjectView(R.id.tv_rank)
    TextView tv_rank;

    @InjectView(R.id.tv_doctor_departments)
    TextView tvDoctorDepartments;

    @InjectView(R.id.tv_doctor_adept)
    TextView tvDoctorAdept;

    @InjectView(R.id.tv_doctor_diagnosis_time)
    TextView tvDoctorDiagnosisTime;

    @InjectView(R.id.lv_doctor_centre_patient)
    PullToRefreshListView ptrListView;

    @InjectView(R.id.ll_TDcodeDownload)
    LinearLayout ll_TDcodeDownload;

    private DoctorCentrePatientListviewAdapter mAdapter;

    private ListView mListView;

    /**
     * The adapter is built over this same list object, so it must be changed in place with clear
     * and addAll, never reassigned.
     */
    private List<DoctorUserEntity> mUserList = new ArrayList<DoctorUserEntity>();

    /**
     * Number of the last page requested, 0 before any. It is pre-incremented for each request, so
     * the first request sends page_num 1.
     */
    private int pageNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_centre);
        // The extra must have been stored under the key "doctorEntity" as a serializable
        // DoctorEntity, or the cast fails.
        mDoctorEntity = (DoctorEntity) getIntent().getSerializableExtra(
                "doctorEntity");
        // Both init steps read mDoctorEntity, so it has to be assigned first. initPtrListView
        // creates mAdapter before its own first load, which clears the adapter's list.
        initDoctorInfo();
        initPtrListView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 医生头像及信息初始化
     */
    public void initDoctorInfo() {
        ll_TDcodeDownload.setOnClickListener(this);
        // The placeholder image shows until Glide finishes loading the doctor's photo from its
        // URL.
        Glide.with(this).load(mDoctorEntity.getImage_url()).crossFade()
                .centerCrop().placeholder(R.drawable.empty_photo)
                .into(ivDoctorPhoto);
        tv_doctorName.setText(mDoctorEntity.getName());
        tv_rank.setText(mDoctorEntity.getRank());
        tvDoctorDepartments.setText(mDoctorEntity.getSection());
        tvDoctorAdept.setText(mDoctorEntity.getGood_at());
        tvDoctorDiagnosisTime.setText(mDoctorEntity.getWork_day());
    }

    /* 初始化 下拉listView */
    private void initPtrListView() {
        ptrListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        Drawable drawable = getResources().getDrawable(
                                R.drawable.refresh_loading);
                        refreshView.getLoadingLayoutProxy().setLoadingDrawable(
                                drawable);
                        // The label shows the current date and time and becomes the "last updated"
                        // text for this pull.
                        String label = DateUtils.formatDateTime(
                                getApplicationContext(),
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        refreshView.getLoadingLayoutProxy().setRefreshingLabel(
                                "正在刷新");
                        refreshView.getLoadingLayoutProxy().setPullLabel(
                                "下拉刷新");
                        refreshView.getLoadingLayoutProxy().setReleaseLabel(
                                "释放开始刷新");
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel("最后更新时间:" + label);
                        // Mode 99 restarts paging from page 1 and empties the list before the
                        // request.
                        getDoctorUserList(99);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        Drawable drawable = getResources().getDrawable(
                                R.drawable.refresh_loading);
                        refreshView.getLoadingLayoutProxy().setLoadingDrawable(
                                drawable);
                        refreshView.getLoadingLayoutProxy().setRefreshingLabel(
                                "正在加载");
                        refreshView.getLoadingLayoutProxy().setPullLabel(
                                "上拉加载更多");
                        refreshView.getLoadingLayoutProxy().setReleaseLabel(
                                "释放开始加载");
                        String label = DateUtils.formatDateTime(
                                getApplicationContext(),
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                "最后加载时间:" + label);
                        // Any mode other than 99 keeps the current rows and asks for pageNum + 1.
                        getDoctorUserList(100);
                    }
                });

        mListView = ptrListView.getRefreshableView();
        registerForContextMenu(mListView);
        mAdapter = new DoctorCentrePatientListviewAdapter(this, mUserList);
        mListView.setAdapter(mAdapter);
        // The initial load uses the reset mode, so the list starts empty and asks for page 1.
        getDoctorUserList(99);
    }

    /**
     * Sends one page request for the current doctor. Example: after pages 1 and 2 have loaded,
     * pageNum is 2 and a pull-up sends page_num 3. If that request fails, onFail returns pageNum
     * to 2, so the next pull-up asks for page 3 again. Mode 99 instead sets pageNum to 0 and
     * clears the list, and the next request sends page_num 1.
     */
    public void getDoctorUserList(final int mode) {
        MapParams params = new MapParams();
        switch (mode) {
            case 99:
                pageNum = 0;
                mUserList.clear();
                // The adapter is notified right after clearing, so the list is shown empty while
                // the new first page loads.
                mAdapter.notifyDataSetChanged();
                break;
        }
        params.put("doctor_id", mDoctorEntity.getId()).put("page_count", 5)
                .put("page_num", ++pageNum);
        NetRequest request = new NetRequest(this);
        request.mapRequest("http://app.clinic-portal.example/if/doctor_user_list.php", params.toMap(),
                DoctorUserListRootEntity.class, new ResultListener() {

                    @Override
                    public void onSucess(Object o) {
                        Log.i("user", "----------------->sucess");
                        // Ends the refresh indicator before the result is checked, so it stops in
                        // both branches.
                        ptrListView.onRefreshComplete();
                        DoctorUserListRootEntity rootEntity = (DoctorUserListRootEntity) o;
                        DoctorUserListMidEntity midEntity = rootEntity
                                .getRESULT();
                        // A missing RESULT is treated as a server-side refusal and only its
                        // message is shown. pageNum keeps its incremented value here.
                        if (midEntity == null) {
                            showMsg(rootEntity.getMsg());
                        } else {
                            mUserList.addAll(midEntity.getData());
                            // Rows are appended in the callback, and the adapter is told through
                            // mHandler with what 200 rather than by a direct call.
                            mHandler.sendEmptyMessage(200);
                        }
                    }

                    @Override
                    public void onFail(VolleyError e) {
                        // The page that failed is asked for again on the next pull.
                        --pageNum;
                        ptrListView.onRefreshComplete();
                        String errorMsg = e.getMessage();
                        // A failure without a message ends the refresh silently.
                        if (!(TextUtils.isEmpty(errorMsg))) {
                            showMsg(errorMsg);
                        }
                    }
                });
    }

    /**
     * Only what 200 is handled; it makes the adapter redraw after rows were added. Other message
     * codes are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        // The left action-bar button closes this screen.
        builder.setModelType(16, 3, 8)
                .setMiddleText("医生中心")
                .setOnActionBarLeftClickListener(
                        new ActionBarBuilder.OnActionBarLeftClickListener() {

                            @Override
                            public void actionBarLeftClicked() {
                                finish();
                            }
                        });
    }

    @Override
    public void onClick(View v) {
        // Only the ll_TDcodeDownload click is handled. It passes TYPE "doctor" and the doctor's id
        // as ID.
        switch (v.getId()) {
            case R.id.ll_TDcodeDownload:

                Intent intent = new Intent(this, ActivityTDcodeDownload.class);
                intent.putExtra("TYPE", "doctor");
                intent.putExtra("ID", mDoctorEntity.getId());
                startActivity(intent);
                break;

            default:
                break;
        }

    }

}

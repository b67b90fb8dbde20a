/*
 * Shows a paged list of notices for type_id 1, seven per page, with pull-down to reload and
 * pull-up to append. mCurrentPage holds the page being requested, and mTotalPage holds the
 * server's page count, which is -1 until a response arrives. noticeRequest mode 1 replaces the
 * list with page 1, while mode 2 appends a page and stops at the last one. Tapping a row opens
 * ActivityNoticeDetail with that entity, and the action bar offers a share popup.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.ExerciseEntity;
import com.quavanex.hairMajordomo.model.ExerciseMidEntity;
import com.quavanex.hairMajordomo.model.ExerciseRootEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.activity.home.ActivityNoticeDetail;
import com.quavanex.hairMajordomo.ui.adapter.ExerciseNoticeListViewAdapter;
import com.quavanex.hairMajordomo.ui.view.PopupWindowShare;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshBase;
import com.melvavio.fm.ui.complex.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动公告页面
 */
public class ActivityExerciseNotice extends ActivityBase {

    @InjectView(R.id.lv_exercise_notice)
    PullToRefreshListView lv_notices;

    private ExerciseNoticeListViewAdapter mAdapter;

    private List<ExerciseEntity> mExerciseEntities = new ArrayList<ExerciseEntity>();
    private ListView mListView;

    /**
     * mCurrentPage starts at 0 and mTotalPage at -1. The -1 marks that no page count has been
     * received yet.
     */
    private int mCurrentPage, mTotalPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_notice);
        init();
    }

    private void init() {
        // On a new instance mTotalPage is still -1, so page 1 is fetched in append mode.
        if (mTotalPage == -1) {
            mCurrentPage++;//首次加载第一页
            noticeRequest(2);
        }
        mAdapter = new ExerciseNoticeListViewAdapter(this, mExerciseEntities);
        mListView = lv_notices.getRefreshableView();
        mListView.setAdapter(mAdapter);
        lv_notices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ActivityExerciseNotice.this, ActivityNoticeDetail.class);
                // The clicked position is reduced by one to index mExerciseEntities, so position 1
                // maps to the first notice.
                intent.putExtra("EXERCISE_ENTITY", mExerciseEntities.get(position - 1));
                startActivity(intent);
            }
        });
        lv_notices.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Pull-down always reloads from page 1.
                mCurrentPage = 1;
                noticeRequest(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request, and onFail takes it back if the request
                // fails.
                mCurrentPage++;
                noticeRequest(2);

            }
        });

    }

    private void noticeRequest(final int mode) {
        MapParams params = new MapParams();
        params.put("type_id", 1).put("page_num", mCurrentPage).put("page_count", 7);
        NetRequest req = new NetRequest(this);
        req.mapRequest("http://app.clinic-portal.example/if/get_news_list.php", params.toMap(), ExerciseRootEntity.class, new ResultListener() {
            @Override
            public void onSucess(Object o) {
                ExerciseRootEntity rootEntity = (ExerciseRootEntity) o;
                ExerciseMidEntity midEntity = rootEntity.getRESULT();
                if (midEntity == null) {
                    lv_notices.onRefreshComplete();
                    showMsg(rootEntity.getMsg());
                } else {
                    // The page count is refreshed on every successful response.
                    mTotalPage = midEntity.getPage_num_total();
                    //下拉刷新时清空原有数据
                    if (mode == 1) {
                        mExerciseEntities.clear();
                        mCurrentPage = 1;
                    } else {
                        // Example: with a page count of 3, a pull-up that sets mCurrentPage to 4
                        // shows "没有更多" and discards the data. The page is pinned at total + 1, so
                        // each later pull-up asks for page 5 and lands back on 4.
                        if (mCurrentPage > mTotalPage) {
                            showMsg("没有更多");
                            lv_notices.getLoadingLayoutProxy().setPullLabel("已加载完毕");
                            mCurrentPage = mTotalPage + 1;
                            lv_notices.onRefreshComplete();
                            return;
                        }
                    }
                    lv_notices.onRefreshComplete();
                    mExerciseEntities.addAll(midEntity.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(VolleyError volleyError) {
                // A page that did not load is asked for again on the next pull-up.
                if (mode == 2) {
                    mCurrentPage--;
                }
                lv_notices.onRefreshComplete();
                showMsg("网络或服务器异常");
            }
        });
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        // The right image opens a PopupWindowShare over this screen, and the left button finishes
        // it.
        builder.setModelType(16, 3, 4).setMiddleText("活动公告").setRightImage(R.drawable.iv_share).setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
            @Override
            public void actionBarRightClicked() {
                PopupWindowShare pw = new PopupWindowShare(ActivityExerciseNotice.this);
                pw.show(ActivityExerciseNotice.this);
            }

            @Override
            public void actionBarLeftClicked() {
                finish();
            }
        });
    }
}

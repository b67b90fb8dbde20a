/*
 * Lets the user pick a date on three wheel pickers (year, month, day) and saves it as the target
 * date of the event named by the "EVENT_ID" intent extra. Each wheel's listener writes its choice
 * into the year, month and day fields. Changing the year or month rebuilds the day wheel with that
 * month's length. The commit button posts the user id, date and event id. If that succeeds, a
 * second request fetches the user's last event and stores its last-visit days in
 * Global.mLastTreatTime. The screen then finishes with RESULT_OK.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.app.Global;
import com.quavanex.hairMajordomo.core.MapParams;
import com.quavanex.hairMajordomo.core.NetRequest;
import com.quavanex.hairMajordomo.model.MedicalUseInfoEntity;
import com.quavanex.hairMajordomo.model.MedicalUseInfoRootEntity;
import com.quavanex.hairMajordomo.model.User;
import com.quavanex.hairMajordomo.model.base.BaseEntity;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopListener;
import com.quavanex.hairMajordomo.ui.view.loopview.LoopView;
import com.quavanex.hairMajordomo.util.DateUtil;
import com.android.volley.VolleyError;
import com.melvavio.fm.func.network.http.ResultListener;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.util.ArrayList;

public class ActivityLastTreatTimeSetting extends ActivityBase {

    @InjectView(R.id.lpv_year)
    LoopView lpYear;
    private ArrayList<Integer> yearList;
    private ArrayList<Integer> monthList;

    @InjectView(R.id.btn_commit)
    Button btnCommit;
    /**
     * These defaults match where the wheels start. Year index 5 is 2015 (2010 + 5), and month and
     * day both start at index 0, which is 1. Committing without scrolling therefore sends
     * 2015-1-1.
     */
    private int year = 2015;
    private int month = 1;
    private int day = 1;

    /**
     * This comes from the intent extra and is sent unchanged as event_id. It is null when the
     * caller passed no extra.
     */
    private String mEventId;
    @InjectView(R.id.lpv_day)
    LoopView lpDay;
    private ArrayList<Integer> dayList;
    @InjectView(R.id.lpv_month)
    LoopView lpMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicate_setting);
        mEventId = getIntent().getStringExtra("EVENT_ID");
        initView();
        initLoopView();
    }



    private void initView() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyRequest();
            }
        });
    }

    private void initLoopView() {
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();

        //加载年份
        ArrayList<String> listYear = new ArrayList<>();
        // Builds 21 entries, 2010 to 2030. yearList keeps the numeric year at the same index as
        // its label, so a selected index maps straight to a year. Index 0 is 2010 and index 20 is
        // 2030.
        for (int i = 10; i <= 30; i++) {
            yearList.add(i + 2000);
            listYear.add("20" + String.valueOf(i) + "年    ");      //设置显示的内容
        }
        lpYear.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                Log.d("debug", "Item " + item);
                year = yearList.get(item);
                // Uses the month already chosen, so switching from 2016 to 2015 with February
                // selected rebuilds the day wheel with February 2015's length. The wheel is
                // rebuilt only when the helper returns a positive count.
                int days = DateUtil.calcDaysOfMonth(year, month);
                if(days>0){
                    initDayLoopView(days);
                }
            }
        });            //设置监听
        lpYear.setNotLoop();                        //设置不循环显示
        lpYear.setArrayList(listYear);           //设置显示内容
        lpYear.setPosition(5);                        //设置初始位置
        lpYear.setTextSize(24);                     //设置字体大小


        //加载月份
        ArrayList<String> listMonth = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(i);
            listMonth.add(String.valueOf(i) + "月    ");
        }
        lpMonth.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                Log.d("debug", "Item " + item);
                month = monthList.get(item);

                // Reads the year already chosen, so the day count follows both wheels, whichever
                // one moved last.
                int days = DateUtil.calcDaysOfMonth(year, month);
                System.out.println("------------>"+days);
                if(days>0){
                    initDayLoopView(days);
                }
            }
        });
        lpMonth.setNotLoop();
        lpMonth.setArrayList(listMonth);
        lpMonth.setPosition(0);
        lpMonth.setTextSize(24);

        //加载日期
        initDayLoopView(31);

    }

    /**
     * Sends the date as year-month-day with no zero padding. For example, 2015, 3 and 7 become
     * "2015-3-7". The screen stays open after this call; it closes only when the follow-up request
     * stores the refreshed value.
     */
    private void modifyRequest() {
        showLoading();
        MapParams params = new MapParams();
        params.put("user_id", User.id).put("target_date", year + "-" + month + "-" + day)
                .put("event_id", mEventId);
        NetRequest request = new NetRequest(this);
        request.mapRequest("http://app.backend.example/if/user_event_set.php", params.toMap(), BaseEntity.class, new ResultListener() {
            @Override
            public void onSucess(Object o) {

                showMsg("修改成功");

                medicalUseInfoRequest();
            }

            @Override
            public void onFail(VolleyError error) {
                showMsg("网络或服务器异常");
            }
        });
    }

    /**
     * Refreshes the cached last-treatment value before closing. When RESULT is null, the server
     * message is shown and the screen stays open, so the user can retry.
     */
    private void medicalUseInfoRequest() {
        MapParams params = new MapParams();
        params.put("user_id", User.id);
        NetRequest request = new NetRequest(this);
        request.mapRequest("http://app.backend.example/if/user_last_event_get.php", params.toMap(), MedicalUseInfoRootEntity.class, new ResultListener() {
            @Override
            public void onSucess(Object o) {
                MedicalUseInfoRootEntity rootEntity = (MedicalUseInfoRootEntity) o;
                if (rootEntity.getRESULT()!= null) {
                    MedicalUseInfoEntity entity = rootEntity.getRESULT().getData();
                    Global.mLastTreatTime = entity.getLast_visit_days();

                    Intent intent = getIntent();
                    // Returns the incoming intent unchanged. The caller learns about the change
                    // through RESULT_OK and reads the new value from Global.mLastTreatTime.
                    setResult(RESULT_OK,intent);
                    finish();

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
     * Rebuilds the day wheel with labels 1 to count, registers the listener again and moves the
     * wheel back to its first item. It is called once at start-up and again after each year or
     * month change.
     */
    public void initDayLoopView(int count){
        ArrayList<String> listDay = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            listDay.add(String.valueOf(i) + "日    ");
            dayList.add(i);
        }
        lpDay.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                Log.d("debug", "Item " + item);
                day =  dayList.get(item);
            }
        });
        lpDay.setNotLoop();
        lpDay.setArrayList(listDay);
        lpDay.setPosition(0);
        // Keeps the field matching the wheel, which was just moved back to day 1. Otherwise a day
        // such as 31 could carry over into a 30-day month.
        day = 1;
        lpDay.setTextSize(24);
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        builder.setModelType(16, 3, 8)
                .setMiddleText("用药设置").setOnActionBarLeftClickListener(new ActionBarBuilder.OnActionBarLeftClickListener() {
            @Override
            public void actionBarLeftClicked() {
                // The left button closes the screen without setting a result, so nothing is sent.
                finish();
            }
        });
    }
}

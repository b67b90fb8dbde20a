/*
 * Shows a sign-in history list that is built locally instead of fetched. The list holds ten
 * RecordBean entries numbered 1 to 10, and each one carries today's date in GMT+8. initListView
 * builds mList through initData and then wraps it in SignInRecordAdapter.
 */
package com.quavanex.hairMajordomo.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.RecordBean;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.ui.adapter.SignInRecordAdapter;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ActivitySignInRecord extends ActivityBase{

    @InjectView(R.id.lv_sign_in_record) ListView lv_sign_in_record;
    /**
     * Null until initData runs, which happens before the adapter receives it.
     */
    List<RecordBean> mList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_record);
        initListView();
    }


    private void initListView(){
        // initData must come first, because the adapter is built around mList.
        initData();
        lv_sign_in_record.setAdapter(new SignInRecordAdapter(this, mList));
    }

    private void initData(){
        mList = new ArrayList<RecordBean>();
        // i runs from 1 to 10 inclusive, so the list has ten records that all share the same date
        // string.
        for (int i = 1; i <= 10 ; i++) {
            RecordBean recordBean = new RecordBean(i, getTime());
            mList.add(recordBean);
        }
        
    }
    
    /**
     * Builds year/month/day from the calendar fields without zero padding. Calendar.MONTH counts
     * from 0, so month index 2 with day 5 prints as 3/5 after the year.
     */
    public String getTime() {
        String year;
        String month;
        String day;
        Calendar c = Calendar.getInstance();  
        // Setting the zone makes the fields read below follow GMT+8 whatever zone the device uses.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        year = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        month = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        return new StringBuilder().append(year).append("/").append(month).append("/").append(day).toString();
    }

    @Override
    public void buildActionBar(
            ActionBarBuilder builder) {
        builder.setModelType(16, 3, 8)
        .setMiddleText("签到记录")
        .setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
            // The right action bar button only shows a message.
            @Override
            public void actionBarRightClicked() {
                showMsg("点击了右边");

            }
            @Override
            public void actionBarLeftClicked() {
                finish();
            }
        });
    }
    
    
}

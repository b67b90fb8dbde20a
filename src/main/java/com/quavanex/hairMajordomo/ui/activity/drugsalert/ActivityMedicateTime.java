/*
 * Lists the stored medication alarms from a cursor obtained from Alarms. The rlAlert layout stands
 * in when the list is empty. The cursor is opened in onCreate, requeried in onStart and closed in
 * onDestroy. The adapter reads the same cursor. Tapping a row opens ActivityAlarmSetting for that
 * alarm. The action bar switches between a normal mode, which has an edit button, and an edit
 * mode, which shows delete buttons on the rows and adds a button for creating an alarm.
 */
package com.quavanex.hairMajordomo.ui.activity.drugsalert;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.ui.activity.base.ActivityBase;
import com.quavanex.hairMajordomo.util.alarm.ActivityAlarmAdding;
import com.quavanex.hairMajordomo.util.alarm.ActivityAlarmSetting;
import com.quavanex.hairMajordomo.util.alarm.Alarms;
import com.quavanex.hairMajordomo.util.alarm.MedicateAlarmTimeAdapter;
import com.melvavio.fm.ui.actionbar.ActionBarBuilder;

public class ActivityMedicateTime extends ActivityBase {

    @InjectView(R.id.lv_alarm)
    ListView lvAlarm;
    @InjectView(R.id.rl_alert)
    RelativeLayout rlAlert;
    /**
     * Kept so normalActionBar and editActionBar can reconfigure the bar later. buildActionBar must
     * run before either of them is called.
     */
    private ActionBarBuilder mActionBarBuilder;
    private Cursor mCursor;
    private MedicateAlarmTimeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicate_time);
        // The cursor is opened once and shared with the adapter. It stays open until onDestroy.
        mCursor = Alarms.getAlarmsCursor(getContentResolver());

        initListView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, so alarms added in ActivityAlarmAdding or changed
        // in ActivityAlarmSetting appear without rebuilding the adapter.
        if (mCursor != null) {
            mCursor.requery();
            // The list shows or hides its empty-state view on this change (see initListView).
            mAdapter.notifyDataSetChanged();
        }

    }

    public void initListView() {
        mAdapter = new MedicateAlarmTimeAdapter(this, mCursor, true);
        lvAlarm.setAdapter(mAdapter);
        lvAlarm.setEmptyView(rlAlert);
        lvAlarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showMsg(String.valueOf(id));
                Intent intent = new Intent(ActivityMedicateTime.this, ActivityAlarmSetting.class);
                // The row id from the cursor-backed list is narrowed to int and passed as the
                // alarm_id extra.
                intent.putExtra("alarm_id", (int)id);
                startActivity(intent);
            }
        });
        // Told when a row's delete button is tapped, before the user confirms. The row drops out
        // once it is deleted, because the adapter requeries when the alarm table changes.
        mAdapter.setOnAlarmDeleteListener(new OnAlarmDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (mCursor != null) {
                    mCursor.requery();
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCursor != null) {
            mCursor.close();
        }
    }

    @Override
    public void buildActionBar(ActionBarBuilder builder) {
        this.mActionBarBuilder = builder;
        normalActionBar();
    }

    public void normalActionBar() {
        // The listener is set to null before this mode's handler is installed.
        this.mActionBarBuilder.listener = null;
        this.mActionBarBuilder.setModelType(16, 3, 3)
                .setMiddleText("服药时间").setRightText("编辑")
                .setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
                    @Override
                    public void actionBarRightClicked() {
                        editActionBar();
                        mAdapter.setDeleteButtonVisible(true);
                        // Setting the same adapter again makes the ListView throw away and rebuild
                        // its rows, so the new delete-button visibility shows on rows already on
                        // screen.
                        lvAlarm.setAdapter(mAdapter);
                    }

                    @Override
                    public void actionBarLeftClicked() {
                        finish();
                    }
                });
    }

    /**
     * Edit mode. The left "完成" button returns to normal mode and hides the delete buttons again.
     * The right image opens ActivityAlarmAdding; the new alarm shows up through the requery in
     * onStart.
     */
    public void editActionBar() {
        this.mActionBarBuilder.listener = null;
        this.mActionBarBuilder.setModelType(3, 3, 4)
                .setLeftText("完成").setMiddleText("编辑服药时间")
                .setRightImage(R.drawable.add)
                .setOnActionBarClickListener(new ActionBarBuilder.OnActionBarClickListener() {
                    @Override
                    public void actionBarRightClicked() {
                        showMsg("添加闹钟");
                        Intent intent = new Intent(ActivityMedicateTime.this, ActivityAlarmAdding.class);
                        startActivity(intent);
                    }

                    @Override
                    public void actionBarLeftClicked() {
                        normalActionBar();
                        mAdapter.setDeleteButtonVisible(false);
                        lvAlarm.setAdapter(mAdapter);
                    }
                });
    }

    /**
     * The adapter receives this callback through setOnAlarmDeleteListener. The handler here
     * ignores position and requeries the whole cursor.
     */
    public interface OnAlarmDeleteListener {
        public void onDelete(int position);
    }
}

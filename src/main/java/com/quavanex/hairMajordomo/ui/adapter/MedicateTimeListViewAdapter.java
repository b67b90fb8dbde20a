/*
 * Lists medication times as four digit views per row, with a delete button shown when edit mode is
 * on. Each row takes its digits from four separate bean fields when all are set; otherwise it
 * splits the hour and minute strings. Deletes are reported by position to an OnAlarmDeleteListener
 * supplied by the owner.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.MedicateTimeBean;
import com.quavanex.hairMajordomo.ui.activity.drugsalert.ActivityMedicateTime;

import java.util.ArrayList;

public class MedicateTimeListViewAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<MedicateTimeBean> mList;
    /**
     * Read only in getView, so a change reaches rows as they are next bound, for example after
     * notifyDataSetChanged.
     */
    private boolean deleteBtnVisible = false;
    /**
     * Must be set before any delete button is tapped, since onClick calls it without a null check.
     */
    private ActivityMedicateTime.OnAlarmDeleteListener listener;

    public MedicateTimeListViewAdapter(Context context, ArrayList<MedicateTimeBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDeleteButtonVisible(boolean bool) {
        this.deleteBtnVisible = bool;
    }

    public void setOnDeleteButtonListener(ActivityMedicateTime.OnAlarmDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.medicate_time_item,
                    parent, false);
        }

        Button btnDelete = ViewHolder.getChildView(convertView, R.id.btn_delete);
        if (deleteBtnVisible) {
            btnDelete.setVisibility(View.VISIBLE);
        } else{
            btnDelete.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so it reports the row's current position.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });

        TextView hourA = ViewHolder.getChildView(convertView, R.id.tv_hourA);
        TextView hourB = ViewHolder.getChildView(convertView, R.id.tv_hourB);
        TextView minuteA = ViewHolder.getChildView(convertView, R.id.tv_minuteA);
        TextView minuteB = ViewHolder.getChildView(convertView, R.id.tv_minuteB);

        MedicateTimeBean bean = mList.get(position);

        String hourAstr = null;
        String hourBstr = null;
        String minuteAstr = null;
        String minuteBstr = null;

        // All four digit fields must be non-empty to be used directly; a single empty field sends
        // the row to the hour and minute fallback.
        if (!TextUtils.isEmpty(bean.getTimeHourA()) && !TextUtils.isEmpty(bean.getTimeHourB())
                && !TextUtils.isEmpty(bean.getTimeMinuteA()) && !TextUtils.isEmpty(bean.getTimeMinuteB())) {
            hourAstr = bean.getTimeHourA();
            hourBstr = bean.getTimeHourB();
            minuteAstr = bean.getTimeMinuteA();
            minuteBstr = bean.getTimeMinuteB();
        } else {
            // Hour and minute strings need at least two characters: "09" and "30" give digits 0,
            // 9, 3, 0, while a one-character "9" would throw.
            if (!TextUtils.isEmpty(bean.getTimeHour()) && !TextUtils.isEmpty(bean.getTimeMinute())) {
                String hourStr = bean.getTimeHour();
                String minuteStr = bean.getTimeMinute();
                hourAstr = String.valueOf(hourStr.charAt(0));
                hourBstr = String.valueOf(hourStr.charAt(1));
                minuteAstr = String.valueOf(minuteStr.charAt(0));
                minuteBstr = String.valueOf(minuteStr.charAt(1));
            }
        }

        // When neither source is complete the texts stay null, and setText(null) shows empty text.
        hourA.setText(hourAstr);
        hourB.setText(hourBstr);
        minuteA.setText(minuteAstr);
        minuteB.setText(minuteBstr);

        return convertView;
    }


}

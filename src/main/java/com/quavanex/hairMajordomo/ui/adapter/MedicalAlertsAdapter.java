/*
 * Shows one running counter per medication alert, driven by an LEDCounter started from the entry's
 * set_time. On each tick the counter's text is split into four single-digit views. initCounter
 * uses the counter's tag to restart it only when the row now holds a different time, so rebinding
 * the same row leaves a running counter alone.
 */
package com.quavanex.hairMajordomo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import com.quavanex.chinahair.R;
import com.quavanex.hairMajordomo.model.model.AlertEntity;
import com.quavanex.hairMajordomo.ui.view.LEDCounter;
import com.quavanex.hairMajordomo.ui.view.LEDTextView;
import com.melvavio.fm.util.common.FmValueUtil;

import java.util.List;

/**
 * 用药提醒
 */
public class MedicalAlertsAdapter extends BaseAdapter {

    private Context mContext;
    private List<AlertEntity> mEntities;

    public MedicalAlertsAdapter(Context context, List<AlertEntity> entities) {
        this.mContext = context;
        this.mEntities = entities;
    }

    @Override
    public int getCount() {
        return mEntities.size();
    }

    @Override
    public AlertEntity getItem(int position) {
        return mEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root, the layout params of the item layout's root are not applied.
            convertView = LinearLayout.inflate(mContext, R.layout.list_item_medical_alert, null);
        }

        final LEDCounter counter = ViewHolder.getChildView(convertView, R.id.ledCounter);
        final LEDTextView tv_hourA = ViewHolder.getChildView(convertView, R.id.tv_hourA);
        final LEDTextView tv_hourB = ViewHolder.getChildView(convertView, R.id.tv_hourB);
        final LEDTextView tv_minA = ViewHolder.getChildView(convertView, R.id.tv_minA);
        final LEDTextView tv_minB = ViewHolder.getChildView(convertView, R.id.tv_minB);

        AlertEntity entity = getItem(position);
        String time = entity.getSet_time();
        initCounter(counter, time, new LEDCounter.OnTimeTickListener() {
            @Override
            public void onTimeTick(Chronometer chronometer) {
                // Expects text shaped like "HH:MM": indexes 0 and 1 are hours, 2 is the separator,
                // 3 and 4 are minutes. Shorter text throws.
                String str = chronometer.getText().toString();
                tv_hourA.setText(str.charAt(0) + "");
                tv_hourB.setText(str.charAt(1) + "");
                tv_minA.setText(str.charAt(3) + "");
                tv_minB.setText(str.charAt(4) + "");
            }
        });
        return convertView;
    }

    private void initCounter(LEDCounter ledCounter, String time, LEDCounter.OnTimeTickListener listener) {
        // An empty time leaves the counter untouched, so a reused row keeps showing the previous
        // entry's counter.
        if (FmValueUtil.isStrEmpty(time)) {
            return;
        }
        // The tag holds the time the counter runs to, so a recycled row is set to its new entry.
        if (!time.equals(ledCounter.getTag())) {
            // time must contain a colon; with fewer than two parts, times[1] throws.
            String[] times = time.split(":");
            String hour = times[0];
            String min = times[1];
            // Strips one leading zero: "07:05" gives hour "7" and minute "5", and "00" gives "0".
            // Only the second character is kept, so longer zero-led values are cut.
            if (hour.startsWith("0")) {
                hour = hour.substring(1, 2);
            }
            if (min.startsWith("0")) {
                min = min.substring(1, 2);
            }
            // The tag is set before the restart so a later bind with the same time skips this
            // block.
            ledCounter.setTag(time);
            ledCounter.initTime(Integer.parseInt(hour), Integer.parseInt(min));
            ledCounter.setOnTimeTickListener(listener);
            ledCounter.reStart();
        }
    }

}

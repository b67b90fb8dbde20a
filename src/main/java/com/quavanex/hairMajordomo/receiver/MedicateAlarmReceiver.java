/*
 * Broadcast receiver whose onReceive returns at once without reading the context or intent.
 */
package com.quavanex.hairMajordomo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MedicateAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

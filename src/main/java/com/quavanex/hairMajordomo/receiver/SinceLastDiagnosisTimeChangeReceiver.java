/*
 * Copies the stored time since the last diagnosis into a given TextView each time its broadcast
 * arrives, and logs the intent's msg extra. It takes a context and a view in its constructor, so
 * it has to be created and registered in code.
 */
package com.quavanex.hairMajordomo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

public class SinceLastDiagnosisTimeChangeReceiver extends BroadcastReceiver {
	
	private static final String TAG = SinceLastDiagnosisTimeChangeReceiver.class.getSimpleName();
	
	private SharedPreferences sp;
	
	private TextView mTargetTextView;
	
	public SinceLastDiagnosisTimeChangeReceiver(Context context,TextView target){
		mTargetTextView =target;
		sp = context.getSharedPreferences("medicate_setting", Context.MODE_PRIVATE);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("msg");
		// Falls back to "0" when nothing has been saved under this key yet.
		String sinceLastDiagnosisTime = sp.getString("since_last_diagnosis_time", "0");
		
		mTargetTextView.setText(sinceLastDiagnosisTime);
		
		Log.v(TAG , msg);
	}

}

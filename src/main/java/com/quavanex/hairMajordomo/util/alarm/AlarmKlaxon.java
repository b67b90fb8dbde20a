/*
 * Service that reads the Alarm parcel from its start intent and loops that alarm's sound on the
 * alarm audio stream. A new start releases any earlier player first, and the player is also
 * released when playback fails or the service is destroyed.
 */
package com.quavanex.hairMajordomo.util.alarm;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

/**
 * The service for com.app.alarm.ALARM_ALERT: plays the fired alarm's sound over and over until it
 * is stopped.
 */
public class AlarmKlaxon extends Service {

	private MediaPlayer mMediaPlayer;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart delivers a null intent; with no alarm or no sound uri the service stops
		// itself.
		Alarm alarm = intent == null ? null : (Alarm) intent.getParcelableExtra("intent.extra.alarm");
		if (alarm == null || alarm.alert == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// A second start while ringing replaces the old player, so two sounds never play at once.
		stop();
		mMediaPlayer = new MediaPlayer();
		try {
			mMediaPlayer.setDataSource(this, alarm.alert);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
			mMediaPlayer.setLooping(true);
			mMediaPlayer.prepare();
			mMediaPlayer.start();
		} catch (Exception e) {
			// The player is released, but the service keeps running.
			Log.e("alarm", "Cannot play " + alarm.alert, e);
			stop();
		}
		// Sticky, so the system may restart the service with a null intent, which the check above
		// handles.
		return START_STICKY;
	}

	private void stop() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	@Override
	public void onDestroy() {
		stop();
		super.onDestroy();
	}
}

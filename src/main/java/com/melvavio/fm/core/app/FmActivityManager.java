package com.melvavio.fm.core.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (FmActivityBase adds and removes itself) so the app can close them
 * all at once.
 */
public class FmActivityManager {

	private static FmActivityManager instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized FmActivityManager getInstance() {
		if (instance == null) {
			instance = new FmActivityManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** Finishes every open activity; the process itself is left to the system. */
	public void exitApplication() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}

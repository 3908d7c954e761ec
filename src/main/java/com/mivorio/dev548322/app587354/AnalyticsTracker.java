/*
 * Writes one info line to the log for each lifecycle event, and each line ends in the activity's
 * class name. The start line also carries the name the page passes, for example "start Custom Page
 * " followed by the class name.
 */
package com.mivorio.dev548322.app587354;

import android.app.Activity;
import android.util.Log;

/**
 * Records a page's creation, start and stop. No analytics service can be had here: android.util.Log
 * under the tag TAG stands in for it.
 */
final class AnalyticsTracker {
	/**
	 * This is package-visible so tests can filter the log by it.
	 */
	static final String TAG = "AnalyticsTracker";

	private AnalyticsTracker() {
	}

	static void onCreate(Activity activity) {
		Log.i(TAG, "create " + activity.getClass().getName());
	}

	static void onStart(Activity activity, String name) {
		Log.i(TAG, "start " + name + " " + activity.getClass().getName());
	}

	static void onStop(Activity activity) {
		Log.i(TAG, "stop " + activity.getClass().getName());
	}
}

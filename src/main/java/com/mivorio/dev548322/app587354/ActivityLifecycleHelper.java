/*
 * Gives the pages ad hooks for attach and for each lifecycle step. Every method has an empty body,
 * so a call changes nothing, and the order in which the pages call them has no effect here.
 */
package com.mivorio.dev548322.app587354;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service, which is not rebuilt here: attach is where a page's ad would go, and
 * no ad code is written, so with AdPosition.NONE there is no ad for the lifecycle calls to act on.
 */
final class ActivityLifecycleHelper {

	private ActivityLifecycleHelper() {
	}

	static void attach(Activity activity, LinearLayout layout, AdPosition position) {
	}

	static void onStart(Activity activity) {
	}

	static void onResume(Activity activity) {
	}

	static void onPause(Activity activity) {
	}

	static void onStop(Activity activity) {
	}

	static void onDestroy(Activity activity) {
	}

	static void onBackPressed(Activity activity) {
	}
}

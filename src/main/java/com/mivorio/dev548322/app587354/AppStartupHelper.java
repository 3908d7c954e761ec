/*
 * When a page is created, shows the About dialog once per install. A flag in private preferences,
 * shared by every page, records that it has been shown.
 */
package com.mivorio.dev548322.app587354;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shows the About dialog (dialog 0) on the app's first start only.
 */
final class AppStartupHelper {
	private static final String PREFERENCES = "startup";
	private static final String ABOUT_SHOWN = "aboutShown";

	private AppStartupHelper() {
	}

	static void onCreate(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		if (!preferences.getBoolean(ABOUT_SHOWN, false)) {
			// commit writes the flag at once, so the next page created, of either family, already
			// sees it set.
			preferences.edit().putBoolean(ABOUT_SHOWN, true).commit();
			activity.showDialog(0);
		}
	}
}

/*
 * Finds an app screen by an implicit action built from the package name. For example, the name
 * "list" becomes the action "<package>.list", and an intent comes back only if an activity of this
 * app declares that action.
 */
package com.mivorio.dev548322.app587354;

import android.content.Context;
import android.content.Intent;

/**
 * Finds the app's own screen that answers the action "<package>.<name>".
 */
class ListResolver {

	/**
	 * Returns the Intent for that screen, limited to the app's package, or null where none answers.
	 */
	Intent resolve(Context context, String name) {
		Intent intent = new Intent(context.getPackageName() + "." + name);
		// setPackage keeps activities of other apps that declare the same action out of the match.
		intent.setPackage(context.getPackageName());
		if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
			return null;
		}
		return intent;
	}
}

/*
 * Builds the About dialog and fills it in before each showing. create makes an AlertDialog titled
 * with the app's name, with an OK button whose null listener just closes it. prepare then writes a
 * message naming the installed version name, which the tests read as "Version 1.0".
 */
package com.mivorio.dev548322.app587354;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Makes dialog 0, the About dialog.
 */
final class DialogFactory {

	private DialogFactory() {
	}

	static Dialog create(Activity activity) {
		// An AlertDialog made without a message hides its message view for good, so prepare can
		// only fill one that starts empty.
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage("")
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}

	/**
	 * Sets the message, which names the app's version, each time the dialog shows.
	 */
	static void prepare(Dialog dialog) {
		Context context = dialog.getContext();
		String version;
		try {
			// Flags of 0 ask for no extra package details; only versionName is read.
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The lookup is for the app's own package, and any failure is rethrown unchecked
			// rather than shown to the user.
			throw new IllegalStateException(e);
		}
		((AlertDialog) dialog).setMessage(context.getString(R.string.about_version, version));
	}
}

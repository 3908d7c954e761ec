/*
 * The launcher screen. It reads the activities declared in the app's package, drops itself, and
 * shows the rest by label in declaration order. The pages field and the adapter's labels are
 * filled together, so a tapped position indexes pages directly and the tap opens that class by
 * explicit component.
 */
package com.mivorio.dev548322.app587354;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the app's pages by label, as the package manager declares them, and opens the
 * one tapped.
 */
public class PageList extends SherlockListActivity {
	/**
	 * Kept in the same order as the labels, so list position i is pages.get(i).
	 */
	private final List<ActivityInfo> pages = new ArrayList<ActivityInfo>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PackageManager packageManager = getPackageManager();
		ActivityInfo[] activities;
		try {
			activities = packageManager.getPackageInfo(getPackageName(),
					PackageManager.GET_ACTIVITIES).activities;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		List<CharSequence> labels = new ArrayList<CharSequence>();
		for (ActivityInfo activity : activities) {
			// Compared by full class name, so the list never shows itself.
			if (!activity.name.equals(getClass().getName())) {
				pages.add(activity);
				labels.add(activity.loadLabel(packageManager));
			}
		}
		setListAdapter(new ArrayAdapter<CharSequence>(this,
				android.R.layout.simple_list_item_1, labels));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		// For example, in the tests position 4 is the fifth declared page, Custompage362856.
		startActivity(new Intent().setClassName(this, pages.get(position).name));
	}
}

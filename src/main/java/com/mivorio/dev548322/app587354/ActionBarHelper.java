/*
 * Static helpers that every page uses for its action bar. getThemeId names a colour resource, and
 * applyTheme or updateTheme paints it as the bar's background. setup decides whether the up arrow
 * shows, and inflateMenu adds the app menu. handleOptionsItem answers that menu's items and
 * returns false for anything else, so the page can deal with its own items.
 */
package com.mivorio.dev548322.app587354;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The app's part of every page's action bar: its colour, the up arrow and the app menu.
 */
final class ActionBarHelper {

	private ActionBarHelper() {
	}

	/**
	 * The id of the bar's colour resource.
	 */
	static int getThemeId(Context context) {
		// The context isn't read, so every page gets the same colour.
		return R.color.action_bar;
	}

	/**
	 * Shows the up arrow on a screen other than the list when there is a list to go up to.
	 */
	static void setup(ActionBar actionBar, boolean isList, Intent list) {
		actionBar.setDisplayHomeAsUpEnabled(!isList && list != null);
	}

	/**
	 * The activity isn't read; this does exactly what updateTheme does.
	 */
	static void applyTheme(Activity activity, ActionBar actionBar, int themeId) {
		updateTheme(actionBar, themeId);
	}

	static void updateTheme(ActionBar actionBar, int themeId) {
		// The colour is looked up through the bar's themed context, then wrapped in a plain
		// ColorDrawable.
		actionBar.setBackgroundDrawable(new ColorDrawable(
				actionBar.getThemedContext().getResources().getColor(themeId)));
	}

	static void inflateMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.app_menu, menu);
	}

	/**
	 * Up opens the list and About shows dialog 0; any other item is left to the page.
	 */
	static boolean handleOptionsItem(Activity activity, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent list = new ListResolver().resolve(activity, "list");
			// CLEAR_TOP closes the screens above the list in the task, so Up returns to it instead
			// of piling more screens on top.
			list.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(list);
			return true;
		case R.id.about:
			activity.showDialog(0);
			return true;
		default:
			return false;
		}
	}
}

/*
 * Runs the action bar, dialog and analytics helpers through real pages under Robolectric, one page
 * from each family in FAMILIES, so both the refresh-indicator and the progress families are
 * covered. It checks the up arrow and its intent, the About text, the once-only startup dialog,
 * the three log lines, the bar colour after a restart, and that an unknown item is left alone.
 */
package com.mivorio.dev548322.app587354;

import static com.mivorio.dev548322.app587354.PageTest.FAMILIES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.ActionMenuItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The helpers, reached through one page of each family as the pages call them. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	/**
	 * The first page opened in a test shows the startup About dialog, which this dismisses. The
	 * stored flag then stays set for the rest of that test, so later pages show no new dialog.
	 */
	private static SherlockActivity openWithoutStartupDialog(Class<? extends SherlockActivity> page) {
		SherlockActivity activity = Robolectric.setupActivity(page);
		ShadowDialog.getLatestDialog().dismiss();
		return activity;
	}

	@Test
	public void upOpensTheListOnTopOfTheStack() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			SherlockActivity activity = openWithoutStartupDialog(page);
			assertTrue((activity.getSupportActionBar().getDisplayOptions()
					& ActionBar.DISPLAY_HOME_AS_UP) != 0);
			assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
			Intent up = shadowOf(activity).getNextStartedActivity();
			// Resolving the intent through the package manager shows that its action really
			// reaches PageList, not just that some intent was started.
			assertEquals(PageList.class.getName(),
					activity.getPackageManager().resolveActivity(up, 0).activityInfo.name);
			assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
	}

	@Test
	public void aboutShowsTheVersion() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			SherlockActivity activity = openWithoutStartupDialog(page);
			assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
			Dialog about = ShadowDialog.getLatestDialog();
			assertTrue(about.isShowing());
			// The text comes from DialogFactory.prepare, which fills R.string.about_version with
			// the versionName.
			assertEquals("Version 1.0", shadowOf((AlertDialog) about).getMessage().toString());
		}
	}

	@Test
	public void firstStartShowsAboutOnce() {
		Robolectric.setupActivity(Custompage362173.class);
		Robolectric.setupActivity(Custompage362856.class);
		// Two pages of different families open in one test, but the shared flag lets only the
		// first one show About.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void creationStartAndStopAreRecorded() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			ShadowLog.clear();
			// setup runs create, start and resume, and stop follows. The test expects exactly
			// create, start and stop lines, so pause and resume must log nothing.
			Robolectric.buildActivity(page).setup().pause().stop();
			String name = page.getName();
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AnalyticsTracker.TAG);
			assertEquals(3, logs.size());
			assertEquals("create " + name, logs.get(0).msg);
			assertEquals("start Custom Page " + name, logs.get(1).msg);
			assertEquals("stop " + name, logs.get(2).msg);
		}
	}

	@Test
	public void barTakesTheAppColourOnCreateAndAgainOnStart() {
		int colour = Color.parseColor("#1B4F72");
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(page).setup();
			assertEquals(colour, barColour(controller.get()));
			// Painting the bar red first shows that start paints the colour again, rather than the
			// colour merely surviving.
			controller.get().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.RED));
			controller.pause().stop().restart().start();
			assertEquals(colour, barColour(controller.get()));
		}
	}

	private static int barColour(SherlockActivity activity) {
		// Reads the drawable straight from the private mBackground field of the framework's
		// action_bar_container view inside the decor view.
		int id = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
		Object bar = activity.getWindow().getDecorView().findViewById(id);
		return ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor();
	}

	@Test
	public void anItemThatIsNotTheAppsFallsThrough() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			SherlockActivity activity = openWithoutStartupDialog(page);
			// 12345 matches neither Up nor About, and the test expects the page to return false
			// and start no screen.
			assertFalse(activity.onOptionsItemSelected(new ActionMenuItem(activity, 0, 12345, 0, 0, "x")));
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}
}

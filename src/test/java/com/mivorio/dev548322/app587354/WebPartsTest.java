/*
 * Robolectric tests that fire each page's WebView callbacks by hand through shadows and check how
 * the activity reacts. The pages come from PageTest.FAMILIES, and each page's WebView comes from
 * PageTest.webViewOf. The tests cover the refresh item turning into a ProgressBar while a load
 * runs, downloads handed off as ACTION_VIEW intents, and geolocation prompts answered from the
 * page's flag.
 */
package com.mivorio.dev548322.app587354;

import static com.mivorio.dev548322.app587354.PageTest.FAMILIES;
import static com.mivorio.dev548322.app587354.PageTest.webViewOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The WebView parts that each page sets on its WebView, one page of each family. */
@RunWith(RobolectricTestRunner.class)
public class WebPartsTest {

	@Test
	public void refreshItemShowsProgressWhileAPageLoads() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			SherlockActivity activity = Robolectric.setupActivity(page);
			WebView webView = webViewOf(activity);
			// The client the page installed is called directly, so no real load happens and the
			// URL is never fetched.
			shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///x", null);
			assertTrue(activity.findViewById(R.id.refresh) instanceof ProgressBar);
			shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///x");
			// Once the load finishes, the refresh view must stop being a ProgressBar, which shows
			// the swap is undone.
			assertFalse(activity.findViewById(R.id.refresh) instanceof ProgressBar);
		}
	}

	@Test
	public void aLoadBegunBeforeTheMenuShowsOnceTheMenuIsMade() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			// Only create() has run here, so the options menu does not exist yet when the load
			// starts. The later lifecycle steps build the menu, and the test checks that it picks
			// up the load already in progress.
			ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(page).create();
			WebView webView = webViewOf(controller.get());
			shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///x", null);
			controller.start().postCreate(null).resume().visible();
			assertTrue(controller.get().findViewById(R.id.refresh) instanceof ProgressBar);
		}
	}

	@Test
	public void aDownloadIsHandedToTheSystem() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			SherlockActivity activity = Robolectric.setupActivity(page);
			shadowOf(webViewOf(activity)).getDownloadListener().onDownloadStart(
					"http://localhost/file.pdf", "agent", "attachment", "application/pdf", 10);
			// If the listener started nothing, this is null and the next line fails with a
			// NullPointerException rather than an assertion message.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(Uri.parse("http://localhost/file.pdf"), started.getData());
			assertEquals("application/pdf", started.getType());
		}
	}

	@Test
	public void geolocationPromptIsAnsweredWithThePagesFlag() {
		ActivityController<Custompage362173> familyA = Robolectric.buildActivity(Custompage362173.class);
		// The flag is set on the not-yet-created activity, before setup(), so it is already in
		// place when the page sets up its WebView.
		familyA.get().geolocationEnabled = true;
		assertGeolocationAllowed(familyA.setup().get());
		ActivityController<Custompage362856> familyB = Robolectric.buildActivity(Custompage362856.class);
		familyB.get().geolocationEnabled = true;
		assertGeolocationAllowed(familyB.setup().get());
	}

	private static void assertGeolocationAllowed(SherlockActivity activity) {
		// The callback's three arguments are recorded in order, so a single equality check covers
		// origin, allow and retain.
		final List<Object> answer = new ArrayList<Object>();
		shadowOf(webViewOf(activity)).getWebChromeClient().onGeolocationPermissionsShowPrompt(
				"http://localhost", new GeolocationPermissions.Callback() {
					@Override
					public void invoke(String origin, boolean allow, boolean retain) {
						answer.add(origin);
						answer.add(allow);
						answer.add(retain);
					}
				});
		// This expects allow true and retain false, which grants the origin for this prompt only,
		// without remembering the choice.
		assertEquals(List.of("http://localhost", true, false), answer);
	}
}

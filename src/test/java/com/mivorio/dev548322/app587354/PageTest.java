/*
 * Exercises what every page does with its WebView. It checks loading index.html from the page's
 * own asset folder or the path named by an extra, reloading from the refresh item, stepping back
 * through history before leaving, and restoring history and view state after recreation. FAMILIES
 * pairs Custompage362173, whose clients set refreshProgressEnabled, with Custompage362856, whose
 * clients set progressVisible; HelpersTest reuses it.
 */
package com.mivorio.dev548322.app587354;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The jobs every page offers, through one page of each family unless all eight are named. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {
	static final List<Class<? extends SherlockActivity>> FAMILIES =
			Arrays.asList(Custompage362173.class, Custompage362856.class);

	/**
	 * The intent extra key holding the asset path a page opens inside its own folder.
	 */
	static final String NAVIGATION_PAGE = "com.mivorio.dev548322.app587354.NAVIGATION_PAGE";

	static WebView webViewOf(SherlockActivity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	static String assetUrl(Class<?> page, String path) {
		return "file:///android_asset/" + page.getSimpleName() + path;
	}

	@Test
	public void everyPageLoadsItsOwnContent() {
		for (Class<? extends SherlockActivity> page : Arrays.asList(Custompage362173.class,
				Custompage362213.class, Custompage362267.class, Custompage362272.class,
				Custompage362856.class, Custompage362858.class, Custompage362860.class,
				Custompage362863.class)) {
			SherlockActivity activity = Robolectric.setupActivity(page);
			// All eight pages are checked here, since each one has its own folder.
			assertEquals(assetUrl(page, "/index.html"), shadowOf(webViewOf(activity)).getLastLoadedUrl());
		}
	}

	@Test
	public void navigationExtraNamesTheAssetAndAnEmptyOneLoadsTheDefault() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			SherlockActivity named = Robolectric.buildActivity(page,
					new Intent().putExtra(NAVIGATION_PAGE, "/a.html")).setup().get();
			assertEquals(assetUrl(page, "/a.html"), shadowOf(webViewOf(named)).getLastLoadedUrl());
			SherlockActivity empty = Robolectric.buildActivity(page,
					new Intent().putExtra(NAVIGATION_PAGE, "")).setup().get();
			// An empty extra is treated like no extra, so the default index.html loads.
			assertEquals(assetUrl(page, "/index.html"), shadowOf(webViewOf(empty)).getLastLoadedUrl());
		}
	}

	@Test
	public void refreshItemReloads() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			SherlockActivity activity = Robolectric.setupActivity(page);
			// The click goes through the page's item handling, which the test expects to call
			// reload exactly once.
			assertTrue(activity.findViewById(R.id.refresh).performClick());
			assertEquals(1, shadowOf(webViewOf(activity)).getReloadInvocations());
		}
	}

	@Test
	public void backStepsBackInHistoryElseLeaves() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			SherlockActivity activity = Robolectric.setupActivity(page);
			ShadowWebView webView = shadowOf(webViewOf(activity));
			webView.pushEntryToHistory(assetUrl(page, "/a.html"));
			webView.pushEntryToHistory(assetUrl(page, "/b.html"));
			KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			// With two entries pushed, the first back press is taken by the page and steps the
			// WebView back once.
			assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			assertEquals(1, webView.getGoBackInvocations());
			assertFalse(activity.isFinishing());

			// After that step the shadow reports nothing left to go back to, so a full down-and-up
			// back press reaches the activity's default handling and finishes it without another
			// goBack.
			activity.dispatchKeyEvent(back);
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertEquals(1, webView.getGoBackInvocations());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void recreationRestoresTheSavedHistoryAndViewState() {
		for (Class<? extends SherlockActivity> page : FAMILIES) {
			ActivityController<? extends SherlockActivity> first = Robolectric.buildActivity(page).setup();
			shadowOf(webViewOf(first.get())).pushEntryToHistory(assetUrl(page, "/a.html"));
			Bundle state = new Bundle();
			first.saveInstanceState(state);
			// Saving must keep the standard view hierarchy state as well as whatever the page
			// adds.
			assertTrue(state.containsKey("android:viewHierarchyState"));

			SherlockActivity recreated = Robolectric.buildActivity(page).setup(state).get();
			WebView webView = webViewOf(recreated);
			// Both the reported URL and the last load must be the pushed entry, which shows that
			// recreation restores the history instead of loading index.html.
			assertEquals(assetUrl(page, "/a.html"), webView.getUrl());
			assertEquals(assetUrl(page, "/a.html"), shadowOf(webView).getLastLoadedUrl());
		}
	}
}

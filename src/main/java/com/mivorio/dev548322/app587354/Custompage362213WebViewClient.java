/*
 * Keeps the page's loading indicator in step with its WebView. Each page start sets
 * refreshProgressEnabled and shows the indicator; each finish clears the flag and hides it.
 */
package com.mivorio.dev548322.app587354;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's loading indicator from the start of a load to its end.
 */
class Custompage362213WebViewClient extends WebViewClient {
	private final Custompage362213 page;

	Custompage362213WebViewClient(Custompage362213 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The flag lets onCreateOptionsMenu show the indicator if the menu doesn't exist yet.
		page.refreshProgressEnabled = true;
		page.showRefreshIndicator();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Cleared before hiding, so a menu built after the load has ended starts without the
		// indicator.
		page.refreshProgressEnabled = false;
		page.hideRefreshIndicator();
	}
}

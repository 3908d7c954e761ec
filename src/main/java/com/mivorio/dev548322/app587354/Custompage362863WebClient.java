/*
 * Keeps the page's progress indicator in step with its WebView. Each page start sets
 * progressVisible and calls showProgress; each finish clears the flag and calls hideProgress.
 */
package com.mivorio.dev548322.app587354;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's loading indicator from the start of a load to its end.
 */
class Custompage362863WebClient extends WebViewClient {
	private final Custompage362863 page;

	Custompage362863WebClient(Custompage362863 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The flag lets onCreateOptionsMenu show the indicator if the menu doesn't exist yet.
		page.progressVisible = true;
		page.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Cleared before hiding, so a menu built after the load has ended starts without the
		// indicator.
		page.progressVisible = false;
		page.hideProgress();
	}
}

/*
 * Answers the WebView's geolocation prompt for the page from the page's geolocationEnabled field,
 * read again at each prompt.
 */
package com.mivorio.dev548322.app587354;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's geolocation prompt with its geolocationEnabled flag.
 */
class Custompage362863ChromeClient extends WebChromeClient {
	private final Custompage362863 page;

	Custompage362863ChromeClient(Custompage362863 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// Passing false as the last argument keeps the answer from being retained, so the next
		// prompt reads the flag again.
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}

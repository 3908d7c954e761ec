/*
 * Turns each download that the page's WebView starts into a VIEW intent for the URL and its MIME
 * type, started from the page so another app handles it.
 */
package com.mivorio.dev548322.app587354;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to the system.
 */
class Custompage362272DownloadListener implements DownloadListener {
	private final Custompage362272 page;

	Custompage362272DownloadListener(Custompage362272 page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mimetype);
		// userAgent, contentDisposition and contentLength are never read.
		page.startActivity(intent);
	}
}

/*
 * Shows one page in a WebView inside an ActionBarSherlock activity. onCreate sets up the action
 * bar and theme and gives the WebView its own chrome, web and download clients. It turns on
 * scripting, storage and zoom, then loads an asset page named by the launching intent, else the
 * saved state, else a default URL. Lifecycle callbacks report to shared helpers and analytics, and
 * onPause and onResume also pause and resume the WebView and cookie syncing. The back key walks
 * the WebView's history first, and the refresh item reloads the page.
 */
package com.mivorio.dev548322.app587354;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage362272 extends SherlockActivity {
	private static ListResolver listResolver = new ListResolver();
	/**
	 * -1 means no theme chosen yet. onCreate fills it from ActionBarHelper only while it is still
	 * -1, and onStart re-applies the stored value on every start.
	 */
	int actionBarTheme = -1;
	private int pendingId = -1;
	boolean cacheEnabled = true;
	boolean refreshProgressEnabled = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	WebView webView;
	/**
	 * Stays null until onCreateOptionsMenu runs, which is why both indicator methods check it
	 * before use.
	 */
	private MenuItem refreshItem;

	// Calls a no-argument WebView method by name, ignoring it where the platform lacks it.
	private void callWebViewMethod(String name) {
		if (this.webView != null) {
			try {
				// getMethod finds only public methods. A missing method, an access failure or an
				// exception thrown inside the call is swallowed, so the caller carries on either
				// way.
				WebView.class.getMethod(name).invoke(this.webView);
			} catch (InvocationTargetException e) {
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			}
		}
	}

	protected final void showRefreshIndicator() {
		if (this.refreshItem != null) {
			this.refreshItem
					.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshIndicator() {
		if (this.refreshItem != null) {
			this.refreshItem.setActionView(null);
		}
	}

	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage362272);
		AnalyticsTracker.onCreate(this);
		if (this.actionBarTheme == -1) {
			this.actionBarTheme = ActionBarHelper.getThemeId(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setup(actionBar, false,
					this.listResolver.resolve(this, "list"));
			ActionBarHelper.applyTheme(this, actionBar, this.actionBarTheme);
		}
		// The cookie sync manager must exist before onPause and onResume call getInstance on it.
		CookieSyncManager.createInstance(this);
		this.webView = ((WebView) findViewById(R.id.webView1));
		this.webView
				.setWebChromeClient(new Custompage362272ChromeClient(this));
		if (this.geolocationEnabled) {
			this.webView.getSettings().setGeolocationEnabled(true);
		}
		this.webView
				.setWebViewClient(new Custompage362272WebViewClient(this));
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		this.webView.getSettings().setLightTouchEnabled(true);
		this.webView.getSettings().setDatabaseEnabled(true);
		// Puts web databases under the app's private directory; for a package named a.b the path
		// is "/data/data/a.b/databases/".
		this.webView.getSettings().setDatabasePath(
				"/data/data/" + getPackageName() + "/databases/");
		this.webView.getSettings().setDomStorageEnabled(true);
		// ECLAIR_MR1 is API level 7, so plugins are switched on only from API level 8 upward.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			this.webView.getSettings().setPluginState(
					WebSettings.PluginState.ON);
		}
		this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
		this.webView.getSettings().setSupportZoom(this.zoomEnabled);
		this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
		this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
		this.webView
				.setDownloadListener(new Custompage362272DownloadListener(this));
		// getStringExtra returns null when the extra is absent, so the test below rejects both
		// null and the empty string.
		String navigationPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			navigationPage = intent
					.getStringExtra("com.mivorio.dev548322.app587354.NAVIGATION_PAGE");
		}
		if ((navigationPage != null) && (!navigationPage.equals(""))) {
			String targetUrl = "file:///android_asset/Custompage362272"
					+ navigationPage;
			this.webView.loadUrl(targetUrl);
		} else if (savedInstanceState != null) {
			this.webView.restoreState(savedInstanceState);
		} else {
			this.webView.loadUrl(getString(R.string.Custompage362272_webview_content));
		}
		ActivityLifecycleHelper.attach(
				this,
				(LinearLayout) findViewById(R.id.contentLayout),
				AdPosition.NONE);
		AppStartupHelper.onCreate(this);
	}

	/**
	 * Dialog id 0 is built by DialogFactory. Any other id goes to the framework, which returns
	 * null for ids it does not know.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			dialog = DialogFactory.create(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenu(inflater, menu);
		this.refreshItem = menu.findItem(R.id.refresh);
		if (this.refreshProgressEnabled) {
			showRefreshIndicator();
		}
		return super.onCreateOptionsMenu(menu);
	}

	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back is consumed while the WebView has history, stepping one page back. On the first
		// page the key falls through to default handling, which ends in onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView.canGoBack())) {
			this.webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Refresh always reports handled, even with no WebView to reload. Other items go to
	 * ActionBarHelper first, then the framework, and false is returned only if both decline.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handles = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (this.webView != null) {
				this.webView.reload();
			}
			break;
		default:
			if ((ActionBarHelper.handleOptionsItem(this, item))
					|| (super.onOptionsItemSelected(item))) {
				break;
			}
			handles = false;
		}
		return handles;
	}

	protected void onPause() {
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
		case 0:
			DialogFactory.prepare(dialog);
		}
	}

	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onResume(this);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView's state in the same bundle that onCreate hands to restoreState when
		// the activity is recreated.
		this.webView.saveState(outState);
	}

	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		ActionBarHelper.updateTheme(getSupportActionBar(), this.actionBarTheme);
		AnalyticsTracker.onStart(this, "Custom Page");
	}

	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
		AnalyticsTracker.onStop(this);
	}
}

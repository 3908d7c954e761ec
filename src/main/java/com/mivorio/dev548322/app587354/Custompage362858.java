/*
 * Shows one web page in a WebView under an action bar with a refresh item, keeping cookies synced
 * while the activity is in the foreground. onCreate sets up the action bar and the WebView, then
 * loads one of three things: an asset page named by the launching intent, the saved WebView state,
 * or a URL from a string resource. The later lifecycle callbacks pause and resume the WebView,
 * cookie sync, analytics and ActivityLifecycleHelper together. They need onCreate to have run
 * first, because they use the webView field and the CookieSyncManager instance it creates.
 */
package com.mivorio.dev548322.app587354;

import android.app.Dialog;
import android.content.Context;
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
import java.lang.reflect.Method;

public class Custompage362858 extends SherlockActivity {

	/**
	 * One static resolver serves every instance of this activity; its "list" value goes to the
	 * action bar setup in onCreate.
	 */
	private static ListResolver listResolver = new ListResolver();

	/**
	 * -1 means no theme has been picked; onCreate sets it and onStart applies it again.
	 */
	int actionBarTheme = -1;
	private int pendingPosition = -1;
	boolean enabled = true;
	WebView webView;
    boolean progressVisible = false;
	/**
	 * Stays null until the options menu is created, hence the null checks in showProgress and
	 * hideProgress.
	 */
	private MenuItem refreshItem;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	  
    // Calls a WebView method by name; ignored if the method is not available
   	private void callWebViewMethod(String name) {
   		// Only public methods without parameters are found; any lookup or invocation failure is
   		// swallowed and the call becomes a no-op, as it is while webView is still null.
   		if (webView != null) {
   			try {
   				Method method = WebView.class.getMethod(name);
   				method.invoke(webView);
       		} catch (NoSuchMethodException e) {
       		} catch (IllegalAccessException e) {
       		} catch (InvocationTargetException e) {
       		}    		
   		}
   	}

    protected final void showProgress() {
		if (refreshItem != null)
		{
			// Swaps the refresh button for an indeterminate spinner; hideProgress passes null to
			// restore it.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
    }

    protected final void hideProgress() {
		if (refreshItem != null)
		{
			refreshItem.setActionView(null);
		}
    }

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.custompage362858);
		Context context = this;
		AnalyticsTracker.onCreate(this);
		if (actionBarTheme == -1)
		{
			// Action Bar theme has not been determined yet
			actionBarTheme = ActionBarHelper.getThemeId(context);
		}
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			ActionBarHelper.setup(actionBar, false, listResolver.resolve(context, "list"));
			ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
		}
		
		// Prepare Cookie functionality
		CookieSyncManager.createInstance(context);
		
		WebView webView = (WebView)findViewById(R.id.webView1);
		this.webView = webView;
		webView.setWebChromeClient(new Custompage362858ChromeClient(this));
		// Checked only during onCreate, so later changes to the flag do not reach the WebView.
		if (geolocationEnabled){
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Custompage362858WebClient(this));
		 
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
               
        // Enable database.
        webView.getSettings().setDatabaseEnabled(true);
        // Resolves to the app's private databases folder, e.g. package "a.b" gives
        // "/data/data/a.b/databases/".
        String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        
        // Enable DOM storage.
        webView.getSettings().setDomStorageEnabled(true);
        
        // ECLAIR_MR1 is API 7, so plugin support is turned on from API 8 onward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1){
         	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Custompage362858DownloadListener(this));
        
        String content = "";
		Intent intent = getIntent();
		if (intent != null)
		{
			content = intent.getStringExtra("com.mivorio.dev548322.app587354.NAVIGATION_PAGE");
		}

		// Without a page name the WebView restores its saved history after recreation, or loads
		// the resource URL on a first start. With a page name any saved state is dropped and the
		// asset is loaded fresh.
		if (content == null || content.equals(""))
		{
			if (savedInstanceState != null)
			{
				webView.restoreState(savedInstanceState);
			}
			else {
				webView.loadUrl(getString(R.string.Custompage362858_webview_content));
			}
		}
		else
		{
			String baseurl = "file:///android_asset/Custompage362858";
			baseurl = baseurl + content;
			webView.loadUrl(baseurl);
		}
		
		ActivityLifecycleHelper.attach(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);

		AppStartupHelper.onCreate(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Id 0 is the only dialog built here, matching the id handled in onPrepareDialog; anything
		// else uses the default.
		switch (id) {
			case 0:
				dialog = DialogFactory.create(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenu(inflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (progressVisible)
		{
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back steps through WebView history first and reaches the activity only when no history
		// is left. It uses webView as assigned in onCreate.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			result = true;
		}
		else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int itemId = item.getItemId();
		switch (itemId) {
				case R.id.refresh:
					if (webView != null)
			    	{
			    		webView.reload();
			    	}
			    	break;
				default:
					if (!ActionBarHelper.handleOptionsItem(this, item)) {
						result = super.onOptionsItemSelected(item);
					}
					break;
		}
		return result;
	}

	@Override
	protected void onPause() {
		// The helper hears about the pause before super.onPause, then the WebView pauses and
		// cookie sync stops; onResume notifies the helper last.
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
		// Reflection lets a WebView lacking a public onPause be skipped.
		callWebViewMethod("onPause");
		
		// Stop the Cookie sync
		CookieSyncManager.getInstance().stopSync();
  	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
			case 0:
				DialogFactory.prepare(dialog);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
		
		// Start the Cookie sync
		CookieSyncManager.getInstance().startSync();
		
		ActivityLifecycleHelper.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Uses the bundle that onCreate later passes to restoreState when the intent names no
		// page.
		super.onSaveInstanceState(outState);
		// Save the state of the WebView
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
	  	super.onStart();
	  	ActivityLifecycleHelper.onStart(this);
     	// Applies the theme chosen in onCreate whenever the activity starts; analytics then
     	// records the start with the label "Custom Page".
     	ActionBarHelper.updateTheme(getSupportActionBar(), actionBarTheme);
     	AnalyticsTracker.onStart(this, "Custom Page");
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
		AnalyticsTracker.onStop(this);
	}
}

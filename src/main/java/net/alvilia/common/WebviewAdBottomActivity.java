/*
 * Shows the bundled asset page in a web view taken from the ad_bottom layout, with JavaScript on.
 * While a page loads, the progress row is shown and the web view hidden, and onPageFinished swaps
 * them back. Back walks web history whenever there is any, and the options menu has only an exit
 * item. Subclasses read mContext after calling onCreate.
 */
package net.alvilia.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import net.alvilia.commonutils.R;

import org.codechimp.apprater.AppRater;

public class WebviewAdBottomActivity extends Activity {
	private static final String TAG = WebviewAdBottomActivity.class.getSimpleName();
	
	protected Context mContext;
	WebView mWebView;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_bottom);
		
		mContext = this;
		
		// Must follow setContentView, because the lookup searches the layout set there.
		mWebView = findViewById(R.id.webview);
		mWebView.setWebViewClient(new myWebViewClient());
		mWebView.loadUrl(CommonUtils.ASSET_PATH_WITH_FILE);
		
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.getSettings().setJavaScriptEnabled(true);
		
		AppRater.app_launched(mContext);
		AppRater.setVersionCodeCheckEnabled(true);
	}
	
	private void showProgressDialog() {
    	((LinearLayout)findViewById(R.id.webview_progress_bar_linlayout)).setVisibility(View.VISIBLE);
    	
    	// With the web view gone during loading, the user sees only the progress row until
    	// onPageFinished runs.
    	mWebView.setVisibility(View.GONE);
    }
    
    private void hideProgressDialog() {
    	((LinearLayout)findViewById(R.id.webview_progress_bar_linlayout)).setVisibility(View.GONE);
    	// Restoring visibility here is the only way the web view reappears after a load starts.
    	mWebView.setVisibility(View.VISIBLE);
    }
	
	private class myWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			showProgressDialog();
		}
		
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        // Returning true after loading keeps link clicks inside this web view.
	        view.loadUrl(url);
	        return true;
	    }
	    
	    public void onPageFinished(WebView view, String url) {
	    	hideProgressDialog();
	    }
	}
	
	/* Back key navigates the webview history when possible */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the other web view screen, nothing can switch off going back through history
        // here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
        	mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 3 is the value onOptionsItemSelected checks for.
        menu.add(Menu.NONE, 3, 3, "Exit");
        return true;
 
    }
 
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        switch (item.getItemId()) {
			
        //Exit clicked
        case 3:
        	finish();
            break;
 
        }
 
        // True is returned even for ids other than 3.
        return true;
    }
}

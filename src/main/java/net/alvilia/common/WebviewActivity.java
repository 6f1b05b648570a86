/*
 * Shows the bundled asset page in a web view that is built at runtime and added into the layout's
 * container, with JavaScript on. The inner client keeps link clicks inside the same web view and
 * shows a progress row while each page loads. The back key walks web history unless
 * setShouldGoBack turned that off. The options menu offers a store search or exit.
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

public class WebviewActivity extends Activity {
	private static final String TAG = WebviewActivity.class.getSimpleName();
	
	protected Context mContext;
	protected LinearLayout mLayout;
	WebView mWebView;
	/**
	 * Read by onKeyDown; when false, back goes to the default handling even if the web view has
	 * history.
	 */
	private boolean mShouldGoBack = true;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		mContext = this;
		
		mLayout = findViewById(R.id.linearLayout);
		// The web view is created here rather than taken from the layout, so it exists only after
		// addView below.
		mWebView = new WebView(mContext);
		mWebView.setWebViewClient(new myWebViewClient());
		mWebView.loadUrl(CommonUtils.ASSET_PATH_WITH_FILE);
		
		// Reuses the container's own layout params so the web view takes the size set for the
		// container.
		mWebView.setLayoutParams(mLayout.getLayoutParams());
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.getSettings().setJavaScriptEnabled(true);

		mLayout.addView(mWebView);
		
		// The rater library is told of a launch on every onCreate, including recreation after
		// rotation.
		AppRater.app_launched(mContext);
		AppRater.setVersionCodeCheckEnabled(true);
	}
	
	/**
	 * @param pShouldGoBack When set to true(default value) the webview will go back to previous page. If set to false,
	 * user will not be able to go back from webview. 
	 */
	public void setShouldGoBack(boolean pShouldGoBack) {
		mShouldGoBack = pShouldGoBack;
	}
	
	
	
	 @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, 1, "More Apps");
        menu.add(Menu.NONE, 2, 2, "Exit");
        return true;
 
    }
 
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        switch (item.getItemId()) {
 
        //More clicked
        case 1:
        	// Ids 1 and 2 match the items added in onCreateOptionsMenu.
        	CommonUtils.searchMoreApps(mContext);
            break;
			
        //Exit clicked
        case 2:
        	finish();
            break;
 
        }
 
        // Returns true for every id, including unknown ones, so the selection is treated as
        // handled.
        return true;
    }
    
    

    /* Back key navigates the webview history when possible */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when all three hold: the back key, history to return to, and going
        // back allowed. Otherwise the superclass handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack() && mShouldGoBack) {
        	mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
    /**
     * The progress row is looked up inside mLayout, so it must be a descendant of the linearLayout
     * view.
     */
    private void showProgressDialog() {
    	((LinearLayout)mLayout.findViewById(R.id.webview_progress_bar_linlayout)).setVisibility(View.VISIBLE);
    }
    
    private void hideProgressDialog() {
    	((LinearLayout)mLayout.findViewById(R.id.webview_progress_bar_linlayout)).setVisibility(View.GONE);
    }
	
	private class myWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			showProgressDialog();
		}
		
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        // Loading the URL here and returning true keeps every navigation in this web view
	        // instead of handing it to another app.
	        view.loadUrl(url);
	        return true;
	    }
	    
	    public void onPageFinished(WebView view, String url) {
	    	hideProgressDialog();
	    }
	}
}

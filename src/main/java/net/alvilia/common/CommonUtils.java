/*
 * Holds the asset URLs shared by the web-view screens and a helper that opens a store search. The
 * helper fires a VIEW intent built from a string resource and reports a missing handler with a
 * toast and a log entry.
 */
package net.alvilia.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import net.alvilia.commonutils.R;

public class CommonUtils {
	public static final String ASSET_PATH_WITH_FILE = "file:///android_asset/www/index.html";
	public static final String PATH_ASSESTS_WWW = "file:///android_asset/www/";
	public static final String TAG = CommonUtils.class.getSimpleName();
	
	public static void searchMoreApps(Context ctx) {
		Intent androidMarketSearchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ctx.getString(R.string.market_search_url)));

		try {
		    ctx.startActivity(androidMarketSearchIntent);
		} catch (ActivityNotFoundException e) {
			// Only a missing handler gets a toast.
			Toast.makeText(ctx, "Google Play app not found", Toast.LENGTH_SHORT).show();
			
		    Log.e(TAG, "Android Market activity not found");
		} catch (Exception e) {
			// Any other failure is only logged, with no message to the user.
			Log.e(TAG, "Error");
		}
	}
}

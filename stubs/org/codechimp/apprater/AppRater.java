// Small replacement for the AppRater library: counts launches and, after enough of them, asks for
// a rating in the store.
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppRater {
	private static final String PREFS = "apprater";
	private static final String LAUNCH_COUNT = "launch_count";
	private static final String DONT_SHOW_AGAIN = "dontshowagain";
	private static final String VERSION_CODE = "versioncode";
	private static final int LAUNCHES_UNTIL_PROMPT = 7;

	private static boolean sVersionCodeCheck = false;

	public static void setVersionCodeCheckEnabled(boolean enabled) {
		sVersionCodeCheck = enabled;
	}

	public static void app_launched(Context context) {
		final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		if (sVersionCodeCheck) {
			int versionCode = versionCode(context);
			if (prefs.getInt(VERSION_CODE, versionCode) != versionCode) {
				launchCount = 1;
			}
			editor.putInt(VERSION_CODE, versionCode);
		}
		editor.putLong(LAUNCH_COUNT, launchCount).apply();
		// The prompt here depends only on the launch count, unlike the AppRater library, which
		// also waits a number of days after the first launch.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
			showRateDialog(context, prefs);
		}
	}

	private static int versionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		new AlertDialog.Builder(context)
			.setTitle(R.string.dialog_title)
			.setMessage(R.string.rate_message)
			.setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + context.getPackageName())));
					prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
				}
			})
			.setNeutralButton(R.string.later, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putLong(LAUNCH_COUNT, 0).apply();
				}
			})
			.setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
				}
			})
			.show();
	}
}

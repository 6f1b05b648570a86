/*
 * Command-line entry that runs its single Robolectric test through JUnitCore. The activity class
 * name is passed in a system property because JUnit creates the test itself and gives it no
 * arguments. The test builds that activity with a launcher intent and prints its view tree, one
 * indented line per view.
 */
package net.alvilia.mathsformulas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts MathsFormulas, or the activity class given as argument, in Robolectric as the launcher would and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		System.setProperty("start.activity", args.length > 0 ? args[0] : MathsFormulas.class.getName());
		org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		// The exit status is 0 only when the test passed, so a script can detect a failed start;
		// the failure traces are printed just above.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// asSubclass throws ClassCastException for a class that is not an Activity, and a missing
		// property or unknown class also fails the test.
		Class<? extends Activity> activityClass = Class.forName(System.getProperty("start.activity")).asSubclass(Activity.class);
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		print(Robolectric.buildActivity(activityClass, launch).setup().get().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// A view without an id prints no name; any other prints its resource entry name, such as
		// webview for R.id.webview.
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		String holds = view instanceof WebView ? " page=" + shadowOf((WebView) view).getLastLoadedUrl()
				: view instanceof AdView ? " unit=" + ((AdView) view).getAdUnitId() : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + (view.isShown() ? " shown" : " hidden") + holds);
		// The instanceof check in the loop condition makes plain views end the recursion with no
		// children printed.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}

/*
 * Robolectric tests for the MathsFormulas screen: the start page and its single ad banner, the
 * progress view swapping with the WebView during loads, links kept in the app with back-key
 * history, the exit menu item, and the rate prompt after repeated launches. The static menu and
 * back helpers are public so that WebviewActivityTest can reuse them. Within one test, every
 * setupActivity call shares one application, so preferences written by earlier launches carry over
 * to later ones.
 */
package net.alvilia.mathsformulas;

import static org.junit.Assert.*;
import static net.alvilia.common.CommonUtils.ASSET_PATH_WITH_FILE;
import static net.alvilia.common.CommonUtils.PATH_ASSESTS_WWW;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MathsFormulasTest {
	private final MathsFormulas activity = Robolectric.setupActivity(MathsFormulas.class);
	/**
	 * Looked up once after setup; the tests rely on the activity keeping this same WebView
	 * instance.
	 */
	private final WebView webView = activity.findViewById(R.id.webview);

	/**
	 * Fills a fresh RoboMenu by calling onCreatePanelMenu for the options panel, which runs the
	 * activity's onCreateOptionsMenu, so the returned items and titles match a real options menu.
	 */
	public static Menu menu(Activity activity) {
		Menu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	/**
	 * Sends both halves of a press, down then up, so the key reaches whichever of onKeyDown or
	 * onKeyUp the activity handles; Activity's default back handling acts only on the up of a
	 * tracked down.
	 */
	public static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void startsWithAssetPageAndOneAd() throws Exception {
		assertEquals(ASSET_PATH_WITH_FILE, shadowOf(webView).getLastLoadedUrl());
		// Checks that the bundled asset folder really holds the start page, since the shadow
		// WebView only records the URL and never reads the file.
		assertTrue(Arrays.asList(activity.getAssets().list("www")).contains("index.html"));
		ViewGroup holder = activity.findViewById(R.id.ad_holder);
		assertEquals(1, holder.getChildCount());
		assertEquals(activity.getString(R.string.ad_id), ((AdView) holder.getChildAt(0)).getAdUnitId());
	}

	@Test
	public void progressShowsWhileAPageLoads() {
		View progress = activity.findViewById(R.id.webview_progress_bar_linlayout);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onPageStarted(webView, ASSET_PATH_WITH_FILE, null);
		// isShown also requires every parent to be visible, so this checks what the user would
		// actually see while the two views swap.
		assertTrue(progress.isShown() && !webView.isShown());
		client.onPageFinished(webView, ASSET_PATH_WITH_FILE);
		assertTrue(!progress.isShown() && webView.isShown());
	}

	@Test
	public void linksStayInAppAndBackWalksHistory() {
		String link = PATH_ASSESTS_WWW + "geometry.html";
		// The WebView engine records each loaded page in its history.
		shadowOf(webView).pushEntryToHistory(webView.getUrl());
		// A true result means the client handled the link itself and loaded it in this WebView
		// instead of handing it to another app.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
		assertEquals(link, shadowOf(webView).getLastLoadedUrl());
		shadowOf(webView).pushEntryToHistory(link);
		// With two entries, the first back returns to the start page; the second, with no history
		// left, finishes the activity.
		back(activity);
		assertEquals(ASSET_PATH_WITH_FILE, webView.getUrl());
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitInMenuFinishes() {
		assertEquals("Exit", menu(activity).findItem(3).getTitle());
		shadowOf(activity).clickMenuItem(3);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ratePromptAfterLaunchesUntilNoThanks() {
		AlertDialog dialog = null;
		// Launches up to ten times and stops at the first dialog; the AppRater stub prompts from
		// its seventh counted launch, and the field's launch counts as the first, so the dialog
		// appears inside this loop.
		for (int i = 0; i < 10 && dialog == null; i++) {
			Robolectric.setupActivity(MathsFormulas.class);
			dialog = ShadowAlertDialog.getLatestAlertDialog();
		}
		assertEquals(activity.getString(R.string.dialog_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.rate), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals(activity.getString(R.string.later), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		// No thanks stores the don't-show-again flag; the dialog posts its button handling to the
		// main looper, so idling the looper runs the listener before the next launches.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Clears the recorded latest dialog so the null check below sees only dialogs from the
		// next ten launches.
		ShadowAlertDialog.reset();
		for (int i = 0; i < 10; i++) {
			Robolectric.setupActivity(MathsFormulas.class);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}

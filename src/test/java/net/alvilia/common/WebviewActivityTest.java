/*
 * Robolectric tests for WebviewActivity that drive its WebView client, back key and options menu
 * through Robolectric shadows, then check the layout, the loaded page, the progress view, the
 * started intents and whether the activity finishes. The menu and back helpers come from
 * MathsFormulasTest.
 */
package net.alvilia.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import net.alvilia.commonutils.R;
import net.alvilia.mathsformulas.MathsFormulasTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
	/**
	 * This is a field initializer, and JUnit makes a new test instance for each method, so each
	 * test gets its own freshly set-up activity.
	 */
	private final WebviewActivity activity = Robolectric.setupActivity(WebviewActivity.class);

	@Test
	public void webViewAddedToLayoutAndProgressToggles() {
		assertSame(activity.findViewById(R.id.linearLayout), activity.mWebView.getParent());
		assertEquals(CommonUtils.ASSET_PATH_WITH_FILE, shadowOf(activity.mWebView).getLastLoadedUrl());
		View progress = activity.mLayout.findViewById(R.id.webview_progress_bar_linlayout);
		WebViewClient client = shadowOf(activity.mWebView).getWebViewClient();
		// Finishing is sent before starting, so the test sees the progress view go hidden and then
		// shown again; this checks that it toggles both ways and does not just keep its initial
		// state.
		client.onPageFinished(activity.mWebView, CommonUtils.ASSET_PATH_WITH_FILE);
		assertFalse(progress.isShown());
		client.onPageStarted(activity.mWebView, CommonUtils.ASSET_PATH_WITH_FILE, null);
		assertTrue(progress.isShown());
	}

	@Test
	public void backDoesNotWalkHistoryWhenTurnedOff() {
		// With going back turned off, the two history entries below must be ignored: the back key
		// finishes the activity without a single goBack call.
		activity.setShouldGoBack(false);
		shadowOf(activity.mWebView).pushEntryToHistory(CommonUtils.ASSET_PATH_WITH_FILE);
		shadowOf(activity.mWebView).pushEntryToHistory(CommonUtils.PATH_ASSESTS_WWW + "geometry.html");
		MathsFormulasTest.back(activity);
		assertEquals(0, shadowOf(activity.mWebView).getGoBackInvocations());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuMoreAppsOpensStoreSearchAndExitFinishes() {
		assertEquals("More Apps", MathsFormulasTest.menu(activity).findItem(1).getTitle());
		assertEquals("Exit", MathsFormulasTest.menu(activity).findItem(2).getTitle());
		// Item ids 1 and 2 are the ones whose titles were checked above, so clicking 1 opens the
		// store search and clicking 2 exits.
		shadowOf(activity).clickMenuItem(1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(R.string.market_search_url), intent.getDataString());
		shadowOf(activity).clickMenuItem(2);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreAppsWithoutStoreShowsToast() {
		// checkActivities(true) makes startActivity throw when no activity resolves the intent, as
		// on a device without the store app, and the test expects that case to end in a toast
		// rather than a crash.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(1);
		assertEquals("Google Play app not found", ShadowToast.getTextOfLatestToast());
	}
}

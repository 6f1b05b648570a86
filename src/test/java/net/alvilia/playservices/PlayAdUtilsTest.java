/*
 * Robolectric tests of PlayAdUtils against the AdView, AdRequest and AdSize stubs, which only
 * record the unit id, size and last request, so the tests check what PlayAdUtils set rather than
 * any ad shown.
 */
package net.alvilia.playservices;

import static org.junit.Assert.*;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sigmaapplabs.libplayservicessdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayAdUtilsTest {
	private final Application ctx = RuntimeEnvironment.getApplication();

	@Test
	public void showAdTwiceLeavesOneBanner() {
		FrameLayout holder = new FrameLayout(ctx);
		PlayAdUtils.showAd(ctx, holder, "unit-1");
		// A second call on the same holder must replace the first banner, leaving only the new
		// view, which carries the newer unit id.
		AdView adView = PlayAdUtils.showAd(ctx, holder, "unit-2");
		assertEquals(1, holder.getChildCount());
		assertSame(adView, holder.getChildAt(0));
		assertEquals("unit-2", adView.getAdUnitId());
		assertSame(AdSize.SMART_BANNER, adView.getAdSize());
	}

	@Test
	public void showPlayServiceAdAddsToLayoutWithTestDevices() {
		LinearLayout layout = new LinearLayout(ctx);
		AdView adView = PlayAdUtils.showPlayServiceAd(ctx, layout, "unit");
		assertSame(adView, layout.getChildAt(0));
		// The request must list the emulator and both test device ids taken from the library's
		// string resources.
		assertTrue(adView.getLastRequest().getTestDevices().containsAll(Arrays.asList(AdRequest.DEVICE_ID_EMULATOR,
				ctx.getString(R.string.test_device_hema_galaxy_s), ctx.getString(R.string.test_device_jay_nexus_4))));
	}

	@Test
	public void showAdReloadsExistingView() {
		AdView adView = new AdView(ctx);
		PlayAdUtils.showAd(ctx, adView);
		AdRequest first = adView.getLastRequest();
		PlayAdUtils.showAd(ctx, adView);
		// Each showAd call on an existing view must build a new request; assertNotSame compares
		// references, so reusing the first request would fail.
		assertNotNull(first);
		assertNotSame(first, adView.getLastRequest());
	}
}

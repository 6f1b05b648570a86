package net.alvilia.playservices;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sigmaapplabs.libplayservicessdk.R;

public class PlayAdUtils {

	/**
	 * Shows play services based ad in a new AdView which is added to the supplied layout.
	 * 
	 * @param ctx Context.
	 * @param parentLayout The layout to which the AdView will be added.
	 * @param adUnitID The ad unit id.
	 */
	
	public static AdView showPlayServiceAd(Context ctx, LinearLayout parentLayout, String adUnitID) {
		AdView adView = new AdView(ctx);
		adView.setAdUnitId(adUnitID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.loadAd(getAdRequest(ctx));
		
		parentLayout.addView(adView);
		
		return adView;
	}
	
	private static AdRequest getAdRequest(Context ctx) {
		AdRequest.Builder builder = new AdRequest.Builder();
		// Requests from the emulator and from each listed device get test ads.
		builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		builder.addTestDevice(ctx.getString(R.string.test_device_hema_galaxy_s));
		builder.addTestDevice(ctx.getString(R.string.test_device_jay_nexus_4));
		builder.addTestDevice("C3F5CC2248326F08F18D6175854EC57D");
		builder.addTestDevice("2F0A146469AD96631A68A431BD2A7AA7");
		return builder.build();
	}
	
	/**
	 * Reloads an existing AdView with a fresh request. Its unit id and size must already be set.
	 */
	public static void showAd(Context ctx, AdView adView) {
		adView.loadAd(getAdRequest(ctx));
	}
	
	/**
	 * Unlike showPlayServiceAd, this takes any ViewGroup and replaces whatever it holds.
	 */
	public static AdView showAd(Context ctx, ViewGroup parentLayout, String adUnitID) {
		AdView adView = new AdView(ctx);
		adView.setAdUnitId(adUnitID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.loadAd(getAdRequest(ctx));
		
		// Clearing old children means repeated calls leave exactly one AdView in the holder.
		if(parentLayout.getChildCount() > 0) {
			parentLayout.removeAllViews();
		}
		parentLayout.addView(adView);
		
		return adView;
	}
	
}

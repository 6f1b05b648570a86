// Stand-in for Google Mobile Ads' AdView: shows no ad and calls no network, only keeps what it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String mAdUnitId;
	private AdSize mAdSize;
	private AdRequest mLastRequest;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) { mAdUnitId = adUnitId; }
	public String getAdUnitId() { return mAdUnitId; }
	public void setAdSize(AdSize adSize) { mAdSize = adSize; }
	public AdSize getAdSize() { return mAdSize; }
	public void loadAd(AdRequest request) { mLastRequest = request; }
	public AdRequest getLastRequest() { return mLastRequest; }
}

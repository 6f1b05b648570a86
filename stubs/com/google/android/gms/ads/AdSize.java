// Stand-in for Google Mobile Ads' AdSize: names the banner size only.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {}
}

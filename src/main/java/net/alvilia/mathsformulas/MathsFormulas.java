/*
 * Entry screen that reuses the bottom-ad web view screen and adds a banner into the ad holder.
 */
package net.alvilia.mathsformulas;

import android.os.Bundle;

import net.alvilia.common.WebviewAdBottomActivity;
import net.alvilia.playservices.PlayAdUtils;

public class MathsFormulas extends WebviewAdBottomActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs after super.onCreate so the layout and mContext are set.
		PlayAdUtils.showAd(mContext, findViewById(R.id.ad_holder), getString(R.string.ad_id));
	}
}

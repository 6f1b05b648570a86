// Stand-in for Google Mobile Ads' AdRequest: keeps the test devices it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";
	private final List<String> mTestDevices;

	private AdRequest(List<String> testDevices) { mTestDevices = testDevices; }

	public List<String> getTestDevices() { return mTestDevices; }

	public static final class Builder {
		private final List<String> mTestDevices = new ArrayList<String>();

		public Builder addTestDevice(String deviceId) {
			mTestDevices.add(deviceId);
			return this;
		}

		public AdRequest build() { return new AdRequest(new ArrayList<String>(mTestDevices)); }
	}
}

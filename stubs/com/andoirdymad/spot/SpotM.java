// Stand-in for the com.andoirdymad ad network's interstitial ("spot") ads: there are no ads.
package com.andoirdymad.spot;

import android.content.Context;

public final class SpotM {
	private static SpotM instance;

	private SpotM() {
	}

	public static synchronized SpotM getInstance(Context context) {
		if (instance == null) {
			instance = new SpotM();
		}
		return instance;
	}

	public void loadSpotAds() {
	}

	public void showSpotAds(Context context) {
	}
}

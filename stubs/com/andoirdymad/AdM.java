// Stand-in for the com.andoirdymad ad network's entry point (init and its update server), which
// cannot be had here. There are no ads, and the update check answers "no update" unless the system
// property chemical.update.url names an update URL (chemical.update.tips gives its tips).
package com.andoirdymad;

import android.content.Context;

import com.andoirdymad.dev.AppU;

public final class AdM {
	private static AdM instance;

	private AdM() {
	}

	public static synchronized AdM getInstance(Context context) {
		if (instance == null) {
			instance = new AdM();
		}
		return instance;
	}

	/** No ad network to reach: nothing to set up. */
	public void init(String appId, String appSecret, boolean testMode) {
	}

	/** The update found, or null for none. */
	public AppU checkAppUpdate() {
		String url = System.getProperty("chemical.update.url");
		if (url == null) {
			return null;
		}
		return new AppU(url, System.getProperty("chemical.update.tips"));
	}
}

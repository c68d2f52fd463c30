// Stand-in for the com.bdc.api ad network's splash ads: no ad is served, so loadAdSplashStyle
// reports onSplashLoadFailed at once (on the calling thread) and the splash hands over.
package com.bdc.api;

import android.app.Activity;
import android.content.Context;

import com.bdc.api.listener.BdcSplashAdListener;

public final class BdcFSManager {
	private static BdcFSManager instance;

	private BdcFSManager() {
	}

	public static synchronized BdcFSManager getInstance() {
		if (instance == null) {
			instance = new BdcFSManager();
		}
		return instance;
	}

	public void init(Context context, String appId) {
	}

	public void loadAdSplashStyle(Activity activity, int adPlaceId, BdcSplashAdListener listener,
			int timeoutMillis, boolean buttonStyle) {
		listener.onSplashLoadFailed();
	}
}

// Stand-in for the com.bdc.api ad network's banner ads: no banner is served, the layout stays empty.
package com.bdc.api;

import android.content.Context;
import android.view.ViewGroup;

public final class BdcBManager {
	private static BdcBManager instance;

	private BdcBManager() {
	}

	public static synchronized BdcBManager getInstance() {
		if (instance == null) {
			instance = new BdcBManager();
		}
		return instance;
	}

	public void init(Context context, String appId) {
	}

	public void loadBannerAD(Context context, ViewGroup layout) {
	}
}

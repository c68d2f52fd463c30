// Stand-in for the com.andoirdymad ad network's offers wall: there are no offers, so it shows nothing.
package com.andoirdymad.oabc;

import android.content.Context;

public final class OabcrManager {
	private static OabcrManager instance;

	private OabcrManager() {
	}

	public static synchronized OabcrManager getInstance(Context context) {
		if (instance == null) {
			instance = new OabcrManager();
		}
		return instance;
	}

	public void onAppLaunch() {
	}

	public void onAppExit() {
	}

	/** No offers here: nothing is shown and no points are earned. */
	public void showOffersWall() {
	}
}

// Stand-in for Umeng's update service (com.umeng.update), which cannot be reached here: it never
// finds an update. (Umeng analytics, com.umeng.analytics, is the real package.)
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {
	private UmengUpdateAgent() {
	}

	public static void setUpdateCheckConfig(boolean check) {
	}

	/**
	 * Ignored in this stub; Umeng's agent limits update checks to Wi-Fi when true.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	/** No update service to ask: nothing is found and nothing is shown. */
	public static void update(Context context) {
	}
}

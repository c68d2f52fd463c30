// Stand-in for the com.bdc.api ad network's splash listener.
package com.bdc.api.listener;

public interface BdcSplashAdListener {
	void onSplashPresent();

	void onSplashDismiss();

	void onSplashLoadFailed();
}

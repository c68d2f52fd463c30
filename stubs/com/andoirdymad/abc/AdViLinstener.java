// Stand-in for the com.andoirdymad ad network's banner listener.
package com.andoirdymad.abc;

public interface AdViLinstener {
	void onReceivedAd(AdVi adView);

	void onFailedToReceivedAd(AdVi adView);

	void onSwitchedAd(AdVi adView);
}

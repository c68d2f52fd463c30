// Stand-in for the com.andoirdymad ad network's banner size.
package com.andoirdymad.abc;

public final class AdSi {
	public static final AdSi SIZE_320x50 = new AdSi();

	private AdSi() {
	}
}

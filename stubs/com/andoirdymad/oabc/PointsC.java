// Stand-in for the com.andoirdymad offers wall's balance listener.
package com.andoirdymad.oabc;

public interface PointsC {
	void onPointBalanceChange(int balance);
}

/*
 * Closes the low-balance prompt held by GetCoinsClickListener and then opens the offers wall for
 * that listener's activity.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.andoirdymad.oabc.OabcrManager;

final
class OffersWallClickListener implements View.OnClickListener {
	final GetCoinsClickListener owner;

	OffersWallClickListener(final GetCoinsClickListener owner){
		this.owner = owner;
	}

	@Override public final void onClick(View v) {
		
		owner.dialog.dismiss();
		OabcrManager.getInstance(owner.activity).showOffersWall();
	}

}

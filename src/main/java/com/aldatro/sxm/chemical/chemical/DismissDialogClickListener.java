/*
 * Closes whatever dialog GetCoinsClickListener.showDialog last stored in owner's dialog field; the
 * clicked view is ignored.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener{

	final GetCoinsClickListener owner;

	DismissDialogClickListener(final GetCoinsClickListener owner){
		this.owner = owner;
	}

	@Override public final void onClick(final View dialog) {

		owner.dialog.dismiss();

	}

}

/*
 * Closes the item detail dialog when its confirm button is pressed, leaving the record and list
 * unchanged.
 */
package com.aldatro.sxm.chemical.trivial;

import android.view.View;
import android.view.View.OnClickListener;

final class DismissItemDialogListener implements OnClickListener {
	final TrivialItemClickListener owner;
	DismissItemDialogListener(TrivialItemClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.activity.itemDialog.dismiss();
	}
}

/*
 * Closes the add dialog when its cancel button is pressed, without reading or saving the entered
 * text.
 */
package com.aldatro.sxm.chemical.trivial;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelAddListener implements OnClickListener {
	final AddTrivialClickListener owner;
	CancelAddListener(AddTrivialClickListener listener){
		owner = listener;
	}
	
	@Override
	public final void onClick(View v) {
		owner.owner.addDialog.dismiss();
	}
}

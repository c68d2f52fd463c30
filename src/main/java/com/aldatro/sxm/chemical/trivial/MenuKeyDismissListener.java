/*
 * Lets the menu key close the custom bottom menu dialog, matching how the platform's own menu
 * toggles.
 */
package com.aldatro.sxm.chemical.trivial;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MenuKeyDismissListener implements DialogInterface.OnKeyListener {
	
	final TrivialActivity activity;
	
	MenuKeyDismissListener(TrivialActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onKey(DialogInterface dia, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_MENU){
			dia.dismiss();
		}
		// Returning false leaves the key event unconsumed, so the dialog's default key handling,
		// including back, still runs.
		return false;
	}
}

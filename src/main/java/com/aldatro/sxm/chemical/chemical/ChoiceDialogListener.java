/*
 * Shows the chosen option as a toast, toggles the main seek bar's visibility when the choice
 * differs from barStatus, and then closes the dialog.
 */
package com.aldatro.sxm.chemical.chemical;

import android.content.DialogInterface;
import android.view.View;

import com.aldatro.sxm.chemical.global.GlobalState;

final class ChoiceDialogListener implements android.content.DialogInterface.OnClickListener {

	final AutoPaly activity;
	private final CharSequence[] options; 

	ChoiceDialogListener(final AutoPaly autoPlay, final CharSequence[] options){
		this.activity     = autoPlay;
		this.options      = options;
	}

	@Override  public final void onClick(final DialogInterface dialog, final int which) { 
		GlobalState.secondaryToast.setMessage(options[which]); GlobalState.secondaryToast.show();  
		// barStatus also serves as the option index. With barStatus 0, choosing 1 sets it to 1 and
		// shows the bar, while choosing 0 again changes nothing.
		switch(activity.barStatus){
		case 0: if(which != activity.barStatus) {
			activity.barStatus=1; activity.mainSeekBar.setVisibility(View.VISIBLE);}
		break; 
		case 1: if(which != activity.barStatus) { 
			activity.barStatus=0; activity.mainSeekBar.setVisibility(View.INVISIBLE);}
		break; default:;
		} dialog.dismiss(); 
	}
}

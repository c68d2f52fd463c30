/*
 * Starts GetCoinsActivity from AutoPaly when the dialog button is pressed, with fade animations.
 */
package com.aldatro.sxm.chemical.chemical;

import android.content.DialogInterface;
import android.content.Intent;

import com.aldatro.sxm.chemical.R;

final class StartCoinsDialogListener implements DialogInterface.OnClickListener{

	final AutoPaly activity;

	StartCoinsDialogListener(final AutoPaly autoPlay){

		this.activity = autoPlay;

	}

	@Override  public final void onClick(final DialogInterface dialog, final int which) {
		final Intent intent = new Intent();
		intent.setClass(activity, GetCoinsActivity.class);
		activity.startActivity(intent);
		// overridePendingTransition has to follow startActivity directly for the fade animations
		// to apply to this switch.
		activity.overridePendingTransition(R.anim.fade_in_dialog,R.anim.fade_out_dialog);

	}

}

/*
 * Long-press handler that opens RandomKeyWordsActivity from ChemicalActivity with a fade
 * transition.
 */
package com.aldatro.sxm.chemical.chemical;

import android.content.Intent;
import android.view.View;

import com.aldatro.sxm.chemical.R;

final class RandomKeywordsLongClickListener implements View.OnLongClickListener {

	final ChemicalActivity activity;

	private RandomKeywordsLongClickListener(final ChemicalActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte flag is unused and only separates this constructor from the private one.
	 */
	RandomKeywordsLongClickListener(final ChemicalActivity activity,
			final byte flag) {
		this(activity);
	}

	@Override
	public final boolean onLongClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.activity, RandomKeyWordsActivity.class);
		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(R.anim.fade, R.anim.hold);
		// Returning false leaves the long press unconsumed, so a click listener on the same view
		// can still fire when the finger lifts.
		return false;
	}

}

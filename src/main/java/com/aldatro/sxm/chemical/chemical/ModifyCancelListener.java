/*
 * Cancel button of the edit dialog: it closes modifyDialog and discards whatever was typed into
 * its fields.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

final class ModifyCancelListener implements View.OnClickListener {

	final ModifyItemListener modifyListener;

	ModifyCancelListener(
			final ModifyItemListener modifyListener) {
		this.modifyListener = modifyListener;
	}

	@Override
	public final void onClick(View view) {
		this.modifyListener.itemClickListener.activity.modifyDialog
				.dismiss();
	}
}

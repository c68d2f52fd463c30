/*
 * Click handler that only closes the detail dialog; the dialog stays on the activity so the next
 * tapped row can show it again.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

final class DetailDismissListener implements View.OnClickListener {

	final ResultItemClickListener itemClickListener;

	DetailDismissListener(final ResultItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public final void onClick(View view) {

		this.itemClickListener.activity.detailDialog.dismiss();
	}
}

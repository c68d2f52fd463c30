/*
 * Button handler that closes the not-found dialog, empties the keyword box and redraws the current
 * page using the activity's shared text size, colour and page size.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

final class ClearSearchListener implements View.OnClickListener {

	final ChemicalActivity activity;

	ClearSearchListener(final ChemicalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.notFoundDialog.dismiss();
		this.activity.keywordEdit.setText("");
		this.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor,
				ChemicalActivity.currentPage, this.activity.pageSize);
	}

}

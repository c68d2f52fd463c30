package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * Deletes the row whose id the last item tap stored in selectedPosition. It then shows a toast with
 * its formula, empties the search box, reloads the current page and closes the detail dialog.
 */
final class DeleteItemListener implements View.OnClickListener {

	final ResultItemClickListener itemClickListener;

	DeleteItemListener(final ResultItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public final void onClick(View v) {
		this.itemClickListener.activity.chemicalDao
				.delete(this.itemClickListener.activity.selectedPosition);
		GlobalState.primaryToast.setMessage(this.itemClickListener.activity.selectedFormula
				+ " "
				+ this.itemClickListener.activity
						.getString(R.string.deleteSucceess));
		GlobalState.primaryToast.show();
		this.itemClickListener.activity.keywordEdit.setText("");

		this.itemClickListener.activity.showChemicalList(
				ChemicalActivity.listTextSize, ChemicalActivity.listTextColor,
				ChemicalActivity.currentPage,
				this.itemClickListener.activity.pageSize);
		this.itemClickListener.activity.detailDialog.dismiss();
	}
}

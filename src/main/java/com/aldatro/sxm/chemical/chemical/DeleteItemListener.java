package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * Deletes the row whose id the last item tap stored in unusedCounter. It then shows a toast with
 * its formula, empties the search box, reloads the current page and closes the detail dialog.
 */
final class DeleteItemListener implements View.OnClickListener {

	final ResultItemClickListener itemClickListener;

	DeleteItemListener(final ResultItemClickListener unusedListener) {
		this.itemClickListener = unusedListener;
	}

	@Override
	public final void onClick(View arg0) {
		this.itemClickListener.activity.chemicalDao
				.delete(Integer.valueOf(this.itemClickListener.activity.selectedPosition));
		GlobalState.primaryToast.setMessage(this.itemClickListener.activity.selectedFormula
				+ " "
				+ this.itemClickListener.activity
						.getString(R.string.deleteSucceess));
		GlobalState.primaryToast.show();
		String content = "";
		this.itemClickListener.activity.keywordEdit.setText(content);

		this.itemClickListener.activity.showChemicalList(
				ChemicalActivity.listTextSize, ChemicalActivity.listTextColor,
				ChemicalActivity.currentPage,
				this.itemClickListener.activity.pageSize);
		this.itemClickListener.activity.detailDialog.dismiss();
	}
}

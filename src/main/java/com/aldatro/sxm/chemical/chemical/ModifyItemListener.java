/*
 * Opens the edit form for the item shown in the detail dialog. It inflates the add layout into a
 * fresh dialog, retitles it and fills its three fields from the selected* values that the item tap
 * stored on the activity. Confirm and cancel are wired to ModifyConfirmListener and
 * ModifyCancelListener, which reach the form and dialog through the activity. After showing the
 * form, it redraws the current page and closes the detail dialog.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.global.GlobalState;

final class ModifyItemListener implements View.OnClickListener {

	final ResultItemClickListener itemClickListener;
	/**
	 * The item from the tapped row. It is handed to ModifyConfirmListener, which writes the edited
	 * text into it.
	 */
	private final ChemicalEntity entity;

	ModifyItemListener(final ResultItemClickListener itemClickListener,
			final ChemicalEntity item) {
		this.itemClickListener = itemClickListener;
		this.entity = item;
	}

	@Override
	public final void onClick(View paramView) {

		// A new dialog and form are built on every click, unlike the cached detail dialog, and
		// modifyDialog is replaced each time.
		this.itemClickListener.activity.modifyDialog = new Dialog(
				this.itemClickListener.activity, R.style.addDialog);
		this.itemClickListener.activity.modifyDialog.getWindow().setWindowAnimations(
				R.style.dialogListDefaultAnim);
		// The form and its fields are stored on the activity because the confirm and cancel
		// listeners read them from there.
		this.itemClickListener.activity.addFormTable = (TableLayout) this.itemClickListener.activity
				.getLayoutInflater().inflate(R.layout.add, null);
		// Same width rule as the detail dialog: 98% of GlobalState.screenWidth.
		this.itemClickListener.activity.modifyDialog.setContentView(
				this.itemClickListener.activity.addFormTable, new Gallery.LayoutParams(
						(int) (GlobalState.screenWidth * 0.98F),
						LinearLayout.LayoutParams.WRAP_CONTENT));
		this.itemClickListener.activity.editTitleText = (TextView) this.itemClickListener.activity
				.addFormTable.findViewById(R.id.title);
		this.itemClickListener.activity.editTitleText.setText(R.string.modifyElement);
		this.itemClickListener.activity.editFormulaEdit = (EditText) this.itemClickListener.activity
				.addFormTable.findViewById(R.id.addFomular);
		this.itemClickListener.activity.editConditionEdit = (EditText) this.itemClickListener.activity
				.addFormTable.findViewById(R.id.addCondition);
		this.itemClickListener.activity.editPhenomenonEdit = (EditText) this.itemClickListener.activity
				.addFormTable.findViewById(R.id.addPenomenon);
		// An alpha of 100 out of 255 makes the field and button backgrounds partly transparent,
		// matching the detail dialog's buttons.
		this.itemClickListener.activity.editFormulaEdit.getBackground().setAlpha(
				100);
		this.itemClickListener.activity.editConditionEdit.getBackground().setAlpha(
				100);
		this.itemClickListener.activity.editPhenomenonEdit.getBackground().setAlpha(
				100);
		// selectedPosition was set from this same item's getId in ResultItemClickListener, so
		// update targets the tapped row.
		this.entity.setId(this.itemClickListener.activity.selectedPosition);
		// The fields start from the stored selected values, which come from the same tap as the
		// entity.
		this.itemClickListener.activity.editFormulaEdit
				.setText(this.itemClickListener.activity.selectedFormula);
		this.itemClickListener.activity.editConditionEdit
				.setText(this.itemClickListener.activity.selectedCondition);
		this.itemClickListener.activity.editPhenomenonEdit
				.setText(this.itemClickListener.activity.selectedPhenomenon);
		this.itemClickListener.activity.confirmButton = (Button) this.itemClickListener.activity
				.addFormTable.findViewById(R.id.confirmBtn);
		this.itemClickListener.activity.cancelButton = (Button) this.itemClickListener.activity
				.addFormTable.findViewById(R.id.cancelBtn);
		this.itemClickListener.activity.confirmButton.getBackground().setAlpha(
				100);
		this.itemClickListener.activity.cancelButton.getBackground().setAlpha(
				100);
		this.itemClickListener.activity.confirmButton
				.setOnClickListener(new ModifyConfirmListener(this,
						this.entity));
		this.itemClickListener.activity.cancelButton
				.setOnClickListener(new ModifyCancelListener(this));
		this.itemClickListener.activity.modifyDialog.show();
		// The list is redrawn and the detail dialog closed only after the edit dialog is shown.
		this.itemClickListener.activity.showChemicalList(
				ChemicalActivity.listTextSize, ChemicalActivity.listTextColor,
				ChemicalActivity.currentPage,
				this.itemClickListener.activity.pageSize);
		this.itemClickListener.activity.detailDialog.dismiss();
	}
}

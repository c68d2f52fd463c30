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

/**
 * Opens the edit form prefilled with the selected reaction. Confirm passes the same entity to
 * ModifyConfirmListener; cancel only closes the form.
 */
final class ModifyItemListener implements View.OnClickListener {

	final ResultItemClickListener itemClickListener;
	private final ChemicalEntity entity;

	ModifyItemListener(final ResultItemClickListener unusedListener,
			final ChemicalEntity item) {
		this.itemClickListener = unusedListener;
		this.entity = item;
	}

	@Override
	public final void onClick(View paramView) {

		// A new dialog and form are built on every click, unlike the cached detail dialog, and
		// unusedDialogE is replaced each time.
		this.itemClickListener.activity.modifyDialog = new Dialog(
				this.itemClickListener.activity, R.style.addDialog);
		final Dialog unusedListener = this.itemClickListener.activity.modifyDialog;
		final int animStyle = R.style.dialogListDefaultAnim;
		unusedListener.getWindow().setWindowAnimations(animStyle);
		this.itemClickListener.activity.addFormTable = (TableLayout) this.itemClickListener.activity
				.getLayoutInflater().inflate(R.layout.add, null);
		// Same width rule as the detail dialog: 98% of GlobalState.screenWidth.
		this.itemClickListener.activity.modifyDialog.setContentView(
				this.itemClickListener.activity.addFormTable, new Gallery.LayoutParams(
						(int) (GlobalState.screenWidth * 0.98F),
						LinearLayout.LayoutParams.WRAP_CONTENT));
		final View unusedTable1 = this.itemClickListener.activity.addFormTable;
		final int unusedTextId = R.id.title;
		final TextView unusedText = (TextView) unusedTable1
				.findViewById(unusedTextId);
		this.itemClickListener.activity.editTitleText = unusedText;
		unusedText.setText(R.string.modifyElement);
		final View unusedTable2 = this.itemClickListener.activity.addFormTable;
		final int addEditFormula = R.id.addFomular;
		final EditText unusedEditFormula = (EditText) unusedTable2
				.findViewById(addEditFormula);
		this.itemClickListener.activity.editFormulaEdit = unusedEditFormula;
		final View unusedTable3 = this.itemClickListener.activity.addFormTable;
		final int addEditCond = R.id.addCondition;
		final EditText unusedEditCond = (EditText) unusedTable3
				.findViewById(addEditCond);
		this.itemClickListener.activity.editConditionEdit = unusedEditCond;
		final View unusedTable4 = this.itemClickListener.activity.addFormTable;
		final int addEditPene = R.id.addPenomenon;
		final EditText addEditPhenomenon = (EditText) unusedTable4
				.findViewById(addEditPene);
		this.itemClickListener.activity.editPhenomenonEdit = addEditPhenomenon;
		// Alpha 100 of 255 makes the edit field backgrounds partly transparent.
		this.itemClickListener.activity.editFormulaEdit.getBackground().setAlpha(
				100);
		this.itemClickListener.activity.editConditionEdit.getBackground().setAlpha(
				100);
		this.itemClickListener.activity.editPhenomenonEdit.getBackground().setAlpha(
				100);
		// The id comes from the last tapped item, so the later update targets the row shown in the
		// detail dialog.
		this.entity.setId(Integer.valueOf(this.itemClickListener.activity.selectedPosition));
		this.itemClickListener.activity.editFormulaEdit
				.setText(this.itemClickListener.activity.selectedFormula);
		this.itemClickListener.activity.editConditionEdit
				.setText(this.itemClickListener.activity.selectedCondition);
		this.itemClickListener.activity.editPhenomenonEdit
				.setText(this.itemClickListener.activity.selectedPhenomenon);
		final TableLayout table1 = this.itemClickListener.activity.addFormTable;
		final int confirmBtnId = R.id.confirmBtn;
		final Button unusedConfirm = (Button) table1
				.findViewById(confirmBtnId);
		this.itemClickListener.activity.confirmButton = unusedConfirm;
		final TableLayout unusedTable5 = this.itemClickListener.activity.addFormTable;
		final int cancelBtnId = R.id.cancelBtn;
		final Button unusedCancel = (Button) unusedTable5
				.findViewById(cancelBtnId);
		this.itemClickListener.activity.cancelButton = unusedCancel;
		this.itemClickListener.activity.confirmButton.getBackground().setAlpha(
				100);
		this.itemClickListener.activity.cancelButton.getBackground().setAlpha(
				100);
		this.itemClickListener.activity.confirmButton
				.setOnClickListener(new ModifyConfirmListener(ModifyItemListener.this,
						this.entity));
		this.itemClickListener.activity.cancelButton
				.setOnClickListener(new ModifyCancelListener(ModifyItemListener.this));
		// The edit form stays open over the reloaded list, and the detail dialog is closed so only
		// the form remains.
		this.itemClickListener.activity.modifyDialog.show();
		this.itemClickListener.activity.showChemicalList(
				ChemicalActivity.listTextSize, ChemicalActivity.listTextColor,
				ChemicalActivity.currentPage,
				this.itemClickListener.activity.pageSize);
		this.itemClickListener.activity.detailDialog.dismiss();
	}
}

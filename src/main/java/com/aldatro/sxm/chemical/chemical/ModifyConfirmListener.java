/*
 * Saves the edit dialog. It copies the three text fields into the entity chosen in the list, then
 * rejects an empty formula or any combination for which ChemicalActivity.isNewRecord returns
 * false. Otherwise it writes through chemicalDao, shows a success toast and reloads the current
 * page. Every path closes modifyDialog. The entity's id was set by ModifyItemListener before the
 * dialog opened.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.global.GlobalState;

final class ModifyConfirmListener implements View.OnClickListener {

	final ModifyItemListener modifyListener;
	/**
	 * The tapped list item; its fields are overwritten on confirm even when the save is then
	 * rejected.
	 */
	private final ChemicalEntity entity;

	ModifyConfirmListener(final ModifyItemListener modifyListener,
			final ChemicalEntity item) {
		this.modifyListener = modifyListener;
		this.entity = item;
	}

	@Override
	public final void onClick(View view) {
		this.entity.setFormula(""
				+ this.modifyListener.itemClickListener.activity.editFormulaEdit
						.getText());
		this.entity.setCondition(""
				+ this.modifyListener.itemClickListener.activity.editConditionEdit
						.getText());
		this.entity.setPhenomenon(""
				+ this.modifyListener.itemClickListener.activity.editPhenomenonEdit
						.getText());
		// An empty formula stops here, before the duplicate check; condition and phenomenon may be
		// empty.
		if ("".equals(this.entity.getFormula())) {
			GlobalState.secondaryToast.setMessage(this.modifyListener.itemClickListener.activity
					.getString(R.string.modifyMsgErr2));
			GlobalState.secondaryToast.show();
			this.modifyListener.itemClickListener.activity.modifyDialog
					.dismiss();
		} else {
			// When isNewRecord returns false, modifyMsgErr1 is shown and nothing is written.
			// Only a passing entity is updated, followed by a toast and a list reload.
			boolean isDuplicate = !ChemicalActivity.isNewRecord(this.modifyListener.itemClickListener.activity,
					this.entity.getFormula(),
							this.entity.getCondition(),
							this.entity.getPhenomenon());
			if (isDuplicate) {
				GlobalState.secondaryToast.setMessage(this.modifyListener.itemClickListener.activity
						.getString(R.string.modifyMsgErr1));
				GlobalState.secondaryToast.show();
				this.modifyListener.itemClickListener.activity.modifyDialog
						.dismiss();
			} else {
				this.modifyListener.itemClickListener.activity.chemicalDao
						.update(this.entity);
				this.modifyListener.itemClickListener.activity.modifyDialog
						.dismiss();
				GlobalState.secondaryToast.setMessage(R.string.successModify);
				GlobalState.secondaryToast.show();
				// Reloading after update lets the current page show the edited row.
				this.modifyListener.itemClickListener.activity.showChemicalList(
						ChemicalActivity.listTextSize, ChemicalActivity.listTextColor,
						ChemicalActivity.currentPage,
						this.modifyListener.itemClickListener.activity.pageSize);
			}
		}
	}
}

/*
 * Handles a tap in the list-size picker: the button id picks a text size from 10 to 22 in steps of
 * two. That size is stored in the static ChemicalActivity.listTextSize, and the chemical list is
 * redrawn with it, keeping the current text colour, page and page size. SettingsMenuClickListener
 * attaches one instance to each of the seven picker buttons.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;

final class ChemicalSizeClickListener implements View.OnClickListener {
	
	final ChemicalActivity activity;
	
	private ChemicalSizeClickListener(final ChemicalActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * The byte argument is unused; callers pass (byte) 0 and it only forwards to the private
	 * constructor.
	 */
	ChemicalSizeClickListener(final ChemicalActivity activity, final byte ignored) {
		this(activity);
	}
	
	@Override
	public final void onClick(final View v) {
		// Dismissed before the switch, so the picker closes even for an id with no case, which
		// leaves the size unchanged.
		this.activity.itemsDialog.dismiss();
		
		switch (v.getId()) {
			case R.id.btnList1:
				// For example, btnList4 stores 16; since the field is static, the value outlives
				// this activity instance.
				ChemicalActivity.listTextSize = 10;
				this.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, this.activity.pageSize);
				break;
				
			case R.id.btnList2:
				ChemicalActivity.listTextSize = 12;
				this.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, this.activity.pageSize);
				break;
				
			case R.id.btnList3:
				ChemicalActivity.listTextSize = 14;
				this.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, this.activity.pageSize);
				break;
				
			case R.id.btnList4:
				ChemicalActivity.listTextSize = 16;
				this.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, this.activity.pageSize);
				break;
				
			case R.id.btnList5:
				ChemicalActivity.listTextSize = 18;
				this.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, this.activity.pageSize);
				break;
				
			case R.id.btnList6:
				ChemicalActivity.listTextSize = 20;
				this.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, this.activity.pageSize);
				break;
				
			case R.id.btnList7:
				ChemicalActivity.listTextSize = 22;
				this.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, this.activity.pageSize);
				break;
		}
	}
}

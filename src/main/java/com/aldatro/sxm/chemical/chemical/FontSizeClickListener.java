/*
 * Handles a tap in the formula-size picker: the button id maps to a size from 10 (btnList1) to 22
 * (btnList7) in steps of two. The size is stored in the activity's selectedIndex field and then
 * passed to setFormulaTextSize.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;

final class FontSizeClickListener implements View.OnClickListener {
	
	final ChemicalActivity activity;
	
	private FontSizeClickListener(final ChemicalActivity activity) {
		super();
		this.activity = activity;
	}
	
	FontSizeClickListener(final ChemicalActivity activity, final byte ignored) {
		this(activity);
	}
	
	@Override
	public final void onClick(final View v) {
		// Closed first, so any click ends the picker; an id outside btnList1..btnList7 changes
		// nothing else.
		this.activity.itemsDialog.dismiss();
		
		switch (v.getId()) {
			case R.id.btnList1:
				// selectedIndex holds the size value itself, not a position; btnList4 stores 16.
				this.activity.selectedIndex = 10;
				this.activity.setFormulaTextSize(this.activity.selectedIndex);
				break;
				
			case R.id.btnList2:
				this.activity.selectedIndex = 12;
				this.activity.setFormulaTextSize(this.activity.selectedIndex);
				break;
				
			case R.id.btnList3:
				this.activity.selectedIndex = 14;
				this.activity.setFormulaTextSize(this.activity.selectedIndex);
				break;
				
			case R.id.btnList4:
				this.activity.selectedIndex = 16;
				this.activity.setFormulaTextSize(this.activity.selectedIndex);
				break;
				
			case R.id.btnList5:
				this.activity.selectedIndex = 18;
				this.activity.setFormulaTextSize(this.activity.selectedIndex);
				break;
				
			case R.id.btnList6:
				this.activity.selectedIndex = 20;
				this.activity.setFormulaTextSize(this.activity.selectedIndex);
				break;
				
			case R.id.btnList7:
				this.activity.selectedIndex = 22;
				this.activity.setFormulaTextSize(this.activity.selectedIndex);
				break;
		}
	}
}

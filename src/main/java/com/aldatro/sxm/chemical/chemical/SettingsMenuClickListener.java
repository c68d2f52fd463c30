/*
 * Turns the activity's list dialog into a size picker. Both entries fill the title and the seven
 * buttons with the same labels for sizes 10 to 22; they differ only in the title and in the
 * listener attached. btnList1 wires FontSizeClickListener for formula text, and btnList2 wires
 * ChemicalSizeClickListener for the chemical list. The dialog is then shown again for the pick,
 * while any other id just closes it.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;

final class SettingsMenuClickListener implements View.OnClickListener {
	
	final ChemicalActivity activity;
	
	private SettingsMenuClickListener(final ChemicalActivity activity) {
		super();
		this.activity = activity;
	}
	
	SettingsMenuClickListener(final ChemicalActivity activity, final byte ignored) {
		this(activity);
	}
	
	@Override
	public final void onClick(final View v) {
		// The itemsDialog field is dismissed here and shown again at the end of each case.
		this.activity.itemsDialog.dismiss();
		
		switch (v.getId()) {
			case R.id.btnList1:
				// initListDialog runs before listTitle and listButton1..7 are written, so the
				// texts set below are applied after it.
				this.activity.initListDialog();
				this.activity.listTitle.setText(R.string.titleSize);
				this.activity.listButton1.setText(R.string.titleTextSize10);
				this.activity.listButton2.setText(R.string.titleTextSize12);
				this.activity.listButton3.setText(R.string.titleTextSize14);
				this.activity.listButton4.setText(R.string.titleTextSize16);
				this.activity.listButton5.setText(R.string.titleTextSize18);
				this.activity.listButton6.setText(R.string.titleTextSize20);
				this.activity.listButton7.setText(R.string.titleTextSize22);
				
				// Each button gets its own instance, and the size is chosen inside onClick from
				// the button id, so all seven buttons can share one class.
				this.activity.listButton1.setOnClickListener(new FontSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton2.setOnClickListener(new FontSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton3.setOnClickListener(new FontSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton4.setOnClickListener(new FontSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton5.setOnClickListener(new FontSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton6.setOnClickListener(new FontSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton7.setOnClickListener(new FontSizeClickListener(this.activity, (byte) 0));
				
				this.activity.itemsDialog.show();
				break;
				
			case R.id.btnList2:
				this.activity.initListDialog();
				this.activity.listTitle.setText(R.string.textSize);
				this.activity.listButton1.setText(R.string.titleTextSize10);
				this.activity.listButton2.setText(R.string.titleTextSize12);
				this.activity.listButton3.setText(R.string.titleTextSize14);
				this.activity.listButton4.setText(R.string.titleTextSize16);
				this.activity.listButton5.setText(R.string.titleTextSize18);
				this.activity.listButton6.setText(R.string.titleTextSize20);
				this.activity.listButton7.setText(R.string.titleTextSize22);
				
				// Same layout as the first case, but these listeners change the list text size and
				// redraw the list instead of the formula size.
				this.activity.listButton1.setOnClickListener(new ChemicalSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton2.setOnClickListener(new ChemicalSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton3.setOnClickListener(new ChemicalSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton4.setOnClickListener(new ChemicalSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton5.setOnClickListener(new ChemicalSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton6.setOnClickListener(new ChemicalSizeClickListener(this.activity, (byte) 0));
				this.activity.listButton7.setOnClickListener(new ChemicalSizeClickListener(this.activity, (byte) 0));
				
				this.activity.itemsDialog.show();
				break;
		}
	}
}

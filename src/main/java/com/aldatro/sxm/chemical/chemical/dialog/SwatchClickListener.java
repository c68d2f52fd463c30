/*
 * Click handler for one colour swatch. It keeps the colour fixed at construction and, on click,
 * reads the listener from the dialog it was built for.
 */
package com.aldatro.sxm.chemical.chemical.dialog;

import android.view.View;

/**
 * A tapped swatch: its colour goes to the dialog's listener, then the dialog closes.
 */
final class SwatchClickListener implements View.OnClickListener {

	final ColorPickerDialog dialog;
	private final int color;

	SwatchClickListener(final ColorPickerDialog dialog, final int color) {
		this.dialog = dialog;
		this.color = color;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.listener.onColorSelected(this.color);
		this.dialog.dismiss();
	}
}

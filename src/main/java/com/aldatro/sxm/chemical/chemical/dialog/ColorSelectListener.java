/*
 * Callback that a ColorPickerDialog calls with the tapped swatch's colour int.
 */
package com.aldatro.sxm.chemical.chemical.dialog;

/**
 * Receives the colour picked in a ColorPickerDialog.
 */
public interface ColorSelectListener {
	void onColorSelected(int color);
}

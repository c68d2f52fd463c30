/*
 * Dialog that builds, in onCreate, rows of square colour views under the given title, four to a
 * row. Each view gets a SwatchClickListener that hands its colour to the listener field and closes
 * the dialog.
 */
package com.aldatro.sxm.chemical.chemical.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 调色板对话框: rows of colour swatches under the title; a tap hands the colour to the listener
 * and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

	/**
	 * Eight colours at four per row give two rows.
	 */
	static final int[] COLORS = {
		Color.BLACK, Color.WHITE, Color.RED, Color.GREEN,
		Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
	static final int COLUMNS = 4;

	final ColorSelectListener listener;
	private final String title;

	public ColorPickerDialog(Context context, String title, ColorSelectListener listener) {
		super(context);
		this.title = title;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(this.title);
		// 48 density-independent pixels converted to pixels, so at density 2.0 each swatch is 96
		// by 96.
		int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
		LinearLayout content = new LinearLayout(getContext());
		content.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < COLORS.length; i++) {
			// A new row starts at indexes 0 and 4, so row is never null when a swatch is added.
			if (i % COLUMNS == 0) {
				row = new LinearLayout(getContext());
				content.addView(row);
			}
			View swatch = new View(getContext());
			swatch.setBackgroundColor(COLORS[i]);
			swatch.setOnClickListener(new SwatchClickListener(this, COLORS[i]));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(4, 4, 4, 4);
			row.addView(swatch, params);
		}
		setContentView(content);
	}
}

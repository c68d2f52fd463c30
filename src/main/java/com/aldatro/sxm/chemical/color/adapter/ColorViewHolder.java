/*
 * Holds the name TextView of one inflated color row, stored as that row's view tag.
 */
package com.aldatro.sxm.chemical.color.adapter;

import android.widget.TextView;

final class ColorViewHolder {
	public TextView nameView;
}

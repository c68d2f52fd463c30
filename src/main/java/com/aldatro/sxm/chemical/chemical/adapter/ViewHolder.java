package com.aldatro.sxm.chemical.chemical.adapter;

import android.widget.TextView;

/**
 * Views of one row, found once. The large ones are set only when scanMode was 1.
 */
final class ViewHolder
{
	public TextView formulaView;

	public TextView conditionView;

	public TextView phenomenonView;

	public TextView formulaLargeView;

	public TextView conditionLargeView;

	public TextView phenomenonLargeView;

	final ChemicalAdapter adapter;

	ViewHolder(ChemicalAdapter adapter)
	{
		this.adapter = adapter;
	}
}

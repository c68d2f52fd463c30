package com.aldatro.sxm.chemical.chemical.adapter;

import android.widget.TextView;

/**
 * Views of one row, found once. The label views are set only when scanMode was 1.
 */
final class ViewHolder
{
	public TextView formulaView;

	public TextView conditionView;

	public TextView phenomenonView;

	public TextView formulaLabelView;

	public TextView conditionLabelView;

	public TextView phenomenonLabelView;
}

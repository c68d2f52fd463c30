/*
 * Binds a list of ChemicalEntity objects to rows inflated from a given layout, putting each
 * entry's formula, condition and phenomenon into three TextViews with a size and color fixed at
 * construction. getView inflates a row only when no recycled view is passed in, stores its
 * TextViews in a ViewHolder set as the row's tag, and reads them back from that tag on reuse. When
 * ChemicalActivity.scanMode is 1 it also styles three label views with ChemicalActivity's static
 * size and color. The view fields are static, so all instances share them and each getView call
 * reassigns them before writing to them.
 */
package com.aldatro.sxm.chemical.chemical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.ChemicalActivity;

import java.util.List;

public final class ChemicalAdapter extends BaseAdapter
{
	private int layoutResId;

	/**
	 * Raw list whose elements getView casts to ChemicalEntity, so an element of any other type
	 * throws ClassCastException when its row is bound.
	 */
	private List items;

	private LayoutInflater inflater;

	private static com.aldatro.sxm.chemical.chemical.model.ChemicalEntity currentItem;

	private static TextView formulaView;

	private static TextView conditionView;

	private static TextView phenomenonView;

	private static TextView formulaLabelView;

	private static TextView conditionLabelView;

	private static TextView phenomenonLabelView;

	/**
	 * The shown constructor always replaces this 18 with its own argument.
	 */
	private int textSize = 18;

	private int textColor;

	public ChemicalAdapter(Context context, List items, int layoutResId, int textSize, int textColor)
	{
		this.items = items;
		this.layoutResId = layoutResId;
		// Taken from the constructor's context; getView inflates every new row with it.
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.textSize = textSize;
		this.textColor = textColor;
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are plain positions, so an entry gets a different id once the list is reordered or
		// shortened.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// A null root means the parent does not apply the layout_ attributes of the row's root
			// element at inflation.
			convertView = this.inflater.inflate(layoutResId, null);
			ViewHolder holder = new ViewHolder();
			// The label views are looked up only when scanMode is 1. A row inflated in any other
			// mode keeps them null in its holder.
			if (ChemicalActivity.scanMode == 1)
			{
				formulaLabelView = (TextView) convertView.findViewById(R.id.formulaText);
				conditionLabelView = (TextView) convertView.findViewById(R.id.condittionText);
				phenomenonLabelView = (TextView) convertView.findViewById(R.id.phenomenonText);

				holder.formulaLabelView = formulaLabelView;
				holder.conditionLabelView = conditionLabelView;
				holder.phenomenonLabelView = phenomenonLabelView;
			}
			formulaView = (TextView) convertView.findViewById(R.id.formula);
			conditionView = (TextView) convertView.findViewById(R.id.condittion);
			phenomenonView = (TextView) convertView.findViewById(R.id.phenomenon);
			holder.formulaView = formulaView;
			holder.conditionView = conditionView;
			holder.phenomenonView = phenomenonView;

			// The tag lets the recycled branch below get the same TextViews without calling
			// findViewById again.
			convertView.setTag(holder);

		}
		else
		{
			// The label views are read back only under the same scanMode test that stored them.
			ViewHolder holder = (ViewHolder) convertView.getTag();
			if (ChemicalActivity.scanMode == 1)
			{
				formulaLabelView = holder.formulaLabelView;
				conditionLabelView = holder.conditionLabelView;
				phenomenonLabelView = holder.phenomenonLabelView;
			}
			formulaView = holder.formulaView;
			conditionView = holder.conditionView;
			phenomenonView = holder.phenomenonView;
		}

		// Same element getItem(position) returns, cast so its three getters can be called.
		currentItem = ((com.aldatro.sxm.chemical.chemical.model.ChemicalEntity) this.items.get(position));

		formulaView.setText(currentItem.getFormula());
		conditionView.setText(currentItem.getCondition());
		phenomenonView.setText(currentItem.getPhenomenon());
		// The labels take their size and color from ChemicalActivity. The normal texts use
		// the values passed to the constructor.
		if (ChemicalActivity.scanMode == 1)
		{
			formulaLabelView.setTextSize(ChemicalActivity.formulaTextSize);
			conditionLabelView.setTextSize(ChemicalActivity.formulaTextSize);
			phenomenonLabelView.setTextSize(ChemicalActivity.formulaTextSize);

			formulaLabelView.setTextColor(ChemicalActivity.formulaTextColor);
			conditionLabelView.setTextColor(ChemicalActivity.formulaTextColor);
			phenomenonLabelView.setTextColor(ChemicalActivity.formulaTextColor);
		}
		// The int widens to the float overload, which reads it as scaled pixels, so a value of 18
		// gives 18sp text.
		formulaView.setTextSize(textSize);
		conditionView.setTextSize(textSize);
		phenomenonView.setTextSize(textSize);

		formulaView.setTextColor(textColor);
		conditionView.setTextColor(textColor);
		phenomenonView.setTextColor(textColor);

		return convertView;
	}

}

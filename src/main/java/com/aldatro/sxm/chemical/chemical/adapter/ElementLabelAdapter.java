/*
 * Supplies the cells of a grid or list from RandomKeyWordsActivity.keywordPoolA. getView builds a
 * new TextView on every call and ignores convertView, so a cell never keeps its earlier color.
 * getCount and getItem read the same static array, which must be set before the adapter is bound.
 */
package com.aldatro.sxm.chemical.chemical.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldatro.sxm.chemical.chemical.RandomKeyWordsActivity;

import java.util.Random;

/**
 * Random-color text cells like FormulaKeywordAdapter's, filled from
 * RandomKeyWordsActivity.keywordPoolA.
 */
public final class ElementLabelAdapter extends BaseAdapter
{
	private Context context;

	/**
	 * Static, so every instance shares it; it holds only the cell built last.
	 */
	private static TextView labelView;

	/**
	 * Each entry is a symbol, a Chinese name and a relative atomic mass joined by hyphens and
	 * padded with spaces, for example " Cl-氯-35.5 ".
	 */
	public final static String[] elementLabels = { " H-氢-1 ", " Al-铝-27 ", " Fe-铁-56 ", " He-氦-4 ",
			" Si-硅-28 ", " Cu-铜-63.5 ", " C-碳-12 ", " P-磷-31 ", " Zn-锌-65 ", " N-氮-14 ", " S-硫-32 ",
			" Ag-银-108 ", " O-氧-16 ", " Cl-氯-35.5 ", " Ba-钡-137 ", " F-氟-19 ", " Ar-氩-40 ",
			" Pt-铂-195 ", " Ne-氖-20 ", " K-钾-39 ", " Au-金-197 ", " Na-钠-23 ", " Ca-钙-40 ", " Hg-汞-201 ",
			" Mg-镁-24 ", " Mn-锰-55 ", " I-碘-127 " };

	public ElementLabelAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return RandomKeyWordsActivity.keywordPoolA.length;
	}

	@Override
	public Object getItem(int position)
	{
		return RandomKeyWordsActivity.keywordPoolA[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View pConvertView, ViewGroup pParent)
	{
		labelView = new TextView(context);
		labelView.setText(RandomKeyWordsActivity.keywordPoolA[position]);
		// Three separate Random objects each give one channel, and nextInt(255) returns 0 to 254,
		// so a channel never reaches 255.
		labelView.setBackgroundColor(Color.rgb(new Random().nextInt(255), new Random()
				.nextInt(255), new Random().nextInt(255)));
		labelView.setTextSize(20.0F);
		return labelView;
	}
}

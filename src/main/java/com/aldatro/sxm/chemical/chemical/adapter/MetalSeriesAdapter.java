/*
 * getCount, getItem and getView all index RandomKeyWordsActivity.keywordPoolB, so that static
 * array must be set before binding. Each cell shows 20sp text on a background whose channels run
 * from 0 to 254.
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
 * Random-color text cells for RandomKeyWordsActivity.keywordPoolB, with a new view and color on
 * each bind.
 */
public final class MetalSeriesAdapter extends BaseAdapter
{
	private Context context;

	/**
	 * Static, so all instances share it; it holds only the newest cell.
	 */
	private static TextView textView;

	/**
	 * The first fifteen entries follow the metal reactivity series from K to Au, with H2 placed
	 * between Pb and Cu, followed by nonmetals and noble gases.
	 */
	public final static String[] metals = { "K", "Ca", "Na", "Mg", "Al", "Zn", "Fe", "Sn", "Pb", "H2", "Cu",
			"Hg", "Ag", "Pt", "Au", "F2", "Cl2", "Br2", "O2", "I2", "N2", "S", "P", "C", "As", "B", "Si", "He",
			"Ne", "Ar", "Kr", "Xe" };

	public MetalSeriesAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return RandomKeyWordsActivity.keywordPoolB.length;
	}

	@Override
	public Object getItem(int position)
	{
		return RandomKeyWordsActivity.keywordPoolB[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View pConvertView, ViewGroup pParent)
	{
		textView = new TextView(context);
		textView.setText(RandomKeyWordsActivity.keywordPoolB[position]);
		// Each nextInt(255) call yields 0 to 254, so pure white is never produced.
		textView.setBackgroundColor(Color.rgb(new Random().nextInt(255), new Random()
				.nextInt(255), new Random().nextInt(255)));
		textView.setTextSize(20.0F);
		return textView;
	}

}

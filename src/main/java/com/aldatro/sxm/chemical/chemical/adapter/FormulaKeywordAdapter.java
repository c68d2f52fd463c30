/*
 * Builds one TextView per call from RandomKeyWordsActivity.keywordPoolC and never reuses the
 * recycled view, so scrolling creates new cells with new colors. getCount, getItem and getView all
 * read that static array on each call. Because of this, the count and the cell text at a position
 * always come from the same array, and a replaced array is shown once the list redraws.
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
 * Shows RandomKeyWordsActivity.keywordPoolC as plain text cells on random background colors.
 */
public final class FormulaKeywordAdapter extends BaseAdapter
{
	private Context context;

	/**
	 * Static and overwritten on each getView call, so it points at the newest cell only.
	 */
	private static TextView keywordView;

	/**
	 * Entries repeat; for example, NH3 and HCl appear several times. This adapter reads
	 * keywordPoolC, not this array.
	 */
	public final static String[] formulas = { "Mn", "NO", "HI", "KI", "KO", "CO", "KOH", "CO2", "ZnO", "NH3",
			"CH4", "HCl", "NH3", "NO2", "MgO", "FeO", "CuO", "HBr", "HCl", "HCl", "HNO", "NaO", "NaI", "NaH",
			"NH3", "SO2", "AgO", "SO3", "H2O", "H2S", "WO3", "HNO", "SO2", "CaO", "CaF2", "HNO3", "MnO2", "AlCl",
			"H2O2", "MnO2", "HNO3", "HClO", "NH4I", "KNO3", "P2O5", "HClO", "CaH2", "CaC2", "SiO2", "Na2S", "NaBr",
			"PCl3", "Na2O", "KSCN", "NaCl", "AgNO", "C2H2", "N2O5", "H2SO", "NaOH", "NH4Cl", "BaCl2", "CuSO4",
			"NH4CL", "CaCl2", "Fe3O4", "Al2S3", "NH4NO", "H2CO3", "SiCl4", "AgNO3", "H3PO4", "MgCO3", "H3PO4",
			"CuCl2", "Al2O3", "FeCl2", "KMnO4", "ZnSO4", "HClO3", "CaCO3", "Fe2O3", "FeCl2", "FeCl3", "Na2O2",
			"MgCl2", "H3PO4", "K2CO3", "H2SO3", "H2SO4", "AlCl3", "CH3OH", "NaNO2", "NaNO3", "KClO3", "FeSO4",
			"NaHCO3", "Na2CO3", "Na2SO4", "NaAlO2", "NH4NO3", "K2MnO4", "NaAlO2", "NaHCO3", "H4SiO4", "Na3PO4",
			"C2H5OH", "Na2CO3", "H2SiO3", "NH4NO3", "Na2SO4", "Na2SO3", "NH4NO3", "C6H5OH", "NH4HSO4",
			"NaH2PO4", "NH3•H2O", "Mg(OH)2", "Ca(OH)2", "Na2SiO3", "Ba(OH)2", "Fe(OH)2", "CH3COOH", "Fe(OH)3",
			"NH4HCO3", "Cu(OH)2", "Al(OH)3", "NH3•H2O", "Na2S2O3", "Na2HPO4", "C6H5ONa", "Ca3(PO4)2",
			"Ca(HCO3)2", "CuSO4•H2O", "Fe2(SO4)3" };

	public FormulaKeywordAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return RandomKeyWordsActivity.keywordPoolC.length;
	}

	@Override
	public Object getItem(int position)
	{
		return RandomKeyWordsActivity.keywordPoolC[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View pConvertView, ViewGroup pParent)
	{
		// pConvertView is ignored, so no view is recycled.
		keywordView = new TextView(context);
		keywordView.setText(RandomKeyWordsActivity.keywordPoolC[position]);
		// Each channel comes from its own Random and lies in 0 to 254; for example, 12, 200 and 90
		// give a green background.
		keywordView.setBackgroundColor(Color.rgb(new Random().nextInt(255), new Random()
				.nextInt(255), new Random().nextInt(255)));
		// The float overload reads 20 as scaled pixels, so the text follows the user's font-size
		// setting.
		keywordView.setTextSize(20.0F);
		return keywordView;
	}
}

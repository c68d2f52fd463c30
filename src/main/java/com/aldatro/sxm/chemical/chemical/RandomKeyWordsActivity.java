/*
 * Full-screen activity that scatters fifteen formulas, picked at random from the formulas table,
 * across a KeywordsFlow view. A tapped keyword opens ChemicalActivity with it as the keyword
 * extra. onCreate fills the flow, registers the activity in the App activities list (onDestroy
 * removes it again) and creates a gesture detector. onTouchEvent feeds every touch to that
 * detector first, so KeyWordsGestureListener can consume gestures before the default Activity
 * handling.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.view.KeywordsFlow;
import com.aldatro.sxm.chemical.global.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomKeyWordsActivity extends Activity {
	KeywordsFlow keywordsFlow;
	/**
	 * The pool onCreate draws the displayed keywords from; its length sets the range of the random
	 * index.
	 */
	public static final String[] formulas = new String[] { "CaF2", "C6H5OH",
			"KOH", "NaH2PO4", "CO2", "NH4Cl", "Cu", "AlCl", "H2O2", "BaCl2",
			"KSCN", "Ca(OH)2", "MnO2", "HClO", "CuSO4", "Ca3(PO4)2",
			"Fe2(SO4)3", "ZnO", "NH3", "NH4I", "N2", "P2O5", "CH4", "CaCl2",
			"Mg", "HNO3", "NO2", "F2", "Na2SiO3", "K2MnO4", "NH4NO3", "MgO",
			"Ca(HCO3)2", "Fe", "Cl2", "CaH2", "C", "H2CO3", "CH3COOH", "O2",
			"NaAlO2", "SiCl4", "NO", "Mn", "AgNO3", "K", "FeO", "P", "S", "Na",
			"H4SiO4", "NaHCO3", "CuO", "Fe3O4", "NH4HCO3", "Na3PO4", "H3PO4",
			"MgCO3", "CuCl2", "P4", "Al2O3", "C2H5OH", "NH4CL", "KMnO4",
			"C2H2", "H2", "CuSO4•H2O", "ZnSO4", "HCl", "HI", "Br2", "HClO3",
			"I2", "CaCO3", "Fe2O3", "FeCl2", "FeCl3", "Na2O2", "Na2CO3",
			"SiO2", "Hg", "KNO3", "Na2S", "NaO", "NH3•H2O", "NaBr", "PCl3",
			"Na2O", "NaI", "HNO", "NH4HSO4", "NaH", "Xe", "Na2S2O3",
			"CH3OH", "H2SiO3", "Mg(OH)2", "MgCl2", "NaCl", "H2SO3", "K2CO3",
			"H2SO4", "Al(OH)3", "Si", "AlCl3", "Ba", "NaNO2", "NaNO3", "Ag",
			"AgNO", "SO2", "SO3", "AgO", "Na2SO4", "H2O", "Na2SO3", "KI",
			"N2O5", "H2S", "Ba(OH)2", "KClO3", "Al", "KO", "CaC2", "Ca",
			"WO3", "HBr", "Al2S3", "Fe(OH)3", "H2SO", "CaO", "Fe(OH)2", "Zn",
			"CO", "Na2HPO4", "NaOH", "FeSO4", "NH4NO", "C6H5ONa", "Cu(OH)2" };
	public static String[] keywordPoolA = null;
	public static String[] keywordPoolB = null;
	public static String[] keywordPoolC = null;
	GestureDetector gestureDetector;

	/**
	 * Starts ChemicalActivity for the tapped TextView and recolours that view with a random
	 * colour, each channel 0..254 because nextInt(255) excludes 255.
	 */
	static void openChemical(final RandomKeyWordsActivity activity,
			final TextView view) {
		final CharSequence text = view.getText();
		// a text with a dash: the keyword runs from the second character up to the dash
		final CharSequence keyword = ("" + text).contains("-") ? ("" + text)
				.substring(1, ("" + text).indexOf("-")) : text;
		view.setBackgroundColor(Color.rgb(new Random().nextInt(255),
				new Random().nextInt(255), new Random().nextInt(255)));
		final Intent intent = new Intent();
		intent.setClass(activity, ChemicalActivity.class);
		intent.putExtra("keyword", keyword);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.fade, R.anim.hold);
	}

	/**
	 * Draws 15 keywords with replacement, so a formula can appear more than once. poolA must not
	 * be empty, or nextInt(0) throws.
	 */
	static void fillFlowRandomly(final KeywordsFlow keywordsFlow,
			final String[] poolA) {
		final Random r = new Random();
		for (int i = 0; i < 15; i++) {
			final String keyword = poolA[r.nextInt(poolA.length)];
			keywordsFlow.addKeyword(keyword);
		}
	}

	List<String> keywordHistory = new ArrayList<String>();
	String currentKeyword = "";
	String previousKeyword = "";
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.keywordflow);
		final App context = (App) getApplication();
		context.activities.add(this);
		keywordsFlow = (KeywordsFlow) findViewById(R.id.frameLayout1);
		// Clearing first makes the flow hold only this batch of fifteen.
		keywordsFlow.clearKeywords();
		fillFlowRandomly(keywordsFlow, formulas);
		keywordsFlow.showKeywords(1);
		final KeyWordClickListener listener = new KeyWordClickListener(this);
		keywordsFlow.setOnItemClickListener(listener);
		gestureDetector = new GestureDetector(new KeyWordsGestureListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((App) getApplication()).activities.remove(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// A touch the detector reports as handled is not passed on to the default Activity
		// handling.
		boolean result = gestureDetector.onTouchEvent(event);
		if (!result) {
			result = super.onTouchEvent(event);
		}
		return result;
	}

}

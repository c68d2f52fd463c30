/*
 * Reads the FormulaPrefs settings once and sets the same text size and colour on three TextViews
 * of an AutoPaly screen. It must run after that screen's layout holds those ids.
 */
package com.aldatro.sxm.chemical.chemical.prefs;

import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.AutoPaly;

import java.util.Map;

/**
 * Applies the stored display preferences to a screen.
 */
public final class PreferenceApplier {

	/**
	 * The list's text size and colour kept by FormulaPrefs ("size", "formulaColor") go on the
	 * three auto play texts.
	 */
	public static void apply(AutoPaly activity) {
		Map settings = new FormulaPrefs(activity).loadSettings();
		int size = (Integer) settings.get("size");
		int color = (Integer) settings.get("formulaColor");
		int[] ids = { R.id.autoFumula, R.id.autoCondition, R.id.autoPhenomenon };
		for (int id : ids) {
			TextView text = (TextView) activity.findViewById(id);
			// setTextSize with one argument takes scaled pixels (sp).
			text.setTextSize(size);
			text.setTextColor(color);
		}
	}
}

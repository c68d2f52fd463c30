package com.aldatro.sxm.chemical.chemical.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public final class FormulaPrefs{

	private Context context;   //声明一个Context对象

	public FormulaPrefs(Context context) {
		this.context = context;
	}

	public final Map loadSettings() {
		SharedPreferences prefs = context.getSharedPreferences("swanfly", 0);
		Map settings = new HashMap();
		settings.put("formulaSizeFlag", prefs.getInt("formulaSizeFlag", 16));
		settings.put("formulaColorFlag", prefs.getInt("formulaColorFlag", Color.WHITE));
		settings.put("size", prefs.getInt("size", 14));
		settings.put("formulaColor", prefs.getInt("formulaColor", Color.WHITE));
		settings.put("scanModel", prefs.getInt("scanModel", 1));
		settings.put("pageNow", prefs.getInt("pageNow", 1));
		settings.put("uriStr", prefs.getString("uriStr", ""));
		settings.put("currentImage", prefs.getInt("currentImage", Color.BLACK));
		return settings;
	}

	public final void saveSettings(int formulaSizeFlag, int formulaColorFlag, int size,
								   int formulaColor, int scanModel, int pageNow, String uriStr, int currentImage) {
		SharedPreferences.Editor editor = context.getSharedPreferences("swanfly", 0).edit();

		editor.putInt("formulaSizeFlag", formulaSizeFlag);
		editor.putInt("formulaColorFlag", formulaColorFlag);
		editor.putInt("size", size);
		editor.putInt("formulaColor", formulaColor);
		editor.putInt("scanModel", scanModel);
		editor.putInt("pageNow", pageNow);
		editor.putString("uriStr", uriStr);
		editor.putInt("currentImage", currentImage);

		editor.commit();
	}
}

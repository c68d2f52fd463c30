/*
 * Keeps a text size, text color and background color in the private trivial_style preferences.
 * getStyle returns them in a map, with defaults of 14, white and black for keys never saved, and
 * saveStyle writes all three at once.
 */
package com.aldatro.sxm.chemical.trivial.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * 趣味默认字体和背景色配置
 * 
 */
public final class TrivialStylePrefs {
	private Context context;

	public TrivialStylePrefs(Context context) {
		this.context = context;
	}
	
	

	/**
	 * 获得字体默认配置和背景色颜色默认配置
	 * 
	 * @return Map<String,Object>
	 */
	public Map getStyle() {
		SharedPreferences sp = context.getSharedPreferences("trivial_style", Activity.MODE_PRIVATE);
		Map map = new HashMap();
		map.put("colorNameSize", sp.getInt("colorNameSize", 14));
		map.put("fontColor", sp.getInt("fontColor", Color.WHITE));
		map.put("bgColor", sp.getInt("bgColor", Color.BLACK));
		return map;
	}
	

	/**
	 * 保存字体默认配置和背景色颜色默认配置
	 * 
	 * @param colorNameSize 字号
	 * @param fontColor 字体颜色
	 * @param bgColor 背景色
	 */
	public void saveStyle(int colorNameSize,int fontColor,int bgColor) {
		SharedPreferences sp = context.getSharedPreferences("trivial_style", Activity.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt("colorNameSize", colorNameSize);
		editor.putInt("fontColor", fontColor);
		editor.putInt("bgColor", bgColor);
		// commit writes synchronously and its success result is not checked; the next getStyle
		// call sees the new values.
		editor.commit();
	}
}

/*
 * Keeps the color list's text size, text color and background color in the private shared
 * preferences file color_style under the keys colorNameSize, fontColor and bgColor. getStyle
 * returns them as Integer values in a raw Map with those same keys, so callers must cast, and
 * saveStyle writes all three together.
 */
package com.aldatro.sxm.chemical.color.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * 颜色列表字体大小、字体颜色和背景颜色的设置类
 *
 */
public final class ColorStylePrefs {
	private Context context;
	public ColorStylePrefs(Context context){
		this.context = context;
	}
	/**
	 * 获取颜色英文字体大小、字体颜色和背景颜色设置，英文字体大小默认为
	 * 14，字体颜色默认为白色，背景颜色默认为黑色
	 * @return 字体大小、字体颜色和背景颜色的Map对象
	 */
	public Map getStyle(){
		SharedPreferences preferences = 
			context.getSharedPreferences("color_style", 
					Context.MODE_PRIVATE);
		Map map = new HashMap();
		map.put("colorNameSize", preferences.getInt("colorNameSize", 14));
		map.put("fontColor", preferences.getInt("fontColor", 
				Color.WHITE));
		map.put("bgColor", preferences.getInt("bgColor", 
				Color.BLACK));
		return map;
	}
	
	/**
	 * 保存颜色英文字体大小、字体颜色和背景颜色设置
	 * @param nameSize 字体大小
	 * @param fontColor 字体颜色
	 * @param bgColor 背景颜色
	 */
	public void saveStyle(int nameSize,int fontColor, int bgColor){
		SharedPreferences preferences = context.getSharedPreferences(
				"color_style", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putInt("colorNameSize", nameSize);
		editor.putInt("fontColor", fontColor);
		editor.putInt("bgColor", bgColor);
		// commit stores all three values together and writes them before returning.
		editor.commit();
	}
}

package com.aldatro.sxm.chemical.chemical.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class AutoPlayPrefs {

	private Context context;   //声明一个Context对象

	public AutoPlayPrefs(Context context) {
		this.context = context;
	}

	/**
	 * 读取自动播放的状态
	 */
	public final Map loadAutoPlaySettings() {
		SharedPreferences prefs = context.getSharedPreferences("autoplay", 0);
		Map settings = new HashMap();
		settings.put("barStatus", prefs.getInt("barStatus", 1));
		settings.put("seekProgress", prefs.getInt("seekProgress", 30));
		return settings;
	}

	/**
	 * 保存自动播放的状态
	 */
	public final void saveAutoPlaySettings(int barStatus, int seekProgress) {
		SharedPreferences.Editor editor = context.getSharedPreferences("autoplay", 0).edit();

		editor.putInt("barStatus", barStatus);
		editor.putInt("seekProgress", seekProgress);

		editor.commit();
	}
}

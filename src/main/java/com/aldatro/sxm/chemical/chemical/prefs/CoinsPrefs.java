package com.aldatro.sxm.chemical.chemical.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class CoinsPrefs {

	private Context context;

	public CoinsPrefs(Context context) {
		this.context = context;
	}

	/**
	 * 读取应用内颁发的金币数目
	 */
	public final Map loadCoins() {
		SharedPreferences prefs = this.context.getSharedPreferences("swanflyCoins", 0);
		Map coins = new HashMap();
		coins.put("appOpenStatus", prefs.getInt("appOpenStatus", 0));
		coins.put("imgChgStatus", prefs.getInt("imgChgStatus", 0));
		coins.put("fontSizeChgStatus", prefs.getInt("fontSizeChgStatus", 0));
		coins.put("fontColorChgStatus", prefs.getInt("fontColorChgStatus", 0));
		coins.put("dataDeleteStatus", prefs.getInt("dataDeleteStatus", 0));
		coins.put("dataRecoveryStatus", prefs.getInt("dataRecoveryStatus", 0));
		coins.put("sysImageChStatus", prefs.getInt("sysImageChStatus", 0));
		coins.put("adAppOpenedStatus", prefs.getInt("adAppOpenedStatus", 0));
		coins.put("trivialOpenedStatus", prefs.getInt("trivialOpenedStatus", 0));
		coins.put("colorOpenedStatus", prefs.getInt("colorOpenedStatus", 0));
		coins.put("periodicTblOpenedStatus", prefs.getInt("periodicTblOpenedStatus", 0));

		return coins;
	}

	/**
	 * 保存每个操作颁发的金币数目
	 */
	public final void saveCoins(int appOpenStatus, int imgChgStatus, int fontSizeChgStatus, int fontColorChgStatus,
								int dataDeleteStatus, int dataRecoveryStatus, int sysImageChStatus,
								int adAppOpenedStatus, int trivialOpenedStatus, int colorOpenedStatus, int periodicTblOpenedStatus) {
		SharedPreferences.Editor editor = this.context.getSharedPreferences("swanflyCoins", 0).edit();

		editor.putInt("appOpenStatus", appOpenStatus);
		editor.putInt("imgChgStatus", imgChgStatus);
		editor.putInt("fontSizeChgStatus", fontSizeChgStatus);
		editor.putInt("fontColorChgStatus", fontColorChgStatus);
		editor.putInt("dataDeleteStatus", dataDeleteStatus);
		editor.putInt("dataRecoveryStatus", dataRecoveryStatus);
		editor.putInt("sysImageChStatus", sysImageChStatus);
		editor.putInt("adAppOpenedStatus", adAppOpenedStatus);
		editor.putInt("trivialOpenedStatus", trivialOpenedStatus);
		editor.putInt("colorOpenedStatus", colorOpenedStatus);
		editor.putInt("periodicTblOpenedStatus", periodicTblOpenedStatus);

		editor.commit();
	}
}

package com.aldatro.sxm.chemical.chemical.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class FuncCountPrefs {

	private Context context;

	public FuncCountPrefs(Context context) {
		this.context = context;
	}

	/**
	 * 读取各个操作的次数
	 */
	public final Map loadFuncCounts() {
		SharedPreferences prefs = this.context.getSharedPreferences("swanflyFuncConts", 0);
		Map counts = new HashMap();
		counts.put("appOpenCnt", prefs.getInt("appOpenCnt", 0));
		counts.put("imgChCnt", prefs.getInt("imgChCnt", 0));
		counts.put("fontSizeChCnt", prefs.getInt("fontSizeChCnt", 0));
		counts.put("fontColorChCnt", prefs.getInt("fontColorChCnt", 0));
		counts.put("recoveryDataCnt", prefs.getInt("recoveryDataCnt", 0));
		counts.put("deleteAllDataCnt", prefs.getInt("deleteAllDataCnt", 0));
		counts.put("adAppOpened", prefs.getInt("adAppOpened", 0));
		counts.put("sysImageChCnt", prefs.getInt("sysImageChCnt", 0));
		counts.put("trivialOpdCnt", prefs.getInt("trivialOpdCnt", 0));
		counts.put("colorOpdCnt", prefs.getInt("colorOpdCnt", 0));
		counts.put("periodicTblOpdCnt", prefs.getInt("periodicTblOpdCnt", 0));

		return counts;
	}

	/**
	 * 保存每个操作的次数
	 */
	public final void saveFuncCounts(int appOpenCnt, int imgChCnt, int fontSizeChCnt, int fontColorChCnt,
									 int recoveryDataCnt, int deleteAllDataCnt, int adAppOpened, int sysImageChCnt,
									 int trivialOpdCnt, int colorOpdCnt, int periodicTblOpdCnt) {
		SharedPreferences.Editor editor = this.context.getSharedPreferences("swanflyFuncConts", 0).edit();

		editor.putInt("appOpenCnt", appOpenCnt);
		editor.putInt("imgChCnt", imgChCnt);
		editor.putInt("fontSizeChCnt", fontSizeChCnt);
		editor.putInt("fontColorChCnt", fontColorChCnt);
		editor.putInt("recoveryDataCnt", recoveryDataCnt);
		editor.putInt("deleteAllDataCnt", deleteAllDataCnt);
		editor.putInt("adAppOpened", adAppOpened);
		editor.putInt("sysImageChCnt", sysImageChCnt);
		editor.putInt("trivialOpdCnt", trivialOpdCnt);
		editor.putInt("colorOpdCnt", colorOpdCnt);
		editor.putInt("periodicTblOpdCnt", periodicTblOpdCnt);

		editor.commit();
	}
}

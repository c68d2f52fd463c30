/*
 * Persists the activity's brightness and its current screen-off timeout when the dialog button is
 * pressed, then updates the progress display from the screen brightness.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class BrightnessSaveListener implements DialogInterface.OnClickListener {
	final AutoPaly activity;

	BrightnessSaveListener(final AutoPaly autoPlay){
		this.activity = autoPlay;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// prefs is opened lazily and cached on the activity, so a null field is filled here before
		// edit() is called on it.
		if(activity.prefs == null){
			activity.prefs = activity.getSharedPreferences("screenset", Activity.MODE_PRIVATE);
		}

		//保存屏幕亮度数据
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putInt("appBright", activity.brightness);
		editor.putInt("appBrightLen",activity.getScreenOffTimeout());
		editor.commit();

		//立即修改ProgressBar的值显示比例	
		activity.setProgress(activity.getScreenBrightness());
	}

}

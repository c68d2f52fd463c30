/*
 * Receives a colour from the colour picker, saves it in activity.bgColor and repaints rootLayout
 * at once. It reaches the activity through the SettingsItemListener that created it.
 */
package com.aldatro.sxm.chemical.trivial;

import com.aldatro.sxm.chemical.chemical.dialog.ColorSelectListener;

//背景颜色选择收听器，由调色板对话框回调。
final class BackgroundColorListener implements ColorSelectListener {
	//创建实例。
	BackgroundColorListener(SettingsItemListener settingsItemListener) {
		this.owner = settingsItemListener;
	}
	//所有者实例，附加在外部类。
	final SettingsItemListener owner;
	@Override
	public final void onColorSelected(int bgColor) {
		this.owner.activity.bgColor = bgColor;
		//设置活动整个布局的背景颜色。
		this.owner.activity.rootLayout.setBackgroundColor(bgColor);
	}
}

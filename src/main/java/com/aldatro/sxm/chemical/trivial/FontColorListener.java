/*
 * Stores the picked colour in activity.fontColor and redraws the list through showTrivials. The
 * redraw keeps the static currentPage, pageSize and colorNameSize, so only the colour changes.
 */
package com.aldatro.sxm.chemical.trivial;

import com.aldatro.sxm.chemical.chemical.dialog.ColorSelectListener;

//字体颜色选择收听器，由调色板对话框回调。
final class FontColorListener implements ColorSelectListener {
	//创建实例。
	FontColorListener(SettingsItemListener settingsItemListener) {this.owner = settingsItemListener;}
	//所有者实例，附加在外部类。
	final SettingsItemListener owner;
	@Override
	public final void onColorSelected(int fontColor) {
		//设置文本颜色。
		this.owner.activity.fontColor = fontColor;
		//更新文本颜色，不会改变现有字号大小。
		this.owner.activity.showTrivials(TrivialActivity.currentPage, this.owner.activity.pageSize, this.owner.activity.colorNameSize, fontColor);
	}
}

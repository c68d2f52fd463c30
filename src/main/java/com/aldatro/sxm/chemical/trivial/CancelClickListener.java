/*
 * Closes whatever dialog activity.spareDialog refers to when clicked. It reaches the activity
 * through its owning SettingsItemListener, which stores that dialog in the field.
 */
package com.aldatro.sxm.chemical.trivial;

import android.view.View;

//信息对话框取消按钮的点击收听器。
final class CancelClickListener implements View.OnClickListener {
	//创建实例。
	CancelClickListener(SettingsItemListener settingsItemListener) {this.owner = settingsItemListener;}
	//所有者实例，附加在外部类。
	final SettingsItemListener owner;
	@Override
	public final void onClick(View view) {
		//关闭信息框。
		this.owner.activity.spareDialog.dismiss();
	}
}

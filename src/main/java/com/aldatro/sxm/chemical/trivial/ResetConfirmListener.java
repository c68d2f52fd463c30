package com.aldatro.sxm.chemical.trivial;

import android.view.View;

import com.aldatro.sxm.chemical.trivial.data.TrivialDbInstaller;

import java.io.IOException;

//消息对话框确认按钮的点击收听器。
final class ResetConfirmListener implements View.OnClickListener {
	//创建实例。
	ResetConfirmListener(SettingsItemListener settingsItemListener) {this.owner = settingsItemListener;}
	//所有者实例，附加在外部类。
	final SettingsItemListener owner;
	@Override
	public final void onClick(View view) {
		//将数据库恢复到初始状态。
		this.owner.activity.databaseHelper = new TrivialDbInstaller();
		try {
			this.owner.activity.databaseHelper.installDatabase(this.owner.activity);
		} catch (final IOException e) {
			// If installing fails the exception is only printed, and the activity is still rebuilt
			// below; a copy cut short was removed, so the rebuild installs it again.
			e.printStackTrace();
		}
		//重新执行onCreate，使默认参数获得应用。
		TrivialActivity.currentPage = 1;
		// currentPage is static and outlives this activity instance, so it is reset above before
		// onCreate runs again with the saved state.
		this.owner.activity.onCreate(this.owner.activity.savedState);
		this.owner.activity.spareDialog.dismiss();
	}
}

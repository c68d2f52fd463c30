/*
 * Closes the update dialog held by the owning UpdateCheckTask when the cancel button is clicked.
 */
package com.aldatro.sxm.chemical.util.update;

import android.view.View;

/**
 * 更新对话框取消按钮事件
 */
final class CancelClickListener implements View.OnClickListener {
	final UpdateCheckTask owner;
	
	CancelClickListener(final UpdateCheckTask owner){		
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.dialog.dismiss();
	}
}

/*
 * Handles the update dialog's confirm button. It closes the dialog, shows a toast and, when
 * external storage is mounted, opens the update's url with an ACTION_VIEW intent; otherwise it
 * shows a second toast instead.
 */
package com.aldatro.sxm.chemical.util.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.andoirdymad.dev.AppU;
import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * 更新对话框确认按钮事件
 */
final class ConfirmClickListener implements View.OnClickListener {
	private final AppU update;
	final UpdateCheckTask owner;

	ConfirmClickListener(final UpdateCheckTask owner,AppU update) {		
		this.owner = owner;
		this.update=update;
	}

	@Override
	public void onClick(View view) {
		owner.dialog.dismiss();
		GlobalState.primaryToast.setMessage("\u5316\u5b66\u65b9\u7a0b\u5927\u5168\u5f00\u59cb\u4e0b\u8f7d...");
		GlobalState.primaryToast.show();
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			// The new intent replaces the one UpdateCheckTask built; FLAG_ACTIVITY_NEW_TASK is
			// needed because owner.context may not be an Activity.
			owner.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl()));
			owner.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			owner.context.startActivity(owner.intent);
		} else {
			GlobalState.primaryToast.setMessage("\u5b58\u50a8\u5361\u5f02\u5e38!");
			GlobalState.primaryToast.show();
		}
	}
}

/*
 * Handles "cancel" in the no-results dialog by closing it, clearing the search text and showing
 * the current page again.
 */
package com.aldatro.sxm.chemical.trivial;

import android.view.View;
import android.view.View.OnClickListener;

final class ResetSearchListener implements OnClickListener {
	final TrivialActivity activity;
	ResetSearchListener(TrivialActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		//恢复成显示当前页
		activity.noResultDialog.dismiss();
		activity.nameEdit.setText("");
		// Replaces the empty search result adapter with the current page's records.
		activity.showTrivials(TrivialActivity.currentPage, 
				activity.pageSize,activity.colorNameSize,activity.fontColor);
	}
}

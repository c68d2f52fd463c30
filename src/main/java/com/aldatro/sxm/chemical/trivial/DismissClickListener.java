/*
 * Closes activity.modifyDialog when clicked. It reaches the activity through the chain
 * owner.owner.activity, which starts at the UpdateTrivialListener it was built with.
 */
package com.aldatro.sxm.chemical.trivial;

import android.view.View;

//关闭对话框收听器。
final class DismissClickListener implements View.OnClickListener {
	//创建实例。
	DismissClickListener(UpdateTrivialListener updateTrivialListener) {
		this.owner = updateTrivialListener;
	}
	//所有者实例，附加在外部类。
	final UpdateTrivialListener owner;
	@Override
	public final void onClick(View arg0) {
		this.owner.owner.activity.modifyDialog.dismiss();
	}
}

/*
 * Applies the edit made in the modify dialog to the Trivial that was tapped. Non-empty text is
 * saved and the current page is redrawn. Empty text dismisses the dialog with an error toast and
 * saves nothing.
 */
package com.aldatro.sxm.chemical.trivial;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.trivial.model.Trivial;

final class ConfirmUpdateListener implements OnClickListener {
	/**
	 * Reaches the activity through owner.owner.activity, going from UpdateTrivialListener to
	 * TrivialItemClickListener.
	 */
	private final UpdateTrivialListener owner;
	/**
	 * Record to update. UpdateTrivialListener has already set its id from the activity's
	 * selectedId.
	 */
	private final Trivial item;
	ConfirmUpdateListener(UpdateTrivialListener owner,Trivial item){
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		// Unlike the add path, empty input closes the dialog instead of leaving it open for
		// correction.
		if("".equals(owner.owner.activity.modifyDetailsEdit.getText().toString())){
			GlobalState.secondaryToast.setMessage(owner.owner.activity.getString(R.string.modifyMsgErr3));
			GlobalState.secondaryToast.show();
			owner.owner.activity.modifyDialog.dismiss();
		}else{
			// The same Trivial object from the list is changed in place and then saved with its
			// existing id.
			item.setDetail(owner.owner.activity.modifyDetailsEdit.getText().toString());
			owner.owner.activity.repository.save(item);
			owner.owner.activity.modifyDialog.dismiss();
			GlobalState.secondaryToast.setMessage(R.string.successModify);
			GlobalState.secondaryToast.show();
			// Redraws after saving so the list shows the new detail text.
			owner.owner.activity.showTrivials(TrivialActivity.currentPage, 
					owner.owner.activity.pageSize,owner.owner.activity.colorNameSize,owner.owner.activity.fontColor);
		}
	}
}

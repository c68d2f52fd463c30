/*
 * Saves the text typed into the add dialog as a new Trivial record, then refreshes the current
 * page and confirms with a toast.
 */
package com.aldatro.sxm.chemical.trivial;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.trivial.model.Trivial;

final class ConfirmAddListener implements OnClickListener {

	final AddTrivialClickListener owner;
	ConfirmAddListener(AddTrivialClickListener listener){
		this.owner = listener;
	}
	
	@Override
	public final void onClick(View v) {
		
		// The check is only for an exactly empty string, so whitespace-only text is saved. When
		// empty, a toast is shown and the dialog stays open for correction.
		if(owner.owner.addDetailsEdit.getText().toString().equals("")){
			GlobalState.primaryToast.setMessage(R.string.modifyMsgErr4);
			GlobalState.primaryToast.show();
		}else{
			// The new record is kept in the activity's newTrivial field. Only its detail is set
			// before saving.
			owner.owner.newTrivial = new Trivial();
			owner.owner.newTrivial.setDetail(owner.owner.addDetailsEdit.getText().toString());
			owner.owner.repository.save(owner.owner.newTrivial);
			// The list is redrawn before the dialog closes, so the saved entry appears if it falls
			// on the current page.
			owner.owner.showTrivials(TrivialActivity.currentPage, owner.owner.pageSize,
					owner.owner.colorNameSize,owner.owner.fontColor);
			GlobalState.primaryToast.setMessage(R.string.message2);
			GlobalState.primaryToast.show();
			owner.owner.addDialog.dismiss();
		}
		
	}
}

/*
 * Deletes the currently selected record when the item dialog's delete button is pressed. It uses
 * the selectedId and selectedName that TrivialItemClickListener stored on the activity, then
 * clears the search box, redraws the current page and closes the item dialog.
 */
package com.aldatro.sxm.chemical.trivial;

import android.view.View;
import android.view.View.OnClickListener;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;

final class DeleteTrivialListener implements OnClickListener {
	final TrivialItemClickListener owner;
	DeleteTrivialListener(TrivialItemClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		//db remove
		owner.activity.repository.deleteById(owner.activity.selectedId);
		
		//user alert
		GlobalState.primaryToast.setMessage(owner.activity.selectedName+" "+owner.activity.getString(R.string.deleteSucceess));
		// The toast names the deleted entry using selectedName, which was captured when the item
		// was tapped.
		GlobalState.primaryToast.show();
		//page alert
		owner.activity.nameEdit.setText("");
		owner.activity.showTrivials(TrivialActivity.currentPage, 
				owner.activity.pageSize,owner.activity.colorNameSize,owner.activity.fontColor);
		owner.activity.itemDialog.dismiss();
	}
}

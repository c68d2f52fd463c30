/*
 * Builds and shows the add dialog when the user picks "add" in the no-results dialog. It closes
 * that dialog, inflates a fresh form pre-filled with the search text, and stores the dialog,
 * fields and buttons on the activity so that ConfirmAddListener and CancelAddListener can reach
 * them through this listener. Each click creates a new dialog. Before showing the form, it redraws
 * the list with the current page instead of the empty search result.
 */
package com.aldatro.sxm.chemical.trivial;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TableLayout;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;

final class AddTrivialClickListener implements OnClickListener {
	
	/**
	 * Activity whose shared package fields hold the add dialog's views. The child listeners reach
	 * it as owner.owner.
	 */
	final TrivialActivity owner;
	
	AddTrivialClickListener(TrivialActivity activity){
		this.owner = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		//关闭无匹配结果对话框
		owner.noResultDialog.dismiss();
		//process logic and show addDialog
		owner.addDialog = new Dialog(owner,R.style.addDialog);
		owner.addDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
		// The layout is inflated without a parent. The width set at setContentView below sizes it.
		owner.addLayout = 
			(TableLayout)owner.getLayoutInflater().inflate(R.layout.trivial_add, null);
		owner.addTitleView = (TextView)owner.addLayout.findViewById(R.id.title);
		owner.addTitleView.setText(R.string.trivial_title_add);
		owner.addDetailsEdit = (EditText)owner.addLayout.findViewById(R.id.addTrivialDetails);
		owner.addDetailsEdit.getBackground().setAlpha(100);
		// Concatenating with "" turns the EditText's Editable into a String. The unsuccessful
		// search keyword then becomes the starting text of the new entry.
		owner.addDefaultText = "" + owner.nameEdit.getText();
		owner.addDetailsEdit.setText(owner.addDefaultText);
		// These calls overwrite the activity's shared confirmButton and cancelButton fields. Until
		// the next assignment, they point at the add form's buttons rather than the no-results
		// dialog's.
		owner.confirmButton = (Button)owner.addLayout.findViewById(R.id.confirmBtn);
		owner.cancelButton = (Button)owner.addLayout.findViewById(R.id.cancelBtn);
		owner.confirmButton.getBackground().setAlpha(100);
		owner.cancelButton.getBackground().setAlpha(100);
		owner.confirmButton.setOnClickListener(new ConfirmAddListener(this));
		// Puts the current page back in the list, replacing the empty search result shown behind
		// the dialog.
		owner.showTrivials(TrivialActivity.currentPage, owner.pageSize,
				owner.colorNameSize,owner.fontColor);
		owner.cancelButton.setOnClickListener(new CancelAddListener(this));
		
		// Width is 98% of the screen width recorded by TrivialActivity.onCreate; height wraps the
		// form.
		owner.addDialog.setContentView(owner.addLayout,
				new Gallery.LayoutParams((int)(GlobalState.screenWidth * 0.98f), LayoutParams.WRAP_CONTENT));
		owner.addDialog.show();
	}
}

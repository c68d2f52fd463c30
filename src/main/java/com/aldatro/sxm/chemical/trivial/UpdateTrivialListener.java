/*
 * Replaces the item dialog with an edit dialog for the selected record. It inflates the same form
 * layout as the add dialog, retitles it, and pre-fills it with the selected text. It then hands
 * the record to ConfirmUpdateListener for saving. The edit dialog and its views are stored on the
 * activity, and the shared confirmButton and cancelButton fields are reassigned to this form's
 * buttons. Finally, the list is redrawn and the item dialog is closed, leaving only the edit
 * dialog on screen.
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
import com.aldatro.sxm.chemical.trivial.model.Trivial;

final class UpdateTrivialListener implements OnClickListener {
	
	final TrivialItemClickListener owner;
	/**
	 * The row object passed in from the tap. ConfirmUpdateListener changes and saves this same
	 * instance.
	 */
	private final Trivial item;
	UpdateTrivialListener(TrivialItemClickListener owner,Trivial item){
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		//process logic and show modifyDialog
		owner.activity.modifyDialog = new Dialog(owner.activity,R.style.addDialog);
		owner.activity.modifyDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);//设置窗口弹出动画
		owner.activity.modifyLayout = 
			(TableLayout)owner.activity.getLayoutInflater().inflate(R.layout.trivial_add, null);
		owner.activity.modifyDialog.setContentView(owner.activity.modifyLayout,
				new Gallery.LayoutParams((int)(GlobalState.screenWidth * 0.98f), LayoutParams.WRAP_CONTENT));
		owner.activity.modifyTitleView = (TextView)owner.activity.modifyLayout.findViewById(R.id.title);
		owner.activity.modifyTitleView.setText(R.string.modifyTrivialDetails);
		owner.activity.modifyDetailsEdit = (EditText)owner.activity.modifyLayout.findViewById(R.id.addTrivialDetails);
		owner.activity.modifyDetailsEdit.getBackground().setAlpha(100);
		// Copies the activity's selected id onto the item before editing, keeping the saved record
		// tied to the selection made in TrivialItemClickListener.
		item.setId(owner.activity.selectedId);
		// Starts the edit from the text captured at selection time.
		owner.activity.modifyDetailsEdit.setText(owner.activity.selectedName);
		// Overwrites the activity's shared button fields, which the add and no-results dialogs
		// also use.
		owner.activity.confirmButton = (Button)owner.activity.modifyLayout.findViewById(R.id.confirmBtn);
		owner.activity.cancelButton = (Button)owner.activity.modifyLayout.findViewById(R.id.cancelBtn);
		owner.activity.confirmButton.getBackground().setAlpha(100);
		owner.activity.cancelButton.getBackground().setAlpha(100);
		
		// The confirm listener gets the item directly, so it does not rely on the activity's
		// selection fields later.
		owner.activity.confirmButton.setOnClickListener(new ConfirmUpdateListener(this,item));
		owner.activity.cancelButton.setOnClickListener(new DismissClickListener(this));
		owner.activity.modifyDialog.show();
		// The list is redrawn and the item dialog closed after the modify dialog is shown.
		owner.activity.showTrivials(TrivialActivity.currentPage, 
				owner.activity.pageSize,owner.activity.colorNameSize,owner.activity.fontColor);
		//关闭本次展示
		owner.activity.itemDialog.dismiss();
	}
}

/*
 * Opens a detail dialog for a tapped list row. It records the row's id and text on the activity as
 * the current selection, then attaches confirm, delete and update listeners that act on it. The
 * dialog and its views are created on the first tap and reused afterwards, but listeners are
 * attached again on every tap. The update listener therefore always holds the record from the
 * latest tap, and the delete listener reads the selection stored just before it.
 */
package com.aldatro.sxm.chemical.trivial;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.trivial.model.Trivial;

final class TrivialItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	
	final TrivialActivity activity;
	
	/**
	 * Private. Code outside the class creates instances only through the two-argument constructor,
	 * whose byte parameter is ignored.
	 */
	private TrivialItemClickListener(TrivialActivity activity){
		this.activity = activity;
	}
	
	TrivialItemClickListener(TrivialActivity activity, byte unused){
		this(activity);
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row object comes from the list's adapter via getItemAtPosition and is cast to
		// Trivial.
		ListView listView = (ListView)parent;
		Trivial trivialItem = (Trivial)listView.getItemAtPosition(position);
		
		// The first tap builds the dialog, 98% of the screen wide, and it does not close on
		// outside touches.
		if(activity.itemDialog == null){
			activity.itemDialog = new Dialog(activity,R.style.addDialog);
			activity.itemDialogView = View.inflate(activity, R.layout.item_mes_dialog, null);
			activity.itemTitleView = (TextView)activity.itemDialogView.findViewById(R.id.msgTitle);
			activity.itemMainView = (TextView)activity.itemDialogView.findViewById(R.id.msgMain);
			activity.itemConfirmButton = (Button)activity.itemDialogView.findViewById(R.id.itemConfirmBtn);
			activity.itemDeleteButton = (Button)activity.itemDialogView.findViewById(R.id.itemDeleteBtn);
			activity.itemUpdateButton = (Button)activity.itemDialogView.findViewById(R.id.itemUpdateBtn);
		
			activity.itemConfirmButton.getBackground().setAlpha(100);
			activity.itemDeleteButton.getBackground().setAlpha(100);
			activity.itemUpdateButton.getBackground().setAlpha(100);
			activity.itemDialog.setContentView(
					activity.itemDialogView,
					new Gallery.LayoutParams((int)(GlobalState.screenWidth * 0.98f), LayoutParams.WRAP_CONTENT));
			activity.itemDialog.setCanceledOnTouchOutside(false); 
		}
		
		// Delete and update read the selection from these activity fields, so the fields are set
		// before their listeners are attached.
		activity.selectedId = trivialItem.getId();
		activity.selectedName = trivialItem.getDetail();
		// Fixed Chinese title text rather than a string resource.
		activity.itemTitleView.setText("化学俗名");
		activity.itemMainView.setText(activity.selectedName);
		activity.itemConfirmButton.setOnClickListener(new DismissItemDialogListener(this));
		activity.itemDeleteButton.setOnClickListener(new DeleteTrivialListener(this));
		activity.itemUpdateButton.setOnClickListener(new UpdateTrivialListener(this,trivialItem));
		activity.itemDialog.show();
	}
}

/*
 * Applies one of seven fixed font sizes chosen in the items list dialog. It closes
 * itemsListDialog, stores the size in activity.colorNameSize and passes it to setColorNameSize.
 * Each list button has its own instance, and the clicked view's id decides the size.
 */
package com.aldatro.sxm.chemical.trivial;

import android.view.View;

import com.aldatro.sxm.chemical.R;

//动态选择字体大小。
final class FontSizeListener implements View.OnClickListener {
	//创建实例。
	FontSizeListener(TrivialActivity myTrivialActivity) {
		this.activity = myTrivialActivity;
	}
	//所有者实例，附加在外部类。
	final TrivialActivity activity;
	@Override
	public final void onClick(View view) {
		//隐藏字号列表对话框。
		this.activity.itemsListDialog.dismiss();
		// btnList1 to btnList7 map to 10 through 22 in steps of 2, so btnList4 gives 16. Any other
		// id leaves the size unchanged, even though the dialog is already closed.
		switch (view.getId()) {
		case R.id.btnList1:
			this.activity.colorNameSize = 10;
			this.activity.setColorNameSize(this.activity.colorNameSize);
			break;
		case R.id.btnList2:
			this.activity.colorNameSize = 12;
			this.activity.setColorNameSize(this.activity.colorNameSize);
			break;
		case R.id.btnList3:
			this.activity.colorNameSize = 14;
			this.activity.setColorNameSize(this.activity.colorNameSize);
			break;
		case R.id.btnList4:
			this.activity.colorNameSize = 16;
			this.activity.setColorNameSize(this.activity.colorNameSize);
			break;
		case R.id.btnList5:
			this.activity.colorNameSize = 18;
			this.activity.setColorNameSize(this.activity.colorNameSize);
			break;
		case R.id.btnList6:
			this.activity.colorNameSize = 20;
			this.activity.setColorNameSize(this.activity.colorNameSize);
			break;
		case R.id.btnList7:
			this.activity.colorNameSize = 22;
			this.activity.setColorNameSize(this.activity.colorNameSize);
			break;
		}
	}
}

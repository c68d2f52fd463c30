/*
 * Dispatches the activity's settings menu by item position: 0 opens the font-size list, 1 the font
 * colour picker, 2 a confirmation dialog for restoring defaults, and 3 the background colour
 * picker. Any other position does nothing. Each branch first dismisses menuDialog. The listeners
 * created here get this instance as owner and reach the activity through it. They therefore act on
 * the dialogs and views this method stores in activity fields, such as colorPickerDialog,
 * spareDialog and the message views.
 */
package com.aldatro.sxm.chemical.trivial;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.dialog.ColorPickerDialog;
import com.aldatro.sxm.chemical.global.GlobalState;

//菜单项点击收听器。
final class SettingsItemListener implements AdapterView.OnItemClickListener {
	//创建实例。
	SettingsItemListener(TrivialActivity myTrivialActivity) {
		this.activity = myTrivialActivity;
	}
	//所有者实例，附加在外部类。
	final TrivialActivity activity;
	@Override
	public final void onItemClick(AdapterView parent, View view, int i, long l) {
		// The cases rely on position, not on an id, so the menu's item order must match 0 to 3.
		switch (i) {
		case 0:
			//关闭菜单。
			this.activity.menuDialog.dismiss();
			//字体大小列表对话框。
			TrivialActivity.initItemsListDialog(this.activity);
			//设置字号对话框窗口的标题和列表按钮。
			this.activity.listTitleView.setText(R.string.titleSize);
			// These labels are only resource strings. The size actually applied comes from
			// FontSizeListener's id mapping, so each label and its size must be kept in step by
			// hand.
			this.activity.listButton1.setText(R.string.titleTextSize10);
			this.activity.listButton2.setText(R.string.titleTextSize12);
			this.activity.listButton3.setText(R.string.titleTextSize14);
			this.activity.listButton4.setText(R.string.titleTextSize16);
			this.activity.listButton5.setText(R.string.titleTextSize18);
			this.activity.listButton6.setText(R.string.titleTextSize20);
			this.activity.listButton7.setText(R.string.titleTextSize22);
			//为每个字号按钮设置收听器。
			this.activity.listButton1.setOnClickListener(new FontSizeListener(this.activity));
			// A separate instance per button behaves like a shared one, since FontSizeListener
			// reads only the clicked view's id.
			this.activity.listButton2.setOnClickListener(new FontSizeListener(this.activity));
			this.activity.listButton3.setOnClickListener(new FontSizeListener(this.activity));
			this.activity.listButton4.setOnClickListener(new FontSizeListener(this.activity));
			this.activity.listButton5.setOnClickListener(new FontSizeListener(this.activity));
			this.activity.listButton6.setOnClickListener(new FontSizeListener(this.activity));
			this.activity.listButton7.setOnClickListener(new FontSizeListener(this.activity));
			// The dialog is shown only after every button has its label and listener.
			this.activity.itemsListDialog.show();
			break;
		case 1:
			this.activity.menuDialog.dismiss();
			//字体颜色调色板对话框。
			this.activity.colorPickerDialog = new ColorPickerDialog(this.activity, this.activity.getString(R.string.fontColor), new FontColorListener(this));
			// Font and background colour both use colorPickerDialog, so each opening replaces the
			// previous dialog.
			this.activity.colorPickerDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
			this.activity.colorPickerDialog.show();
			break;
		case 2:
			this.activity.menuDialog.dismiss();
			//恢复默认参数。
			this.activity.spareDialog = new Dialog(this.activity, R.style.addDialog);
			this.activity.spareDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
			this.activity.spareView = View.inflate(this.activity, R.layout.msgdialog, null);
			//获取信息对话框中的组成部分。
			this.activity.msgTitleView = (TextView) this.activity.spareView.findViewById(R.id.msgTitle);
			this.activity.msgMainView = (TextView) this.activity.spareView.findViewById(R.id.msgMain);
			// findViewById returns null if msgdialog lacks one of these ids, and the calls on
			// these views below would then throw.
			this.activity.confirmButton = (Button) this.activity.spareView.findViewById(R.id.confirmBtn);
			this.activity.cancelButton = (Button) this.activity.spareView.findViewById(R.id.cancelBtn);
			//设置消息对话框的标题栏字符串。
			this.activity.msgTitleView.setText(R.string.warn);
			//设置按钮背景的透明度。
			this.activity.confirmButton.getBackground().setAlpha(100);
			// Alpha 100 out of 255 is about 39% opaque. Below, the width is GlobalState.screenWidth
			// times 0.98, truncated: 720 gives 705.
			this.activity.cancelButton.getBackground().setAlpha(100);
			//调整消息框中的对话框尺寸。
			this.activity.spareDialog.setContentView(this.activity.spareView, new Gallery.LayoutParams((int) (GlobalState.screenWidth*0.98f), Gallery.LayoutParams.WRAP_CONTENT));
			//设置消息框内容。
			this.activity.msgMainView.setText(this.activity.getString(R.string.recoveryConfirm));
			//为确认按钮设置收听器。
			this.activity.confirmButton.setOnClickListener(new ResetConfirmListener(this));
			//为取消按钮设置收听器。
			this.activity.cancelButton.setOnClickListener(new CancelClickListener(this));
			//显示消息框。
			this.activity.spareDialog.show();
			// ResetConfirmListener reinstalls the database, resets currentPage to 1 and reruns
			// onCreate before it dismisses this dialog.
			break;
		case 3:
			this.activity.menuDialog.dismiss();
			// Same pattern as case 1, but the colour goes to BackgroundColorListener. It repaints
			// rootLayout directly, while a font colour change needs a list redraw.
			this.activity.colorPickerDialog = new ColorPickerDialog(this.activity, this.activity.getString(R.string.bgColor), new BackgroundColorListener(this));
			this.activity.colorPickerDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
			this.activity.colorPickerDialog.show();
			break;
		}
	}
}

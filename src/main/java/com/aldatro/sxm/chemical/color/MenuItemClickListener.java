/*
 * Handles a tap in the options menu dialog by list position: 0 opens the font-size dialog, 1 a
 * font colour picker, 2 a recovery confirmation dialog and 3 a background colour picker. Each of
 * these branches first dismisses menuDialog, then builds or fills the next dialog. Its result goes
 * to listeners that hold this object and reach the activity through it. Any other position does
 * nothing.
 */
package com.aldatro.sxm.chemical.color;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.dialog.ColorPickerDialog;
import com.aldatro.sxm.chemical.global.GlobalState;

final class MenuItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ColorActivity activity;

  private MenuItemClickListener(ColorActivity paramColorActivity)
  {
    this.activity = paramColorActivity;
  }

  /**
   * The byte argument is ignored; this constructor only forwards the activity.
   */
  MenuItemClickListener(ColorActivity paramColorActivity, byte paramByte)
  {
    this(paramColorActivity);
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Position 2 is the last case and breaks out of the switch, so the recovery dialog code after
    // it runs only for position 2.
    switch (paramInt)
    {
    default:
      return;
    case 0:
      this.activity.menuDialog.dismiss();
      // Runs before the setText calls, which use sizeTitle and the size text fields on the
      // activity.
      ColorActivity.initFontSizeDialog(this.activity);
      this.activity.sizeTitle.setText(R.string.titleSize);
      this.activity.size10Text.setText(R.string.titleTextSize10);
      this.activity.size12Text.setText(R.string.titleTextSize12);
      this.activity.size14Text.setText(R.string.titleTextSize14);
      this.activity.size16Text.setText(R.string.titleTextSize16);
      this.activity.size18Text.setText(R.string.titleTextSize18);
      this.activity.size20Text.setText(R.string.titleTextSize20);
      this.activity.size22Text.setText(R.string.titleTextSize22);
      // Each entry gets its own FontSizeClickListener; the listener picks the size from the tapped
      // view's id, so all seven entries share the same code.
      this.activity.size10Text.setOnClickListener(new FontSizeClickListener(this.activity, (byte)0));
      this.activity.size12Text.setOnClickListener(new FontSizeClickListener(this.activity, (byte)0));
      this.activity.size14Text.setOnClickListener(new FontSizeClickListener(this.activity, (byte)0));
      this.activity.size16Text.setOnClickListener(new FontSizeClickListener(this.activity, (byte)0));
      this.activity.size18Text.setOnClickListener(new FontSizeClickListener(this.activity, (byte)0));
      this.activity.size20Text.setOnClickListener(new FontSizeClickListener(this.activity, (byte)0));
      this.activity.size22Text.setOnClickListener(new FontSizeClickListener(this.activity, (byte)0));
      this.activity.fontSizeDialog.show();
      return;
    case 1:
      this.activity.menuDialog.dismiss();
      // A new picker is made each time; FontColorSelectListener stores the chosen colour as
      // textColor and redraws the list.
      this.activity.colorPickerDialog = new ColorPickerDialog(this.activity, this.activity.getString(R.string.fontColor), new FontColorSelectListener(this));
      this.activity.colorPickerDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
      this.activity.colorPickerDialog.show();
      return;
    case 3:
      this.activity.menuDialog.dismiss();
      // Same kind of picker with the bgColor title; BgColorSelectListener only repaints the
      // background, without a list refresh.
      this.activity.colorPickerDialog = new ColorPickerDialog(this.activity, this.activity.getString(R.string.bgColor), new BgColorSelectListener(this));
      this.activity.colorPickerDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
      this.activity.colorPickerDialog.show();
      return;
    case 2:
    }
    this.activity.menuDialog.dismiss();
    // The recovery dialog is rebuilt from the msgdialog layout on every open.
    this.activity.recoveryDialog = new Dialog(this.activity, R.style.addDialog);
    this.activity.recoveryDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
    this.activity.recoveryView = View.inflate(this.activity, R.layout.msgdialog, null);
    this.activity.msgTitle = ((TextView)this.activity.recoveryView.findViewById(R.id.msgTitle));
    this.activity.msgMain = ((TextView)this.activity.recoveryView.findViewById(R.id.msgMain));
    // confirmBtn and cancelBtn are the same activity fields that the add and edit dialogs assign;
    // here they point at this dialog's buttons.
    this.activity.confirmBtn = ((Button)this.activity.recoveryView.findViewById(R.id.confirmBtn));
    this.activity.cancelBtn = ((Button)this.activity.recoveryView.findViewById(R.id.cancelBtn));
    this.activity.msgTitle.setText(R.string.warn);
    this.activity.confirmBtn.getBackground().setAlpha(100);
    this.activity.cancelBtn.getBackground().setAlpha(100);
    // Sized like the other dialogs: 98% of GlobalState.screenWidth wide, WRAP_CONTENT high.
    this.activity.recoveryDialog.setContentView(this.activity.recoveryView, new Gallery.LayoutParams((int)(0.98F * GlobalState.screenWidth), Gallery.LayoutParams.WRAP_CONTENT));
    this.activity.msgMain.setText(this.activity.getString(R.string.recoveryConfirm));
    // Confirm goes to RecoveryConfirmClickListener, which reinstalls data through
    // ColorDbInstaller, sets currentPage to 1 and reruns onCreate; cancel only dismisses.
    this.activity.confirmBtn.setOnClickListener(new RecoveryConfirmClickListener(this));
    this.activity.cancelBtn.setOnClickListener(new RecoveryCancelClickListener(this));
    this.activity.recoveryDialog.show();
  }
}

/*
 * Opens the edit dialog for the row chosen in the item dialog, reusing the color_add layout with
 * another title and the current detail prefilled. It stamps selectedId onto the tapped ColorItem
 * and hands that item to ConfirmEditClickListener for saving. Finally it closes the item dialog,
 * so only the edit dialog remains.
 */
package com.aldatro.sxm.chemical.color;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TableLayout;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.color.model.ColorItem;
import com.aldatro.sxm.chemical.global.GlobalState;

final class EditItemClickListener
  implements View.OnClickListener
{
  final ColorItemClickListener itemListener;
  /**
   * The ColorItem taken from the list row; it is changed here and again by the confirm listener.
   */
  private final ColorItem item;

  EditItemClickListener(ColorItemClickListener paramColorItemClickListener, ColorItem paramColorItem)
  {
    this.itemListener = paramColorItemClickListener;
    this.item = paramColorItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    // A new dialog is built on each click, unlike the item dialog, which is reused.
    this.itemListener.activity.editDialog = new Dialog(this.itemListener.activity, R.style.addDialog);
    this.itemListener.activity.editDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
    this.itemListener.activity.editView = ((TableLayout)this.itemListener.activity.getLayoutInflater().inflate(R.layout.color_add, null));
    // Same width rule as the other dialogs, 98% of screenWidth; for example, 480 gives 470.
    this.itemListener.activity.editDialog.setContentView(this.itemListener.activity.editView, new Gallery.LayoutParams((int)(0.98F * GlobalState.screenWidth), Gallery.LayoutParams.WRAP_CONTENT));
    this.itemListener.activity.editTitle = ((TextView)this.itemListener.activity.editView.findViewById(R.id.title));
    this.itemListener.activity.editTitle.setText(R.string.modifyColorDetails);
    this.itemListener.activity.editDetailText = ((EditText)this.itemListener.activity.editView.findViewById(R.id.addColorDetails));
    this.itemListener.activity.editDetailText.getBackground().setAlpha(100);
    // The id is copied from selectedId, so the item later passed to save carries the tapped row's
    // id.
    this.item.setId(this.itemListener.activity.selectedId);
    this.itemListener.activity.editDetailText.setText(this.itemListener.activity.selectedDetail);
    // These overwrite the activity's confirmBtn and cancelBtn, which the add and recovery dialogs
    // also use.
    this.itemListener.activity.confirmBtn = ((Button)this.itemListener.activity.editView.findViewById(R.id.confirmBtn));
    this.itemListener.activity.cancelBtn = ((Button)this.itemListener.activity.editView.findViewById(R.id.cancelBtn));
    this.itemListener.activity.confirmBtn.getBackground().setAlpha(100);
    this.itemListener.activity.cancelBtn.getBackground().setAlpha(100);
    this.itemListener.activity.confirmBtn.setOnClickListener(new ConfirmEditClickListener(this, this.item));
    this.itemListener.activity.cancelBtn.setOnClickListener(new CancelEditClickListener(this));
    this.itemListener.activity.editDialog.show();
    this.itemListener.activity.refreshList(ColorActivity.currentPage, this.itemListener.activity.pageSize, this.itemListener.activity.listTextSize, this.itemListener.activity.textColor);
    // The item dialog is closed only after the edit dialog is shown and the list is redrawn.
    this.itemListener.activity.itemDialog.dismiss();
  }
}

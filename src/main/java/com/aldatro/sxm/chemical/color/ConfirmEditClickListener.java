/*
 * Writes the edited text back into the ColorItem chosen from the list and saves it through
 * colorDao, then closes the edit dialog and redraws the current page.
 */
package com.aldatro.sxm.chemical.color;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.color.model.ColorItem;
import com.aldatro.sxm.chemical.global.GlobalState;

final class ConfirmEditClickListener
  implements View.OnClickListener
{
  final EditItemClickListener editListener;
  /**
   * The tapped item, whose id EditItemClickListener set to selectedId before this listener was
   * created.
   */
  private final ColorItem item;

  ConfirmEditClickListener(EditItemClickListener paramEditItemClickListener, ColorItem paramColorItem)
  {
    this.editListener = paramEditItemClickListener;
    this.item = paramColorItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    // An empty field closes the dialog without saving, unlike the add dialog, which stays open on
    // empty input.
    if ("".equals(this.editListener.itemListener.activity.editDetailText.getText().toString()))
    {
      GlobalState.secondaryToast.setMessage(this.editListener.itemListener.activity.getString(R.string.modifyMsgErr3));
      GlobalState.secondaryToast.show();
      this.editListener.itemListener.activity.editDialog.dismiss();
      return;
    }
    this.item.setDetail(this.editListener.itemListener.activity.editDetailText.getText().toString());
    this.editListener.itemListener.activity.colorDao.save(this.item);
    this.editListener.itemListener.activity.editDialog.dismiss();
    GlobalState.secondaryToast.setMessage(R.string.successModify);
    GlobalState.secondaryToast.show();
    // The list is redrawn after the dismiss and the toast, so the changed detail shows on the same
    // page.
    this.editListener.itemListener.activity.refreshList(ColorActivity.currentPage, this.editListener.itemListener.activity.pageSize, this.editListener.itemListener.activity.listTextSize, this.editListener.itemListener.activity.textColor);
  }
}

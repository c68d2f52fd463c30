/*
 * Saves the text of the add dialog as a new ColorItem through colorDao, redraws the current page
 * and closes the dialog with a success toast.
 */
package com.aldatro.sxm.chemical.color;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.color.model.ColorItem;
import com.aldatro.sxm.chemical.global.GlobalState;

final class ConfirmAddClickListener
  implements View.OnClickListener
{
  final AddColorClickListener addListener;

  ConfirmAddClickListener(AddColorClickListener paramAddColorClickListener)
  {
    this.addListener = paramAddColorClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Only an exactly empty field is refused, and the dialog stays open so the user can type; text
    // made only of spaces passes this check.
    if (this.addListener.activity.addEditText.getText().toString().equals(""))
    {
      GlobalState.primaryToast.setMessage(R.string.modifyMsgErr4);
      GlobalState.primaryToast.show();
      return;
    }
    // The new item is also kept in activity.newItem; only its detail is set before save.
    this.addListener.activity.newItem = new ColorItem();
    this.addListener.activity.newItem.setDetail(this.addListener.activity.addEditText.getText().toString());
    this.addListener.activity.colorDao.save(this.addListener.activity.newItem);
    this.addListener.activity.refreshList(ColorActivity.currentPage, this.addListener.activity.pageSize, this.addListener.activity.listTextSize, this.addListener.activity.textColor);
    GlobalState.primaryToast.setMessage(R.string.message2);
    GlobalState.primaryToast.show();
    this.addListener.activity.addDialog.dismiss();
  }
}

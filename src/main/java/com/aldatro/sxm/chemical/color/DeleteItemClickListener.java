/*
 * Deletes the row whose id the item dialog stored in selectedId and reports it in a toast naming
 * the deleted detail. It then clears the search field and redraws the current page before closing
 * the item dialog.
 */
package com.aldatro.sxm.chemical.color;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;

final class DeleteItemClickListener
  implements View.OnClickListener
{
  final ColorItemClickListener itemListener;

  DeleteItemClickListener(ColorItemClickListener paramColorItemClickListener)
  {
    this.itemListener = paramColorItemClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.itemListener.activity.colorDao.deleteById(this.itemListener.activity.selectedId);
    // selectedDetail still holds the text after the row is gone, because it was stored on the
    // activity when the row was tapped.
    GlobalState.primaryToast.setMessage(this.itemListener.activity.selectedDetail + " " + this.itemListener.activity.getString(R.string.deleteSucceess));
    GlobalState.primaryToast.show();
    this.itemListener.activity.searchEditText.setText("");
    this.itemListener.activity.refreshList(ColorActivity.currentPage, this.itemListener.activity.pageSize, this.itemListener.activity.listTextSize, this.itemListener.activity.textColor);
    this.itemListener.activity.itemDialog.dismiss();
  }
}

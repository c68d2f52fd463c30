/*
 * Closes the edit dialog without saving; the tapped item and colorDao are left untouched.
 */
package com.aldatro.sxm.chemical.color;

import android.view.View;

final class CancelEditClickListener
  implements View.OnClickListener
{
  final EditItemClickListener editListener;

  CancelEditClickListener(EditItemClickListener paramEditItemClickListener)
  {
    this.editListener = paramEditItemClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.editListener.itemListener.activity.editDialog.dismiss();
  }
}

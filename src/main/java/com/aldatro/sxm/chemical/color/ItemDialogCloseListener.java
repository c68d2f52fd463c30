/*
 * Closes the reused item dialog without changing anything; selectedId and selectedDetail keep the
 * last tapped row.
 */
package com.aldatro.sxm.chemical.color;

import android.view.View;

final class ItemDialogCloseListener
  implements View.OnClickListener
{
  final ColorItemClickListener itemListener;

  ItemDialogCloseListener(ColorItemClickListener paramColorItemClickListener)
  {
    this.itemListener = paramColorItemClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.itemListener.activity.itemDialog.dismiss();
  }
}

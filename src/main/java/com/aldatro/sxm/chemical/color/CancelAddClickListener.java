/*
 * Closes the add dialog without saving; the typed text is dropped, since the next add builds a new
 * dialog.
 */
package com.aldatro.sxm.chemical.color;

import android.view.View;

final class CancelAddClickListener
  implements View.OnClickListener
{
  final AddColorClickListener addListener;

  CancelAddClickListener(AddColorClickListener paramAddColorClickListener)
  {
    this.addListener = paramAddColorClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.addListener.activity.addDialog.dismiss();
  }
}

/*
 * Closes the recovery confirmation dialog without running the install, so the data and the current
 * page stay as they were.
 */
package com.aldatro.sxm.chemical.color;

import android.view.View;

final class RecoveryCancelClickListener
  implements View.OnClickListener
{
  final MenuItemClickListener menuListener;

  RecoveryCancelClickListener(MenuItemClickListener paramMenuItemClickListener)
  {
    this.menuListener = paramMenuItemClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.menuListener.activity.recoveryDialog.dismiss();
  }
}

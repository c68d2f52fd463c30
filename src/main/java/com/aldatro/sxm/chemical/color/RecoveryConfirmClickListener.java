package com.aldatro.sxm.chemical.color;

import android.view.View;

import com.aldatro.sxm.chemical.color.data.ColorDbInstaller;

import java.io.IOException;

final class RecoveryConfirmClickListener
  implements View.OnClickListener
{
  final MenuItemClickListener menuListener;

  RecoveryConfirmClickListener(MenuItemClickListener paramMenuItemClickListener)
  {
    this.menuListener = paramMenuItemClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.menuListener.activity.dbInstaller = new ColorDbInstaller();
    try
    {
      // An IOException from the install is only printed. The page reset, the onCreate rebuild and
      // the dismiss still happen; a copy cut short was removed, so the rebuild installs it again.
      this.menuListener.activity.dbInstaller.installFromRaw(this.menuListener.activity);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    // The page is reset to 1 before onCreate, so the rebuilt screen starts at the first page.
    ColorActivity.currentPage = 1;
    this.menuListener.activity.onCreate(this.menuListener.activity.savedState);
    this.menuListener.activity.recoveryDialog.dismiss();
  }
}

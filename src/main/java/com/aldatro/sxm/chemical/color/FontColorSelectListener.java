/*
 * Receives the colour chosen in the font ColorPickerDialog, stores it as textColor and redraws the
 * current page with it, so later refreshes that pass textColor keep it.
 */
package com.aldatro.sxm.chemical.color;

import com.aldatro.sxm.chemical.chemical.dialog.ColorSelectListener;

final class FontColorSelectListener
  implements ColorSelectListener
{
  final MenuItemClickListener menuListener;

  FontColorSelectListener(MenuItemClickListener paramMenuItemClickListener)
  {
    this.menuListener = paramMenuItemClickListener;
  }

  @Override
  public final void onColorSelected(int paramInt)
  {
    this.menuListener.activity.textColor = paramInt;
    this.menuListener.activity.refreshList(ColorActivity.currentPage, this.menuListener.activity.pageSize, this.menuListener.activity.listTextSize, paramInt);
  }
}

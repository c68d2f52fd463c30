/*
 * Receives the colour chosen in the background ColorPickerDialog, stores it in bgColor and paints
 * contentView with it at once; the list itself is not redrawn.
 */
package com.aldatro.sxm.chemical.color;

import com.aldatro.sxm.chemical.chemical.dialog.ColorSelectListener;

final class BgColorSelectListener
  implements ColorSelectListener
{
  final MenuItemClickListener menuListener;

  BgColorSelectListener(MenuItemClickListener paramMenuItemClickListener)
  {
    this.menuListener = paramMenuItemClickListener;
  }

  @Override
  public final void onColorSelected(int paramInt)
  {
    this.menuListener.activity.bgColor = paramInt;
    this.menuListener.activity.contentView.setBackgroundColor(paramInt);
  }
}

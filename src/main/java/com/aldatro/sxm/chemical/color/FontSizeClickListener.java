/*
 * Handles a tap on one of seven font-size entries. It closes the size dialog and, from the tapped
 * view's id, sets listTextSize to a value from 10 to 22 in steps of 2, then applies it with
 * applyFontSize.
 */
package com.aldatro.sxm.chemical.color;

import android.view.View;

import com.aldatro.sxm.chemical.R;

final class FontSizeClickListener
  implements View.OnClickListener
{
  final ColorActivity activity;

  private FontSizeClickListener(ColorActivity paramColorActivity)
  {
    this.activity = paramColorActivity;
  }

  /**
   * The byte argument is ignored.
   */
  FontSizeClickListener(ColorActivity paramColorActivity, byte paramByte)
  {
    this(paramColorActivity);
  }

  @Override
  public final void onClick(View paramView)
  {
    // The dialog closes before the switch, so an unknown id still closes it and changes nothing.
    this.activity.fontSizeDialog.dismiss();
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.btnList1:
      this.activity.listTextSize = 10;
      this.activity.applyFontSize(this.activity.listTextSize);
      return;
    case R.id.btnList2:
      this.activity.listTextSize = 12;
      this.activity.applyFontSize(this.activity.listTextSize);
      return;
    case R.id.btnList3:
      this.activity.listTextSize = 14;
      this.activity.applyFontSize(this.activity.listTextSize);
      return;
    case R.id.btnList4:
      this.activity.listTextSize = 16;
      this.activity.applyFontSize(this.activity.listTextSize);
      return;
    case R.id.btnList5:
      this.activity.listTextSize = 18;
      this.activity.applyFontSize(this.activity.listTextSize);
      return;
    case R.id.btnList6:
      this.activity.listTextSize = 20;
      this.activity.applyFontSize(this.activity.listTextSize);
      return;
    // btnList7 has no statements and breaks out of the switch, reaching the assignment of 22
    // below; every other id has already returned.
    case R.id.btnList7:
    }
    this.activity.listTextSize = 22;
    this.activity.applyFontSize(this.activity.listTextSize);
  }
}

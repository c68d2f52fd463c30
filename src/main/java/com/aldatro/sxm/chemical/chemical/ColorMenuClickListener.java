/*
 * Handles the color menu. It closes the menu, then opens a color picker whose listener gets the
 * chosen color: TextColorPickedListener for the formula text, or ListColorPickedListener for the
 * list.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.dialog.ColorPickerDialog;

final class ColorMenuClickListener implements View.OnClickListener
{
  final ChemicalActivity activity;
  private ColorMenuClickListener(final ChemicalActivity activity) {
    this.activity = activity;
  }
  /**
   * The byte argument is never read; it only gives callers a constructor that differs from the
   * private one.
   */
  ColorMenuClickListener(final ChemicalActivity activity, final byte b) {
    this(activity);
  }

  @Override
  public final void onClick(View view) {
    // The menu closes before the switch, so even an unknown button id dismisses it.
    activity.
    itemsDialog.dismiss();
    switch (view.getId()) {
    case R.id.btnList1: // 更改文本颜色
      // Each tap builds a new dialog and stores it on the activity, replacing any earlier
      // reference.
      activity.colorPickerDialog =
        new ColorPickerDialog(
            activity,
            activity.getString(R.string.formula_Color),
            new TextColorPickedListener(this));
      activity.colorPickerDialog
          .getWindow().setWindowAnimations(
              R.style.dialogListDefaultAnim);
      activity.colorPickerDialog.show();
      break;
    case R.id.btnList4: // 更改列表颜色
      activity.colorPickerDialog =
        new ColorPickerDialog(
            activity,
            activity.getString(R.string.formulaColor),
            new ListColorPickedListener(this));
      activity.colorPickerDialog
          .getWindow().setWindowAnimations(
              R.style.dialogListDefaultAnim);
      activity.colorPickerDialog.show();
      break;
    default:
      break;
    }
  }
}

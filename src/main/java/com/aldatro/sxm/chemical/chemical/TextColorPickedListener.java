/*
 * Applies a picked formula text color, stores it in ChemicalActivity.formulaTextColor and saves
 * all display settings with it.
 */
package com.aldatro.sxm.chemical.chemical;

import com.aldatro.sxm.chemical.chemical.dialog.ColorSelectListener;

final class TextColorPickedListener implements ColorSelectListener
{
  final ColorMenuClickListener parent;

  TextColorPickedListener(ColorMenuClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onColorSelected(int color) {
    ChemicalActivity.formulaTextColor
    = color;
    // In scanMode 0 the three detail views are recolored in place; in mode 1 onCreate runs again
    // with the saved state; other modes change nothing on screen.
    if (ChemicalActivity.scanMode
        == 0) {
      parent.activity.formulaText
          .setTextColor(color);
      parent.activity.conditionText.setTextColor(color);
      parent.activity.phenomenonText.setTextColor(color);
    }else if(ChemicalActivity.scanMode == 1){
      parent.activity.onCreate(parent.activity.savedState);
    }
    // The save runs in every mode, so the color is kept even when nothing was redrawn.
    parent.activity.settingsStore.saveSettings(
        ChemicalActivity.formulaTextSize,
        ChemicalActivity.formulaTextColor,
        ChemicalActivity.listTextSize,
        ChemicalActivity.listTextColor,
        ChemicalActivity.scanMode,
        ChemicalActivity.currentPage,
        ChemicalActivity.backgroundUriString,
        ChemicalActivity.currentImageIndex);
  }
}

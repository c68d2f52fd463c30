/*
 * Makes a colour picked in a ColorPickerDialog the list text colour of ChemicalActivity. The
 * static field is set first, so the redraw and the save both read the new value. The activity,
 * reached through the ColorMenuClickListener that created this object, is then rebuilt via
 * onCreate.
 */
package com.aldatro.sxm.chemical.chemical;

import com.aldatro.sxm.chemical.chemical.dialog.ColorSelectListener;

final class ListColorPickedListener implements ColorSelectListener
{
  final ColorMenuClickListener parent;

  ListColorPickedListener(ColorMenuClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onColorSelected(int color) {
    ChemicalActivity.listTextColor
    = color;
    parent.activity.showChemicalList(
        ChemicalActivity.listTextSize,
        ChemicalActivity.listTextColor,
        ChemicalActivity.currentPage,
        parent.activity.pageSize);
    // All display settings are saved together, so the unchanged ones pass their current static
    // values.
    parent.activity.settingsStore.saveSettings(
        ChemicalActivity.formulaTextSize,
        ChemicalActivity.formulaTextColor,
        ChemicalActivity.listTextSize,
        ChemicalActivity.listTextColor,
        ChemicalActivity.scanMode,
        ChemicalActivity.currentPage,
        ChemicalActivity.backgroundUriString,
        ChemicalActivity.currentImageIndex);
    parent.activity.onCreate(parent.activity.savedState);
  }
}

/*
 * Applies a color chosen in the picker as the root layout's background and records the choice in
 * ChemicalActivity's static fields.
 */
package com.aldatro.sxm.chemical.chemical;

import com.aldatro.sxm.chemical.chemical.dialog.ColorSelectListener;

final class BgColorPickedListener implements ColorSelectListener
{
  final ImageSourceClickListener parent;

  BgColorPickedListener(ImageSourceClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onColorSelected(int color) {
    ChemicalActivity.currentImageIndex=color;
    // The marker string takes the place of an image URI, so currentImageIndex now holds a color
    // rather than an index.
    ChemicalActivity.backgroundUriString = "selfSetBgColor";
    parent.activity.
    rootLayout.setBackgroundColor(
        ChemicalActivity.currentImageIndex );
  }
}

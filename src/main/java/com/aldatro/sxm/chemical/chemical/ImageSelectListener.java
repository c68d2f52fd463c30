/*
 * Applies a background image chosen in an adapter view, saving its resource id in the activity's
 * static selectedImageId and showing it in the image switcher.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;
import android.widget.AdapterView;

/**
 * 设置背景图事件监听器
 *
 */
final class ImageSelectListener implements AdapterView.OnItemSelectedListener {

    final ChemicalActivity activity;

    ImageSelectListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // 保存背景图资源
        ChemicalActivity.selectedImageId = ChemicalActivity.backgroundImageIds[position % ChemicalActivity.backgroundImageIds.length];
        activity.imageSwitcher.setImageResource(ChemicalActivity.backgroundImageIds[position % ChemicalActivity.backgroundImageIds.length]);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
        // 没有选择背景图

    }
}

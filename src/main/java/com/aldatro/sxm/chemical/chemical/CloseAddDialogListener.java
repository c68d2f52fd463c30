/*
 * Dismisses the activity's addDataDialog on click without reading or saving any input; the dialog
 * must already exist.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

/**
 * 关闭添加数据框事件监听器
 *
 */
final class CloseAddDialogListener implements android.view.View.OnClickListener {

    final ChemicalActivity activity;

    CloseAddDialogListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 关闭添加数据框
        activity.addDataDialog.dismiss();
    }

}

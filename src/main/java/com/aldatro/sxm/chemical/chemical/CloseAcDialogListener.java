/*
 * Dismisses the activity's appOpenedDialog on click; that dialog field must already be set when
 * the click arrives.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

/**
 * 关闭提示框事件监听器
 *
 */
final class CloseAcDialogListener implements View.OnClickListener{

    final ChemicalActivity activity;

    CloseAcDialogListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 关闭提示框
        activity.appOpenedDialog.dismiss();
    }
}

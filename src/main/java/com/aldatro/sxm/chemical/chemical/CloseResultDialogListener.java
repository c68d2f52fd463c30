/*
 * Dismisses the activity's msgDialog when clicked and does nothing else; the dialog field must be
 * set before the click.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

/**
 * 关闭提示框事件监听器
 *
 */
final class CloseResultDialogListener implements android.view.View.OnClickListener {

    final ChemicalActivity activity;

    CloseResultDialogListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 关闭提示框
        activity.msgDialog.dismiss();
    }

}

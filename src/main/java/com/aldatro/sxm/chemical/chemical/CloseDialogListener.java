/*
 * Dismisses the activity's shared msgDialog on click, as CloseResultDialogListener and
 * CloseTipDialogListener also do; the dialog must already exist.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

/**
 * 关闭提示框事件监听器
 *
 */
final class CloseDialogListener implements View.OnClickListener {

    final ChemicalActivity activity;

    CloseDialogListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 关闭提示框
        activity.msgDialog.dismiss();
    }
}

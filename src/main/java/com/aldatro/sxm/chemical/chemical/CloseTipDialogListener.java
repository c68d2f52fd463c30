/*
 * Closes the activity's msgDialog on click; because that one field is shared, it closes whichever
 * dialog is stored there at the time.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

/**
 * 关闭提示框事件监听器
 *
 */
final class CloseTipDialogListener implements View.OnClickListener {

    final ChemicalActivity activity;

    CloseTipDialogListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 关闭提示框
        activity.msgDialog.dismiss();
    }
}

package com.aldatro.sxm.chemical.chemical;

import android.view.View;

/**
 * 关闭数据同步方式事件监听器
 *
 */
final class CloseRefreshDialogListener implements android.view.View.OnClickListener {

    final ChemicalActivity activity;

    CloseRefreshDialogListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the sync choice dialog only; deleteAll is not called.
     */
    @Override
    public final void onClick(View v) {
        // 关闭对话框
        activity.deleteAllDialog.dismiss();
    }

}

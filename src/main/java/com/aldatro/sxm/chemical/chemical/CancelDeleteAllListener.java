/*
 * Click handler for the cancel button of the delete-all dialog. It keeps the activity only to
 * reach its deleteAllDialog field and close it, and leaves the table untouched.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

/**
 * 取消清空数据事件监听器
 *
 */
final class CancelDeleteAllListener implements android.view.View.OnClickListener {

    final ChemicalActivity activity;

    CancelDeleteAllListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the delete-all dialog only; deleteAll is not called.
     */
    @Override
    public final void onClick(View v) {
        // 关闭对话框
        activity.deleteAllDialog.dismiss();
    }

}

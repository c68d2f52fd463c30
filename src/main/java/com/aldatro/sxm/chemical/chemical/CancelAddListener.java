/*
 * Closes the add-data dialog without saving when its cancel button is clicked, reaching the dialog
 * through the owning ShowAddDialogListener's activity.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

/**
 * 取消事件监听器
 *
 */
final class CancelAddListener implements View.OnClickListener {

    final ShowAddDialogListener owner;

    CancelAddListener(ShowAddDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // 不保存数据，关闭添加框
        owner.activity.addDataDialog.dismiss();
    }

}

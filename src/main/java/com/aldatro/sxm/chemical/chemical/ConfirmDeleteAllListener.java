/*
 * Click handler for the confirm button of the delete-all dialog, working through the activity it
 * holds. It closes the shared deleteAllDialog, empties the chemical table through chemicalDao, and
 * calls showChemicalList. That redraw uses ChemicalActivity's static text size, colour and current
 * page, with the activity's pageSize.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * 清空数据事件监听器
 *
 */
final class ConfirmDeleteAllListener implements android.view.View.OnClickListener {

    final ChemicalActivity activity;

    ConfirmDeleteAllListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    /**
     * The choice dialog closes first; the toast and list refresh come after deleteAll returns, so
     * the list shows the emptied table.
     */
    @Override
    public final void onClick(View v) {
        // 关闭对话框
        activity.deleteAllDialog.dismiss();

        // 清空数据
        activity.chemicalDao.deleteAll();

        // 显示数据清空完成提示
        GlobalState.secondaryToast.setMessage(activity.getString(R.string.message5));
        GlobalState.secondaryToast.show();

        // 重新显示化学式清单
        activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor, ChemicalActivity.currentPage, activity.pageSize);
    }

}

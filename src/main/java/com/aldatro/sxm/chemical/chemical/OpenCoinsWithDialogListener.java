/*
 * Opens GetCoinsActivity and closes whichever dialog was passed at construction, unlike the
 * listeners that close a fixed activity field.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.aldatro.sxm.chemical.R;

/**
 * 带关闭对话框功能的获取金币页面跳转事件监听器
 *
 */
final class OpenCoinsWithDialogListener implements View.OnClickListener {

    final ChemicalActivity activity;
    /**
     * Dialog to dismiss on click, fixed for each listener instance; it is dismissed only after
     * startActivity has been called.
     */
    private final Dialog dialog;

    OpenCoinsWithDialogListener(ChemicalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 跳转到获取金币页面
        Intent intent = new Intent();
        intent.setClass(activity, GetCoinsActivity.class);
        activity.startActivity(intent);

        // 关闭对话框
        dialog.dismiss();

        // 设置上一个活动和当前活动的渐变过渡效果
        activity.overridePendingTransition(R.anim.fade_in_dialog, R.anim.fade_out_dialog);

    }
}

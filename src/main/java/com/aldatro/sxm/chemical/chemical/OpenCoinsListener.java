/*
 * Closes msgDialog and moves to GetCoinsActivity, applying fade-in and fade-out animations to the
 * switch between the two screens.
 */
package com.aldatro.sxm.chemical.chemical;

import android.content.Intent;
import android.view.View;

import com.aldatro.sxm.chemical.R;

/**
 * 跳转获取金币页面事件监听器
 *
 */
final class OpenCoinsListener implements View.OnClickListener {

    final ChemicalActivity activity;

    OpenCoinsListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 关闭提示框
        activity.msgDialog.dismiss();

        // 跳转到获取金币页面
        Intent intent = new Intent();
        intent.setClass(activity, GetCoinsActivity.class);
        activity.startActivity(intent);

        // 设置上一个活动和当前活动的渐变过渡效果
        activity.overridePendingTransition(R.anim.fade_in_dialog, R.anim.fade_out_dialog);
    }

}

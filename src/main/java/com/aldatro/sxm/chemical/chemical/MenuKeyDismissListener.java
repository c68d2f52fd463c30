/*
 * Dialog key listener that dismisses whichever dialog it is attached to when the menu key arrives.
 * The activity passed in is stored in a field, but the handling uses only the dialog argument.
 */
package com.aldatro.sxm.chemical.chemical;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 当点击系统菜单键时关闭对话框事件监听器
 *
 */
final class MenuKeyDismissListener implements DialogInterface.OnKeyListener {

    final ChemicalActivity activity;

    MenuKeyDismissListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the menu key closes the dialog, on both its key down and key up.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dialog.dismiss();
        }
        // Returning false leaves the key unconsumed, so default handling still runs.
        return false;
    }

}

/*
 * Closes the activity's shared warning dialog when the user declines the junior restore, so no
 * data is restored and nothing else changes.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

/*
     * 恢复为“初中”数据 取消监听器。
     */
    final class CancelJuniorRecoveryListener implements
    View.OnClickListener {
      final RecoveryClickListener parent ;

      CancelJuniorRecoveryListener(final RecoveryClickListener parent) {
        this.parent = parent;
      }

      @Override
      public final void onClick(final View view) {
        parent.activity.
        warnDialog.dismiss();
      }
    }

/*
 * Closes the activity's shared warning dialog when the user declines the high-school E restore, so
 * no data is restored and nothing else changes.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

/*
     * 恢复为“高中E”数据 取消监听器。
     */
    final class CancelHighERecoveryListener implements
    View.OnClickListener {
      final RecoveryClickListener parent;

      CancelHighERecoveryListener(final RecoveryClickListener parent) {
        this.parent = parent;
      }

      @Override
      public final void onClick(final View view) {
        parent.activity.
        warnDialog.dismiss();
      }
    }

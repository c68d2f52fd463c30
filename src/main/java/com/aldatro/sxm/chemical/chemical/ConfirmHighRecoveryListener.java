/*
 * Restores the high-school data set when the user confirms. The activity gets a fresh
 * ChemicalDbHelper, which is filled from the raw resource chemical1.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.prefs.ChemicalDbHelper;

import java.io.IOException;

/*
     * 恢复为“高中”数据确定监听器。
     */
    final class ConfirmHighRecoveryListener implements
    View.OnClickListener {
      final RecoveryClickListener parent;

      ConfirmHighRecoveryListener(final RecoveryClickListener parent) {
        this.parent = parent;
      }

      @Override
      public final void onClick(final View view) {
        parent.activity.
        dbHelper = new ChemicalDbHelper();
        try {
          parent.activity.
          dbHelper.restoreFromRaw(parent.
              activity,
              R.raw.chemical1);
        } catch (IOException e) {
          e.printStackTrace();
        }
        // Even if the restore threw, the page is reset to 1, onCreate runs again with the saved
        // state, and then the dialog closes.
        ChemicalActivity.currentPage = 1;
        parent.activity.onCreate(parent.activity.savedState);
        parent.activity.
        warnDialog.dismiss();
      }
    }

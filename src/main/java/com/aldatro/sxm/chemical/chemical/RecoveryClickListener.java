/*
 * Handles the restore-data menu. Each of the four buttons reuses the activity's single warning
 * dialog. It sets the message to that data set's restore text plus a confirmation line, then
 * points the confirm and cancel buttons at that data set's pair of listeners before showing the
 * dialog. The confirm listener performs the restore; the cancel listener only closes the dialog.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;

import com.aldatro.sxm.chemical.R;

    final class RecoveryClickListener implements
    View.OnClickListener {
      final ChemicalActivity activity;
      private RecoveryClickListener(final ChemicalActivity activity) {
        this.activity = activity;
      }
      /**
       * The byte argument is never read; it only separates this constructor from the private one.
       */
      RecoveryClickListener(final ChemicalActivity activity, final byte b) {
        this(activity);
      }

      @Override
      public final void onClick(final View view) {
        // The menu closes before the warning dialog opens, even for unknown ids.
        activity.
        itemsDialog.dismiss();
        switch (view.getId()) {
        case R.id.btnList1: // 初中
          // The message is two string resources joined by a newline: the restore target, then the
          // shared confirmation question.
          activity.
          msgMainText
          .setText(activity
              .getString(R.string.recoveryToJunior)
              + "\n"
              + activity
              .getString(R.string.recoveryConfirm));
          // The listeners are replaced on every tap, so the dialog's buttons always act on the
          // data set chosen most recently.
          activity.
          confirmButton
          .setOnClickListener(
              new ConfirmJuniorRecoveryListener(
                  this));
          activity.
          cancelButton
          .setOnClickListener(
              new CancelJuniorRecoveryListener(
                  this));
          activity.warnDialog.show();
          break;
        case R.id.btnList2: // 高中
          activity.
          msgMainText
          .setText(activity
              .getString(R.string.recoveryToHigh)
              + "\n"
              + activity
              .getString(R.string.recoveryConfirm));
          activity.
          confirmButton
          .setOnClickListener(
              new ConfirmHighRecoveryListener(
                  this));
          activity.
          cancelButton
          .setOnClickListener(
              new CancelHighRecoveryListener(
                  this));
          activity.warnDialog.show();
          break;
        // Buttons map to raw resources as follows: btnList1 uses chemical, btnList2 uses
        // chemical1, this one uses chemical2, and btnList4 uses chemical3.
        case R.id.btnList3: // 初中E
          activity.
          msgMainText
          .setText(activity
              .getString(R.string.recoveryToJuniorE)
              + "\n"
              + activity
              .getString(R.string.recoveryConfirm));
          activity.
          confirmButton
          .setOnClickListener(
              new ConfirmJuniorERecoveryListener(
                  this));
          activity.
          cancelButton
          .setOnClickListener(
              new CancelJuniorERecoveryListener(
                  this));
          activity.warnDialog.show();
          break;
        case R.id.btnList4: // 高中E
          activity.
          msgMainText
          .setText(activity
              .getString(R.string.recoveryToHighE)
              + "\n"
              + activity
              .getString(R.string.recoveryConfirm));
          activity.
          confirmButton
          .setOnClickListener(
              new ConfirmHighERecoveryListener(
                  this));
          activity.
          cancelButton
          .setOnClickListener(
              new CancelHighERecoveryListener(
                  this));
          activity.warnDialog.show();
          break;
        default:
          break;
        }
      }
    }

/*
 * TimerTask that, when run on a Timer, sets ChemicalActivity's static backPressedOnce back to
 * false.
 */
package com.aldatro.sxm.chemical.chemical;

import java.util.TimerTask;

/**
 * 重置返回键状态标志
 *
 */
final class ResetBackPressedTask extends TimerTask {

    final ChemicalActivity activity;

    ResetBackPressedTask(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer thread and clears the static back-press flag.
        ChemicalActivity.backPressedOnce = false;
    }

}

/*
 * Reacts to any message by starting ChemicalActivity from the held splash activity and then
 * finishing it; the message's contents are ignored.
 */
package com.aldatro.sxm.chemical;

import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        SplashActivity.startMainActivity(activity);
        SplashActivity.finishSplash(activity);
    }
}

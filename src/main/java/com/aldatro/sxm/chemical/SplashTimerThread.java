/*
 * When run, sleeps two seconds, then sends an empty message to the splash's handler; an interrupt
 * skips the message.
 */
package com.aldatro.sxm.chemical;

final class SplashTimerThread extends Thread {
	final SplashActivity activity;

	SplashTimerThread(SplashActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		super.run();
		try {
			sleep(2000L);
			SplashActivity.getSplashHandler(this.activity).sendEmptyMessage(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}

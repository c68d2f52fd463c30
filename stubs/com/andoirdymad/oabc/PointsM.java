// Stand-in for the com.andoirdymad offers wall's points wallet, a billing stand-in: it answers
// unpaid. The balance starts at 0 in each process and changes only through awardPoints and
// spendPoints; each change is reported to the registered listeners.
package com.andoirdymad.oabc;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PointsM {
	private static PointsM instance;

	private final CopyOnWriteArrayList<PointsC> listeners = new CopyOnWriteArrayList<PointsC>();
	private int balance;

	private PointsM() {
	}

	public static synchronized PointsM getInstance(Context context) {
		if (instance == null) {
			instance = new PointsM();
		}
		return instance;
	}

	public synchronized int queryPoints() {
		return balance;
	}

	/** Adds points; a negative amount is refused. */
	public boolean awardPoints(int amount) {
		int now;
		synchronized (this) {
			if (amount < 0) {
				return false;
			}
			balance += amount;
			now = balance;
		}
		notifyChange(now);
		return true;
	}

	/** Takes points; more than the balance, or a negative amount, is refused. */
	public boolean spendPoints(int amount) {
		int now;
		synchronized (this) {
			if (amount < 0 || amount > balance) {
				return false;
			}
			balance -= amount;
			now = balance;
		}
		notifyChange(now);
		return true;
	}

	public void registerNotify(PointsC listener) {
		listeners.addIfAbsent(listener);
	}

	public void unRegisterNotify(PointsC listener) {
		listeners.remove(listener);
	}

	private void notifyChange(int now) {
		for (PointsC listener : listeners) {
			listener.onPointBalanceChange(now);
		}
	}
}

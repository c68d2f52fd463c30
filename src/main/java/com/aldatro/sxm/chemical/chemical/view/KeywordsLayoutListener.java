/*
 * Finishes a showKeywords call deferred until the flow has a size, skipping layouts that still
 * report zero.
 */
package com.aldatro.sxm.chemical.chemical.view;

import android.view.ViewTreeObserver;

/**
 * Shows the words that waited for the flow's first layout, once the flow has its size.
 */
final class KeywordsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final KeywordsFlow flow;

	KeywordsLayoutListener(final KeywordsFlow flow) {
		this.flow = flow;
	}

	@Override
	public final void onGlobalLayout() {
		if (flow.getWidth() == 0 || flow.getHeight() == 0) {
			return;
		}
		flow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		final int direction = flow.pendingDirection;
		// Cleared before the replay, so a later deferral registers a new listener.
		flow.pendingDirection = 0;
		flow.showKeywords(direction);
	}
}

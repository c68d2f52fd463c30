/*
 * FrameLayout that shows queued keywords as TextViews at random spots and slides them in
 * vertically. Callers fill the queue with clearKeywords and addKeyword, then call showKeywords.
 * Before the first layout that call is deferred to a KeywordsLayoutListener, which replays it with
 * the last requested direction.
 */
package com.aldatro.sxm.chemical.chemical.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shows the queued keywords as words at random places, sliding in from below (1) or from above (2).
 */
public class KeywordsFlow extends FrameLayout {
	final List<String> keywords = new ArrayList<String>();
	View.OnClickListener itemClickListener;
	/**
	 * Direction of a deferred call; while it is non-zero, no second layout listener is registered.
	 */
	int pendingDirection = 0;// 0: nothing waits for the first layout

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void clearKeywords() {
		keywords.clear();
	}

	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}

	/**
	 * Replaces the words on screen by the queued ones. Before the view has its size the words
	 * wait for its first layout.
	 */
	public void showKeywords(int direction) {
		if (getWidth() == 0 || getHeight() == 0) {
			if (pendingDirection == 0) {
				getViewTreeObserver().addOnGlobalLayoutListener(new KeywordsLayoutListener(this));
			}
			pendingDirection = direction;
			return;
		}
		removeAllViews();
		Random random = new Random();
		for (String keyword : keywords) {
			TextView word = new TextView(getContext());
			word.setText(keyword);
			word.setTextSize(20.0F);
			word.setOnClickListener(itemClickListener);
			word.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
			// Example: a 400 px wide view and a 100 px word give a left margin of 0 to 299.
			// Math.max keeps nextInt's bound positive when the word is wider than the view, which
			// pins it at 0.
			params.leftMargin = random.nextInt(Math.max(1, getWidth() - word.getMeasuredWidth()));
			params.topMargin = random.nextInt(Math.max(1, getHeight() - word.getMeasuredHeight()));
			addView(word, params);
			// Direction 1 starts each word one view height below its place; any other value starts
			// it one height above.
			TranslateAnimation animation = new TranslateAnimation(0, 0,
					direction == 1 ? getHeight() : -getHeight(), 0);
			animation.setDuration(800);
			word.startAnimation(animation);
		}
	}

	public void setOnItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(listener);
		}
	}
}

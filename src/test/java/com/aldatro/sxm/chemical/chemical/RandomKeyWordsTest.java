/*
 * Exercises the floating keyword screen opened by a long press on the main search box. The tests
 * cover its 15 floating formulas, drag, long-press and tap gestures, and the galleries dialog. A
 * choice travels back by starting the main screen, whose search box then holds the chosen text
 * plus a space. Gestures go straight to onTouchEvent as MotionEvents that share one down time, and
 * the looper is advanced to pass the long-press timeout and to run posted work.
 */
package com.aldatro.sxm.chemical.chemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Gallery;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class RandomKeyWordsTest extends AppTestCase {
	/** Long-presses the main screen's search box and starts the screen it opens. */
	private static RandomKeyWordsActivity openKeywords() {
		ChemicalActivity main = (ChemicalActivity) launch();
		main.keywordEdit.performLongClick();
		return (RandomKeyWordsActivity) start(shadowOf(main).getNextStartedActivity());
	}

	private static void touch(RandomKeyWordsActivity words, long down, int action, float y) {
		// The event time is read now, so the gap from down decides the gesture's length. x stays
		// at 100 and only y varies.
		words.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100, y, 0));
	}

	@Test
	public void tappingAFloatingFormulaPutsItInTheMainScreensSearchBox() {
		RandomKeyWordsActivity words = openKeywords();
		assertEquals(15, words.keywordsFlow.getChildCount());
		TextView word = (TextView) words.keywordsFlow.getChildAt(0);
		// Each floating word is drawn from RandomKeyWordsActivity.formulas.
		assertTrue(Arrays.asList(RandomKeyWordsActivity.formulas).contains(word.getText().toString()));

		word.performClick();
		ChemicalActivity main = (ChemicalActivity) start(shadowOf(words).getNextStartedActivity());
		// The chosen text arrives with a trailing space.
		assertEquals(word.getText() + " ", main.keywordEdit.getText().toString());
	}

	@Test
	public void dragRefillsLongPressShowsGalleriesAndASingleTapCloses() {
		RandomKeyWordsActivity words = openKeywords();
		View before = words.keywordsFlow.getChildAt(0);
		long down = SystemClock.uptimeMillis();
		// A 100-pixel upward drag refills the flow with 15 new views, so the first child is a
		// different object.
		touch(words, down, MotionEvent.ACTION_DOWN, 300);
		touch(words, down, MotionEvent.ACTION_MOVE, 200);
		touch(words, down, MotionEvent.ACTION_UP, 200);
		ShadowLooper.idleMainLooper();
		assertEquals(15, words.keywordsFlow.getChildCount());
		assertNotSame(before, words.keywordsFlow.getChildAt(0));

		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		down = SystemClock.uptimeMillis();
		touch(words, down, MotionEvent.ACTION_DOWN, 300);
		// Waiting past the long-press timeout before lifting turns the touch into a long press,
		// which shows the galleries dialog.
		ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
		touch(words, down, MotionEvent.ACTION_UP, 300);
		Dialog galleries = ShadowDialog.getLatestDialog();
		assertTrue(galleries.isShowing());
		assertTrue(((Gallery) galleries.findViewById(R.id.elementary_substancegallery)).getAdapter().getCount() > 1);
		assertTrue(((Gallery) galleries.findViewById(R.id.compound_gallery)).getAdapter().getCount() > 1);
		Gallery elements = (Gallery) galleries.findViewById(R.id.elgallery);
		// Position 1 of the element gallery gives H.
		elements.performItemClick(elements.getAdapter().getView(1, null, elements), 1, 1);
		ChemicalActivity main = (ChemicalActivity) start(shadowOf(words).getNextStartedActivity());
		assertEquals("H ", main.keywordEdit.getText().toString());

		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(words.isFinishing());
		down = SystemClock.uptimeMillis();
		// A down and up with no move and no wait is a single tap, which finishes the screen.
		touch(words, down, MotionEvent.ACTION_DOWN, 300);
		touch(words, down, MotionEvent.ACTION_UP, 300);
		assertTrue(words.isFinishing());
	}
}

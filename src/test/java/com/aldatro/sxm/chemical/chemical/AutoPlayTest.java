/*
 * Tests the auto-play screen (AutoPaly) opened from the main screen: the timer that steps through
 * reactions, pause toggling, wrap-around on previous and next, the speed bar, the level label set
 * by row count, and the options menu whose settings survive reopening. Time moves only when the
 * main looper is idled by an exact number of milliseconds, so each check sees what is shown just
 * before and at a step boundary.
 */
package com.aldatro.sxm.chemical.chemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.chemical.prefs.ChemicalDao;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AutoPlayTest extends AppTestCase {
	/**
	 * The first three reactions and the last reaction of the shipped English table, as the formula
	 * text shows them.
	 */
	private static final String FIRST = "2Na+2H2O=2NaOH+H2", SECOND = "4Na+O2=2Na2O", THIRD = "2Na+O2=Na2O2",
			LAST = "CH3COOH+C2H5OH=CH3COOC2H5+H2O";

	/** Presses the main screen's auto play button and starts the screen it opens. */
	private static ActivityController<AutoPaly> openAutoPlay(ChemicalActivity main) {
		main.findViewById(R.id.autoPlay).performClick();
		// The started intent is taken from the main screen's shadow and built by hand, so the test
		// holds the controller and can drive the screen's lifecycle.
		ActivityController<AutoPaly> play = Robolectric.buildActivity(AutoPaly.class,
				shadowOf(main).getNextStartedActivity()).setup();
		ShadowLooper.idleMainLooper();
		return play;
	}

	private static void tap(View button) {
		// Sends a down then an up at the origin. On a clickable view this also ends in a click,
		// and any touch listener sees both events.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private static void waitMs(long ms) {
		// Moves the main looper's clock forward by ms and runs every task that falls due in that
		// time.
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	private static String shown(AutoPaly play) {
		return play.formulaText.getText().toString();
	}

	@Test
	public void autoPlayShowsTheFirstReactionAndStepsOnTheTimerUntilPaused() {
		AutoPaly play = openAutoPlay((ChemicalActivity) launch()).get();
		assertEquals(FIRST, shown(play));
		assertEquals("room temperature", play.conditionText.getText().toString());
		assertEquals(play.getString(R.string.junior), play.levelText.getText().toString());

		// Once the timer runs, a step takes 3000 ms: at 2999 ms the first reaction still shows,
		// one more ms shows the second, and 3000 ms after that the third.
		tap(play.pauseButton);
		assertEquals(play.getString(R.string.startPlay), toast());
		waitMs(2999);
		assertEquals(FIRST, shown(play));
		waitMs(1);
		assertEquals(SECOND, shown(play));
		waitMs(3000);
		assertEquals(THIRD, shown(play));

		tap(play.pauseButton);
		assertEquals(play.getString(R.string.stopPlay), toast());
		// While paused, 9000 ms (three steps' worth) changes nothing, but previous and next still
		// step by hand.
		waitMs(9000);
		assertEquals(THIRD, shown(play));
		tap(play.prevButton);
		assertEquals(SECOND, shown(play));
		tap(play.nextButton);
		assertEquals(THIRD, shown(play));
	}

	@Test
	public void previousAndNextWrapAroundAndTheSpeedBarSetsTheStep() {
		AutoPaly play = openAutoPlay((ChemicalActivity) launch()).get();
		// From the first reaction, previous wraps to the last; next from the last wraps back to
		// the first and shows the title toast.
		tap(play.prevButton);
		assertEquals(LAST, shown(play));
		tap(play.nextButton);
		assertEquals(FIRST, shown(play));
		assertEquals(play.getString(R.string.autoTitle), toast());

		// Progress 10 makes a step 1000 ms. After stepping back to the last reaction and starting,
		// one second later the first reaction shows and the second second brings the second
		// reaction.
		play.mainSeekBar.setProgress(10);
		tap(play.prevButton);
		// Clearing toasts here shows that the later title toast comes from the timed wrap to the
		// first reaction, not from the earlier tap.
		ShadowToast.reset();
		tap(play.pauseButton);
		waitMs(1000);
		assertEquals(FIRST, shown(play));
		assertEquals(play.getString(R.string.autoTitle), toast());
		waitMs(1000);
		assertEquals(SECOND, shown(play));
	}

	@Test
	public void anEmptyTableToastsAndTheLevelIsSeniorFrom250Rows() {
		ChemicalActivity main = (ChemicalActivity) launch();
		ChemicalDao dao = new ChemicalDao(main);
		dao.deleteAll();
		openAutoPlay(main);
		// With the table emptied, opening auto play shows the message8 toast.
		assertEquals(main.getString(R.string.message8), toast());

		// 249 rows keep the level junior; inserting one more, for 250, makes it senior.
		for (int i = 0; i < 249; i++) {
			dao.insert(new ChemicalEntity(null, "A" + i + "=B", "", ""));
		}
		assertEquals(main.getString(R.string.junior), openAutoPlay(main).get().levelText.getText().toString());
		dao.insert(new ChemicalEntity(null, "C=D", "", ""));
		assertEquals(main.getString(R.string.senior), openAutoPlay(main).get().levelText.getText().toString());
	}

	@Test
	public void theOptionsMenuHidesTheSpeedBarAndKeepsTheScreenSettings() {
		ChemicalActivity main = (ChemicalActivity) launch();
		ActivityController<AutoPaly> controller = openAutoPlay(main);
		AutoPaly play = controller.get();
		RoboMenu menu = new RoboMenu(play);
		// The menu is filled into a RoboMenu by hand; the test uses item 0 for the speed bar and
		// item 1 for screen settings.
		play.onCreateOptionsMenu(menu);

		play.onOptionsItemSelected(menu.getItem(0));
		// Choosing the first entry of the list dialog hides the speed bar.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(View.INVISIBLE, play.mainSeekBar.getVisibility());

		play.onOptionsItemSelected(menu.getItem(1));
		AlertDialog screen = ShadowAlertDialog.getLatestAlertDialog();
		// radioButton3 with brightness 200, once confirmed, stores appBright 200 and appBrightLen
		// 420000 in the "screenset" prefs.
		play.screenSetLayout.findViewById(R.id.radioButton3).performClick();
		play.brightBar.setProgress(200);
		screen.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		SharedPreferences kept = play.getSharedPreferences("screenset", 0);
		assertEquals(200, kept.getInt("appBright", 0));
		assertEquals(420000, kept.getInt("appBrightLen", 0));
		// Destroying the first screen before reopening shows that the settings come back from what
		// was saved, not from the live instance.
		controller.pause().stop().destroy();

		play = openAutoPlay(main).get();
		assertEquals(View.INVISIBLE, play.mainSeekBar.getVisibility());
		// On the new screen, brightness 200 of 255 is applied to the window as a fraction of about
		// 0.784, and the 420000 ms timeout is written to the system setting.
		assertEquals(200 / 255f, play.getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals(420000, Settings.System.getInt(play.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
		play.onOptionsItemSelected(menu.getItem(1));
		assertTrue(((RadioButton) play.screenSetLayout.findViewById(R.id.radioButton3)).isChecked());
	}
}

/*
 * Base for the app's Robolectric tests. Before each test it deletes the app's data and card
 * folders, relinks the prefs folder and resets ChemicalActivity's static fields, so every test
 * begins as a fresh install. It also builds screens from intents as the system would, and launch
 * keeps starting the next started activity until a screen starts none.
 */
package com.aldatro.sxm.chemical.chemical;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: each starts as a new install in a new process (no app data on the device paths, an empty
 * card folder, the main screen's static state as the class loads it; Robolectric keeps the app's classes loaded
 * between tests), and starts screens as the system does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	/**
	 * Deleted before each test so that no prefs or files survive from the previous one.
	 */
	public static final File APP_DATA = new File("/data/data/com.aldatro.sxm.chemical");
	/** The app's folder on the storage card (PrefsBackup's copy of the counters, ConfigStore's marker). */
	public static final File CARD = new File("/mnt/sdcard/Android/data/com.android.phone/data");

	@Before
	public void clearAppData() {
		// The order matters: usePhoneDataFolder recreates APP_DATA/shared_prefs, which the delete
		// just above removed.
		delete(APP_DATA);
		delete(CARD);
		usePhoneDataFolder();
		newProcess();
	}

	/**
	 * Gives the app the phone's data folder: Robolectric's (a new temporary folder in each run) gets a shared_prefs
	 * that points at APP_DATA/shared_prefs, where the app's code looks for its prefs by name.
	 */
	public static void usePhoneDataFolder() {
		Path prefs = new File(APP_DATA, "shared_prefs").toPath();
		// dataDir is Robolectric's temporary folder for the current run.
		Path hostPrefs = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs").toPath();
		try {
			Files.createDirectories(prefs);
			// A link left by an earlier test is kept. Otherwise the real folder is removed first,
			// because createSymbolicLink fails when the path already exists.
			if (!Files.isSymbolicLink(hostPrefs)) {
				delete(hostPrefs.toFile());
				Files.createSymbolicLink(hostPrefs, prefs);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** What a new process holds before the app starts: no prefs read yet, the main screen's static state as the class loads it. */
	public static void newProcess() {
		ShadowContextImpl.reset();
		// These values must match ChemicalActivity's field initialisers; otherwise a test would
		// inherit the page, scan mode or text style left by an earlier test.
		ChemicalActivity.launchCount = 0;
		ChemicalActivity.currentPage = 1;
		ChemicalActivity.scanMode = 1;
		ChemicalActivity.backPressedOnce = false;
		ChemicalActivity.formulaTextSize = 0;
		ChemicalActivity.formulaTextColor = 0;
		ChemicalActivity.listTextSize = 0;
		ChemicalActivity.listTextColor = 0;
		ChemicalActivity.backgroundUriString = "";
		ChemicalActivity.currentImageIndex = 0;
	}

	public static void delete(File file) {
		// listFiles returns null for a plain file or a missing path, which ends the recursion.
		// Children go first because File.delete fails on a non-empty folder.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		// The result of delete is ignored, so a path that is already gone is not an error.
		file.delete();
	}

	/** Starts the app from its launcher entry and follows the screens it starts; returns the last one. */
	public static Activity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity screen = start(intent);
		Intent next;
		// Each screen is checked for an activity it started, such as the splash handing over. The
		// loop ends at the first screen that started none.
		while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
			screen = start(next);
		}
		return screen;
	}

	/** The text of the app's latest toast (ChemToast shows it in its own view). */
	public static String toast() {
		// The text is read from the toast's own layout, because the app's toast uses a custom
		// view.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString();
	}

	public static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Taps the swatch at row, column of the app's colour picker. */
	public static void pickSwatch(Dialog picker, int row, int column) {
		// The content view's first child holds the rows, and each row's children are swatches; row
		// and column are zero-based child indexes.
		ViewGroup rows = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) rows.getChildAt(row)).getChildAt(column).performClick();
	}

	/** Starts the screen an intent names, as the system would. */
	public static Activity start(Intent intent) {
		try {
			// The intent must name a component; an implicit intent would make getComponent return
			// null and throw here.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			// Runs the tasks already due on the main looper, so work the screen posted during
			// setup has taken effect before it is returned.
			ShadowLooper.idleMainLooper();
			return activity;
		} catch (ClassNotFoundException e) {
			// A component with no class on the test classpath fails the test.
			throw new AssertionError(e);
		}
	}
}

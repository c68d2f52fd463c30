/*
 * Drives ChemicalActivity through its options menu dialog and checks how each choice changes the
 * screen, the stored counts and what survives a restart. The helpers share one path: menu shows
 * menuDialog and taps a grid position, click taps a view, and both idle the main looper so posted
 * work completes before the asserts. Usage counts live in the swanflyFuncConts preferences through
 * putCount and count. KEYS, LIMITS and UNLOCKS are parallel arrays indexed by the function number
 * that use maps to a menu route. The @After method clears the update properties and empties the
 * points store so no test leaks into the next.
 */
package com.aldatro.sxm.chemical.chemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.andoirdymad.oabc.PointsM;
import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.prefs.PrefsBackup;
import com.aldatro.sxm.chemical.color.ColorActivity;
import com.aldatro.sxm.chemical.trivial.TrivialActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen's menu: display settings, counted functions, exit, settings kept, prompts, update check. */
public class MainMenuTest extends AppTestCase {
	/** The counted functions: stored count key, limit, unlock button on the coins screen. */
	static final String[] KEYS = {"imgChCnt", "sysImageChCnt", "fontSizeChCnt", "fontColorChCnt", "recoveryDataCnt",
			"deleteAllDataCnt", "trivialOpdCnt", "colorOpdCnt", "periodicTblOpdCnt"};
	/**
	 * A use that pushes the count above LIMITS[i] shows the note. For example, font size going
	 * from 19 to 20 runs, while 20 to 21 shows the note.
	 */
	static final int[] LIMITS = {20, 20, 20, 20, 16, 16, 20, 20, 20};
	/**
	 * Ordered like KEYS, so UNLOCKS[i] lifts the limit of KEYS[i].
	 */
	static final int[] UNLOCKS = {R.id.openImageChange, R.id.openSysImageChange, R.id.openFontSizeChange,
			R.id.openFontColorChange, R.id.openDataRecovery, R.id.openDataDelete, R.id.openTrivialChange,
			R.id.openColorChange, R.id.openPeriodicTblChange};

	@After
	public void clearUpdateAndPoints() {
		// Only findOffersAReportedUpdateToOpenOrWait sets these. Clearing them keeps its reported
		// update out of other tests.
		System.clearProperty("chemical.update.url");
		System.clearProperty("chemical.update.tips");
		PointsM points = PointsM.getInstance(RuntimeEnvironment.getApplication());
		points.spendPoints(points.queryPoints());
	}

	static void idle() {
		// Runs the tasks posted to the main looper so dialogs and UI changes have settled.
		ShadowLooper.idleMainLooper();
	}

	/** The menu key's dialog, then a tap on its entry. */
	static void menu(ChemicalActivity a, int position) {
		a.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		assertTrue(a.menuDialog.isShowing());
		GridView grid = (GridView) a.menuDialog.findViewById(R.id.gridview);
		// getChildAt needs the grid already laid out inside the showing dialog. The position
		// doubles as the row id.
		grid.performItemClick(grid.getChildAt(position), position, position);
		idle();
	}

	static void click(View button) {
		button.performClick();
		idle();
	}

	/** Taps a swatch of the colour picker dialog (black, white, red, green, blue, ...). */
	static void pickColour(Dialog picker, int index) {
		// Swatches sit in rows of four: index 2 is row 0 column 2, and index 4 is row 1 column 0.
		pickSwatch(picker, index / 4, index % 4);
		idle();
	}

	/** The first row of the list as the list shows it. */
	static View row(ChemicalActivity a) {
		// Builds a fresh view from the adapter, so it carries the adapter's current size and
		// colour settings.
		return a.resultListView.getAdapter().getView(0, null, a.resultListView);
	}

	static TextView tv(View parent, int id) {
		return (TextView) parent.findViewById(id);
	}

	static float sp(TextView view) {
		// Divides the pixel size by scaledDensity to get back to sp, so expected values are
		// written in sp.
		return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
	}

	static String text(TextView view) {
		return view.getText().toString();
	}

	static void putCount(String key, int count) {
		RuntimeEnvironment.getApplication().getSharedPreferences("swanflyFuncConts", 0).edit().putInt(key, count).commit();
	}

	static int count(String key) {
		return RuntimeEnvironment.getApplication().getSharedPreferences("swanflyFuncConts", 0).getInt(key, 0);
	}

	static boolean noteShown(ChemicalActivity a) {
		// The note is told apart from other uses of msgDialog by its main text being
		// R.string.message.
		return a.msgDialog != null && a.msgDialog.isShowing() && text(a.msgMainText).equals(string(R.string.message));
	}

	/** Uses counted function i the way the menu reaches it. */
	static void use(ChemicalActivity a, int i) {
		// Functions 0 and 1 are the first two buttons of menu position 1. Functions 2 to 4 are
		// menu positions 2 to 4 themselves. Function 5 is listButton1 of the more list. Functions
		// 6 to 8 go more, then listButton6, then the extended list's first, second or fourth
		// button.
		if (i < 2) {
			menu(a, 1);
			click(i == 0 ? a.listButton1 : a.listButton2);
		} else if (i < 5) {
			menu(a, i);
		} else {
			menu(a, 5);
			click(i == 5 ? a.listButton1 : a.listButton6);
			if (i > 5) {
				click(new Button[] {a.listButton1, a.listButton2, a.listButton4}[i - 6]);
			}
		}
	}

	@Test
	public void fontSizeSetsTitleAndListSizes() {
		ChemicalActivity a = (ChemicalActivity) launch();
		menu(a, 2);
		assertEquals(string(R.string.fontSize), text(a.listTitle));
		click(a.listButton1);
		assertEquals(string(R.string.titleSize), text(a.listTitle));
		// listButton5 in the title size list and listButton7 in the list size list give the row's
		// two texts 18 and 22 sp.
		click(a.listButton5);
		menu(a, 2);
		click(a.listButton2);
		click(a.listButton7);
		View row = row(a);
		assertEquals(18f, sp(tv(row, R.id.formulaText)), 0.01f);
		assertEquals(22f, sp(tv(row, R.id.formula)), 0.01f);
	}

	@Test
	public void fontColourPicksTitleAndListColours() {
		ChemicalActivity a = (ChemicalActivity) launch();
		menu(a, 3);
		click(a.listButton1);
		// In the picker's order index 2 is red and index 4 is blue, as the asserts below show.
		pickColour(a.colorPickerDialog, 2);
		menu(a, 3);
		click(a.listButton4);
		pickColour(a.colorPickerDialog, 4);
		View row = row(a);
		assertEquals(Color.RED, tv(row, R.id.formulaText).getCurrentTextColor());
		assertEquals(Color.BLUE, tv(row, R.id.formula).getCurrentTextColor());
		assertFalse(a.colorPickerDialog.isShowing());
	}

	/** A file in the phone's media store (pictures, or downloads for a .txt): a 40x40 PNG padded to size bytes. */
	static Intent picked(ChemicalActivity a, String name, int size) throws IOException {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
		// A .txt name goes into Downloads rather than Images, so the pick returns something that
		// is not a picture.
		Uri uri = a.getContentResolver().insert(name.endsWith(".txt") ? MediaStore.Downloads.EXTERNAL_CONTENT_URI
				: MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Size 0 leaves the file empty. Otherwise the PNG is padded with zeros up to size, so size
		// must be at least the PNG's own length.
		if (size > 0) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
			bytes.write(new byte[size - bytes.size()]);
		}
		// The DATA column gives the path the media store assigned. Writing the bytes there makes
		// them what reading the uri returns.
		try (Cursor row = a.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
			row.moveToFirst();
			File file = new File(row.getString(0));
			// The assigned folder may not exist yet, and Files.write does not create parents.
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), bytes.toByteArray());
		}
		return new Intent().setData(uri);
	}

	static void returnPick(ChemicalActivity a, Intent data) {
		// The pick was only recorded, so its result is delivered by hand as RESULT_OK.
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, data);
		idle();
	}

	static int backgroundWidth(ChemicalActivity a) {
		return ((BitmapDrawable) a.rootLayout.getBackground()).getBitmap().getWidth();
	}

	@Test
	public void backgroundFromPhonePictureSystemPictureOrColour() throws IOException {
		ChemicalActivity a = (ChemicalActivity) launch();
		menu(a, 1);
		click(a.listButton1);
		Intent pic = picked(a, "pic.png", 100 * 1024);
		returnPick(a, pic);
		// The 100 KB picture decodes at its full 40-pixel width.
		assertEquals(40, backgroundWidth(a));
		menu(a, 5);
		click(a.listButton7);
		// The background picked before exit is loaded again at the next start.
		newProcess();
		a = (ChemicalActivity) launch();
		assertEquals(40, backgroundWidth(a));
		menu(a, 5);
		click(a.listButton7);
		// Removing the media store entry leaves the saved background unreadable, so the next start
		// falls back to a colour drawable of 0.
		a.getContentResolver().delete(pic.getData(), null, null);
		newProcess();
		a = (ChemicalActivity) launch();
		assertEquals(0, ((ColorDrawable) a.rootLayout.getBackground()).getColor());

		menu(a, 1);
		click(a.listButton2);
		// Gallery position 2 selects the third system picture, bg03 in the assert below.
		a.gallery.setSelection(2);
		idle();
		View large = a.imageSwitcher.getCurrentView();
		long now = SystemClock.uptimeMillis();
		// A down and an up 50 ms later at the same point make a tap on the large image. The tap
		// applies the image and closes imgSwitchDialog.
		large.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		large.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		idle();
		assertEquals("android.resource://com.aldatro.sxm.chemical/drawable/bg03", ChemicalActivity.backgroundUriString);
		assertFalse(a.imgSwitchDialog.isShowing());
		assertTrue(a.rootLayout.getBackground() instanceof BitmapDrawable);

		menu(a, 1);
		click(a.listButton3);
		pickColour(a.colorPickerDialog, 3);
		assertEquals(Color.GREEN, ((ColorDrawable) a.rootLayout.getBackground()).getColor());
		// A picked colour is saved as the marker selfSetBgColor instead of a uri.
		assertEquals("selfSetBgColor", ChemicalActivity.backgroundUriString);
	}

	@Test
	public void phonePictureDecodedBySizeAndBadFilesNoticed() throws IOException {
		ChemicalActivity a = (ChemicalActivity) launch();
		// The same 40-pixel picture, padded to 600 KB, decodes 10 pixels wide; padded to 400 KB it
		// decodes 20 pixels wide. That is a quarter and a half of full size, so larger files are
		// sampled down further.
		int[] sizes = {600 * 1024, 400 * 1024};
		int[] widths = {10, 20};
		for (int i = 0; i < sizes.length; i++) {
			menu(a, 1);
			click(a.listButton1);
			returnPick(a, picked(a, "big" + i + ".jpg", sizes[i]));
			assertEquals(widths[i], backgroundWidth(a));
		}
		menu(a, 1);
		click(a.listButton1);
		returnPick(a, picked(a, "empty.png", 0));
		// An empty file gives the badImage toast and leaves a black colour background.
		assertEquals(string(R.string.badImage), toast());
		assertEquals(Color.BLACK, ((ColorDrawable) a.rootLayout.getBackground()).getColor());
		// A text file and a file uri with no media store entry both show message6 in msgDialog,
		// and confirm closes it.
		for (Intent bad : new Intent[] {picked(a, "notes.txt", 100 * 1024), new Intent().setData(Uri.parse("file:///x/pic.png"))}) {
			menu(a, 1);
			click(a.listButton1);
			returnPick(a, bad);
			assertTrue(a.msgDialog.isShowing());
			assertEquals(string(R.string.message6), text(a.msgMainText));
			click(a.confirmButton);
			assertFalse(a.msgDialog.isShowing());
		}
	}

	@Test
	public void pastItsLimitAFunctionOpensTheNoteLeadingToCoins() {
		// The next use raises 20 to 21, above the font size limit, so the very first use shows the
		// note.
		putCount("fontSizeChCnt", 20);
		ChemicalActivity a = (ChemicalActivity) launch();
		menu(a, 2);
		assertTrue(noteShown(a));
		click(a.confirmButton);
		assertFalse(a.msgDialog.isShowing());
		// Confirming the note starts GetCoinsActivity.
		assertEquals(GetCoinsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachCountedFunctionRunsUpToItsLimitThenShowsTheNote() {
		ChemicalActivity a = (ChemicalActivity) launch();
		for (int i = 0; i < KEYS.length; i++) {
			// One below the limit: the first use reaches the limit and runs, and the second goes
			// over and shows the note.
			putCount(KEYS[i], LIMITS[i] - 1);
			use(a, i);
			assertFalse(KEYS[i], noteShown(a));
			use(a, i);
			assertTrue(KEYS[i], noteShown(a));
			assertEquals(LIMITS[i] + 1, count(KEYS[i]));
			// Cancel closes the note so the next function's menu opens cleanly.
			click(a.cancelButton);
		}
	}

	@Test
	public void unlockingOnTheCoinsScreenLiftsThatLimit() {
		ChemicalActivity a = (ChemicalActivity) launch();
		PointsM points = PointsM.getInstance(a);
		for (int i = 0; i < KEYS.length; i++) {
			// 30 is over every limit. 50 points pay for any one function unlock, and the points
			// left over are spent by the @After method.
			putCount(KEYS[i], 30);
			points.awardPoints(50);
			menu(a, 5);
			click(a.listButton5);
			// A coins screen is built from the recorded intent and its unlock for function i is
			// bought. The same main screen then runs the function without the note.
			Button unlock = (Button) start(shadowOf(a).getNextStartedActivity()).findViewById(UNLOCKS[i]);
			click(unlock);
			assertFalse(KEYS[i], unlock.isEnabled());
			use(a, i);
			assertFalse(KEYS[i], noteShown(a));
		}
	}

	@Test
	public void introductionFromMore() {
		ChemicalActivity a = (ChemicalActivity) launch();
		menu(a, 5);
		click(a.listButton4);
		assertTrue(a.msgDialog.isShowing());
		assertEquals(string(R.string.introduce), text(a.msgTitleText));
		click(a.confirmButton);
		assertFalse(a.msgDialog.isShowing());
	}

	@Test
	public void extendedFunctionsOpenNamesColoursPropertiesAndPeriodicTable() {
		ChemicalActivity a = (ChemicalActivity) launch();
		Class<?>[] screens = {TrivialActivity.class, ColorActivity.class};
		for (int i = 0; i < 4; i++) {
			menu(a, 5);
			click(a.listButton6);
			assertEquals(string(R.string.extendedFunction), text(a.listTitle));
			// The first two buttons start TrivialActivity and ColorActivity. The third shows a
			// toast, and the fourth a dialog with a WebView.
			click(new Button[] {a.listButton1, a.listButton2, a.listButton3, a.listButton4}[i]);
			if (i < 2) {
				assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			}
		}
		// Expected toast text of the third button.
		assertEquals("物质性质，正在更新，敬请期待！", ShadowToast.getTextOfLatestToast());
		Dialog table = ShadowDialog.getLatestDialog();
		assertTrue(table.isShowing());
		assertEquals("file:///android_asset/www/index.html",
				shadowOf((WebView) table.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void exitFromMoreSavesAndFinishesEveryScreen() {
		ChemicalActivity a = (ChemicalActivity) launch();
		// Function 6 opens TrivialActivity from the extended list, giving exit a second screen to
		// close.
		use(a, 6);
		Activity names = start(shadowOf(a).getNextStartedActivity());
		menu(a, 5);
		click(a.listButton7);
		// Exit finishes the other screen as well as the main one.
		assertTrue(names.isFinishing());
		assertEquals(string(R.string.exit), toast());
		assertTrue(a.isFinishing());
		// Exit adds one to both open counters and writes scanModel into the swanfly preferences.
		assertEquals(1, count("adAppOpened"));
		assertEquals(1, count("appOpenCnt"));
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("swanfly", 0).contains("scanModel"));
	}

	@Test
	public void countersComeBackFromTheCardAfterAReinstall() {
		// A mounted card lets exit write the backup file platform there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ChemicalActivity a = (ChemicalActivity) launch();
		use(a, 2);
		use(a, 2);
		menu(a, 5);
		click(a.listButton7);
		assertTrue(new File(CARD, "platform").length() > 0);

		// The app data is deleted, so at the next launch the counts can only come from the card
		// file.
		delete(APP_DATA);
		usePhoneDataFolder();
		newProcess();
		launch();
		// The two font size uses come back in both the static counter and the preferences.
		assertEquals(2, ChemicalActivity.fontSizeChangeCount);
		assertEquals(2, count("fontSizeChCnt"));

		delete(new File(CARD, "platform"));
		// With the card file gone, restoring leaves the counts as they are and creates no file.
		PrefsBackup.restorePrefsFromSdcard();
		newProcess();
		assertEquals(2, count("fontSizeChCnt"));
		assertFalse(new File(CARD, "platform").exists());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
		ChemicalActivity a = (ChemicalActivity) launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(string(R.string.clicAginToExit), toast());
		// 2.3 s lets the two-second window lapse, so the second press only repeats the hint. The
		// third press follows at once and exits.
		Thread.sleep(2300);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(a.isFinishing());
		// Exiting with back also counts one opening.
		assertEquals(1, count("appOpenCnt"));
	}

	@Test
	public void settingsSavedOnExitAreAppliedAtTheNextStart() {
		ChemicalActivity a = (ChemicalActivity) launch();
		menu(a, 3);
		click(a.listButton1);
		pickColour(a.colorPickerDialog, 2);
		menu(a, 3);
		click(a.listButton4);
		pickColour(a.colorPickerDialog, 4);
		menu(a, 0);
		menu(a, 2);
		click(a.listButton1);
		click(a.listButton3);
		menu(a, 2);
		click(a.listButton2);
		click(a.listButton6);
		menu(a, 1);
		click(a.listButton3);
		pickColour(a.colorPickerDialog, 3);
		// nextPage moves the list on a page. That page is saved and shown again after the restart.
		click(a.findViewById(R.id.nextPage));
		menu(a, 5);
		click(a.listButton7);

		newProcess();
		a = (ChemicalActivity) launch();
		assertEquals(0, ChemicalActivity.scanMode);
		// Title size 14 and list size 20 come from listButton3 and listButton6 chosen above.
		assertEquals(14f, sp(a.formulaText), 0.01f);
		assertEquals(Color.RED, a.formulaText.getCurrentTextColor());
		View row = row(a);
		assertEquals(20f, sp(tv(row, R.id.formula)), 0.01f);
		assertEquals(Color.BLUE, tv(row, R.id.formula).getCurrentTextColor());
		assertEquals("\u7b2c2\u9875", text(a.pageNoText));
		assertEquals(Color.GREEN, ((ColorDrawable) a.rootLayout.getBackground()).getColor());
	}

	@Test
	public void overTwoHundredOpensAPromptThatCannotBeCancelledLeadsToCoins() {
		putCount("appOpenCnt", 200);
		launch();
		// At 200 no dialog appears. Only a stored count of 201 brings up the prompt.
		assertNull(ShadowDialog.getLatestDialog());
		newProcess();
		putCount("appOpenCnt", 201);
		ChemicalActivity a = (ChemicalActivity) launch();
		Dialog prompt = ShadowDialog.getLatestDialog();
		// The prompt stays up on back, so confirm is the only way on.
		prompt.onBackPressed();
		assertTrue(prompt.isShowing());
		assertEquals(string(R.string.message7), text(a.msgMainText));
		click(a.confirmButton);
		assertFalse(prompt.isShowing());
		assertEquals(GetCoinsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void removeAdsPromptAtMultiplesOfSevenFromFifteen() {
		// Only 21 prompts, raising the stored count to 22 on this start. 14 and 15 show nothing
		// and leave appOpenedDialog null.
		for (int opened : new int[] {14, 15, 21}) {
			newProcess();
			putCount("adAppOpened", opened);
			ChemicalActivity a = (ChemicalActivity) launch();
			assertEquals(opened == 21, a.appOpenedDialog != null);
			if (opened == 21) {
				assertTrue(a.appOpenedDialog.isShowing());
				assertEquals(string(R.string.appOpenedMsg), text(a.msgMainText));
				assertEquals(22, count("adAppOpened"));
				click(a.confirmButton);
				assertFalse(a.appOpenedDialog.isShowing());
				assertEquals(GetCoinsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}

	/** Finds a keyword and waits for the update check's dialog. */
	static Dialog findWithUpdate(ChemicalActivity a) throws InterruptedException {
		a.keywordEdit.setText("H2O");
		click(a.findViewById(R.id.findBtn));
		// Polls up to 300 times at 10 ms, about 3 s, and idles the looper each round so the dialog
		// posted by the background check can appear. The dialog is recognised by its title text.
		for (int i = 0; i < 300; i++) {
			Dialog d = ShadowDialog.getLatestDialog();
			if (d != null && d.isShowing() && "\u53d1\u73b0\u65b0\u7248\u672c".equals(text(tv(d.getWindow().getDecorView(), R.id.msgTitle)))) {
				return d;
			}
			Thread.sleep(10);
			idle();
		}
		throw new AssertionError("no update dialog");
	}

	@Test
	public void findOffersAReportedUpdateToOpenOrWait() throws InterruptedException {
		System.setProperty("chemical.update.url", "http://example.com/chemical.apk");
		System.setProperty("chemical.update.tips", "Faster search");
		ChemicalActivity a = (ChemicalActivity) launch();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Dialog update = findWithUpdate(a);
		View view = update.getWindow().getDecorView();
		assertEquals("Faster search", text(tv(view, R.id.msgMain)));
		click(view.findViewById(R.id.confirmBtn));
		assertFalse(update.isShowing());
		// Confirm opens the reported url with ACTION_VIEW.
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://example.com/chemical.apk", open.getDataString());

		// Each find reports the update again. Cancel closes the dialog and starts nothing.
		update = findWithUpdate(a);
		click(update.getWindow().getDecorView().findViewById(R.id.cancelBtn));
		assertFalse(update.isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}

/*
 * Drives TrivialActivity through Robolectric the way a user would: it types into fields, clicks
 * buttons and dialogs, then reads the toast, the list rows and the stored rows that result. The
 * private helpers build on each other. find fills the search box and presses find, add chains a
 * failed find into the no-result and add dialogs, and count and row read the list without a layout
 * pass. Tests share the activity's static page number and its database under APP_DATA. The last
 * two reach past the screen to call the DAO and the installer directly.
 */
package com.aldatro.sxm.chemical.trivial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.AppTestCase;
import com.aldatro.sxm.chemical.global.App;
import com.aldatro.sxm.chemical.trivial.data.TrivialDao;
import com.aldatro.sxm.chemical.trivial.data.TrivialDbInstaller;
import com.aldatro.sxm.chemical.trivial.data.TrivialStylePrefs;
import com.aldatro.sxm.chemical.trivial.model.Trivial;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class TrivialActivityTest extends AppTestCase {
	@Before
	public void firstPage() {
		// currentPage is static, so it outlives both the activity and the test. Without this reset
		// a test could open on the page an earlier test left, such as 2 after the paging test.
		TrivialActivity.currentPage = 1;
	}

	/** Main screen: menu, more, extended functions, trivial names. */
	private static TrivialActivity openFromMain() {
		Activity main = launch();
		// Each click below opens the next dialog, so getLatestDialog has to be read after the
		// previous click. The grid position and its id are both passed as 5.
		main.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.gridview)).performItemClick(null, 5, 5);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnList6).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnList1).performClick();
		// The main screen only records the intent it tried to start and Robolectric does not
		// launch it, so start() brings the screen up from that intent.
		return (TrivialActivity) start(shadowOf(main).getNextStartedActivity());
	}

	private static TrivialActivity open() {
		// Skips the menu path; the launched main activity serves only as the intent's context.
		return (TrivialActivity) start(new Intent(launch(), TrivialActivity.class));
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	private static void find(TrivialActivity a, String text) {
		a.nameEdit.setText(text);
		// Clicking find either fills the list with matches or, when nothing matches, shows
		// noResultDialog, as the tests below rely on.
		a.findViewById(R.id.findBtn).performClick();
	}

	/** A search that finds nothing, then add, then save the prefilled form. */
	private static void add(TrivialActivity a, String text) {
		// Precondition: text must match no stored row, because the add path starts from
		// noResultDialog. The add form comes prefilled with the search text and is saved
		// unchanged.
		find(a, text);
		click(a.noResultDialog, R.id.confirmBtn);
		click(a.addDialog, R.id.confirmBtn);
	}

	private static void menu(TrivialActivity a, int item) {
		// item is the grid position. The tests use 0 for text size, 1 for text colour, 2 for
		// resetting the data and 3 for the background colour.
		a.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		((AdapterView<?>) a.menuDialog.findViewById(R.id.gridview)).performItemClick(null, item, item);
	}

	private static int count(TrivialActivity a) {
		// The adapter's count includes footer views, so they are taken off to leave only data
		// rows; for example 30 rows and one footer would give 31, and this returns 30.
		return a.trivialListView.getAdapter().getCount() - a.trivialListView.getFooterViewsCount();
	}

	private static TextView row(TrivialActivity a, int i) {
		ListView list = a.trivialListView;
		// getView with no view to recycle builds a fresh row, so its text can be read without the
		// list ever being laid out.
		return (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.trivialName);
	}

	@Test
	public void extendedFunctionsOpenTheScreenAndAFailedSearchAddsTheName() {
		TrivialActivity a = openFromMain();
		find(a, "生石灰");
		assertTrue(a.noResultDialog.isShowing());
		click(a.noResultDialog, R.id.confirmBtn);
		// The add form arrives prefilled with the failed search text.
		assertEquals("生石灰", a.addDetailsEdit.getText().toString());
		a.addDetailsEdit.setText("生石灰 CaO");
		click(a.addDialog, R.id.confirmBtn);
		assertEquals(string(R.string.message2), toast());
		assertFalse(a.addDialog.isShowing());
		// The keywords are given in the other order and the saved text is still found, so the
		// match does not depend on word order.
		find(a, "CaO 生石灰");
		assertEquals(1, count(a));
		assertEquals("生石灰 CaO", row(a, 0).getText().toString());
	}

	@Test
	public void pagesThroughAndStopsAtBothEnds() {
		TrivialActivity a = open();
		for (int i = 1; i <= 31; i++) {
			if (i == 31) { // exactly one page
				// A fresh screen is started so it reads the 30 rows now stored, exactly one page;
				// the 31st row is saved only after this check.
				a = (TrivialActivity) start(new Intent(a, TrivialActivity.class));
				assertFalse(a.nextPageButton.isEnabled());
			}
			a.repository.save(new Trivial(null, "俗名" + i));
		}
		// With 31 rows, page 1 holds 30 and page 2 holds the single row 俗名31, which shows rows
		// come in the order they were saved.
		a = (TrivialActivity) start(new Intent(a, TrivialActivity.class));
		assertFalse(a.prePageButton.isEnabled());
		assertTrue(a.nextPageButton.isEnabled());
		assertEquals(30, count(a));
		a.nextPageButton.performClick();
		assertEquals(string(R.string.tb_munion_tip_download_prefix), toast());
		assertEquals("第2页", a.pageNoView.getText().toString());
		assertEquals("俗名31", row(a, 0).getText().toString());
		assertFalse(a.nextPageButton.isEnabled());
		assertTrue(a.prePageButton.isEnabled());
		// performClick calls the listener even on a disabled button, so this checks that the
		// activity itself refuses to go past the last page.
		a.nextPageButton.performClick();
		assertEquals(2, TrivialActivity.currentPage);
		assertEquals(1, count(a));
		a.prePageButton.performClick();
		assertEquals(string(R.string.firstPage), toast());
		assertEquals("第1页", a.pageNoView.getText().toString());
		assertEquals("俗名1", row(a, 0).getText().toString());
		assertFalse(a.prePageButton.isEnabled());
		// The same check at the other end: a click on page 1 leaves currentPage at 1.
		a.prePageButton.performClick();
		assertEquals(1, TrivialActivity.currentPage);
	}

	@Test
	public void aTappedRowShowsItsTextAndIsEditedOrDeleted() {
		TrivialActivity a = open();
		add(a, "苏打");
		add(a, "小苏打");
		// Both saved names contain 苏打, so both are listed, in the order they were saved.
		find(a, "苏打");
		a.trivialListView.performItemClick(null, 0, 0);
		assertTrue(a.itemDialog.isShowing());
		assertEquals("苏打", a.itemMainView.getText().toString());
		a.itemUpdateButton.performClick();
		assertEquals("苏打", a.modifyDetailsEdit.getText().toString());
		a.modifyDetailsEdit.setText("纯碱 Na2CO3");
		// Saving the edit rewrites row 0 in the shown list without a new search.
		click(a.modifyDialog, R.id.confirmBtn);
		assertEquals(string(R.string.successModify), toast());
		assertEquals("纯碱 Na2CO3", row(a, 0).getText().toString());
		a.trivialListView.performItemClick(null, 1, 1);
		// Deleting names the removed text in its toast and drops the row from both the list and
		// the table.
		a.itemDeleteButton.performClick();
		assertEquals("小苏打 " + string(R.string.deleteSucceess), toast());
		assertEquals(1, count(a));
		assertEquals(1, a.repository.countAll());
	}

	@Test
	public void emptyInputsAreRefusedAndCancelRestoresThePage() {
		TrivialActivity a = open();
		add(a, "石膏");
		// A single space counts as empty: it is refused with a toast and the search field starts
		// an animation.
		find(a, " ");
		assertEquals(string(R.string.keywdsErr), toast());
		assertNotNull(a.nameEdit.getAnimation());
		find(a, "芒硝");
		assertEquals(0, count(a));
		// Cancel clears the search field and brings back the full page, here the one stored row.
		click(a.noResultDialog, R.id.cancelBtn);
		assertFalse(a.noResultDialog.isShowing());
		assertEquals("", a.nameEdit.getText().toString());
		assertEquals(1, count(a));
		find(a, "芒硝");
		click(a.noResultDialog, R.id.confirmBtn);
		a.addDetailsEdit.setText("");
		// An empty add is refused, but the form stays open and nothing is stored.
		click(a.addDialog, R.id.confirmBtn);
		assertEquals(string(R.string.modifyMsgErr4), toast());
		assertTrue(a.addDialog.isShowing());
		assertEquals(1, a.repository.countAll());
		a.trivialListView.performItemClick(null, 0, 0);
		a.itemUpdateButton.performClick();
		a.modifyDetailsEdit.setText("");
		// An empty edit is refused too, but unlike the add form the edit dialog closes; the stored
		// text stays 石膏.
		click(a.modifyDialog, R.id.confirmBtn);
		assertEquals(string(R.string.modifyMsgErr3), toast());
		assertFalse(a.modifyDialog.isShowing());
		assertEquals("石膏", ((Trivial) a.repository.findPage(1, 30).get(0)).getDetail());
	}

	@Test
	public void menuSetsSizeAndColoursSavedWhenTheScreenStops() {
		Activity main = launch();
		// Built through ActivityController so the test holds a handle to pause and stop this very
		// instance later.
		ActivityController<TrivialActivity> screen =
				Robolectric.buildActivity(TrivialActivity.class, new Intent(main, TrivialActivity.class)).setup();
		TrivialActivity a = screen.get();
		add(a, "铁红");
		menu(a, 0);
		// btnList7 in the size list gives the text size of 22 asserted below.
		a.itemsListDialog.findViewById(R.id.btnList7).performClick();
		menu(a, 1);
		pickSwatch(a.colorPickerDialog, 0, 2);
		menu(a, 3);
		pickSwatch(a.colorPickerDialog, 1, 0);
		assertEquals(22f, row(a, 0).getTextSize(), 0.01f);
		assertEquals(Color.RED, row(a, 0).getCurrentTextColor());
		assertEquals(Color.BLUE, ((ColorDrawable) a.rootLayout.getBackground()).getColor());
		// The style is stored when the screen stops; the new screen below must show the same size
		// and colours when it reads them back.
		screen.pause().stop();
		a = (TrivialActivity) start(new Intent(main, TrivialActivity.class));
		assertEquals(22f, row(a, 0).getTextSize(), 0.01f);
		assertEquals(Color.RED, row(a, 0).getCurrentTextColor());
		assertEquals(Color.BLUE, ((ColorDrawable) a.rootLayout.getBackground()).getColor());
	}

	@Test
	public void resetDataRestoresTheShippedEmptyTable() {
		TrivialActivity a = open();
		// Blue is saved straight to the prefs, not applied to the screen, so seeing it after the
		// reset shows the screen was built again from the stored style. Size and font colour keep
		// their current values.
		new TrivialStylePrefs(a).saveStyle(a.colorNameSize, a.fontColor, Color.BLUE);
		add(a, "铁红");
		find(a, "铁红");
		assertEquals(1, count(a));
		menu(a, 2);
		// Confirming the reset empties the table and re-creates the screen in place.
		click(a.spareDialog, R.id.confirmBtn);
		assertFalse(a.spareDialog.isShowing());
		assertEquals(0, a.repository.countAll());
		assertEquals(0, count(a));
		assertEquals(Color.BLUE, ((ColorDrawable) a.rootLayout.getBackground()).getColor());
		// onCreate ran again on the same screen, which is still listed once.
		assertEquals(1, Collections.frequency(((App) a.getApplication()).activities, a));
	}

	@Test
	public void daoStoresTheTextXorEncodedAndReadsItBack() {
		TrivialDao dao = open().repository;
		String text = "熟石灰 Ca(OH)2";
		// A null id makes save insert a new row.
		dao.save(new Trivial(null, text));
		assertEquals(text, ((Trivial) dao.findPage(1, 30).get(0)).getDetail());
		// Reads the raw column directly, bypassing the DAO, to see what is actually stored.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(APP_DATA + "/databases/trivial.db", null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("select detail from trivial", null);
		c.moveToFirst();
		String stored = c.getString(0);
		c.close();
		db.close();
		// The stored text has the same length but differs from the input, so the DAO stores a
		// per-character transform that findPage undoes.
		assertEquals(text.length(), stored.length());
		assertNotEquals(text, stored);
		dao.save(new Trivial(7, "石灰石"));
		// The first save with id 7 inserts a row, and the second finds that id and replaces its
		// text. A second insert would instead leave 石灰石 at index 1.
		dao.save(new Trivial(7, "石灰石 CaCO3"));
		assertEquals("石灰石 CaCO3", ((Trivial) dao.findPage(1, 30).get(1)).getDetail());
	}

	@Test
	public void installerReportsATargetItCannotOpen() throws IOException {
		TrivialActivity a = open();
		// Deleting first lets createNewFile put a plain file where the databases folder should be,
		// so the installer has no folder to write into and must throw IOException.
		delete(new File(APP_DATA, "databases"));
		new File(APP_DATA, "databases").createNewFile();
		assertThrows(IOException.class, () -> new TrivialDbInstaller().installDatabase(a));
	}
}

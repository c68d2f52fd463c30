/*
 * Exercises ColorActivity, a list of colour texts backed by ColorDao. The tests cover adding
 * through a failed search, paging 30 rows at a time, editing and deleting rows, refusing empty
 * input, menu settings kept when the screen stops, resetting the data and the encoded storage.
 * currentPage is static, so firstPage puts it back to 1 before each test; otherwise a page left by
 * one test would carry into the next. Most tests start the screen directly with open, and
 * openFromMain covers the main menu route. count and row read the list through its adapter.
 */
package com.aldatro.sxm.chemical.color;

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
import com.aldatro.sxm.chemical.color.data.ColorDao;
import com.aldatro.sxm.chemical.color.data.ColorDbInstaller;
import com.aldatro.sxm.chemical.color.model.ColorItem;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ColorActivityTest extends AppTestCase {
	@Before
	public void firstPage() {
		ColorActivity.currentPage = 1;
	}

	/** Main screen: menu, more, extended functions, colour names. */
	private static ColorActivity openFromMain() {
		Activity main = launch();
		main.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.gridview)).performItemClick(null, 5, 5);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnList6).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnList2).performClick();
		return (ColorActivity) start(shadowOf(main).getNextStartedActivity());
	}

	private static ColorActivity open() {
		return (ColorActivity) start(new Intent(launch(), ColorActivity.class));
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	private static void find(ColorActivity a, String text) {
		a.searchEditText.setText(text);
		a.findViewById(R.id.findBtn).performClick();
	}

	/** A search that finds nothing, then add, then save the prefilled form. */
	private static void add(ColorActivity a, String text) {
		find(a, text);
		click(a.noResultDialog, R.id.confirmBtn);
		click(a.addDialog, R.id.confirmBtn);
	}

	private static void menu(ColorActivity a, int item) {
		a.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		((AdapterView<?>) a.menuDialog.findViewById(R.id.gridview)).performItemClick(null, item, item);
	}

	private static ListView list(ColorActivity a) {
		return (ListView) a.findViewById(R.id.listView);
	}

	private static int count(ColorActivity a) {
		// The adapter counts footer views, so they are subtracted to leave data rows.
		return list(a).getAdapter().getCount() - list(a).getFooterViewsCount();
	}

	private static TextView row(ColorActivity a, int i) {
		ListView list = list(a);
		return (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.colorName);
	}

	@Test
	public void extendedFunctionsOpenTheScreenAndAFailedSearchAddsTheColour() {
		ColorActivity a = openFromMain();
		find(a, "硫酸铜");
		assertTrue(a.noResultDialog.isShowing());
		click(a.noResultDialog, R.id.confirmBtn);
		// The failed search text is prefilled into the add form.
		assertEquals("硫酸铜", a.addEditText.getText().toString());
		a.addEditText.setText("硫酸铜 蓝色");
		click(a.addDialog, R.id.confirmBtn);
		assertEquals(string(R.string.message2), toast());
		assertFalse(a.addDialog.isShowing());
		assertEquals(1, count(a));
		// Words given in the other order still find the stored text.
		find(a, "蓝色 硫酸铜");
		assertEquals(1, count(a));
		assertEquals("硫酸铜 蓝色", row(a, 0).getText().toString());
	}

	@Test
	public void pagesThroughAndStopsAtBothEnds() {
		ColorActivity a = open();
		// 31 rows fill the first page with 30 and leave one for the second.
		for (int i = 1; i <= 31; i++) {
			a.colorDao.save(new ColorItem(null, "颜色" + i));
		}
		// A new screen loads the saved rows from the first page.
		a = (ColorActivity) start(new Intent(a, ColorActivity.class));
		assertFalse(a.prevPageBtn.isEnabled());
		assertTrue(a.nextPageBtn.isEnabled());
		assertEquals(30, count(a));
		a.nextPageBtn.performClick();
		assertEquals(string(R.string.tb_munion_tip_download_prefix), toast());
		assertEquals("第2页", a.pageText.getText().toString());
		assertEquals("颜色31", row(a, 0).getText().toString());
		assertFalse(a.nextPageBtn.isEnabled());
		assertTrue(a.prevPageBtn.isEnabled());
		// On the last page next is disabled, and currentPage stays at 2.
		a.nextPageBtn.performClick();
		assertEquals(2, ColorActivity.currentPage);
		assertEquals(1, count(a));
		a.prevPageBtn.performClick();
		assertEquals(string(R.string.firstPage), toast());
		assertEquals("第1页", a.pageText.getText().toString());
		assertEquals("颜色1", row(a, 0).getText().toString());
		assertFalse(a.prevPageBtn.isEnabled());
		a.prevPageBtn.performClick();
		assertEquals(1, ColorActivity.currentPage);
	}

	@Test
	public void aTappedRowShowsItsTextAndIsEditedOrDeleted() {
		ColorActivity a = open();
		// The shorter text is added first, so a search for it lists it as row 0 and the longer
		// match as row 1.
		add(a, "氯化");
		add(a, "氯化铁");
		find(a, "氯化");
		list(a).performItemClick(null, 0, 0);
		assertTrue(a.itemDialog.isShowing());
		assertEquals("氯化", a.itemMainView.getText().toString());
		a.itemUpdateBtn.performClick();
		assertEquals("氯化", a.editDetailText.getText().toString());
		a.editDetailText.setText("氯化亚铁 浅绿色");
		click(a.editDialog, R.id.confirmBtn);
		assertEquals(string(R.string.successModify), toast());
		assertEquals("氯化亚铁 浅绿色", row(a, 0).getText().toString());
		list(a).performItemClick(null, 1, 1);
		a.itemDeleteBtn.performClick();
		// The delete toast starts with the deleted row's text.
		assertEquals("氯化铁 " + string(R.string.deleteSucceess), toast());
		assertEquals(1, count(a));
		assertEquals(1, a.colorDao.countAll());
	}

	@Test
	public void emptyInputsAreRefusedAndCancelRestoresThePage() {
		ColorActivity a = open();
		add(a, "红色");
		// A blank search is refused with keywdsErr, and the search box gets an animation.
		find(a, " ");
		assertEquals(string(R.string.keywdsErr), toast());
		assertNotNull(a.searchEditText.getAnimation());
		find(a, "紫色");
		assertEquals(0, count(a));
		// Cancel clears the search box and brings back the full list.
		click(a.noResultDialog, R.id.cancelBtn);
		assertFalse(a.noResultDialog.isShowing());
		assertEquals("", a.searchEditText.getText().toString());
		assertEquals(1, count(a));
		find(a, "紫色");
		click(a.noResultDialog, R.id.confirmBtn);
		a.addEditText.setText("");
		// An empty add is refused and the add dialog stays open.
		click(a.addDialog, R.id.confirmBtn);
		assertEquals(string(R.string.modifyMsgErr4), toast());
		assertTrue(a.addDialog.isShowing());
		assertEquals(1, a.colorDao.countAll());
		list(a).performItemClick(null, 0, 0);
		a.itemUpdateBtn.performClick();
		a.editDetailText.setText("");
		// An empty edit is refused but the edit dialog closes, and the stored text stays as it
		// was.
		click(a.editDialog, R.id.confirmBtn);
		assertEquals(string(R.string.modifyMsgErr3), toast());
		assertFalse(a.editDialog.isShowing());
		assertEquals("红色", ((ColorItem) a.colorDao.findPage(1, 30).get(0)).getDetail());
	}

	@Test
	public void menuSetsSizeAndColoursSavedWhenTheScreenStops() {
		Activity main = launch();
		ActivityController<ColorActivity> screen =
				Robolectric.buildActivity(ColorActivity.class, new Intent(main, ColorActivity.class)).setup();
		ColorActivity a = screen.get();
		add(a, "黄色");
		menu(a, 0);
		a.fontSizeDialog.findViewById(R.id.btnList7).performClick();
		menu(a, 1);
		// Row 0 column 2 is red and row 1 column 0 is blue, as the asserts below show.
		pickSwatch(a.colorPickerDialog, 0, 2);
		menu(a, 3);
		pickSwatch(a.colorPickerDialog, 1, 0);
		assertEquals(22f, row(a, 0).getTextSize(), 0.01f);
		assertEquals(Color.RED, row(a, 0).getCurrentTextColor());
		assertEquals(Color.BLUE, ((ColorDrawable) a.contentView.getBackground()).getColor());
		// Stopping the screen saves the settings, and the new instance reads them back.
		screen.pause().stop();
		a = (ColorActivity) start(new Intent(main, ColorActivity.class));
		assertEquals(22f, row(a, 0).getTextSize(), 0.01f);
		assertEquals(Color.RED, row(a, 0).getCurrentTextColor());
		assertEquals(Color.BLUE, ((ColorDrawable) a.contentView.getBackground()).getColor());
	}

	@Test
	public void resetDataRestoresTheShippedEmptyTable() {
		ColorActivity a = open();
		add(a, "黄色");
		find(a, "黄色");
		assertEquals(1, count(a));
		menu(a, 2);
		// Confirming recovery replaces the table with the empty one shipped with the app.
		click(a.recoveryDialog, R.id.confirmBtn);
		assertFalse(a.recoveryDialog.isShowing());
		assertEquals(0, a.colorDao.countAll());
		assertEquals(0, count(a));
		// onCreate ran again on the same screen, which is still listed once.
		assertEquals(1, Collections.frequency(((App) a.getApplication()).activities, a));
	}

	@Test
	public void daoStoresTheTextXorEncodedAndReadsItBack() {
		ColorDao dao = open().colorDao;
		String text = "Fe(OH)3 红褐色";
		dao.save(new ColorItem(null, text));
		assertEquals(text, ((ColorItem) dao.findPage(1, 30).get(0)).getDetail());
		// Opens the database file directly to read the raw stored column, bypassing the dao's
		// decoding.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(APP_DATA + "/databases/color.db", null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("select detail from color", null);
		c.moveToFirst();
		String stored = c.getString(0);
		c.close();
		db.close();
		// Same length but different text, so each character is encoded in place.
		assertEquals(text.length(), stored.length());
		assertNotEquals(text, stored);
		// Saving twice with id 7 updates that row in place. It lists after the item saved first.
		dao.save(new ColorItem(7, "CuSO4 白色"));
		dao.save(new ColorItem(7, "CuSO4 白色粉末"));
		assertEquals("CuSO4 白色粉末", ((ColorItem) dao.findPage(1, 30).get(1)).getDetail());
	}

	@Test
	public void installerReportsATargetItCannotOpen() throws IOException {
		ColorActivity a = open();
		// A plain file where the databases folder belongs leaves the installer nowhere to write,
		// so installFromRaw throws IOException.
		delete(new File(APP_DATA, "databases"));
		new File(APP_DATA, "databases").createNewFile();
		assertThrows(IOException.class, () -> new ColorDbInstaller().installFromRaw(a));
	}
}

/*
 * Drives the main screen's list, paging, search, detail, modify, add, delete-all, data recovery,
 * scan mode and menu grid, and checks ChemicalDao directly. Each test launches a fresh install, so
 * the table starts with the 44 shipped English reactions and 30 rows fill a page. The helpers
 * press a view, then idle the main looper so that posted work and toasts have landed before the
 * assertions.
 */
package com.aldatro.sxm.chemical.chemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.chemical.prefs.ChemicalDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Main screen, J1-J11, and the rules they rest on. The first start holds the 44 English reactions (chemical3). */
public class ChemicalActivityTest extends AppTestCase {
	/**
	 * The first row of the shipped English set, with id 1.
	 */
	private static final String FIRST = "2Na+2H2O=2NaOH+H2";

	private static int rows(ChemicalActivity a) {
		// The adapter count includes footer views, so they are subtracted to leave data rows only.
		return a.resultListView.getAdapter().getCount() - a.resultListView.getFooterViewsCount();
	}

	private static ChemicalEntity row(ChemicalActivity a, int position) {
		return (ChemicalEntity) a.resultListView.getItemAtPosition(position);
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static void type(Dialog dialog, int id, String text) {
		// Checking that the dialog is showing stops a test from typing into a dismissed dialog and
		// passing by accident.
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(id)).setText(text);
	}

	private static void press(Dialog dialog, int id) {
		assertTrue(dialog.isShowing());
		dialog.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void press(ChemicalActivity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The menu key: the system opens the options panel, which the screen replaces with its grid. */
	private static void menu(ChemicalActivity a, int position) {
		// Idling before the check lets the screen finish replacing the system panel with
		// menuDialog.
		a.openOptionsMenu();
		ShadowLooper.idleMainLooper();
		assertTrue(a.menuDialog.isShowing());
		GridView grid = (GridView) a.menuDialog.findViewById(R.id.gridview);
		// The item view comes from the adapter rather than from the screen, so the click works
		// even if the grid has not laid out its children; the position is also passed as the id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		ShadowLooper.idleMainLooper();
	}

	private static void search(ChemicalActivity a, String keywords) {
		a.keywordEdit.setText(keywords);
		press(a, R.id.findBtn);
	}

	private static void tap(ChemicalActivity a, int position) {
		ListView list = a.resultListView;
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startCopiesTheReactionsAndListsPageOne() {
		ChemicalActivity activity = (ChemicalActivity) launch();
		// With 44 reactions at 30 per page, page one holds 30 rows, so next is enabled and
		// previous is not.
		assertEquals(30, rows(activity));
		assertEquals("room temperature", row(activity, 0).getCondition());
		assertEquals("第1页", ((TextView) activity.findViewById(R.id.pageNo)).getText().toString());
		assertFalse(activity.prePageButton.isEnabled());
		assertTrue(activity.nextPageButton.isEnabled());
	}

	@Test
	@Config(qualifiers = "zh")
	public void startInChineseCopiesTheChineseSeniorSet() {
		ChemicalActivity activity = (ChemicalActivity) launch();
		assertEquals(44, activity.chemicalDao.getCount());
		assertEquals("常温", row(activity, 0).getCondition());
	}

	@Test
	public void pageButtonsStepToTheEndsAndStopThere() {
		ChemicalActivity a = (ChemicalActivity) launch();
		press(a, R.id.nextPage);
		assertEquals("第2页", a.pageNoText.getText().toString());
		// Page two holds 44 - 30 = 14 rows, starting at id 31. Reaching the last page shows a
		// toast and disables next.
		assertEquals(14, rows(a));
		assertEquals(31, (int) row(a, 0).getId());
		assertEquals("已经是最后一页了", toast());
		assertFalse(a.nextPageButton.isEnabled());
		assertTrue(a.prePageButton.isEnabled());

		press(a, R.id.prePage);
		assertEquals("第1页", a.pageNoText.getText().toString());
		assertEquals(30, rows(a));
		assertEquals("已经是第一页了", toast());
		assertFalse(a.prePageButton.isEnabled());
		assertTrue(a.nextPageButton.isEnabled());

		for (int i = 0; i < 16; i++) { // 60 rows: exactly two pages
			a.chemicalDao.insert(new ChemicalEntity(null, "Xe" + i, "", ""));
		}
		// With exactly 60 rows, page two is the last one, so next shows a toast and disables
		// itself.
		press(a, R.id.nextPage);
		assertEquals("已经是最后一页了", toast());
		assertFalse(a.nextPageButton.isEnabled());
		// currentPage is static, so the restarted screen stays on page two: 30 rows (ids 31 to 60)
		// with next still disabled.
		a = (ChemicalActivity) start(new Intent(a, ChemicalActivity.class));
		assertEquals(30, rows(a));
		assertFalse(a.nextPageButton.isEnabled());
	}

	@Test
	public void searchListsTheFormulasHoldingEveryKeyword() {
		ChemicalActivity a = (ChemicalActivity) launch();
		// Keywords split on runs of spaces, and a row must contain every keyword; 6 of the 44 rows
		// hold both Fe and Cl.
		search(a, "Fe  Cl");
		assertEquals(6, rows(a));
		for (int i = 0; i < 6; i++) {
			assertTrue(row(a, i).getFormula().contains("Fe") && row(a, i).getFormula().contains("Cl"));
		}

		// Blank input shows a toast and the shake animation, and leaves the previous 6-row result
		// in place.
		search(a, "  ");
		assertEquals("请输入查询关键字", toast());
		assertTrue(a.shakeAnimation.hasEnded());
		assertEquals(6, rows(a));

		// No match opens notFoundDialog; cancelling it clears the keyword field and lists page one
		// again.
		search(a, "Xe F2");
		assertEquals("没有找到相关的化学反应，是否添加？", text(a.notFoundDialog, R.id.msgMain));
		press(a.notFoundDialog, R.id.cancelBtn);
		assertFalse(a.notFoundDialog.isShowing());
		assertEquals("", a.keywordEdit.getText().toString());
		assertEquals(30, rows(a));
	}

	@Test
	public void tappingARowShowsItsDetailTitledWithTheReactants() {
		ChemicalActivity a = (ChemicalActivity) launch();
		tap(a, 0);
		assertTrue(a.detailDialog.isShowing());
		// The title names the reactants split on '+' before the '='. Two reactants give "A 和 B
		// 之间的反应", and one gives "A 的反应".
		assertEquals("Na 和 H2O 之间的反应", text(a.detailDialog, R.id.msgTitle));
		assertEquals("化学式：" + FIRST + "\n条件：room temperature\n现象：" + row(a, 0).getPhenomenon(),
				text(a.detailDialog, R.id.msgMain));
		press(a.detailDialog, R.id.itemConfirmBtn);
		assertFalse(a.detailDialog.isShowing());

		tap(a, 5); // 2NaHCO3=Na2CO3+H2O+CO2: one reactant
		assertEquals("NaHCO3 的反应", text(a.detailDialog, R.id.msgTitle));
	}

	@Test
	public void deleteInTheDetailRemovesTheReaction() {
		ChemicalActivity a = (ChemicalActivity) launch();
		tap(a, 0);
		// Deleting the top row leaves 43 rows and the list reloads with id 2 on top, which shows
		// that ids are not renumbered.
		press(a.detailDialog, R.id.itemDeleteBtn);
		assertFalse(a.detailDialog.isShowing());
		assertEquals(FIRST + " 删除成功", toast());
		assertEquals(43, a.chemicalDao.getCount());
		assertTrue(a.chemicalDao.find(FIRST).isEmpty());
		assertEquals(2, (int) row(a, 0).getId());
	}

	@Test
	public void modifyInTheDetailSavesTheEditedReaction() {
		ChemicalActivity a = (ChemicalActivity) launch();
		tap(a, 0);
		// The modify form opens filled in from the tapped row. The saved row keeps id 1, and the
		// list shows the new condition.
		press(a.detailDialog, R.id.itemUpdateBtn);
		assertFalse(a.detailDialog.isShowing());
		assertEquals(FIRST, text(a.modifyDialog, R.id.addFomular));
		assertEquals("room temperature", text(a.modifyDialog, R.id.addCondition));
		type(a.modifyDialog, R.id.addCondition, "in water");
		press(a.modifyDialog, R.id.confirmBtn);
		assertFalse(a.modifyDialog.isShowing());
		assertEquals("修改成功", toast());
		List<ChemicalEntity> saved = a.chemicalDao.find(FIRST);
		assertEquals(1, (int) saved.get(0).getId());
		assertEquals("in water", saved.get(0).getCondition());
		assertEquals("in water", row(a, 0).getCondition());
	}

	@Test
	public void modifyRefusesAnEmptyFormulaAndAnIdenticalRecord() {
		ChemicalActivity a = (ChemicalActivity) launch();
		tap(a, 0);
		press(a.detailDialog, R.id.itemUpdateBtn);
		// An empty formula closes the form with a toast and leaves the record unchanged.
		type(a.modifyDialog, R.id.addFomular, "");
		type(a.modifyDialog, R.id.addCondition, "in water");
		press(a.modifyDialog, R.id.confirmBtn);
		assertEquals("化学式不能为空，未作修改", toast());
		assertFalse(a.modifyDialog.isShowing());
		assertEquals("room temperature", a.chemicalDao.find(FIRST).get(0).getCondition());

		tap(a, 0);
		press(a.detailDialog, R.id.itemUpdateBtn);
		// Confirming without any edit is refused as a duplicate condition and phenomenon, and the
		// form still closes.
		press(a.modifyDialog, R.id.confirmBtn);
		assertEquals("已存在相同条件和现象的记录", toast());
		assertFalse(a.modifyDialog.isShowing());
	}

	@Test
	public void addAfterAFailedSearchSavesTheJoinedKeywords() {
		ChemicalActivity a = (ChemicalActivity) launch();
		// After a failed search, confirming carries the keywords into the add form joined with
		// '+'.
		search(a, "Xe F2");
		press(a.notFoundDialog, R.id.confirmBtn);
		assertFalse(a.notFoundDialog.isShowing());
		assertEquals("Xe+F2", text(a.addDataDialog, R.id.addFomular));
		type(a.addDataDialog, R.id.addCondition, "heating");
		press(a.addDataDialog, R.id.confirmBtn);
		assertFalse(a.addDataDialog.isShowing());
		assertEquals("添加成功", toast());
		assertEquals(45, a.chemicalDao.getCount());
		assertEquals("heating", a.chemicalDao.find("Xe+F2").get(0).getCondition());
	}

	@Test
	public void addFormsRefuseBadFormulas() {
		ChemicalActivity a = (ChemicalActivity) launch();
		search(a, " Xe"); // a leading space becomes a leading '+'
		press(a.notFoundDialog, R.id.confirmBtn);
		Dialog form = a.addDataDialog;
		assertEquals("+Xe", text(form, R.id.addFomular));
		// Each refusal keeps the form open: a leading '+', Chinese characters in the formula, and
		// an empty formula.
		String[][] refusals = {{"+Xe", "化学式不能以“+”开头"}, {"Xe+氟", "化学式中不能含有中文"}, {"", "化学式不能为空"}};
		for (String[] refusal : refusals) {
			type(form, R.id.addFomular, refusal[0]);
			press(form, R.id.confirmBtn);
			assertEquals(refusal[1], toast());
			assertTrue(form.isShowing());
		}
		type(form, R.id.addFomular, FIRST);
		press(form, R.id.confirmBtn);
		assertEquals("该化学式已存在，请勿重复添加", toast());

		// Grid position 5 opens itemsDialog, whose third button opens the add form. That form
		// gives a shorter duplicate message, and the row count stays at 44.
		menu(a, 5);
		press(a.itemsDialog, R.id.btnList3);
		form = a.addDataDialog;
		press(form, R.id.confirmBtn);
		assertEquals("化学式不能为空", toast());
		type(form, R.id.addFomular, FIRST);
		press(form, R.id.confirmBtn);
		assertEquals("该化学式已存在", toast());
		assertTrue(form.isShowing());
		assertEquals(44, a.chemicalDao.getCount());
	}

	@Test
	public void addFromTheMenuSavesTheReaction() {
		ChemicalActivity a = (ChemicalActivity) launch();
		menu(a, 5);
		press(a.itemsDialog, R.id.btnList3);
		assertEquals("添加数据", text(a.addDataDialog, R.id.title));
		type(a.addDataDialog, R.id.addFomular, "Xe+2F2=XeF4");
		type(a.addDataDialog, R.id.addCondition, "heating");
		press(a.addDataDialog, R.id.confirmBtn);
		assertFalse(a.addDataDialog.isShowing());
		assertEquals("添加成功", toast());
		assertEquals("heating", a.chemicalDao.find("Xe+2F2=XeF4").get(0).getCondition());
	}

	@Test
	public void deleteAllFromTheMenuEmptiesTheTable() {
		ChemicalActivity a = (ChemicalActivity) launch();
		menu(a, 5);
		press(a.itemsDialog, R.id.btnList1);
		press(a.deleteAllDialog, R.id.confirmBtn);
		assertFalse(a.deleteAllDialog.isShowing());
		assertEquals("数据已全部清空", toast());
		assertEquals(0, a.chemicalDao.getCount());
		assertEquals(0, rows(a));
	}

	@Test
	public void dataRecoveryRestoresEachShippedSetOnPageOne() {
		ChemicalActivity a = (ChemicalActivity) launch();
		// Each entry gives the recovery button, the number of rows it restores and the first row's
		// condition: the 12-row and 44-row sets, in Chinese and then in English.
		Object[][] sets = {{R.id.btnList1, 12, "点燃"}, {R.id.btnList2, 44, "常温"},
				{R.id.btnList3, 12, "ignition"}, {R.id.btnList4, 44, "room temperature"}};
		for (Object[] set : sets) {
			// Moving to page two first checks that recovery returns to page one. With 12 rows the
			// press does nothing, because next is already disabled.
			press(a, R.id.nextPage);
			menu(a, 4);
			press(a.itemsDialog, (Integer) set[0]);
			press(a.warnDialog, R.id.confirmBtn);
			assertFalse(a.warnDialog.isShowing());
			int count = (Integer) set[1];
			assertEquals(count, a.chemicalDao.getCount());
			assertEquals(Math.min(count, 30), rows(a));
			assertEquals(set[2], row(a, 0).getCondition());
			assertEquals("第1页", a.pageNoText.getText().toString());
			assertFalse(a.prePageButton.isEnabled());
			assertEquals(count > 30, a.nextPageButton.isEnabled());
		}
	}

	@Test
	public void messageDialogsShownAgainActOnTheirOwnViews() {
		ChemicalActivity a = (ChemicalActivity) launch();
		// Each dialog is opened and cancelled twice to check that a dialog shown again still
		// answers its own buttons; the second notFoundDialog stays open for the confirm below.
		for (int i = 0; i < 2; i++) {
			menu(a, 5);
			press(a.itemsDialog, R.id.btnList1);
			press(a.deleteAllDialog, R.id.cancelBtn);
			search(a, "Xe F2");
			if (i == 0) {
				press(a.notFoundDialog, R.id.cancelBtn);
			}
		}
		press(a.notFoundDialog, R.id.confirmBtn);
		press(a.addDataDialog, R.id.confirmBtn);
		// The add saves "Xe+F2" with empty fields, giving 44 + 1 = 45 rows.
		assertEquals(45, a.chemicalDao.getCount());
		menu(a, 5);
		press(a.itemsDialog, R.id.btnList1);
		press(a.deleteAllDialog, R.id.confirmBtn);
		assertEquals("数据已全部清空", toast());
		assertEquals(0, a.chemicalDao.getCount());

		search(a, "Xe");
		press(a.notFoundDialog, R.id.cancelBtn);
		menu(a, 5);
		// This opens msgDialog. The text check after the next failed search shows that
		// notFoundDialog carries its own message.
		press(a.itemsDialog, R.id.btnList4);
		press(a.msgDialog, R.id.confirmBtn);
		search(a, "Kr");
		assertTrue(a.notFoundDialog.isShowing());
		assertEquals("没有找到相关的化学反应，是否添加？", text(a.notFoundDialog, R.id.msgMain));
		press(a.notFoundDialog, R.id.cancelBtn);

		menu(a, 4);
		press(a.itemsDialog, R.id.btnList4);
		press(a.warnDialog, R.id.confirmBtn);
		menu(a, 5);
		press(a.itemsDialog, R.id.btnList1);
		press(a.deleteAllDialog, R.id.confirmBtn);
		menu(a, 4);
		press(a.itemsDialog, R.id.btnList3);
		// After delete-all, the recovery warning starts with the recoveryToJuniorE text, and
		// confirming restores the 12-row English set.
		assertTrue(text(a.warnDialog, R.id.msgMain).startsWith(string(R.string.recoveryToJuniorE)));
		press(a.warnDialog, R.id.confirmBtn);
		assertEquals(12, a.chemicalDao.getCount());
		assertEquals("ignition", row(a, 0).getCondition());
	}

	@Test
	public void scanModeSwitchesBetweenTableAndCardLayouts() {
		ChemicalActivity a = (ChemicalActivity) launch();
		// Grid position 0 toggles scanMode. In mode 0 a formulaText view sits in the root layout
		// and rows lack one; in mode 1 each row holds formulaText.
		menu(a, 0);
		assertEquals(0, ChemicalActivity.scanMode);
		assertNotNull(a.rootLayout.findViewById(R.id.formulaText));
		assertNull(rowView(a).findViewById(R.id.formulaText));
		menu(a, 0);
		assertEquals(1, ChemicalActivity.scanMode);
		assertNotNull(rowView(a).findViewById(R.id.formulaText));
	}

	private static View rowView(ChemicalActivity a) {
		// A fresh row view is built from the adapter, so its layout follows the current scan mode.
		return a.resultListView.getAdapter().getView(0, null, a.resultListView);
	}

	@Test
	public void daoSearchesByEveryKeywordPagesFindsExactlyAndDeletesAll() {
		ChemicalActivity a = (ChemicalActivity) launch();
		ChemicalDao dao = a.chemicalDao;
		// search returns the rows that contain every keyword, here ids 13, 15, 16, 17, 18 and 20.
		List<ChemicalEntity> both = dao.search(Arrays.asList("Fe", "Cl"));
		int[] ids = new int[both.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = both.get(i).getId();
		}
		assertTrue(Arrays.equals(new int[] {13, 15, 16, 17, 18, 20}, ids));
		assertEquals(9, dao.search(Arrays.asList("Fe")).size());
		// An empty keyword list matches all 44 rows.
		assertEquals(44, dao.search(Collections.emptyList()).size());
		List<ChemicalEntity> page2 = dao.findByPage(2, 30);
		assertEquals(14, page2.size());
		assertEquals(31, (int) page2.get(0).getId());
		// find matches the whole formula only, so "H2+Cl2" finds nothing even though a stored
		// formula begins with it.
		assertEquals(1, dao.find("H2+Cl2=2HCl").size());
		assertTrue(dao.find("H2+Cl2").isEmpty());
		dao.deleteAll();
		assertEquals(0, dao.getCount());
	}
}

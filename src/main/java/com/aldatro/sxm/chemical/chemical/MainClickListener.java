/*
 * Handles the main screen's buttons. Each click first hides the keyboard and splits the keyword
 * box into itemList, then acts on the view id. The find button starts an update check and runs the
 * search. Next and previous move the static currentPage, enable or disable both page buttons, fade
 * in and redraw the list, and rewrite the page label. The auto-play button opens AutoPaly with a
 * fade transition, and any other id gets only the keyword parsing.
 */
package com.aldatro.sxm.chemical.chemical;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.prefs.ChemicalDao;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.util.update.UpdateCheckTask;

import java.util.ArrayList;

final class MainClickListener implements View.OnClickListener {

	final ChemicalActivity activity;

	private MainClickListener(final ChemicalActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte flag is ignored; it only gives this package-visible constructor a signature
	 * distinct from the private one.
	 */
	MainClickListener(final ChemicalActivity activity, final byte flag) {
		this(activity);
	}

	@Override
	public final void onClick(final View view) {
		final InputMethodManager inputMethodManager = (InputMethodManager) this.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(this.activity.keywordEdit.getWindowToken(), 0);
		this.activity.lastKeyword = "" + this.activity.keywordEdit.getText();
		this.activity.itemList = new ArrayList<String>();

		// The text is split on single spaces and empty pieces are dropped, so "a  b" yields
		// itemList [a, b].
		final String[] words = this.activity.lastKeyword.split(" ");

		for (int index = 0; index < words.length; index++) {
			if (!"".equals(words[index])) {
				this.activity.itemList.add(words[index]);
			}
		}

		// Only a text made entirely of spaces, such as "  ", splits to no words, and it gets a
		// single "" entry here. An empty box splits to [""], which the loop skips, leaving
		// itemList empty.
		if (words.length == 0) {
			this.activity.itemList.add("");
		}

		switch (view.getId()) {
		case R.id.findBtn:
			new UpdateCheckTask(this.activity).execute();
			ChemicalActivity.search(this.activity, this.activity.lastKeyword,
					this.activity.itemList);
			break;

		case R.id.nextPage:
			// chemicalDao may still be null at this point, so it is created before the rows are
			// counted.
			if (this.activity.chemicalDao == null) {
				this.activity.chemicalDao = new ChemicalDao(this.activity);
			}
			long totalCount = this.activity.chemicalDao.getCount();
			final int pageSize = this.activity.pageSize;
			// Last page number is 1 + (total - 1) / pageSize: 45 rows at 10 per page give 5, and 40
			// rows give 4. pageSize must not be 0.
			final int maxPage = 1 + (int) ((totalCount - 1) / pageSize);
			// Already on the last page: only the next button is disabled, and the page number
			// stays the same.
			if (maxPage == ChemicalActivity.currentPage) {
				this.activity.nextPageButton.setEnabled(false);
			} else {
				ChemicalActivity.currentPage += 1;
				// Arriving on the last page shows a toast and disables next. Previous is always
				// re-enabled, because a page now lies behind.
				if (ChemicalActivity.currentPage == maxPage) {
					GlobalState.secondaryToast.setMessage(
							R.string.tb_munion_tip_download_prefix);
					GlobalState.secondaryToast.show();
					this.activity.nextPageButton.setEnabled(false);
				} else {
					this.activity.nextPageButton.setEnabled(true);
				}
				this.activity.prePageButton.setEnabled(true);
				this.activity.fadeInList();
				this.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor,
						ChemicalActivity.currentPage, pageSize);
			}
			// The label is rewritten even when the page did not change, e.g. 第3页 for page 3.
			this.activity.pageNoText.setText("第" + ChemicalActivity.currentPage + "页");
			break;

		case R.id.prePage:
			// Mirrors the next-page case, with page 1 as the floor instead of maxPage.
			if (ChemicalActivity.currentPage == 1) {
				this.activity.prePageButton.setEnabled(false);
			} else {
				ChemicalActivity.currentPage--;
				if (ChemicalActivity.currentPage == 1) {
					GlobalState.secondaryToast.setMessage(
							R.string.firstPage);
					GlobalState.secondaryToast.show();
					this.activity.prePageButton.setEnabled(false);
				} else {
					this.activity.prePageButton.setEnabled(true);
				}
				this.activity.nextPageButton.setEnabled(true);
				this.activity.fadeInList();
				this.activity.showChemicalList(ChemicalActivity.listTextSize, ChemicalActivity.listTextColor,
						ChemicalActivity.currentPage, this.activity.pageSize);
			}
			this.activity.pageNoText.setText("第" + ChemicalActivity.currentPage + "页");
			break;

		case R.id.autoPlay:
			Intent intent = new Intent();
			intent.setClass(this.activity, AutoPaly.class);
			this.activity.startActivity(intent);
			this.activity.overridePendingTransition(R.anim.fade_in_dialog,
					R.anim.fade_out_dialog);
			break;
			
		default:
			break;
		}

	}
}

/*
 * Handles the find, next-page and previous-page buttons of TrivialActivity. Every click first
 * hides the keyboard and rebuilds activity.label and activity.matchList from the search field, so
 * the paging buttons refresh these shared fields too. Paging moves the static
 * TrivialActivity.currentPage between 1 and the page count and enables or disables nextPageButton
 * and prePageButton at the ends. It then plays the list fade-in and calls showTrivials. Find hands
 * label and matchList to searchTrivials.
 */
package com.aldatro.sxm.chemical.trivial;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.trivial.data.TrivialDao;

import java.util.ArrayList;

//查找和翻页按钮的点击收听器。
final class PageButtonListener implements View.OnClickListener {
	//创建实例。
	PageButtonListener(TrivialActivity trivialActivity) {this.activity = trivialActivity;}
	//所有者实例，附加在外部类。
	final TrivialActivity activity;
	@Override
	public final void onClick(View view) {
		//隐藏键盘，在用户点击查找条目或翻页按钮的时候。
		InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(this.activity.nameEdit.getWindowToken(), 0);
		// Concatenating with an empty string turns the Editable into a String. The text is kept
		// untrimmed.
		this.activity.label = this.activity.nameEdit.getText()+"";
		this.activity.matchList = new ArrayList<String>();
		// Splitting on single spaces gives empty pieces for repeated spaces, and the loop skips
		// them. An empty field gives one empty piece, so matchList stays empty. A field of only
		// spaces gives no pieces and is handled below.
		String[] labels = this.activity.label.split(" ");
		//查询参数的每个字符与0x7c4异或编码。
		for (int i = 0; i < labels.length; i++) 
			if(!"".equals(labels[i])) {
				char[] labelChars = labels[i].toCharArray();
				String encodedKeyword = "";
				for (int j = 0; j < labelChars.length; j++) 
				{
					// XOR flips bits of each UTF-16 char in place. Applying the same constant
					// again restores the char.
					labelChars[j] ^= 0x7c4;
					encodedKeyword += labelChars[j];
				}
				this.activity.matchList.add(encodedKeyword);
			}
		if (labels.length == 0) this.activity.matchList.add("");
		switch (view.getId()) {
		case R.id.nextPage:
			// The repository is created lazily, on the first next-page click that finds it null.
			if (this.activity.repository == null) 
				this.activity.repository = new TrivialDao(this.activity);
			// With zero rows, the page count below is (0 - 1) / pageSize + 1 = 1, because Java
			// division truncates -1/10 to 0. The first page is then also the last.
			long totalCount = this.activity.repository.countAll();
			// (rows - 1) / pageSize + 1, e.g. 25 rows with pageSize 10 give 3 pages and 30 rows give
			// 3. The count is re-read on every click.
			int totalPageNo = (int) ((totalCount - 1) / this.activity.pageSize + 1);
			//当最后一页时，禁止后翻页，否则，允许后翻页。
			if (TrivialActivity.currentPage == totalPageNo)
				this.activity.nextPageButton.setEnabled(false);
			else {
				// The page advances first and is then tested again. Going from page 2 to 3 of 3
				// shows the secondaryToast message and disables next straight away.
				TrivialActivity.currentPage++;
				if (TrivialActivity.currentPage == totalPageNo) {
					GlobalState.secondaryToast.setMessage(R.string.tb_munion_tip_download_prefix);
					GlobalState.secondaryToast.show();
					this.activity.nextPageButton.setEnabled(false);
				} else this.activity.nextPageButton.setEnabled(true);
				this.activity.prePageButton.setEnabled(true);
				TrivialActivity.playListFadeIn(this.activity);
				this.activity.showTrivials(TrivialActivity.currentPage, this.activity.pageSize, this.activity.colorNameSize, this.activity.fontColor);
			}
			this.activity.pageNoView.setText("第"+TrivialActivity.currentPage+"页");
			break;
		case R.id.prePage:
			// On page 1 only the button is disabled. The list is not refreshed, but the page label
			// below is still rewritten.
			if (TrivialActivity.currentPage == 1) this.activity.prePageButton.setEnabled(false);
			else {
				TrivialActivity.currentPage--;
				//当第一页时，禁止前翻页，否则，允许前翻页。
				if (TrivialActivity.currentPage == 1) {
					GlobalState.secondaryToast.setMessage(R.string.firstPage);
					GlobalState.secondaryToast.show();
					this.activity.prePageButton.setEnabled(false);
				} else this.activity.prePageButton.setEnabled(true);
				this.activity.nextPageButton.setEnabled(true);
				TrivialActivity.playListFadeIn(this.activity);
				this.activity.showTrivials(TrivialActivity.currentPage, this.activity.pageSize, this.activity.colorNameSize, this.activity.fontColor);
			}
			this.activity.pageNoView.setText("第"+TrivialActivity.currentPage+"页");
			break;
		case R.id.findBtn:
			// This branch itself leaves currentPage and the paging buttons untouched.
			TrivialActivity.searchTrivials(this.activity, this.activity.label, this.activity.matchList);
			break;
		}
	}
}

/*
 * Handles the search button and the previous and next page buttons. Every click first hides the
 * soft keyboard and rebuilds searchKeywords from the search field, but only the search button then
 * uses them. Paging moves the static ColorActivity.currentPage between 1 and a last page derived
 * from colorDao.countAll(). It also toggles the two page buttons, calls onPageChanged and
 * refreshList, and updates the page label.
 */
package com.aldatro.sxm.chemical.color;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.color.data.ColorDao;
import com.aldatro.sxm.chemical.global.GlobalState;

import java.util.ArrayList;

final class ToolbarClickListener
  implements View.OnClickListener
{
  final ColorActivity activity;

  private ToolbarClickListener(ColorActivity paramColorActivity)
  {
    this.activity = paramColorActivity;
  }

  /**
   * The byte argument is ignored.
   */
  ToolbarClickListener(ColorActivity paramColorActivity, byte paramByte)
  {
    this(paramColorActivity);
  }

  @Override
  public final void onClick(View paramView)
  {
    ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchEditText.getWindowToken(), 0);
    // Concatenating with an empty string converts the Editable to a String.
    this.activity.searchText = ("" + this.activity.searchEditText.getText());
    this.activity.searchKeywords = new ArrayList<>();
    // Splitting on a single space leaves empty strings for repeated spaces, which the check below
    // skips; "a  b" gives ["a", "", "b"] and so two keywords.
    String[] words = this.activity.searchText.split(" ");
    for (int i = 0; i < words.length; i++)
    {
      if (!"".equals(words[i]))
      {
        char[] chars = words[i].toCharArray();
        // Characters are appended one at a time; a char concatenated to a String adds the
        // character itself, not its number.
        String encodedKeyword = "";
        for (int j = 0; j < chars.length; j++)
        {
          // each keyword character is XOR-encoded with 0x7c4 before searching
          chars[j] ^= 0x7c4;
          encodedKeyword = encodedKeyword + chars[j];
        }
        this.activity.searchKeywords.add(encodedKeyword);
      }
    }
    // split returns an empty array only when the text is nothing but spaces, such as "  ", and
    // then one empty keyword is added. An empty field gives [""], which the loop skips, so the
    // list stays empty.
    if (words.length == 0) {
      this.activity.searchKeywords.add("");
    }
    switch (paramView.getId())
    {
    case R.id.findBtn:
      ColorActivity.search(this.activity, this.activity.searchText, this.activity.searchKeywords);
      break;
    case R.id.prePage:
      // Already on page 1: the button is only disabled and nothing is redrawn, but the label below
      // is still set.
      if (ColorActivity.currentPage == 1)
      {
        this.activity.prevPageBtn.setEnabled(false);
      }
      else
      {
        ColorActivity.currentPage = ColorActivity.currentPage - 1;
        // Reaching page 1 shows the first-page toast and disables the button so the page cannot go
        // lower.
        if (ColorActivity.currentPage == 1)
        {
          GlobalState.secondaryToast.setMessage(R.string.firstPage);
          GlobalState.secondaryToast.show();
          this.activity.prevPageBtn.setEnabled(false);
        }
        else
        {
          this.activity.prevPageBtn.setEnabled(true);
        }
        // After moving back there is always a later page, so next is enabled again.
        this.activity.nextPageBtn.setEnabled(true);
        ColorActivity.onPageChanged(this.activity);
        this.activity.refreshList(ColorActivity.currentPage, this.activity.pageSize, this.activity.listTextSize, this.activity.textColor);
      }
      this.activity.pageText.setText("第" + ColorActivity.currentPage + "页");
      break;
    case R.id.nextPage:
      // colorDao is created here if it is missing, because the page count needs it.
      if (this.activity.colorDao == null)
        this.activity.colorDao = new ColorDao(this.activity);
      // Last page: for example, 25 rows with pageSize 10 gives 1 + 24/10 = 3, and 30 rows gives 3.
      int lastPage = (int)(1L + (this.activity.colorDao.countAll() - 1) / this.activity.pageSize);
      // At the last page the button is only disabled and currentPage is not advanced.
      if (ColorActivity.currentPage == lastPage)
      {
        this.activity.nextPageBtn.setEnabled(false);
      }
      else
      {
        ColorActivity.currentPage = ColorActivity.currentPage + 1;
        if (ColorActivity.currentPage == lastPage)
        {
          GlobalState.secondaryToast.setMessage(R.string.tb_munion_tip_download_prefix);
          GlobalState.secondaryToast.show();
          this.activity.nextPageBtn.setEnabled(false);
        }
        else
        {
          this.activity.nextPageBtn.setEnabled(true);
        }
        this.activity.prevPageBtn.setEnabled(true);
        ColorActivity.onPageChanged(this.activity);
        this.activity.refreshList(ColorActivity.currentPage, this.activity.pageSize, this.activity.listTextSize, this.activity.textColor);
      }
      this.activity.pageText.setText("第" + ColorActivity.currentPage + "页");
      break;
    default:
      break;
    }
  }
}

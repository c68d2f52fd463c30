package com.aldatro.sxm.chemical.color;

import android.view.View;

/**
 * Clears the search field and redraws the current page, after closing the no-result dialog.
 */
final class ResetSearchClickListener
  implements View.OnClickListener
{
  final ColorActivity activity;

  ResetSearchClickListener(ColorActivity paramColorActivity)
  {
    this.activity = paramColorActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.noResultDialog.dismiss();
    this.activity.searchEditText.setText("");
    this.activity.refreshList(ColorActivity.currentPage, this.activity.pageSize, this.activity.listTextSize, this.activity.textColor);
  }
}

/*
 * Builds the add dialog from the color_add layout, wires its two buttons and shows it. The dialog,
 * its views and its buttons are stored on shared ColorActivity fields. ConfirmAddClickListener and
 * CancelAddClickListener read them back through this listener's activity field.
 */
package com.aldatro.sxm.chemical.color;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TableLayout;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * Opens a new add dialog prefilled with the current search text. The no-result dialog is closed
 * first so only one dialog is on screen.
 */
final class AddColorClickListener
  implements View.OnClickListener
{
  /**
   * Activity whose fields hold the dialog state; the confirm and cancel listeners reach it through
   * this field.
   */
  final ColorActivity activity;

  AddColorClickListener(ColorActivity paramColorActivity)
  {
    this.activity = paramColorActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.noResultDialog.dismiss();
    // A new Dialog and a freshly inflated view are made on each click, so nothing typed into an
    // earlier add dialog survives.
    this.activity.addDialog = new Dialog(this.activity, R.style.addDialog);
    this.activity.addDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
    this.activity.addView = ((TableLayout)this.activity.getLayoutInflater().inflate(R.layout.color_add, null));
    this.activity.addTitle = ((TextView)this.activity.addView.findViewById(R.id.title));
    this.activity.addTitle.setText(R.string.color_title_add);
    this.activity.addEditText = ((EditText)this.activity.addView.findViewById(R.id.addColorDetails));
    // Drawable alpha runs from 0 to 255, so 100 leaves the field background about 39% opaque; the
    // two buttons get the same value below.
    this.activity.addEditText.getBackground().setAlpha(100);
    // Concatenating with an empty string turns the Editable into a String; an empty search gives
    // an empty field.
    this.activity.addDetailText = ("" + this.activity.searchEditText.getText());
    this.activity.addEditText.setText(this.activity.addDetailText);
    this.activity.confirmBtn = ((Button)this.activity.addView.findViewById(R.id.confirmBtn));
    this.activity.cancelBtn = ((Button)this.activity.addView.findViewById(R.id.cancelBtn));
    this.activity.confirmBtn.getBackground().setAlpha(100);
    this.activity.cancelBtn.getBackground().setAlpha(100);
    // confirmBtn and cancelBtn are activity fields that the edit and recovery dialogs also
    // reassign; the listeners set here are bound to this dialog's buttons.
    this.activity.confirmBtn.setOnClickListener(new ConfirmAddClickListener(this));
    activity.refreshList(ColorActivity.currentPage, this.activity.pageSize, this.activity.listTextSize, this.activity.textColor);
    this.activity.cancelBtn.setOnClickListener(new CancelAddClickListener(this));
    // Width is 98% of GlobalState.screenWidth, truncated to int; for example, 720 gives 705.
    this.activity.addDialog.setContentView(this.activity.addView, new Gallery.LayoutParams((int)(0.98F * GlobalState.screenWidth), Gallery.LayoutParams.WRAP_CONTENT));
    this.activity.addDialog.show();
  }
}

/*
 * Handles a tap on a list row. It takes the ColorItem at that position, records its id and detail
 * in the activity's selectedId and selectedDetail, and shows a message dialog with close, delete
 * and update buttons. The delete listener reads those selected fields later, so they always hold
 * the last tapped row.
 */
package com.aldatro.sxm.chemical.color;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.color.model.ColorItem;
import com.aldatro.sxm.chemical.global.GlobalState;

final class ColorItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ColorActivity activity;

  private ColorItemClickListener(ColorActivity paramColorActivity)
  {
    this.activity = paramColorActivity;
  }

  /**
   * The byte argument is ignored; this constructor only forwards the activity.
   */
  ColorItemClickListener(ColorActivity paramColorActivity, byte paramByte)
  {
    this(paramColorActivity);
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ColorItem item = (ColorItem) ((ListView)paramAdapterView).getItemAtPosition(paramInt);
    // The item dialog is built once and kept on the activity; later taps only refill its texts and
    // rebind its buttons.
    if (this.activity.itemDialog == null)
    {
      this.activity.itemDialog = new Dialog(this.activity, R.style.addDialog);
      this.activity.itemView = View.inflate(this.activity, R.layout.item_mes_dialog, null);
      this.activity.itemTitleView = ((TextView)this.activity.itemView.findViewById(R.id.msgTitle));
      this.activity.itemMainView = ((TextView)this.activity.itemView.findViewById(R.id.msgMain));
      this.activity.itemConfirmBtn = ((Button)this.activity.itemView.findViewById(R.id.itemConfirmBtn));
      this.activity.itemDeleteBtn = ((Button)this.activity.itemView.findViewById(R.id.itemDeleteBtn));
      this.activity.itemUpdateBtn = ((Button)this.activity.itemView.findViewById(R.id.itemUpdateBtn));
      this.activity.itemConfirmBtn.getBackground().setAlpha(100);
      this.activity.itemDeleteBtn.getBackground().setAlpha(100);
      this.activity.itemUpdateBtn.getBackground().setAlpha(100);
      // For a screenWidth of 1080 pixels, the width is (int)(0.98 * 1080) = 1058.
      this.activity.itemDialog.setContentView(this.activity.itemView, new Gallery.LayoutParams((int)(0.98F * GlobalState.screenWidth), Gallery.LayoutParams.WRAP_CONTENT));
      this.activity.itemDialog.setCanceledOnTouchOutside(false);
    }
    this.activity.selectedId = item.getId();
    this.activity.selectedDetail = item.getDetail();
    // The title is the colour list's own name.
    this.activity.itemTitleView.setText(R.string.chemicalColors);
    this.activity.itemMainView.setText(this.activity.selectedDetail);
    // Listeners are replaced on every tap because EditItemClickListener holds the tapped ColorItem
    // itself, while delete works from selectedId.
    this.activity.itemConfirmBtn.setOnClickListener(new ItemDialogCloseListener(this));
    this.activity.itemDeleteBtn.setOnClickListener(new DeleteItemClickListener(this));
    this.activity.itemUpdateBtn.setOnClickListener(new EditItemClickListener(this, item));
    this.activity.itemDialog.show();
  }
}

package com.aldatro.sxm.chemical.chemical;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * Shows the detail dialog for a tapped reaction. Its title is built from the reactant names, and
 * its close, delete and modify buttons are bound to this item.
 */
final class ResultItemClickListener implements AdapterView.OnItemClickListener {

	final ChemicalActivity activity;

	private ResultItemClickListener(final ChemicalActivity activity) {
		this.activity = activity;
	}

	ResultItemClickListener(final ChemicalActivity activity, final byte flag) {
		this(activity);
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapterView,
			final View view, final int itemPosition, final long itemId) {

		final ListView listView = (ListView) adapterView;
		final ChemicalEntity item = (ChemicalEntity) listView
				.getItemAtPosition(itemPosition);
		// The dialog and its views are built once and kept on the activity; later taps only refill
		// the text and rebind the buttons.
		if (this.activity.extraDialog == null) {

			final Context context = this.activity;
			final int dialogTheme = R.style.addDialog;
			this.activity.extraDialog = new Dialog(context, dialogTheme);

			this.activity.extraDialogView = View.inflate(this.activity,
					R.layout.item_mes_dialog, null);

			final View unusedView = this.activity.extraDialogView;
			final int msgTitle = R.id.msgTitle;
			this.activity.extraTitleText = (TextView) unusedView
					.findViewById(msgTitle);

			final View unusedView2 = this.activity.extraDialogView;
			final int msgMain = R.id.msgMain;
			this.activity.extraMainText = (TextView) unusedView2
					.findViewById(msgMain);

			final View unusedView3 = this.activity.extraDialogView;
			final int itemConfirmBtn = R.id.itemConfirmBtn;
			this.activity.extraButton1 = (Button) unusedView3
					.findViewById(itemConfirmBtn);

			final View unusedView4 = this.activity.extraDialogView;
			final int itemDeleteBtn = R.id.itemDeleteBtn;
			this.activity.extraButton2 = (Button) unusedView4
					.findViewById(itemDeleteBtn);

			final View unusedView5 = this.activity.extraDialogView;
			final int itemUpdateBtn = R.id.itemUpdateBtn;
			this.activity.extraButton3 = (Button) unusedView5
					.findViewById(itemUpdateBtn);

			final Drawable bgDrawable = this.activity.extraButton1
					.getBackground();
			// Alpha 100 of 255 leaves the button backgrounds about 39% opaque.
			final int backColor = 100;
			bgDrawable.setAlpha(backColor);

			final Drawable bgDrawable2 = this.activity.extraButton2
					.getBackground();
			final int bgColor = 100;
			bgDrawable2.setAlpha(bgColor);

			final Drawable background3 = this.activity.extraButton3
					.getBackground();
			final int backGroundAlpha = 100;
			background3.setAlpha(backGroundAlpha);

			final Dialog unusedDialogV = this.activity.extraDialog;
			final View contentView = this.activity.extraDialogView;
			// Width is 98% of GlobalState.screenWidth, so 480 gives 470.
			final int mainText = (int) (GlobalState.screenWidth * 0.98F);
			final int secondaryText = ViewGroup.LayoutParams.WRAP_CONTENT;
			final ViewGroup.LayoutParams layoutParams = new Gallery.LayoutParams(
					mainText, secondaryText);
			unusedDialogV.setContentView(contentView, layoutParams);

			final Dialog unusedDialogV2 = this.activity.extraDialog;
			final boolean cancelEnable = false;
			unusedDialogV2.setCanceledOnTouchOutside(cancelEnable);
		}
		// The tapped item's id and texts are stored on the activity; the delete and modify
		// listeners read them from there later.
		this.activity.selectedPosition = item.getId();
		this.activity.selectedFormula = item.getFormula();
		this.activity.selectedCondition = item.getCondition();
		this.activity.selectedPhenomenon = item.getPhenomenon();

		String symbol = "=";
		String procee = this.activity.selectedFormula;
		// Takes the left side of the equation. If there is no ASCII "=", the first piece is the
		// whole formula, so the split is retried with the full-width "＝". With neither sign the
		// whole formula counts as the left side.
		String[] unusedArrayText = procee.split("\\" + symbol);

		if (unusedArrayText[0].length() == this.activity.selectedFormula.length()) {
			unusedArrayText = this.activity.selectedFormula.split("\\＝");
		}
		final String splitSign = "\\+";
		// Reactants are split on "+": "2H2+O2=2H2O" gives ["2H2", "O2"].
		final String[] texts = unusedArrayText[0].split(splitSign);
		String titleWords;
		// An empty left side still splits into one element, so it takes this branch with an empty
		// name.
		if (texts.length == 1) {

			if ((!"".equals(texts[0]) || texts[0] != null)
					&& texts[0].toCharArray().length != 0) {
				titleWords = ChemicalActivity.skipLeadingNonLetters(texts[0]);
			} else {
				titleWords = "";
			}
			this.activity.extraTitleText.setText(titleWords + " "
					+ this.activity.getString(R.string.reaction1));
		} else {

			titleWords = "";
			int index = 0;
			// Stops before the last reactant so no trailing "and" is added: three reactants give
			// "A and B and C".
			for (; index < texts.length - 1; index++) {
				titleWords = titleWords
						+ ChemicalActivity.skipLeadingNonLetters(texts[index]) + " "
						+ this.activity.getString(R.string.and) + " ";
			}
			titleWords += ChemicalActivity.skipLeadingNonLetters(texts[index]);
			this.activity.extraTitleText.setText(titleWords + " "
					+ this.activity.getString(R.string.reaction2));
		}
		this.activity.extraMainText.setText(this.activity
				.getString(R.string.formula1)
				+ this.activity.selectedFormula
				+ "\n"
				+ this.activity.getString(R.string.condition1)
				+ this.activity.selectedCondition
				+ "\n"
				+ this.activity.getString(R.string.phenomenon1)
				+ this.activity.selectedPhenomenon);

		// Listeners are recreated on every tap so they act on the item just shown; the modify
		// listener holds this item.
		this.activity.extraButton1
				.setOnClickListener(new DetailDismissListener(ResultItemClickListener.this));

		this.activity.extraButton2
				.setOnClickListener(new DeleteItemListener(ResultItemClickListener.this));

		this.activity.extraButton3
				.setOnClickListener(new ModifyItemListener(ResultItemClickListener.this,
						item));
		this.activity.extraDialog.show();
	}
}

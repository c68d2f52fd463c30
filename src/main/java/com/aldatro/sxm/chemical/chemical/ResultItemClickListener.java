/*
 * Opens the detail dialog for a tapped list row. The dialog and its views are built once and kept
 * on the activity. Each tap stores the row's id, formula, condition and phenomenon in the
 * activity's selected* fields, builds a title from the reactants and fills the body. New close,
 * delete and modify listeners are attached on every tap. Delete and modify read these selected*
 * fields or the item passed here, so they act on the row that was tapped last.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Dialog;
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

final class ResultItemClickListener implements AdapterView.OnItemClickListener {

	final ChemicalActivity activity;

	private ResultItemClickListener(final ChemicalActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte flag is ignored; it only selects this constructor over the private one.
	 */
	ResultItemClickListener(final ChemicalActivity activity, final byte flag) {
		this(activity);
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapterView,
			final View view, final int itemPosition, final long itemId) {

		final ListView listView = (ListView) adapterView;
		final ChemicalEntity item = (ChemicalEntity) listView
				.getItemAtPosition(itemPosition);
		// Built only on the first tap; later taps reuse the same views and rebind only their text
		// and listeners.
		if (this.activity.detailDialog == null) {

			this.activity.detailDialog = new Dialog(this.activity, R.style.addDialog);

			this.activity.detailDialogView = View.inflate(this.activity,
					R.layout.item_mes_dialog, null);

			this.activity.detailTitleText = (TextView) this.activity.detailDialogView
					.findViewById(R.id.msgTitle);
			this.activity.detailMainText = (TextView) this.activity.detailDialogView
					.findViewById(R.id.msgMain);
			this.activity.detailCloseButton = (Button) this.activity.detailDialogView
					.findViewById(R.id.itemConfirmBtn);
			this.activity.detailDeleteButton = (Button) this.activity.detailDialogView
					.findViewById(R.id.itemDeleteBtn);
			this.activity.detailModifyButton = (Button) this.activity.detailDialogView
					.findViewById(R.id.itemUpdateBtn);

			this.activity.detailCloseButton.getBackground().setAlpha(100);
			this.activity.detailDeleteButton.getBackground().setAlpha(100);
			this.activity.detailModifyButton.getBackground().setAlpha(100);

			// Width is 98% of the screen width, so 480 gives 470.
			this.activity.detailDialog.setContentView(this.activity.detailDialogView,
					new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98F),
							ViewGroup.LayoutParams.WRAP_CONTENT));
			// Taps outside the dialog do not close it.
			this.activity.detailDialog.setCanceledOnTouchOutside(false);
		}
		// selectedPosition holds the entity id, not the list position. DeleteItemListener and
		// ModifyItemListener use it as the row id.
		this.activity.selectedPosition = item.getId();
		this.activity.selectedFormula = item.getFormula();
		this.activity.selectedCondition = item.getCondition();
		this.activity.selectedPhenomenon = item.getPhenomenon();

		// The reactants are the text before the first ASCII '='. For "2H2+O2=2H2O", sides[0] is
		// "2H2+O2". If there is no '=', sides[0] is the whole string, so the full-width '＝' is
		// tried instead.
		String[] sides = this.activity.selectedFormula.split("\\=");

		if (sides[0].length() == this.activity.selectedFormula.length()) {
			sides = this.activity.selectedFormula.split("\\＝");
		}
		// Splitting on '+' turns "2H2+O2" into two parts. The else branch passes each part through
		// skipLeadingNonLetters, joins them with the "and" string and appends reaction2; a single
		// reactant uses reaction1 instead.
		final String[] texts = sides[0].split("\\+");
		String titleWords;
		if (texts.length == 1) {

			// Only the length check decides here, because the first clause is true for any
			// non-null string. An empty reactant gives an empty title word.
			if ((!"".equals(texts[0]) || texts[0] != null)
					&& texts[0].toCharArray().length != 0) {
				titleWords = ChemicalActivity.skipLeadingNonLetters(texts[0]);
			} else {
				titleWords = "";
			}
			this.activity.detailTitleText.setText(titleWords + " "
					+ this.activity.getString(R.string.reaction1));
		} else {

			titleWords = "";
			int index = 0;
			for (; index < texts.length - 1; index++) {
				titleWords = titleWords
						+ ChemicalActivity.skipLeadingNonLetters(texts[index]) + " "
						+ this.activity.getString(R.string.and) + " ";
			}
			titleWords += ChemicalActivity.skipLeadingNonLetters(texts[index]);
			this.activity.detailTitleText.setText(titleWords + " "
					+ this.activity.getString(R.string.reaction2));
		}
		// The body is three lines, each a label string followed by the selected formula, condition
		// or phenomenon.
		this.activity.detailMainText.setText(this.activity
				.getString(R.string.formula1)
				+ this.activity.selectedFormula
				+ "\n"
				+ this.activity.getString(R.string.condition1)
				+ this.activity.selectedCondition
				+ "\n"
				+ this.activity.getString(R.string.phenomenon1)
				+ this.activity.selectedPhenomenon);

		// Listeners are replaced on each tap so that the modify listener holds this tap's item.
		this.activity.detailCloseButton
				.setOnClickListener(new DetailDismissListener(ResultItemClickListener.this));

		this.activity.detailDeleteButton
				.setOnClickListener(new DeleteItemListener(ResultItemClickListener.this));

		this.activity.detailModifyButton
				.setOnClickListener(new ModifyItemListener(ResultItemClickListener.this,
						item));
		this.activity.detailDialog.show();
	}
}

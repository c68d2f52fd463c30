package com.aldatro.sxm.chemical.chemical;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.global.GlobalState;

/**
 * One tick of auto play: moves to the next entity and shows its formula, condition and phenomenon.
 */
final class AutoPlayTask implements Runnable {

	final AutoPaly autoPlay;

	AutoPlayTask(final AutoPaly autoPlay) {
		this.autoPlay = autoPlay;
	}

	@Override
	public final void run() {
		// Reschedules itself before doing the work, so it repeats every delay * 100 ms (delay 30
		// gives 3000 ms) until its callbacks are removed from the handler.
		this.autoPlay.handler
				.postDelayed(this, this.autoPlay.delay * 100);
		// After the last item it wraps to 0 and shows the autoTitle toast. Items must not be
		// empty, or get(0) below throws.
		if (this.autoPlay.position < this.autoPlay.items.size() - 1) {
			this.autoPlay.position += 1;
		} else {
			this.autoPlay.position = 0;
			GlobalState.primaryToast.setMessage(R.string.autoTitle);
			GlobalState.primaryToast.show();
		}
		this.autoPlay.formulaText.setText(((ChemicalEntity) this.autoPlay.items
				.get(this.autoPlay.position)).getFormula());
		this.autoPlay.conditionText.setText(((ChemicalEntity) this.autoPlay.items
				.get(this.autoPlay.position)).getCondition());
		this.autoPlay.phenomenonText.setText(((ChemicalEntity) this.autoPlay.items
				.get(this.autoPlay.position)).getPhenomenon());
	}
}

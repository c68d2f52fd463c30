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
		// Reschedules itself before doing the work, so it repeats every seekProgress * 100 ms (seekProgress 30
		// gives 3000 ms) until its callbacks are removed from the handler.
		this.autoPlay.uiHandler
				.postDelayed(this, this.autoPlay.seekProgress * 100);
		// After the last item it wraps to 0 and shows the autoTitle toast. formulaList must not be
		// empty, or get(0) below throws.
		if (this.autoPlay.currentIndex < this.autoPlay.formulaList.size() - 1) {
			this.autoPlay.currentIndex += 1;
		} else {
			this.autoPlay.currentIndex = 0;
			GlobalState.primaryToast.setMessage(R.string.autoTitle);
			GlobalState.primaryToast.show();
		}
		this.autoPlay.formulaText.setText(((ChemicalEntity) this.autoPlay.formulaList
				.get(this.autoPlay.currentIndex)).getFormula());
		this.autoPlay.conditionText.setText(((ChemicalEntity) this.autoPlay.formulaList
				.get(this.autoPlay.currentIndex)).getCondition());
		this.autoPlay.phenomenonText.setText(((ChemicalEntity) this.autoPlay.formulaList
				.get(this.autoPlay.currentIndex)).getPhenomenon());
	}
}

/*
 * Routes seek bar moves to AutoPaly: the main bar records its position in seekProgress, and
 * brightness changes are stored and applied at once.
 */
package com.aldatro.sxm.chemical.chemical;

import android.widget.SeekBar;

final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final AutoPaly activity;

	BrightnessSeekBarListener(final AutoPaly autoPlay){
		this.activity = autoPlay;
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
		if(activity.mainSeekBar.getId() == seekBar.getId()){
			activity.seekProgress = progress;
		}else if(activity.brightBar.getId() == activity.brightBar.getId()){
			// brightness is kept on the activity so that BrightnessSaveListener can later write it
			// to preferences.
			activity.brightness = progress;
			activity.setScreenBrightness(progress);
		}
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekBar) {

	}

	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar) {
	}



}

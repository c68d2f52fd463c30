/*
 * Turns a radio choice into a screen-off timeout on AutoPaly and records the checked button's id
 * through the preferences editor it was handed.
 */
package com.aldatro.sxm.chemical.chemical;

import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/* package */
final class IntervalRadioListener implements RadioGroup.OnCheckedChangeListener{

	final AutoPaly activity;

	private final SharedPreferences.Editor editor;
	private final RadioButton button180;
	private final RadioButton button300;
	private final RadioButton button420;
	private final RadioButton button600;




	IntervalRadioListener(final AutoPaly autoPlay,
			final RadioButton button180,
			final SharedPreferences.Editor editor,
			final RadioButton button300, 
			final RadioButton button420,
			final RadioButton button600) {
		this.activity  = autoPlay;
		this.button180 = button180;
		this.editor    = editor;
		this.button300 = button300;
		this.button420 = button420;
		this.button600 = button600;
	}

	/**
	 * Each of the four buttons maps to one fixed value: 180000, 300000, 420000 or 600000. The raw
	 * view id, not the timeout, is stored under checkedId.
	 */
	@Override public final void onCheckedChanged(final RadioGroup arg0, final int checkId) {

		if (this.button180.getId() == checkId) {
			this.activity.setScreenOffTimeout(180000);
			this.editor.putInt("checkedId", checkId);
		}else if (this.button300.getId() == checkId){
			this.activity.setScreenOffTimeout(300000);
			this.editor.putInt("checkedId", checkId);
		} else if(this.button420.getId() == checkId) {
			this.activity.setScreenOffTimeout(420000);
			this.editor.putInt("checkedId", checkId);
		} else if(this.button600.getId() == checkId) {
			this.activity.setScreenOffTimeout(600000);
			this.editor.putInt("checkedId", checkId);
		}
		// commit runs even when checkId matches none of the four buttons; in that case this call
		// put no value.
		this.editor.commit();
	}
}

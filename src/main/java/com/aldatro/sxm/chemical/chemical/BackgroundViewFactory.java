/*
 * Builds the views that a ViewSwitcher swaps between. Each one is a full-screen image that fills
 * its parent and is stretched with FIT_XY over the bg15 background.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.aldatro.sxm.chemical.R;

/**
 * Each makeView call builds a new GestureImageView, replaces activity.previewImage with it and
 * returns it.
 */
final class BackgroundViewFactory implements ViewSwitcher.ViewFactory {

	final ChemicalActivity activity;

	BackgroundViewFactory(final ChemicalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final View makeView() {
		// The activity is passed twice, as the context and as the second constructor argument.
		// Because previewImage is overwritten on every call, only the most recent view can be
		// reached through that field.
		this.activity.previewImage = new GestureImageView(this.activity,
				this.activity);
		this.activity.previewImage.setBackgroundResource(R.drawable.bg15);
		this.activity.previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
		this.activity.previewImage.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		return this.activity.previewImage;
	}
}

package com.aldatro.sxm.chemical.chemical;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.aldatro.sxm.chemical.R;

/**
 * Each makeView call builds a new GestureImageView, replaces activity.unusedImage with it and
 * returns it.
 */
final class BackgroundViewFactory implements ViewSwitcher.ViewFactory {

	final ChemicalActivity activity;

	BackgroundViewFactory(final ChemicalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final View makeView() {
		this.activity.previewImage = new GestureImageView(this.activity,
				this.activity);
		final GestureImageView unusedImage = this.activity.previewImage;
		final int bgColor = R.drawable.bg15;
		unusedImage.setBackgroundResource(bgColor);
		final GestureImageView unusedImage2 = this.activity.previewImage;
		// FIT_XY together with FILL_PARENT in both directions stretches the image over the whole
		// switcher, ignoring its aspect ratio.
		final ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
		unusedImage2.setScaleType(scaleType);
		final GestureImageView unusedImage3 = this.activity.previewImage;
		final int width = ViewGroup.LayoutParams.FILL_PARENT;
		final int height = ViewGroup.LayoutParams.FILL_PARENT;
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,
				height);
		unusedImage3.setLayoutParams(layoutParams);
		return this.activity.previewImage;
	}
}

/*
 * Holds a one-entry attribute array naming the platform gallery item background.
 */
package com.aldatro.sxm.chemical;

public final class StyleAttrs {
	public final static int[] galleryBackgroundAttr = {
		android.R.attr.galleryItemBackground
	};
}

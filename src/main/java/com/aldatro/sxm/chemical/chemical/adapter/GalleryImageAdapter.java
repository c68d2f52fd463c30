/*
 * Shows one Gallery thumbnail for each ChemicalActivity.backgroundImageIds entry. getView decodes
 * the drawable at reduced resolution, stretches it to fill the cell, and sizes the cell from the
 * screen's height-to-width ratio. The decoded bitmap is also stored in
 * ChemicalActivity.cachedBitmap, so that field holds the thumbnail decoded last. The cell
 * background comes from a theme attribute read and released on each call.
 */
package com.aldatro.sxm.chemical.chemical.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.aldatro.sxm.chemical.StyleAttrs;
import com.aldatro.sxm.chemical.chemical.ChemicalActivity;
import com.aldatro.sxm.chemical.global.LogUtil;

public final class GalleryImageAdapter extends BaseAdapter
{
	private Context context;

	/**
	 * These three are static and reassigned on every getView call, so they are shared by all
	 * instances.
	 */
	private static ImageView imageView;

	private static Resources resources;

	private static TypedArray attributes;

	/**
	 * The ratio below is GlobalState.screenHeight divided by GlobalState.screenWidth, both read
	 * once when the adapter is built.
	 */
	float screenHeight = com.aldatro.sxm.chemical.global.GlobalState.screenHeight;
	float screenWidth = com.aldatro.sxm.chemical.global.GlobalState.screenWidth;

	public GalleryImageAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return ChemicalActivity.backgroundImageIds.length;
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position itself, boxed, not the drawable id at that position.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View pConvertView, ViewGroup pParent)
	{
		imageView = new ImageView(context);

		resources = context.getResources();

		BitmapFactory.Options options = new BitmapFactory.Options();

		// Asks the decoder for a subsample of about one tenth per side, so a thumbnail uses far
		// less memory than the full image.
		options.inSampleSize = 10;

		// getCount equals the array length, so the position is already in range; the modulo keeps
		// the index inside the array.
		ChemicalActivity.cachedBitmap = BitmapFactory.decodeResource(resources,
				ChemicalActivity.backgroundImageIds[position % ChemicalActivity.backgroundImageIds.length],
				options);
		imageView.setImageBitmap(ChemicalActivity.cachedBitmap);

		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		// The ratio picks the cell size in pixels below: 1920x1080 gives 1.78 and 85x100, 480x320
		// gives exactly 1.5 and 50x60, and 1200x1000 gives 1.2, which falls to the last branch and
		// 185x100.
		LogUtil.log("chemicallog", "h->"
				+ com.aldatro.sxm.chemical.global.GlobalState.screenHeight + "  w->"
				+ com.aldatro.sxm.chemical.global.GlobalState.screenWidth + "  h/w->" + screenHeight
				/ screenWidth);
		// 按屏幕高宽比设置Gallery项的宽高 w h
		if (screenHeight / screenWidth >= 1.6666666F)
		{
			imageView.setLayoutParams(new Gallery.LayoutParams(85, 100));
		}
		else if (screenHeight / screenWidth >= 1.5F)
		{
			imageView.setLayoutParams(new Gallery.LayoutParams(50, 60));
		}
		else if (screenHeight / screenWidth >= 1.3333334F)
		{
			imageView.setLayoutParams(new Gallery.LayoutParams(30, 40));
		}
		else
			imageView.setLayoutParams(new Gallery.LayoutParams(185, 100));
		// Resolves StyleAttrs.galleryBackgroundAttr against the context's theme; index 0 is its
		// first attribute.
		attributes = context.obtainStyledAttributes(StyleAttrs.galleryBackgroundAttr);

		// If the theme does not set the attribute, getResourceId returns the default 0.
		imageView.setBackgroundResource(attributes.getResourceId(0, 0));
		// Returns the TypedArray to the framework's pool, so it must not be read after this line.
		attributes.recycle();

		return imageView;
	}
}

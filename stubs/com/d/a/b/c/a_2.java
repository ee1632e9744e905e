package com.d.a.b.c;

import android.graphics.Bitmap;

import com.d.a.b.a.g;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Stand-in for Universal Image Loader's BitmapDisplayer (obfuscated name), which the app
 * implements: a real BitmapDisplayer whose display(..) calls a(..) with the obfuscated types.
 */
public interface a_2 extends BitmapDisplayer {

	/** display */
	void a(Bitmap bitmap, com.d.a.b.e.a_2 imageAware, g loadedFrom);

	@Override
	default void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		a(bitmap, new com.d.a.b.e.a_2(imageAware), g.of(loadedFrom));
	}
}

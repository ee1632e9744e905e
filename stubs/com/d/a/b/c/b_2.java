package com.d.a.b.c;

import android.graphics.Bitmap;

import com.d.a.b.a.g;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Stand-in for Universal Image Loader's RoundedBitmapDisplayer (obfuscated name): the real one.
 */
public class b_2 extends RoundedBitmapDisplayer implements a_2 {

	public b_2(int cornerRadius) {
		super(cornerRadius);
	}

	@Override
	public void a(Bitmap bitmap, com.d.a.b.e.a_2 imageAware, g loadedFrom) {
		display(bitmap, imageAware.real, loadedFrom.real());
	}
}

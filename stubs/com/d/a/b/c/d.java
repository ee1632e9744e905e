package com.d.a.b.c;

import android.graphics.Bitmap;

import com.d.a.b.a.g;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Stand-in for Universal Image Loader's SimpleBitmapDisplayer (obfuscated name); the real class
 * is final, so this hands on to one.
 */
public class d implements a_2 {

	private final SimpleBitmapDisplayer real = new SimpleBitmapDisplayer();

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		real.display(bitmap, imageAware, loadedFrom);
	}

	@Override
	public void a(Bitmap bitmap, com.d.a.b.e.a_2 imageAware, g loadedFrom) {
		display(bitmap, imageAware.real, loadedFrom.real());
	}
}

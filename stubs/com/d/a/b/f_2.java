package com.d.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Stand-in for Universal Image Loader's DisplayImageOptions.Builder (obfuscated name): each call
 * hands on to the real Builder; a() builds the real options into a d_2.
 */
public class f_2 {

	final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder real =
			new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();

	/** showImageOnLoading */
	public f_2 a(int imageRes) {
		real.showImageOnLoading(imageRes);
		return this;
	}

	/** showImageForEmptyUri */
	public f_2 b(int imageRes) {
		real.showImageForEmptyUri(imageRes);
		return this;
	}

	/** showImageOnFail */
	public f_2 c(int imageRes) {
		real.showImageOnFail(imageRes);
		return this;
	}

	/** resetViewBeforeLoading */
	public f_2 a(boolean reset) {
		real.resetViewBeforeLoading(reset);
		return this;
	}

	/** cacheInMemory */
	public f_2 b(boolean cacheInMemory) {
		real.cacheInMemory(cacheInMemory);
		return this;
	}

	/** cacheOnDisk */
	public f_2 c(boolean cacheOnDisk) {
		real.cacheOnDisk(cacheOnDisk);
		return this;
	}

	/** considerExifParams */
	public f_2 d(boolean considerExif) {
		real.considerExifParams(considerExif);
		return this;
	}

	/** delayBeforeLoading */
	public f_2 d(int delayMillis) {
		real.delayBeforeLoading(delayMillis);
		return this;
	}

	/** bitmapConfig */
	public f_2 a(Bitmap.Config config) {
		real.bitmapConfig(config);
		return this;
	}

	/** imageScaleType; the constants come from com.d.a.b.a.e */
	public f_2 a(ImageScaleType type) {
		real.imageScaleType(type);
		return this;
	}

	/** displayer; every com.d.a.b.c.a_2 is a real BitmapDisplayer */
	public f_2 a(com.d.a.b.c.a_2 displayer) {
		real.displayer(displayer);
		return this;
	}

	/** build */
	public d_2 a() {
		return new d_2(real.build());
	}
}

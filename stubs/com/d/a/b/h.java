package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for Universal Image Loader's ImageLoaderConfiguration (obfuscated name); the real
 * class is final, so this holds the real configuration.
 */
public final class h {

	final ImageLoaderConfiguration real;

	private h(ImageLoaderConfiguration real) {
		this.real = real;
	}

	/** createDefault(Context) */
	public static h a(Context context) {
		return new h(ImageLoaderConfiguration.createDefault(context));
	}
}

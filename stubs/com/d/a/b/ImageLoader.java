package com.d.a.b;

import android.widget.ImageView;

/**
 * Stand-in for Universal Image Loader's ImageLoader under its half-deobfuscated name: g_2 with
 * getInstance() and displayImage(..) besides the short names.
 */
public class ImageLoader extends g_2 {

	private static final ImageLoader INSTANCE = new ImageLoader();

	private ImageLoader() {
	}

	public static ImageLoader a() {
		return INSTANCE;
	}

	public static ImageLoader getInstance() {
		return INSTANCE;
	}

	public void displayImage(String uri, ImageView view, d_2 options) {
		a(uri, view, options);
	}

	public void displayImage(String uri, ImageView view, com.d.a.b.f.a_2 listener) {
		a(uri, view, listener);
	}

	/** Options built with the real Builder go straight to the real loader. */
	public void displayImage(String uri, ImageView view,
			com.nostra13.universalimageloader.core.DisplayImageOptions options) {
		real.displayImage(uri, view, options);
	}
}

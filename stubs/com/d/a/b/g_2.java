package com.d.a.b;

import android.widget.ImageView;

/**
 * Stand-in for Universal Image Loader's ImageLoader (obfuscated name): hands each call on to the
 * real ImageLoader singleton. The one instance is com.d.a.b.ImageLoader's.
 */
public class g_2 {

	final com.nostra13.universalimageloader.core.ImageLoader real =
			com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	g_2() {
	}

	/** getInstance */
	public static g_2 a() {
		return ImageLoader.getInstance();
	}

	/** init(ImageLoaderConfiguration) */
	public void a(h config) {
		real.init(config.real);
	}

	/** displayImage(String, ImageView) */
	public void a(String uri, ImageView view) {
		real.displayImage(uri, view);
	}

	/** displayImage(String, ImageView, DisplayImageOptions) */
	public void a(String uri, ImageView view, d_2 options) {
		real.displayImage(uri, view, options == null ? null : options.real);
	}

	/** displayImage(String, ImageView, ImageLoadingListener) */
	public void a(String uri, ImageView view, com.d.a.b.f.a_2 listener) {
		real.displayImage(uri, view, listener);
	}
}

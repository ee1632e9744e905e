package com.d.a.b.e;

import android.view.View;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Stand-in for Universal Image Loader's ImageAware (obfuscated name): wraps the real one that the
 * loader passes to a displayer.
 */
public final class a_2 {

	public final ImageAware real;

	public a_2(ImageAware real) {
		this.real = real;
	}

	/** getWrappedView */
	public View d() {
		return real.getWrappedView();
	}
}

package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Stand-in for Universal Image Loader's ImageScaleType (obfuscated name): the real enum's
 * constants that the app uses.
 */
public final class e {

	public static final ImageScaleType EXACTLY = ImageScaleType.EXACTLY;
	public static final ImageScaleType EXACTLY_STRETCHED = ImageScaleType.EXACTLY_STRETCHED;

	private e() {
	}
}

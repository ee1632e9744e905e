package com.d.a.b.a;

/**
 * Stand-in for Universal Image Loader's ImageScaleType under its half-deobfuscated package: the
 * real enum's constants that the app uses.
 */
public final class ImageScaleType {

	public static final com.nostra13.universalimageloader.core.assist.ImageScaleType NONE =
			com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE;
	public static final com.nostra13.universalimageloader.core.assist.ImageScaleType EXACTLY_STRETCHED =
			e.EXACTLY_STRETCHED;

	private ImageScaleType() {
	}
}

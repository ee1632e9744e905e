package com.d.a.b;

/**
 * Stand-in for Universal Image Loader's DisplayImageOptions (obfuscated name). The real class is
 * final, so this holds the real options that f_2 builds and g_2 hands to the real loader.
 */
public class d_2 {

	final com.nostra13.universalimageloader.core.DisplayImageOptions real;

	d_2(com.nostra13.universalimageloader.core.DisplayImageOptions real) {
		this.real = real;
	}
}

package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Stand-in for Universal Image Loader's LoadedFrom (obfuscated name): the same constants, with
 * conversion to and from the real enum.
 */
public enum g {
	NETWORK, DISC_CACHE, MEMORY_CACHE;

	public static g of(LoadedFrom from) {
		return valueOf(from.name());
	}

	public LoadedFrom real() {
		return LoadedFrom.valueOf(name());
	}
}

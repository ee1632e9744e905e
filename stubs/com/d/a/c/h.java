package com.d.a.c;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * Stand-in for Universal Image Loader's StorageUtils (obfuscated name): hands on to the real one.
 */
public final class h {

	private h() {
	}

	/** = StorageUtils.getCacheDirectory(Context) */
	public static File a(Context context) {
		return StorageUtils.getCacheDirectory(context);
	}
}

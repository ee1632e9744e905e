/*
 * Empties the app's internal and external cache folders and the two folders named in AppPrefs, but
 * keeps the folders themselves. It then clears the image loader's memory and disk caches if the
 * loader has been initialised.
 */
package com.brarerio.android.colleague.count;

import android.content.Context;

import com.brarerio.android.colleague.AppPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * "Clear cache" of the settings: the app's cache folders, the list and picture caches and the
 * image loader's caches.
 */
public class CacheManager {

	public static void clearCache(Context context) {
		deleteContents(context.getCacheDir());
		deleteContents(context.getExternalCacheDir());
		if (AppPrefs.cachePath != null) {
			deleteContents(new File(AppPrefs.cachePath));
		}
		if (AppPrefs.imageCachePath != null) {
			deleteContents(new File(AppPrefs.imageCachePath));
		}
		ImageLoader loader = ImageLoader.getInstance();
		if (loader.isInited()) {
			loader.clearMemoryCache();
			loader.clearDiskCache();
		}
	}

	/**
	 * Removes everything under dir depth-first. Each subfolder is emptied before its own delete,
	 * because File.delete fails on a non-empty folder. A null or unlistable dir is skipped.
	 */
	private static void deleteContents(File dir) {
		if (dir == null) {
			return;
		}
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteContents(file);
			}
			file.delete();
		}
	}
}

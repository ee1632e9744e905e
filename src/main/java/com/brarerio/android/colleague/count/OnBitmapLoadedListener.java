package com.brarerio.android.colleague.count;

import android.graphics.Bitmap;

/**
 * Told by AsyncBitmapLoader when the picture at path has been decoded (bitmap null if it failed).
 */
public interface OnBitmapLoadedListener {
	/**
	 * Runs on the main thread; path tells which request finished.
	 */
	void onBitmapLoaded(Bitmap bitmap, String path);
}

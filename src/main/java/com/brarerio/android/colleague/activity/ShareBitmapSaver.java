/*
 * Runnable that stores a bitmap and a File for its path on the share activity, then calls
 * showPreview, so the preview runs only once both fields are set.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;

import java.io.File;

class ShareBitmapSaver implements Runnable {
	private final String path;
	private final Bitmap bitmap;
	final ActivityJBCreateShare share;

	ShareBitmapSaver(ActivityJBCreateShare share, Bitmap bitmap,
			String path) {
		this.share = share;
		this.bitmap = bitmap;
		this.path = path;
	}

	@Override
	public void run() {
		share.bitmap = bitmap;
		share.headerTempFile = new File(path);
		share.showPreview();
	}
}

package com.brarerio.android.colleague.count;

import android.graphics.Bitmap;

/**
 * Told when a picture has been written to a file: the bitmap and the file's path.
 */
public interface OnImageSavedListener {

	void onImageSaved(Bitmap bitmap, String path);
}

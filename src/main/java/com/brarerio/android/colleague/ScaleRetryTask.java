/*
 * Created by ImageScaleListener.display when the view had no size on first display. When run, it
 * calls scaleBitmapToView with itself as the retry task, so the listener reposts it every 100 ms
 * until the view has width and height.
 */
package com.brarerio.android.colleague;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

class ScaleRetryTask implements Runnable {
	final ImageScaleListener listener;
	
	private final Bitmap bitmap;
	private final com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware;
	private final LoadedFrom loadedFrom;

	ScaleRetryTask(ImageScaleListener imageScaleListener, Bitmap bitmap1,
			com.nostra13.universalimageloader.core.imageaware.ImageAware imageAware1, LoadedFrom loadedFrom1) {
		
		listener = imageScaleListener;
		bitmap = bitmap1;
		imageAware = imageAware1;
		loadedFrom = loadedFrom1;
	}

	@Override
	public void run() {
		listener.scaleBitmapToView(bitmap, imageAware, loadedFrom, this);
	}
}

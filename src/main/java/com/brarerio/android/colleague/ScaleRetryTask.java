package com.brarerio.android.colleague;

import android.graphics.Bitmap;

import com.d.a.b.a.g;

class ScaleRetryTask implements Runnable {
	final ImageScaleListener listener;
	
	private final Bitmap bitmap;
	private final com.d.a.b.e.a_2 imageAware;
	private final g loadedFrom;

	ScaleRetryTask(ImageScaleListener imageScaleListener, Bitmap bitmap1,
			com.d.a.b.e.a_2 imageAware1, g loadedFrom1) {
		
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

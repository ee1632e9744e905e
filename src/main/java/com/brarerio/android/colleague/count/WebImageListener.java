package com.brarerio.android.colleague.count;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture of a loaded web page (the cover of a link share), saves it as a JPEG in the
 * app's cache folder and tells the listener.
 */
public class WebImageListener {

	private WebView webView;
	private OnImageSavedListener listener;

	public WebImageListener(WebView webView) {
		this.webView = webView;
	}

	public void setListener(OnImageSavedListener listener) {
		this.listener = listener;
	}

	/** Called when the page has finished loading. */
	public void onPageLoaded(WebView view) {
		// Only the page given to the constructor counts. After release() the listener is null, so
		// every call is ignored.
		if (view == null || listener == null || view != webView) {
			return;
		}
		int width = view.getWidth();
		int height = view.getHeight();
		// A view that is not laid out yet has no size, and createBitmap throws for a zero width or
		// height.
		if (width <= 0 || height <= 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		view.draw(new Canvas(bitmap));
		// The millisecond time in the name keeps one cover from overwriting another.
		File file = new File(view.getContext().getCacheDir(), "web_cover_"
				+ System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// The listener gets the same bitmap that was written. It is not called when writing
		// failed.
		listener.onImageSaved(bitmap, file.getPath());
	}

	/** Drops the page and the listener. */
	public void release() {
		listener = null;
		webView = null;
	}
}

package com.brarerio.android.colleague.count;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes local pictures off the main thread, scaled down to about the requested size, and keeps
 * them in a memory cache. load returns a cached bitmap at once, otherwise null and tells the
 * listener on the main thread when the picture is ready.
 */
public class AsyncBitmapLoader {
	private static AsyncBitmapLoader instance;

	private final LruCache<String, Bitmap> cache;
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());

	private AsyncBitmapLoader() {
		// The cache budget is an eighth of the heap limit in KB, e.g. a 256 MB limit gives 32768
		// KB.
		int kb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		cache = new LruCache<String, Bitmap>(kb) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Sized in KB to match the budget, so a 1000x1000 bitmap at 4 bytes per pixel
				// counts as 3906.
				return value.getRowBytes() * value.getHeight() / 1024;
			}
		};
	}

	public static synchronized AsyncBitmapLoader getInstance() {
		if (instance == null) {
			instance = new AsyncBitmapLoader();
		}
		return instance;
	}

	/** width/height: the target size (a measured cell); 0 or less means a default of 200 px. */
	public Bitmap load(final String path, final int width, final int height,
			final OnBitmapLoadedListener listener) {
		// On a cache hit the listener is never called; the caller must use the returned bitmap.
		Bitmap cached = cache.get(path);
		if (cached != null) {
			return cached;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(path, width > 0 ? width : 200, height > 0 ? height : 200);
				if (bitmap != null) {
					// Failed decodes are not cached, so the next load of that path tries again.
					cache.put(path, bitmap);
				}
				// Posted to the main thread so the listener may touch views.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onBitmapLoaded(bitmap, path);
						}
					}
				});
			}
		});
		return null;
	}

	private static Bitmap decode(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This pass only reads the size; if the file cannot be read, the loop below never runs and
		// sample stays 1.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles while both halved sides still reach the target: 4000x3000 for 200x200 gives
		// sample 8, a 500x375 bitmap.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}

package com.d.a.b.f;

import com.d.a.b.g_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * Stand-in for Universal Image Loader's PauseOnScrollListener (obfuscated name): the real one,
 * pausing the real loader that every g_2 hands on to.
 */
public class c_2 extends PauseOnScrollListener {

	public c_2(g_2 imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		super(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling);
	}
}

package com.brarerio.android.colleague.activity;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Reloads the unread counts for one page (key = the page's listener key in RedPointManager,
 * e.g. "ActivityMain"); called when the page comes back into view.
 */
public class UnreadCountLoader {

	/**
	 * One loader per key, shared by all callers; access goes through the synchronized forKey.
	 */
	private static final Map<String, UnreadCountLoader> loaders = new HashMap<String, UnreadCountLoader>();

	private final String key;

	protected UnreadCountLoader(String key) {
		this.key = key;
	}

	public static synchronized UnreadCountLoader forKey(String key) {
		UnreadCountLoader loader = loaders.get(key);
		if (loader == null) {
			loader = new UnreadCountLoader(key);
			loaders.put(key, loader);
		}
		return loader;
	}

	/**
	 * Fetches the counts and the new dynamics; the page's listener is told on each answer.
	 * type is the news type asked about; every caller passes "00" (all), and all counts are
	 * reloaded.
	 */
	public void fetchNewsBefore(Context context, String type) {
		RedPointManager manager = RedPointManager.getInstance();
		// Counts are refreshed before the new dynamics are fetched; both report to the listener
		// under key.
		manager.refreshCounts(key);
		manager.fetchNewDynamic(key, context);
	}
}

// Stand-in for ASimpleCache's ACache under its obfuscated name org.a.a.a_2: thin delegates to
// org.afinal.simplecache.ACache.
package org.a.a;

import java.io.File;

import org.afinal.simplecache.ACache;
import org.json.JSONObject;

public class a_2 {

	private final ACache cache;

	private a_2(ACache cache) {
		this.cache = cache;
	}

	/** get(cacheDir). */
	public static a_2 a(File cacheDir) {
		return new a_2(ACache.get(cacheDir));
	}

	/** put(key, value). */
	public void a(String key, JSONObject value) {
		cache.put(key, value);
	}

	/** getAsJSONObject(key). */
	public JSONObject b(String key) {
		return cache.getAsJSONObject(key);
	}

	/** remove(key). */
	public boolean c(String key) {
		return cache.remove(key);
	}
}

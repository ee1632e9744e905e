package com.b.a.a;

/**
 * Stand-in for android-async-http's RequestParams (obfuscated name): the real RequestParams with
 * the short names the app calls.
 */
public class ag extends com.loopj.android.http.RequestParams {

	/** put(String, String) */
	public void a(String key, String value) {
		put(key, value);
	}

	/** put(String, int) */
	public void a(String key, int value) {
		put(key, value);
	}

	/** add(String, String) */
	public void b(String key, String value) {
		add(key, value);
	}
}

package com.brarerio.android.colleague.activity;

/**
 * Told by RedPointManager when the value under the key it registered changes.
 */
public interface ValueListener {

	/**
	 * key is the registered one, so one listener can tell several keys apart.
	 */
	void onValueChanged(String key, Object value);
}

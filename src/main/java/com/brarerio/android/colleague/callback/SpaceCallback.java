package com.brarerio.android.colleague.callback;

/**
 * Told by the job space screen when a screen it opened reports a change (result code 1), so the
 * opener can load its data again.
 */
public interface SpaceCallback {
	/**
	 * Implementations reload their own data; no details of the change are passed.
	 */
	void refresh();
}

package com.brarerio.android.colleague.count;

/**
 * DataCallback that is also told of cached items (onProgress) and of a
 * missing cache (onCancelled).
 */
public interface ExtendedDataCallback extends DataCallback {

	void onProgress(Object result);

	void onCancelled(Object result);
}

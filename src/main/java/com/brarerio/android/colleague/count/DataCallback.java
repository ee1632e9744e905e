package com.brarerio.android.colleague.count;

/**
 * Answer of a server request: onSuccess gets the whole response JSONObject,
 * onFailure the message String (see network.RequestHelper).
 */
public interface DataCallback {

	void onSuccess(Object result);

	void onFailure(Object result);
}

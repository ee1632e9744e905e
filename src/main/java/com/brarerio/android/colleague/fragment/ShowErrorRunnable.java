/*
 * Runs on the UI thread to pass a failed request's message to the fragment's onRequestFailed; a
 * null data value throws when it is turned into text.
 */
package com.brarerio.android.colleague.fragment;

class ShowErrorRunnable implements Runnable {

	final ColleagueResponseCallback callback;
	private final Object data;

	ShowErrorRunnable(ColleagueResponseCallback callback, Object data) {
		this.callback = callback;
		this.data = data;
	}

	@Override
	public void run() {
		callback.fragment.onRequestFailed(data.toString());
	}
}

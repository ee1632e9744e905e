/*
 * Runs on the UI thread and passes the text of a failure to the owner's onLoadFailed.
 */
package com.brarerio.android.colleague.fragment;

class ListFailureTask implements Runnable {

	final ListDataCallback callback;
	private final Object data;
	
	ListFailureTask(ListDataCallback callback,Object data){
		this.callback = callback;
		this.data = data;
	}
	@Override
	public void run() {
		// data must not be null, because its toString is taken here.
		this.callback.owner.onLoadFailed(data.toString());
	}

}

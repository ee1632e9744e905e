/*
 * Runs on the UI thread and hands the data from a successful load to the owner's onLoadSuccess.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

class ListSuccessTask implements Runnable {

	final ListDataCallback callback;
	private final Object data;

	ListSuccessTask(ListDataCallback callback,Object data){
		this.callback = callback;
		this.data = data;
	}
	@Override
	public void run() {
		// Unchecked cast: the loader must deliver a Vector, or a ClassCastException is thrown
		// here.
		this.callback.owner.onLoadSuccess((Vector<JSONModel>)data);
	}

}

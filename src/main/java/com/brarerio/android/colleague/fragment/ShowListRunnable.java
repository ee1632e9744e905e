/*
 * Passes a successful paged load to the fragment's onDataLoaded on the UI thread, casting the
 * result to a Vector of JSONModel without a check.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

class ShowListRunnable implements Runnable {

	final ColleagueResponseCallback callback;
	private final Object data;

	ShowListRunnable(ColleagueResponseCallback callback, Object data) {
		this.callback = callback;
		this.data = data;
	}

	@Override
	public void run() {
		// 显示数据完毕数据处理
		callback.fragment.onDataLoaded((Vector<JSONModel>) data);
		// 更新list
	}
}

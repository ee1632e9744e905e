package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

/** The list picker's entries changed: the list shows them again. */
class DataChangeCallback implements ResultCallback {

	final ActivityListSelection activity;

	DataChangeCallback(ActivityListSelection activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// The result itself is ignored, and before the adapter exists there is nothing to refresh.
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
}

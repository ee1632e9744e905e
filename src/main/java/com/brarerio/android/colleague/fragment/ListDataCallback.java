/*
 * Forwards a BaseListFragment2's loader results to the UI thread, wrapping them in ListSuccessTask
 * or ListFailureTask.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.count.DataCallback;

class ListDataCallback implements DataCallback {
	final BaseListFragment2 owner;

	ListDataCallback(BaseListFragment2 owner){this.owner = owner;}

	@Override
	public void onSuccess(Object data) {
		// Results for a fragment with no activity, or with a finishing one, are dropped, so no UI
		// is touched after the screen goes away.
		if(owner.getActivity() == null || owner.getActivity().isFinishing()){
			return;
		}
		owner.getActivity().runOnUiThread(new ListSuccessTask(this, data));
	}

	@Override
	public void onFailure(Object data) {
		if(owner.getActivity() == null || owner.getActivity().isFinishing()){
			return;
		}
		owner.getActivity().runOnUiThread(new ListFailureTask(this, data));

	}

}

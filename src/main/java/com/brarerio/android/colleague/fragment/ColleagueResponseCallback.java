/*
 * Listener the paged loader calls with its results: it moves onto the UI thread and passes success
 * to ShowListRunnable and failure to ShowErrorRunnable. Both are dropped when the fragment has no
 * activity or the activity is finishing.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.count.DataCallback;

class ColleagueResponseCallback implements DataCallback {

	final ColleagueListFragment fragment;

	ColleagueResponseCallback(ColleagueListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object data) {
		if (fragment.getActivity() != null
				&& !fragment.getActivity().isFinishing()) {
			fragment.getActivity().runOnUiThread(
					new ShowListRunnable(this, data));

		}
	}

	@Override
	public void onFailure(Object err) {
		if (fragment.getActivity() != null
				&& !fragment.getActivity().isFinishing()) {
			fragment.getActivity().runOnUiThread(
					new ShowErrorRunnable(this, err));
		}
	}
}

/*
 * Handles the server's answer to a leader-evaluation delete request. Both outcomes close the
 * progress dialog and show a toast; success also finishes the hosting activity if the fragment is
 * still attached.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class DeleteCallback implements DataCallback {

	final LeaderEvaluationFragment fragment;

	DeleteCallback(LeaderEvaluationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		DialogUtil.hideProgress();
		// Uses the context saved in onAttach, because getActivity() is checked for null only
		// before finishing.
		Toast.makeText(fragment.hostActivity, "删除成功", Toast.LENGTH_SHORT).show();
		if (fragment.getActivity() != null) {
			fragment.getActivity().finish();
		}
	}

	@Override
	public void onFailure(Object code) {
		DialogUtil.hideProgress();
		Toast.makeText(fragment.hostActivity, "删除失败", Toast.LENGTH_SHORT).show();
	}
}

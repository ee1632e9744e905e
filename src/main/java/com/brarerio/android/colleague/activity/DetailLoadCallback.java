/*
 * Handles a request's outcome on the help detail screen, and both outcomes close the progress
 * dialog. Success reloads the problem detail unless the screen is finishing, and failure toasts
 * the result as text.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * Answer to deleting a reply on the help detail screen: success reloads the replies.
 */
class DetailLoadCallback implements DataCallback {
	final ActivityAskHelpDetail activity;

	DetailLoadCallback(ActivityAskHelpDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		DialogUtil.dismissProgress();
		if (!activity.isFinishing()) {
			activity.loadProblemDetail();
		}
	}

	@Override
	public void onFailure(Object result) {
		DialogUtil.dismissProgress();
		// String.valueOf shows a null result as the text "null" instead of throwing.
		ToastUtil.showToast(activity, String.valueOf(result));
	}
}

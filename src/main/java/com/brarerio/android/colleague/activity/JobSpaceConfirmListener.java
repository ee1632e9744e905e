package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.DialogUtils;

/**
 * OK of the job space's recommendation question: count 0 withdraws one's recommendation, any
 * other count recommends oneself again. The server toggles the recommendation on each call.
 */
class JobSpaceConfirmListener implements DialogInterface.OnClickListener {
	final ActivityJobSpace activity;
	final int count;

	JobSpaceConfirmListener(ActivityJobSpace activity, int count) {
		this.activity = activity;
		this.count = count;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Stored before the request starts, so it is already set when the answer comes back.
		ActivityJobSpace.pendingCount = count;
		User user = UserManager.getInstance().getCurrentUser();
		// Without a signed-in user the location sent is an empty string.
		String location = user == null ? "" : AddressUtils.getAreaName(user.location);
		activity.isSubmitting = true;
		DialogUtils.showProgress((Context) activity, count == 0 ? "撤销中..." : "自荐中...");
		// Both cases make the same recommend call, since the server toggles; only the callback
		// differs.
		UserManager.getInstance().recommend(location,
				count == 0 ? activity.cancelCallback : activity.pickCallback);
	}
}

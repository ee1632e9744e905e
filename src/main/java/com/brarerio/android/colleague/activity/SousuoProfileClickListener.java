/*
 * Opens ActivityJobSpace for the screen's current user, which SousuoResultListener sets.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Tapping the result opens the found user's space.
 */
class SousuoProfileClickListener implements View.OnClickListener {
	final ActivitySousuo activity;

	SousuoProfileClickListener(ActivitySousuo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ActivityJobSpace.class);
		intent.putExtra(ActivityJobSpace.USER_UID, activity.user.uid);
		// IS_SELF is always false here, so the space opens as another user's.
		intent.putExtra(ActivityJobSpace.IS_SELF, false);
		activity.startActivity(intent);
	}
}

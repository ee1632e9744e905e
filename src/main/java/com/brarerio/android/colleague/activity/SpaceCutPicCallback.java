package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Answer to saving the uploaded avatar on the user: the space asks for an avatar only when the
 * user has none, so once it is saved the user goes on to the main screen.
 */
class SpaceCutPicCallback implements DataCallback {

	final ActivityColleagueSpace activity;

	SpaceCutPicCallback(ActivityColleagueSpace activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		// The progress dialog closes on both outcomes.
		DialogUtil.dismissProgress();
		if (!DialogUtil.isFinished(activity)) {
			Toast.makeText(activity,
					activity.getResources().getString(R.string.colleague_space_upload_success),
					Toast.LENGTH_SHORT).show();
			// The refresh is scheduled with a delay, and only while the screen is still open.
			activity.postDelayedRefresh();
		}
	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissProgress();
		// A failure shows its message even when the screen is finishing.
		Toast.makeText(activity, data.toString(), Toast.LENGTH_SHORT).show();
	}
}

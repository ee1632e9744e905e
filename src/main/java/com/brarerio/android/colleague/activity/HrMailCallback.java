package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.util.ResultCallback;

import org.json.JSONObject;

/**
 * Answer of mailing one's resume from a detail page: closes the mail dialog on success and says
 * how it went.
 */
class HrMailCallback implements ResultCallback {
	final ActivityDetailBase activity;

	HrMailCallback(ActivityDetailBase activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		// Progress closes before the finishing check, so it never stays up on a closing screen.
		DialogUtils.dismissProgress();
		if (activity.isFinishing()) {
			return;
		}
		if (result instanceof JSONObject) {
			// The dialog may be missing or already closed; only a shown one is dismissed.
			if (activity.dialog != null && activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
			Toast.makeText(activity, "简历已发送", Toast.LENGTH_SHORT).show();
		} else if (result != null) {
			Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}

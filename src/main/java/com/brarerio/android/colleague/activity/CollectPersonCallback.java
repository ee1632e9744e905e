/*
 * Ignores the result and tag it receives. Unless the activity is already finishing, it shows a
 * short toast and then finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.callback.TaggedResultCallback;

/**
 * The contact was saved: confirms and closes the screen.
 */
class CollectPersonCallback implements TaggedResultCallback {
	final ActivityCollectPerson activity;

	CollectPersonCallback(ActivityCollectPerson activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object object, Object tag) {
		// Keeps a late answer from toasting on, or finishing, a screen that is already closing.
		if (activity.isFinishing()) {
			return;
		}
		Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}

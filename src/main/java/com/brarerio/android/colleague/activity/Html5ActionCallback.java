/*
 * Handles the result of a praise request from the HTML5 screen. Success saves the requested praise
 * state for the current item id and type, and failure shows the error text in a long toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class Html5ActionCallback implements DataCallback {
	final ActivityColleagueHtml5 html;

	private final boolean enabled;

	Html5ActionCallback(ActivityColleagueHtml5 activityColleagueHtml5,
			boolean enabled) {
		this.html = activityColleagueHtml5;
		this.enabled = enabled;
	}

	@Override
	public void onFailure(Object error) {
		// The toast is skipped while a loading dialog is showing.
		if (!DialogUtil.isLoading(this.html)) {
			Toast.makeText(
					this.html,
					error.toString(),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onSuccess(Object result) {
		if (this.enabled) {
			AppPrefs.setPraiseState(this.html, this.html.itemId,
					this.html.itemType, true);
		} else {
			AppPrefs.setPraiseState(this.html, this.html.itemId,
					this.html.itemType, false);
		}
	}
}

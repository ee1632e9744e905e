package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.manager.ActivityNavigator;

/**
 * Rows of the board screen: job info (sfrm 21) or school public account (22) go back to the form;
 * the campus forum (23) goes on to pick a sector; back leaves without a choice.
 */
class SfrmClickListener implements View.OnClickListener {
	final ActivityTeacherShareSfrm activity;

	SfrmClickListener(ActivityTeacherShareSfrm activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The forum row opens its own screen and never calls the navigator.
		if (v == activity.forumLayout) {
			activity.startActivity(new Intent(activity, ActivityTeacherShareCommunicate.class));
			return;
		}
		Bundle data = null;
		// Only these two rows carry data; every other view, back included, navigates with null.
		if (v == activity.noticeLayout || v == activity.importantLayout) {
			data = new Bundle();
			// The notice row gives "21" and the important row gives "22".
			data.putString("_sfrm", v == activity.noticeLayout ? "21" : "22");
			// Type and id are sent as empty strings for these rows.
			data.putString("_stype", "");
			data.putString("_sid", "");
		}
		ActivityNavigator.getInstance().navigate(23, activity, data);
	}
}

/*
 * Opens ActivityAddResume to add an entry, passing type "01" and the activity's current
 * experienceType under "jingli"; the edit listener opens the same screen with "00".
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class JingLiAddClickListener implements OnClickListener {

	final ActivityJingLi activity;

	JingLiAddClickListener(ActivityJingLi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, ActivityAddResume.class);
		i.putExtra("type", "01");
		i.putExtra("jingli", activity.experienceType);
		activity.startActivity(i);
	}
}

package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.manager.ActivityNavigator;

/**
 * Job type screen of the teacher share form: a job type icon toggles that type, the confirm text
 * hands the choice back, the back button leaves without it.
 */
class ConfirmClickListener implements View.OnClickListener {
	final ActivityTeacherShareDetailJob activity;

	ConfirmClickListener(ActivityTeacherShareDetailJob activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.confirmText) {
			activity.submitJobType();
		} else if (v == activity.backButton) {
			ActivityNavigator.getInstance().navigate(16, activity, null);
		} else {
			// Any other view is matched against the icons by identity. Its flag flips, so a second
			// tap deselects the type.
			for (int i = 0; i < activity.icons.length; i++) {
				if (v == activity.icons[i]) {
					activity.states[i] = !activity.states[i];
				}
			}
			// The images are redrawn even when no icon matched.
			activity.refreshOptionImages();
		}
	}
}

/*
 * Hides the attendance status layout with an animation when the user starts dragging the list, and
 * brings it back once the list comes to rest.
 */
package com.brarerio.android.colleague.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.view.View;

import com.brarerio.android.colleague.R;

class AttendanceScrollListener implements AbsListView.OnScrollListener {
	final ActivityAttendance attendance;

	AttendanceScrollListener(ActivityAttendance activityAttendance) {
		this.attendance = activityAttendance;
	}

	/**
	 * Scroll positions are not needed here; only state changes matter.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	/**
	 * State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL and 0 is SCROLL_STATE_IDLE. A fling (state
	 * 2) leaves the layout as it is.
	 */
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		// Hide the status bar while scrolling, show it again when idle
		if (scrollState == 1) {
			Animation animation = AnimationUtils.loadAnimation(
					this.attendance, R.anim.push_up_out);
			this.attendance.statusLayout.startAnimation(animation);
			// INVISIBLE rather than GONE keeps the space the layout takes.
			this.attendance.statusLayout.setVisibility(View.INVISIBLE);
		}
		if (scrollState == 0) {
			Animation animation = AnimationUtils.loadAnimation(
					this.attendance, R.anim.push_up_in);
			this.attendance.statusLayout.startAnimation(animation);
			this.attendance.statusLayout.setVisibility(View.VISIBLE);
		}
	}
}

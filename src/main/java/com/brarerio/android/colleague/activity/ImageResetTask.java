package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

/**
 * Posted when the teacher create-share screen switches to pictures: marks the picture button and
 * shows the image grid with the pictures picked so far.
 */
class ImageResetTask implements Runnable {
	final ActivityJBCreateShareTeacher activity;

	ImageResetTask(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A posted task can run after the screen has closed; its views are then left alone.
		if (activity.isFinishing()) {
			return;
		}
		activity.secondaryButton.setBackgroundResource(R.drawable.check);
		activity.secondaryButton.setTextColor(activity.getResources().getColor(R.color.white));
		// The grid is rebuilt only when empty, so pictures already picked are kept.
		if (activity.items.isEmpty()) {
			activity.resetImages();
		}
		activity.imageGrid.setVisibility(View.VISIBLE);
		activity.imageAdapter.notifyDataSetChanged();
	}
}

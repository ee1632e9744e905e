package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Attach icon of the teacher create-share screen: with a link, picks the link's thumbnail;
 * otherwise picks a picture for the first empty slot (switching to pictures first).
 */
class AttachClickListener implements View.OnClickListener {
	final ActivityJBCreateShareTeacher activity;

	AttachClickListener(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Type 1 means a link is attached.
		if (activity.contentType == 1) {
			activity.linkPicker.pick(0);
			return;
		}
		if (activity.contentType != 2) {
			activity.contentType = 2;
			// Switching to pictures clears the previous content.
			activity.clearState();
		}
		int slot = 0;
		while (slot < activity.items.size() && activity.items.get(slot).hasImage) {
			slot++;
		}
		// Nine slots at most; a full grid does nothing.
		if (slot >= 9) {
			return;
		}
		activity.imagePicker.pick(slot);
	}
}

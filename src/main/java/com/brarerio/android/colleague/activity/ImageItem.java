package com.brarerio.android.colleague.activity;

/**
 * One slot of the teacher create-share screen's image grid: a picked picture's path, or an empty
 * slot (hasImage false) that offers to add one.
 */
class ImageItem {
	final ActivityJBCreateShareTeacher activity;
	String path;
	/**
	 * False marks the slot that offers to add a picture instead of showing path.
	 */
	boolean hasImage;

	ImageItem(ActivityJBCreateShareTeacher activity) {
		this.activity = activity;
	}
}

package com.brarerio.android.colleague.activity;

import android.view.ViewGroup;

/**
 * Sets the teacher / HR space's page panel to a height and a top.
 */
class PanelSize {

	static void apply(int height, int y) {
		// The static contentPager must already be set, or this throws.
		ViewGroup.LayoutParams params = ActivityJobSpaceTeacher.contentPager.getLayoutParams();
		// The height changes only when layout params exist. The top offset is applied either way.
		if (params != null) {
			params.height = height;
			ActivityJobSpaceTeacher.contentPager.setLayoutParams(params);
		}
		ActivityJobSpaceTeacher.contentPager.setY(y);
	}
}

/*
 * Shows the popup_space menu at the clicked tab of an HR space, reusing the one PopupMenuWindow
 * kept in the activity's popupWindow field. A popup of another layout held there is dismissed and
 * replaced first, so the field holds at most one menu at a time.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.PopupMenuWindow;

/**
 * Tabs of an HR space: open the share / dynamics menu (popup_space) at the tab.
 */
class ShareListener implements View.OnClickListener {
	final ActivityJobSpaceTeacher activity;

	ShareListener(ActivityJobSpaceTeacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		show(activity, v);
	}

	/**
	 * Static, taking the activity and anchor, so it runs without a listener instance; it does
	 * nothing once the activity is finishing.
	 */
	static void show(ActivityJobSpaceTeacher activity, View anchor) {
		if (activity.isFinishing()) {
			return;
		}
		// The shared popupWindow field may hold a menu of another layout; that one is dropped so a
		// fresh popup_space menu is built below.
		if (activity.popupWindow != null && activity.popupWindow.getLayoutId() != R.layout.popup_space) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
		if (activity.popupWindow == null) {
			// Width and height are dimension resources in pixels, so they follow screen density.
			int w = activity.getResources().getDimensionPixelSize(R.dimen.popwindow_width);
			int h = activity.getResources().getDimensionPixelSize(R.dimen.popwindow_height2);
			activity.popupWindow = new PopupMenuWindow(activity.getLayoutInflater(), activity,
					R.layout.popup_space, 0, w, h);
		}
		activity.popupWindow.show((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE),
				anchor, PopupConfig.offset, 0);
	}
}

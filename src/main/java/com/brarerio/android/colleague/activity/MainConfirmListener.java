/*
 * Handles the main picker page's confirm button. It returns selectedImages to the caller under the
 * key "data" with result code 100 and finishes the page.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 监听器类 进入选择照片主页面点击确认按钮后的操作
 * 
 *
 */
class MainConfirmListener implements OnClickListener {
	final ActivitySelectImageMain activity;

	MainConfirmListener(ActivitySelectImageMain activityPicker) {
		activity = activityPicker;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("data", activity.selectedImages);
		activity.setResult(100, intent);
		activity.finish();
	}

}

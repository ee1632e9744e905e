/*
 * Clears the all-photos page's selectedImages, returns the now empty list under "data" with result
 * code 200, and finishes. It does nothing if the activity is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 监听器类
 * 进入选择照片页面点击清空按钮后的动作
 *
 */
class TotalClearListener implements OnClickListener
{
	final ActivitySelectImageTotal activity;
	TotalClearListener(ActivitySelectImageTotal activityImageConfirm)
	{
		activity = activityImageConfirm;
	}
	
	@Override
	public void onClick(View v)
	{
		if (activity.isFinishing())
			return;
		
		Intent intent = new Intent();
		activity.selectedImages.clear();
		intent.putExtra("data", activity.selectedImages);
		activity.setResult(200, intent);
		activity.finish();
	}
}

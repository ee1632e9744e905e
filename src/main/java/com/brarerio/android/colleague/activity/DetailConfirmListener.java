/*
 * Handles the detail page's confirm button. It returns the activity's current selectedPaths under
 * the key "data" with result code 200 and finishes the activity. Clicks that arrive while it is
 * already finishing are ignored.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 监听器类
 * 进入选择照片详情页面点击确认按钮后的动作
 *
 */
class DetailConfirmListener implements OnClickListener
{
	final ActivitySelectImageDetail activity;
	DetailConfirmListener(ActivitySelectImageDetail activitySelectImageDetail)
	{
		activity = activitySelectImageDetail;
	}
	
	@Override
	public void onClick(View v)
	{
		if (activity.isFinishing())
			return;
		
		Intent intent = new Intent();
		intent.putExtra("data", activity.selectedPaths);
		activity.setResult(200, intent);
		activity.finish();
	}
	
}

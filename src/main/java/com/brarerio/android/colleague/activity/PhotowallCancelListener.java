/*
 * Ends the photo wall picker on cancel with result code 200 and an Intent that carries no extras,
 * so the caller receives no selection. Clicks while the activity is finishing are ignored.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 监听器类
 * 进入选择照片墙照片页面取消时的处理动作
 *
 */
class PhotowallCancelListener implements OnClickListener
{
	final ActivitySelectImage_Photowall activity;

	PhotowallCancelListener(ActivitySelectImage_Photowall activitySelectImage_Photowall)
	{
		activity = activitySelectImage_Photowall;
	}
	
	@Override
	public void onClick(View v)
	{
		if (activity.isFinishing())
			return;
		
		Intent intent = new Intent();
		
		activity.setResult(200, intent);
		activity.finish();
	}
}

/*
 * Closes the main picker page when its back button is clicked, without setting a result here.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 监听器类
 * 进入选择照片主页面点击返回键后的动作
 */
class MainBackListener implements OnClickListener
{
	final ActivitySelectImageMain activity;

	MainBackListener(ActivitySelectImageMain activitySelectImageMain)
	{
		activity = activitySelectImageMain;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}

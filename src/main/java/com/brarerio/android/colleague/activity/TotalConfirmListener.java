/*
 * Returns the all-photos page's selectedImages under "data" with result code 100 and finishes the
 * activity. A click that arrives while it is already finishing is ignored.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 监听器类
 * 进入选择所有照片页面点击确认按钮后的操作
 *
 */
class TotalConfirmListener implements OnClickListener
{
	final ActivitySelectImageTotal activity;
	TotalConfirmListener(ActivitySelectImageTotal activityImageConfirm)
	{
		activity = activityImageConfirm;
	}
	
	@Override
	public void onClick(View v)
	{
		if (activity.isFinishing())
			return;
		
		Intent intent = new Intent();
		intent.putExtra("data", activity.selectedImages);
		activity.setResult(100, intent);
		activity.finish();
	}
}

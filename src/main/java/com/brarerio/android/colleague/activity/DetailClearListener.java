/*
 * Handles the detail page's clear button. It empties the activity's selectedPaths, returns that
 * empty list under "data" with result code 200, and finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 监听器类
 * 进入选择照片详情页面点击清空按钮后的动作
 *
 */
class DetailClearListener implements OnClickListener
{
	final ActivitySelectImageDetail activity;
	
	DetailClearListener(ActivitySelectImageDetail activitySelectImageDetail)
	{
		activity = activitySelectImageDetail;
	}
	
	@Override
	public void onClick(View v)
	{
		// A click that arrives while the activity is already finishing changes nothing.
		if (activity.isFinishing())
			return;
		
		Intent intent = new Intent();
		activity.selectedPaths.clear();
		intent.putExtra("data", activity.selectedPaths);
		activity.setResult(200, intent);
		activity.finish();
	}
}

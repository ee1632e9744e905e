/*
 * Watches touches on the all-photos grid without acting on them. onTouch returns false, so each
 * event continues to the grid's normal scrolling and click handling.
 */
package com.brarerio.android.colleague.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 监听器类
 * 进入选择所有照片页面gridview被触摸时的动作
 *
 */
class TotalTouchListener implements OnTouchListener
{
	final ActivitySelectImageTotal activity;
	
	TotalTouchListener(ActivitySelectImageTotal activityImageTouch)
	{
		activity = activityImageTouch;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return false;
	}
}

/*
 * Handles the load-finished message for the all-photos page. It closes the loading dialog,
 * attaches a new TotalImageAdapter to the grid, stores it in imageAdapter for the listeners, and
 * builds the folder view.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;

/**
 * handler类
 * 查询所有照片
 *
 */
class TotalLoadHandler extends Handler
{
	final ActivitySelectImageTotal activity;
	
	TotalLoadHandler(ActivitySelectImageTotal activityImageTotal)
	{
		activity = activityImageTotal;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		activity.loadingDialog.dismiss();
		activity.imageAdapter = new TotalImageAdapter(activity);
		activity.imageGrid.setAdapter(activity.imageAdapter);
		activity.createFolderView();
		super.handleMessage(msg);
	}
}

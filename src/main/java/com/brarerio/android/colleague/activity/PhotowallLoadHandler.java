/*
 * Handles the load-finished message on the photo wall picker. It closes the loading dialog,
 * creates a PhotowallPickerAdapter, attaches it to the grid, and stores it in imageAdapter so the
 * click listeners can refresh it.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;

/**
 * handler类
 * 进入选择照片墙照片页面
 *
 */
class PhotowallLoadHandler extends Handler
{
	final ActivitySelectImage_Photowall activity;

	PhotowallLoadHandler(ActivitySelectImage_Photowall activitySelectImage_Photowall)
	{
		activity = activitySelectImage_Photowall;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		activity.loadingDialog.dismiss();
		activity.imageAdapter = new PhotowallPickerAdapter(activity);
		activity.imageGrid.setAdapter(activity.imageAdapter);
		super.handleMessage(msg);
	}
}

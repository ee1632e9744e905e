/*
 * Handles the message that ImageQueryThread sends once folderImages is filled. It closes the
 * loading dialog, builds the folder list, and attaches a new ImageFolderAdapter to the activity's
 * grid. Until this message arrives the grid has no adapter from here.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brarerio.android.colleague.count.ImageFolderAdapter;

/**
 * handler类
 * 进入选择照片主页面
 *
 */
class FolderLoadHandler extends Handler
{
	final ActivitySelectImageMain activity;

	FolderLoadHandler(ActivitySelectImageMain activitySelectImageMain)
	{
		activity = activitySelectImageMain;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		activity.loadingDialog.dismiss();
		Context context = activity.getApplicationContext();
		activity.folders = activity.buildFolderList();
		ImageFolderAdapter adapter = new ImageFolderAdapter(context, activity.folders, activity.imageGrid);
		activity.imageGrid.setAdapter(adapter);
		super.handleMessage(msg);
	}
}

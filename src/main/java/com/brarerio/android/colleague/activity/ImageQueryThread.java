/*
 * Scans the external image store in the background for JPEG and PNG files, ordered by modification
 * time. It groups their paths by parent folder name in the main activity's folderImages map. When
 * the cursor is exhausted it closes it and sends an empty message to the activity's handler. If
 * the query returns null, the thread ends without sending that message.
 */
package com.brarerio.android.colleague.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

/**
 * 线程类
 * 根据图片格式划分文件夹
 *
 */
class ImageQueryThread extends Thread
{
	final ActivitySelectImageMain activity;
	
	ImageQueryThread(ActivitySelectImageMain activitySelectImageMain)
	{
		activity = activitySelectImageMain;
	}
	
	@Override
	public void run()
	{
		Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;// 查询的接口
		ContentResolver contentResolver = activity.getContentResolver();
		Cursor cursor = null; // 结果集
		
		cursor = contentResolver.query(imageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
				new String[] { "image/jpeg", "image/png" }, MediaStore.Images.Media.DATE_MODIFIED);
		// 内容提供者用的是我们系统应用的图片
		
		if (cursor == null)
			return;
		
		while (cursor.moveToNext())
		{
			String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
			// 获取该图片的父路径名
			String folderName = new File(path).getParentFile().getName();
			// The first path seen for a folder creates its list; later paths append in cursor
			// order.
			if (activity.folderImages.containsKey(folderName))
			{
				activity.folderImages.get(folderName).add(path);
			}
			else {
				ArrayList<String> images = new ArrayList<String>();
				images.add(path);
				activity.folderImages.put(folderName, images);
			}
		}
		
		cursor.close();
		activity.handler.sendEmptyMessage(0);
	}
}

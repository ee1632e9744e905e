/*
 * Reads every JPEG and PNG from the external image store in the background. It fills the
 * all-photos activity's flat allImagePaths list and its list of distinct folder names. For each
 * folder it also fills a path list and a Photo list, keyed by the parent directory's name alone.
 * When done it closes the cursor, reverses the flat list, and sends an empty message through
 * handler4. A null cursor ends the thread without that message.
 */
package com.brarerio.android.colleague.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brarerio.android.colleague.model.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 线程
 * 查询所有照片的地址和目录
 *
 */
class TotalImageQueryThread extends Thread
{
	final ActivitySelectImageTotal activity;
	TotalImageQueryThread(ActivitySelectImageTotal activityImageQueryThread)
	{
		activity = activityImageQueryThread;
	}
	
	@Override
	public void run()
	{
		Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver contentResolver = activity.getContentResolver();
		Cursor cursor = null;
		
		// Rows arrive in ascending DATE_ADDED order, oldest first.
		cursor = contentResolver.query(imageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
						new String[] { "image/jpeg", "image/png" }, MediaStore.Images.Media.DATE_ADDED);
		
		if (cursor == null)
			return;
		
		while (cursor.moveToNext())
		{
			String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
			activity.allImagePaths.add(path);
			
			String folderName = new File(path).getParentFile().getName();
			
			// folderNames keeps first-seen order, and the contains check lists each name once.
			if (!activity.folderNames.contains(folderName))
				activity.folderNames.add(folderName);
			
			// The path list and the Photo list for a folder are always created and appended
			// together, so their entries stay in the same order.
			if (activity.folderPaths.containsKey(folderName))
			{
				activity.folderPaths.get(folderName).add(path);
				Photo photo = new Photo();
				photo.setPath(path);
				activity.folderPhotos.get(folderName).add(photo);				
			}
			else {
				ArrayList<String> folderPath = new ArrayList<String>();
				folderPath.add(path);
				activity.folderPaths.put(folderName, folderPath);
				
				ArrayList<Photo> photos = new ArrayList<Photo>();
				Photo photo = new Photo();
				photo.setPath(path);
				photos.add(photo);
				activity.folderPhotos.put(folderName, photos);
			}
			
			
		}
		
		cursor.close();
		// Reversing puts the newest images first: images added in the order a, b, c are shown c,
		// b, a. The per-folder lists keep oldest first.
		Collections.reverse(activity.allImagePaths); // 反转
		activity.handler4.sendEmptyMessage(0);
	}
	
}

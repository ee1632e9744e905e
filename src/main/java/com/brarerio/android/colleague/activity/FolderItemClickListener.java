/*
 * Opens the detail page for the folder tapped on the main picker page. The folder name at the
 * tapped position in folders is the key into folderImages for that folder's paths. Those paths and
 * the current selectedImages go to ActivitySelectImageDetail, which is started with request code
 * 200 so its result returns to the main activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.colleague.model.ImageBean;

import java.util.ArrayList;

/**
 * 监听器类
 * 进入选择照片主页面点击选择文件夹后跳转详情页面
 *
 */
class FolderItemClickListener implements AdapterView.OnItemClickListener
{
	final ActivitySelectImageMain activity;
	
	FolderItemClickListener(ActivitySelectImageMain activitySelectImageMain)
	{
		activity = activitySelectImageMain;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		String name = activity.folders.get(position).getFolderName();
		ArrayList<String> imagePaths = activity.folderImages.get(name);
		
		Intent intent = new Intent(activity, ActivitySelectImageDetail.class);
		intent.putExtra("data", imagePaths);
		intent.putExtra("selected", activity.selectedImages);
		activity.startActivityForResult(intent, 200);
	}
	
}

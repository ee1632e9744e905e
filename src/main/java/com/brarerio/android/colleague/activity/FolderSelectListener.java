/*
 * Switches the all-photos page to the folder chosen in the folder popup. allImagePaths, which
 * TotalImageAdapter displays, is cleared and refilled with the paths of that directory's photos.
 * The folder title then updates, the grid redraws, and the popup closes.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.colleague.model.Photo;

/**
 * 监听器类
 * 选择文件夹后显示该文件夹中的照片
 *
 */
class FolderSelectListener implements AdapterView.OnItemClickListener
{
	final ActivitySelectImageTotal activity;
	
	FolderSelectListener(ActivitySelectImageTotal activityFolderSelect)
	{
		activity = activityFolderSelect;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.allImagePaths.clear();
		for (Photo photo : activity.directories.get(position).getPhotos())
		{
			activity.allImagePaths.add(photo.getPath());
		}
		
		activity.folderNameText.setText(activity.directories.get(position).getName());
		activity.imageAdapter.notifyDataSetChanged();
		activity.folderPopup.dismiss();
	}
}

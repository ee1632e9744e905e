/*
 * Toggles a photo's selection on the photo wall picker and keeps two lists in step: selectedImages
 * holds paths, and wallPhotos holds PhotoWall objects for the same paths. Adding stops with a
 * toast once five paths are selected.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brarerio.android.colleague.model.PhotoWall;

/**
 * 监听器类
 * 进入选择照片页面图片被点击时的动作
 *
 */
class PhotowallItemClickListener implements OnClickListener
{
	final PhotowallPickerAdapter adapter;
	private final String path;
	
	PhotowallItemClickListener(PhotowallPickerAdapter adpter, String pat)
	{
		adapter = adpter;
		path = pat;
	}
	
	@Override
	public void onClick(View v)
	{
		if (!adapter.activity.selectedImages.contains(path))
		{
			int size = adapter.activity.selectedImages.size();
			
			if(size >= 5)
			{
				Toast.makeText(adapter.activity, "最多选择5张图", Toast.LENGTH_SHORT).show();
				return;
			}		
		
			adapter.activity.selectedImages.add(path);
			// The object's path field is set to the tapped path, and removal later matches on that
			// field.
			PhotoWall photo = new PhotoWall("", path,path);
			photo.path = path;
 			adapter.activity.wallPhotos.add(photo);
		}
		else 
		{		
			adapter.activity.selectedImages.remove(path);
			// Removal scans wallPhotos for the first entry whose path matches ignoring case. If
			// none matches, j ends at the list size and nothing is removed.
			int j = 0;
			while(j < adapter.activity.wallPhotos.size() )
			{
				if(adapter.activity.wallPhotos.get(j).path.equalsIgnoreCase(path))
				{
					break;
				}
				j++;
				continue;
			}
			if(j < adapter.activity.wallPhotos.size())
			adapter.activity.wallPhotos.remove(j);
			
		}
		
		adapter.activity.updateCount();
		adapter.activity.imageAdapter.notifyDataSetChanged();
	}
	
}

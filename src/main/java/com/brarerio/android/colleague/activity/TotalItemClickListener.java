/*
 * Toggles a photo's selection when its thumbnail on the all-photos page is tapped. An unselected
 * path is added unless 15 are already selected, and a selected path is removed. The count display
 * then uses the long form from 10 selections up, and the grid redraws.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * 监听器类
 * 进入选择所有照片页面点击某张照片后，改变图片的选择状态为选中并实现相关操作
 *
 */
class TotalItemClickListener implements OnClickListener
{
	final TotalImageAdapter adapter;
    private final String path;
	
	TotalItemClickListener(TotalImageAdapter imageAdapter, String pat)
	{
		adapter = imageAdapter;
		path = pat;
	}
	
	@Override
	public void onClick(View v)
	{
		if (!adapter.activity.selectedImages.contains(path))
		{
			if (adapter.activity.selectedImages.size() >= 15)
			{
				// At the limit the toast is skipped while a dialog is showing. The method returns
				// before the count or grid changes.
				if (!DialogUtil.isDialogShowing(adapter.activity))
					Toast.makeText(adapter.activity, "最多选择15张图", Toast.LENGTH_SHORT).show();
				return;
			}
			adapter.activity.selectedImages.add(path);
		}
		else 
		{
			adapter.activity.selectedImages.remove(path);
		}
		
		if (adapter.activity.selectedImages.size() >= 10)
		{
			adapter.activity.showSelectedCountLong();
		}
		else 
		{
			adapter.activity.showSelectedCount();
		}
		adapter.activity.imageAdapter.notifyDataSetChanged();
	}
	
}

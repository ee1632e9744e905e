/*
 * Applies a checkbox click on the all-photos page to the activity's selectedImages. Checking adds
 * the path unless 15 are already selected, in which case a toast appears and the box is reverted.
 * Unchecking removes the path. The count display then changes and the grid redraws.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.Toast;

/**
 * 监听器类
 * 进入选择照片页面点击某张照片的状态选择按钮后，改变图片的选择状态为选中并实现相关操作
 *
 */
class TotalCheckListener implements OnClickListener
{
	final TotalImageAdapter adapter;
	private final String path;
	
	TotalCheckListener(TotalImageAdapter adpter, String pat)
	{
		adapter = adpter;
		path = pat;
	}
	
	@Override
	public void onClick(View v)
	{
		CheckBox checkBox = (CheckBox)v;
		
		if (checkBox.isChecked())
		{
			// At the limit the method returns without adding, and the checkbox is cleared again.
			if (adapter.activity.selectedImages.size() >= 15)
			{
				Toast.makeText(adapter.activity, "最多选择15张图", Toast.LENGTH_SHORT).show();
				checkBox.setChecked(false);
				return;
			}
			adapter.activity.selectedImages.add(path);
		}
		else 
		{
			adapter.activity.selectedImages.remove(path);
		}
		
		// Example: the tenth selection makes the size 10 and calls showSelectedCountLong. Removing
		// one drops the size back to 9 and returns to showSelectedCount.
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

/*
 * Applies a checkbox click on the detail page to the activity's shared selection. The checkbox's
 * new state decides whether this item's path and position are added to or removed from the two
 * parallel lists, selectedPaths and selectedIndexes.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

/**
 * 监听器类
 * 进入选择照片详情页面点击勾选按钮后的动作
 *
 */
class DetailCheckListener implements OnClickListener
{
	final DetailImageAdapter adapter;
	private final String path;
	private final int position;
	
	DetailCheckListener(DetailImageAdapter adpter, String pat, int posit)
	{
		adapter = adpter;
		path = pat;
		position = posit;
	}
	
	@Override
	public void onClick(View v)
	{
		CheckBox checkBox = (CheckBox)v;
		
		if (checkBox.isChecked())
		{
			adapter.activity.selectedPaths.add(path);
			adapter.activity.selectedIndexes.add(position);
		}
		else {
			adapter.activity.selectedPaths.remove(path);
			// Boxing the position makes List.remove delete the matching value rather than the
			// element at that index.
			adapter.activity.selectedIndexes.remove(Integer.valueOf(position));
		}
		
		// The count is refreshed and the grid is redrawn, as on a thumbnail tap.
		adapter.activity.updateCount();
		adapter.notifyDataSetChanged();
	}
	
}

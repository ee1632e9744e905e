/*
 * Toggles an item's selection when its thumbnail on the detail page is tapped. Whether the item
 * counts as selected depends on its position being in selectedIndexes. A new selection is added
 * only while fewer than 15 paths are selected. At the limit the tap adds nothing, but the count
 * and the grid still refresh.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 监听器类
 * 进入选择照片详情页面点击图片后切换其选择状态
 *
 */
class DetailItemClickListener implements OnClickListener
{
	final DetailImageAdapter adapter;
	private final int position;
	private final String path;
	
	DetailItemClickListener(DetailImageAdapter adpter, int pos,  String pat)
	{
		adapter = adpter;
		position = pos;
		path = pat;
	}
	
	@Override
	public void onClick(View v)
	{
		if (!adapter.activity.selectedIndexes.contains(position))
		{
			if (adapter.activity.selectedPaths.size() < 15)
			{
				adapter.activity.selectedPaths.add(path);
				adapter.activity.selectedIndexes.add(position);
			}
		}
		else {
			adapter.activity.selectedPaths.remove(path);
			// Boxing the position makes remove delete the value instead of the element at that
			// index.
			adapter.activity.selectedIndexes.remove(Integer.valueOf(position));
		}
		
		adapter.activity.updateCount();
		adapter.activity.imageAdapter.notifyDataSetChanged();
	}
	
}

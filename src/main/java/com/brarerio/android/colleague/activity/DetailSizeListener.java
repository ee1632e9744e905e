/*
 * Receives the two values from a thumbnail's measure callback and stores them in the activity's
 * maxCount and loadedCount. DetailImageAdapter later passes these to the bitmap loader.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.widget.OnValueChangedListener;

/**
 * 监听器
 * 进入选择照片详情页面可加载最大分辨率获取
 *
 */
class DetailSizeListener implements OnValueChangedListener
{
	final DetailImageAdapter adapter;
	
	DetailSizeListener(DetailImageAdapter imageAdapter)
	{
		adapter = imageAdapter;
	}
	
	@Override
	public void onValueChanged(int maxCount, int loadedCount)
	{
		adapter.activity.maxCount = maxCount;
		adapter.activity.loadedCount = loadedCount;
	}
}

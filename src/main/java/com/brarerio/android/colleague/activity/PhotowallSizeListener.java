/*
 * Copies the two values from a cell's measure callback, in order, into the photo wall activity's
 * maxCount and loadedCount.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.widget.OnValueChangedListener;

/**
 * 监听器
 * 进入选择照片墙照片可加载最大分辨率获取
 *
 */
class PhotowallSizeListener implements OnValueChangedListener
{
	final PhotowallPickerAdapter adapter;

	PhotowallSizeListener(PhotowallPickerAdapter photowallAdapter)
	{
		adapter = photowallAdapter;
	}
	
	@Override
	public void onValueChanged(int maxCount, int loadedCount)
	{
		adapter.activity.maxCount = maxCount;
		adapter.activity.loadedCount = loadedCount;
	}
}

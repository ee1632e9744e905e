/*
 * Copies the two values from a thumbnail's measure callback into the all-photos activity: the
 * first into loadedCount and the second into totalCount.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.widget.OnValueChangedListener;

class TotalSizeListener implements OnValueChangedListener
{
	final TotalImageAdapter adapter;
	
	TotalSizeListener(TotalImageAdapter imageAdapter)
	{
		adapter = imageAdapter;
	}
	
	@Override
	public void onValueChanged(int loadedCount, int totalCount)
	{
		adapter.activity.loadedCount = loadedCount;
		adapter.activity.totalCount = totalCount;
	}
}

/*
 * Places a bitmap from the async loader into the grid cell whose thumbnail is tagged with the same
 * path. If no cell carries that tag any longer, or the bitmap is null, nothing changes.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.brarerio.android.colleague.count.OnBitmapLoadedListener;

/**
 * 自定义回调方法
 * 异步加载图像完成后显示到对应的图片控件
 *
 */
class DetailImageLoadCallback implements OnBitmapLoadedListener
{
	final DetailImageAdapter adapter;
	
	DetailImageLoadCallback(DetailImageAdapter imageAdapter)
	{
		adapter = imageAdapter;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap, String path)
	{
		ImageView iv = (ImageView)adapter.activity.imageGrid.findViewWithTag(path);
		if (iv != null && bitmap != null)
		{
			iv.setImageBitmap(bitmap);
		}
	}
	
}

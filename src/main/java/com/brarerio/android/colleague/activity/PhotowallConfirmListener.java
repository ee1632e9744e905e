/*
 * Handles the photo wall picker's confirm button. It puts wallPhotos into a Bundle as a
 * Serializable under the key "photo", attaches the Bundle to the result Intent with code 100, and
 * finishes the activity. Clicks while it is finishing are ignored.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 监听器类
 * 进入选择照片墙照片页面点击确认按钮后的动作
 *
 */
class PhotowallConfirmListener implements OnClickListener
{
	final ActivitySelectImage_Photowall activity;

	PhotowallConfirmListener(ActivitySelectImage_Photowall activitySelectImage_Photowall)
	{
		activity = activitySelectImage_Photowall;
	}
	
	@Override
	public void onClick(View v)
	{
		if (activity.isFinishing())
			return;
		
		Intent intent = new Intent();
        Bundle bundle=new Bundle();
        bundle.putSerializable("photo",  activity.wallPhotos);
        intent.putExtras(bundle);
		activity.setResult(100, intent);
		activity.finish();
	}
}

/*
 * Reacts to a background image change. On success it closes the loading dialog, shows imageUrl in
 * the zone picture view and hides the change button. On failure it only closes the dialog.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class SpaceBackgroundLoadCallback implements DataCallback{
	
	final ActivityColleagueSpace activity;
	
	private final String imageUrl;
	
	SpaceBackgroundLoadCallback(ActivityColleagueSpace activity,
			String imageUrl){
		this.activity = activity;
		// imageUrl is the image sent with the request, and it is shown locally instead of a URL
		// from the reply.
		this.imageUrl = imageUrl;
	}

	@Override
	public void onSuccess(Object data) {
		DialogUtil.dismissLoading();
		ImageLoader.getInstance().displayImage(imageUrl, 
				activity.zonePicView);
		activity.changeZonePicBtn.setVisibility(View.GONE);
		
	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissLoading();
		
	}

}

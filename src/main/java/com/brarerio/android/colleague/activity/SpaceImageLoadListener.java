/*
 * Image loader listener for the space screen. It shows the change-picture button only when an
 * image fails to load and hides it when a load completes. Start and cancel events change nothing.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SpaceImageLoadListener implements ImageLoadingListener{
	
	final ActivityColleagueSpace activity;
	
	SpaceImageLoadListener(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
		
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		activity.changeZonePicBtn.setVisibility(View.GONE);
		
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {		
		// A cancelled load leaves the button in whatever state it already had.
		activity.changeZonePicBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
		
	}

}

package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;
import com.d.a.b.f.a_2;

class SpaceImageLoadListener implements a_2{
	
	final ActivityColleagueSpace activity;
	
	SpaceImageLoadListener(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void a(String arg0, View arg1) {
		
	}

	@Override
	public void a(String arg0, View arg1, Bitmap arg2) {
		// The change button is hidden when the image loads and shown again when it fails.
		activity.changeZonePicBtn.setVisibility(View.GONE);
		
	}

	@Override
	public void a(String arg0, View arg1, b_2 arg2) {		
		activity.changeZonePicBtn.setVisibility(View.VISIBLE);
	}

	@Override
	public void b(String arg0, View arg1) {
		
	}

}

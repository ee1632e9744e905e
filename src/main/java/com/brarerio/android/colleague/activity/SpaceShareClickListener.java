/*
 * Click handler that dismisses any open DialogUtil dialog and then opens the gallery picker; it
 * does the same as SpaceMoreClickListener.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class SpaceShareClickListener implements View.OnClickListener{
	
	final ActivityColleagueSpace activity;
	
	SpaceShareClickListener(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(DialogUtil.currentDialog != null){
			DialogUtil.currentDialog.dismiss();
		}
		DialogUtil.openGallery(activity);
	}
}

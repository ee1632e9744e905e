/*
 * Click handler that closes DialogUtil's current dialog, if there is one, and then opens the
 * gallery picker for the space activity. Its body matches SpaceShareClickListener.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class SpaceMoreClickListener implements View.OnClickListener{
	
	final ActivityColleagueSpace activity;
	
	SpaceMoreClickListener(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if(DialogUtil.currentDialog != null){
			DialogUtil.currentDialog.dismiss();
		}
		DialogUtil.openGallery(activity);
		
	}

}

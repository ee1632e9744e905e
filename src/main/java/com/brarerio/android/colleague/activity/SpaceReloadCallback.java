/*
 * Result callback that ignores its data and closes DialogUtil's current dialog; its body matches
 * SpaceDismissCallback.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

class SpaceReloadCallback implements ResultCallback{
	
	final ActivityColleagueSpace activity;
	
	SpaceReloadCallback(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		DialogUtil.closeDialog();
		
	}

}

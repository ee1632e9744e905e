/*
 * A result callback for the space screen that closes DialogUtil's current dialog and ignores the
 * result data.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;

class SpaceDismissCallback implements ResultCallback{
	
	final ActivityColleagueSpace activity;
	
	SpaceDismissCallback(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		DialogUtil.closeDialog();
		
	}

}

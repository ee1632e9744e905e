/*
 * A DataCallback that does nothing, for space requests whose success and failure need no handling;
 * the activity it holds is not used.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;

class SpaceEmptyCallback implements DataCallback{
	
	final ActivityColleagueSpace activity;
	
	SpaceEmptyCallback(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		
	}

	@Override
	public void onFailure(Object data) {
		
	}

}

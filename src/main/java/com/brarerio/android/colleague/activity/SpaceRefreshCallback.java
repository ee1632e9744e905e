/*
 * Result callback that ignores its data and toggles the follow state through
 * activity.toggleFollow.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class SpaceRefreshCallback implements ResultCallback{
	
	final ActivityColleagueSpace activity;
	
	SpaceRefreshCallback(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		activity.toggleFollow();
		
	}

}

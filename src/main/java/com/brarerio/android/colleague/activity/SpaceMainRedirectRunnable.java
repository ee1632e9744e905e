/*
 * Leaves the space screen for ActivityMain when run, so the switch can be posted or scheduled as a
 * Runnable. It keeps no state beyond the activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

class SpaceMainRedirectRunnable implements Runnable{
	
	final ActivityColleagueSpace activity;
	
	SpaceMainRedirectRunnable(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// Go to ActivityMain and close this screen
		Intent intent = new Intent(activity,
				ActivityMain.class);
		activity.startActivity(intent);
		activity.finish();
		
	}

}

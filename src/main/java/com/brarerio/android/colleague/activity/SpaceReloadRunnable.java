/*
 * Runnable that shows the space screen's popup when run.
 */
package com.brarerio.android.colleague.activity;

class SpaceReloadRunnable implements Runnable{

	final ActivityColleagueSpace activity;
	
	SpaceReloadRunnable(ActivityColleagueSpace activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showPopup();
		
	}

}

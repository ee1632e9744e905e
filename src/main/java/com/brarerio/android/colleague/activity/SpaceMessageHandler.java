/*
 * Handler for the space screen: a message whose what equals 1 calls updateResumeVisibility, and
 * any other code is ignored.
 */
package com.brarerio.android.colleague.activity;

import android.os.Handler;
import android.os.Message;

class SpaceMessageHandler extends Handler{
	
	final ActivityColleagueSpace activity;
	
	SpaceMessageHandler(ActivityColleagueSpace activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			activity.updateResumeVisibility();
			break;
		}
	}
}

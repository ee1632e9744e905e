/*
 * After a space update succeeds, closes the loading dialog and, if the activity is still open,
 * reloads the space data and shows an upload success message. A failure only toasts the server
 * message.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class SpaceUpdateCallback implements DataCallback{
	
	final ActivityColleagueSpace activity;
	
	SpaceUpdateCallback(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		DialogUtil.dismissLoading();
		if(!DialogUtil.isFinished(activity)){
			activity.loadSpaceData();
			Toast.makeText(activity, 
					activity.getResources().getString(R.string.colleague_space_upload_success), 
					Toast.LENGTH_LONG).show();
		}
		
	}

	@Override
	public void onFailure(Object data) {
		Toast.makeText(activity, 
				data.toString(), 
				Toast.LENGTH_LONG).show();
		
	}

}

/*
 * Records the share result for the current news item. On success it stores shareFlag under the
 * activity's shareKey and newsId through AppPrefs.saveNewsState. On failure it shows the network
 * error toast unless the activity has finished.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class Html5ShareCallback implements DataCallback{
	
	final ActivityColleagueHtml5 activity;
	
	private final boolean shareFlag;
	
	Html5ShareCallback(ActivityColleagueHtml5 activity, boolean shareFlag){
		this.activity = activity;
		this.shareFlag =shareFlag; 
	}

	@Override
	public void onSuccess(Object data) {
		// The two branches write shareFlag's own value, true or false, as the saved state.
		if(shareFlag){
			AppPrefs.saveNewsState(activity, 
					activity.shareKey, 
					activity.newsId,
					true);
		}else{
			AppPrefs.saveNewsState(activity, 
					activity.shareKey, 
					activity.newsId,
					false);
		}
		
	}

	@Override
	public void onFailure(Object data) {
		if(!DialogUtil.isFinished(activity)){
			Toast.makeText(activity, 
					MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();
		}
		
	}

}

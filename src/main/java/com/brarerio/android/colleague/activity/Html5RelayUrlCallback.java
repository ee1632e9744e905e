/*
 * Handles the reply for a relay link. On success it reads the relusurl string from the JSON reply
 * and loads it into the activity's WebView. On failure it shows the app's network error message.
 * In both cases the loading dialog is closed first.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class Html5RelayUrlCallback implements DataCallback{
	
	final ActivityColleagueHtml5 activity;
	
	Html5RelayUrlCallback(ActivityColleagueHtml5 activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		DialogUtil.dismissLoading();
		// A reply without relusurl throws JSONException, which is only logged, so the WebView
		// stays on its current page.
		try {
			JSONObject object = new JSONObject(data.toString());
			String relayURL= object.getString("relusurl");
			activity.webView.loadUrl(relayURL);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onFailure(Object data) {
		DialogUtil.dismissLoading();
		ToastUtil.show(activity, 
				MyApplication.networkErrorMessage);
		
	}

}

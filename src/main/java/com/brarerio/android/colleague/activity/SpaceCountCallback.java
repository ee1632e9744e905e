/*
 * Parses a JSON reply and shows its count field in nameHeaderText, capped for display. Replies
 * without count, parse errors and failures leave the text unchanged.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback to load users' counts on the page.
 * 
 */
class SpaceCountCallback implements DataCallback{
	
	final ActivityColleagueSpace activity;
	
	SpaceCountCallback(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		try {
			JSONObject responseObject = new JSONObject(
					data.toString());
			if(responseObject.has("count")){
				int count = responseObject
						.getInt("count");
				// Values above 9999 show as 9999: 12000 displays 9999, while 9999 itself takes the
				// else branch and shows unchanged.
				if (count > 9999) {
					activity.nameHeaderText
							.setText("9999");
				} else {
					activity.nameHeaderText
							.setText(count
									+ "");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onFailure(Object data) {
		
	}

}

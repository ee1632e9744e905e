package com.brarerio.android.colleague.manager;

import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.util.ResultCallback;

/**
 * Checks an SMS code with the server (ColleagueApi's checkCheckCode). The callback gets the
 * response JSONObject on success, the message String on failure.
 */
public class SmsManager
{
	private static SmsManager instance;

	public static synchronized SmsManager getInstance()
	{
		if (instance == null)
		{
			instance = new SmsManager();
		}
		return instance;
	}

	public void submitCode(String code, String phone, ResultCallback callback)
	{
		// The order differs: checkCheckCode takes the phone first, then the code.
		ColleagueApi.getInstance().checkCheckCode(phone, code,
				callback == null ? null : new ResultDataCallback(callback));
	}
}

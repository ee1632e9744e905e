/*
 * Reduces a JSONObject success result to its "companynick" string for the delegate; failures pass
 * through unchanged.
 */
package com.brarerio.android.colleague.count;

import org.json.JSONException;
import org.json.JSONObject;

class CompanyNickCallback implements DataCallback
{
	final ColleagueApi manager;
	private final DataCallback delegate;

	CompanyNickCallback(ColleagueApi manager, DataCallback delegate)
	{
		this.manager = manager;
		this.delegate = delegate;
	}

	@Override
	public void onSuccess(Object result)
	{
		if (delegate == null)
			return;

		try
		{

			JSONObject jsonObject = (JSONObject) result;
			// If the key is missing, the JSONException is only printed, and the delegate gets
			// neither success nor failure.
			String areaString = jsonObject.getString("companynick");
			delegate.onSuccess(areaString);

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
	}

	@Override
	public void onFailure(Object result)
	{
		if (delegate != null)
		{
			delegate.onFailure(result);
		}
	}

}

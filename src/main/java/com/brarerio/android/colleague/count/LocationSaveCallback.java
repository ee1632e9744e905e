/*
 * Saves the location from a JSONObject success result as one address, with province, city and
 * district joined with no separator and a missing key adding nothing; failures are ignored.
 */
package com.brarerio.android.colleague.count;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;

import org.json.JSONObject;

class LocationSaveCallback implements DataCallback
{
	final ColleagueApi manager;
	
	LocationSaveCallback(ColleagueApi manager)
	{
		this.manager = manager;
	}
	
	@Override
	public void onSuccess(Object result)
	{
		String prov = "", city = "", dist = "";
		try
		{
			JSONObject jsonObject = (JSONObject) result;
			if (jsonObject != null && jsonObject.has("province"))
				prov = jsonObject.getString("province");
			if (jsonObject != null && jsonObject.has("city"))
				city = jsonObject.getString("city");
			if (jsonObject != null && jsonObject.has("district"))
				dist = jsonObject.getString("district");
			// A null result saves an empty address; any exception is printed and nothing is saved.
			AppPrefs.saveAddress(MyApplication.getInstance().getApplicationContext(),prov + city + dist);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onFailure(Object result)
	{
		
	}
	
}

/*
 * Completes a login: it saves the login phone, decrypts the response's "data" field into JSON,
 * makes the current user from it, stores the authId and the decrypted text in AppPrefs, registers
 * the device and passes the parsed JSON to the callback. fillUser is also used by
 * LoginResponseCallback.
 */
package com.brarerio.android.colleague.count;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;

import org.json.JSONObject;

class LoginSuccessCallback implements DataCallback
{
	final ColleagueApi manager;
	private final DataCallback callback;
	private final ColleagueUserData userData;
	
	LoginSuccessCallback(ColleagueApi manager, ColleagueUserData userData,
			DataCallback callback)
	{
		this.manager = manager;
		this.userData = userData;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object result)
	{
		try
		{
			AppPrefs.saveLoginPhone(userData.getLoginphone());
			JSONObject jsonObject = (JSONObject) result;
			String string = MyApplication.getInstance().decryptString(
					jsonObject.getString("data"));
			JSONObject jsonObject2 = new JSONObject(string);
			fillUser(manager, jsonObject2);

			// authId is read after fillUser, so a missing authId fails only after the current user
			// has already been replaced and saved.
			AppPrefs.saveAuthId(jsonObject2.getString("authId"));
			AppPrefs.saveLoginData(string);
			manager.registerDevice();
			callback.onSuccess(jsonObject2);
			
			MyApplication.currentUserName = null;

		}
		catch (Exception e)
		{
			// Any exception is passed to the callback as the exception object itself, not as text.
			e.printStackTrace();
			callback.onFailure(e);
		}

	}

	/** Makes the login answer's user (its user, company, zone, department and privacy parts) the current user. */
	static void fillUser(ColleagueApi manager, JSONObject jsonObject2) throws Exception
	{
		// getJSONObject throws if any of these seven keys is missing or not an object, and it does
		// so before manager.user is touched.
		JSONObject userCompanyInfo = jsonObject2
				.getJSONObject("usercominfo");
		JSONObject getuserinfo = jsonObject2.getJSONObject("userinfo");
		JSONObject getuser = jsonObject2.getJSONObject("user");
		JSONObject getUserZone = jsonObject2.getJSONObject("userzone");
		JSONObject getDepartment = jsonObject2.getJSONObject("department");
		JSONObject getCompInfo = jsonObject2.getJSONObject("company");
		JSONObject getPrivacy = jsonObject2.getJSONObject("privacy");
		manager.user = new ColleagueUser();

		manager.user = ReflectModelParser.fillModel(manager.user,
				jsonObject2);
		// The return value of fillModel is kept only from the first call; the later calls fill the
		// same user object in place.
		ReflectModelParser.fillModel(manager.user, userCompanyInfo);
		ReflectModelParser.fillModel(manager.user, getuserinfo);
		ReflectModelParser.fillModel(manager.user, getuser);
		ReflectModelParser.fillModel(manager.user, getUserZone);
		ReflectModelParser.fillModel(manager.user, getDepartment);
		ReflectModelParser.fillModel(manager.user, getCompInfo);
		ReflectModelParser.fillModel(manager.user, getPrivacy);
		
		CurrentUserHolder.getInstance().setCurrentUser(manager.user);
	}
	
	@Override
	public void onFailure(Object result)
	{
		callback.onFailure(result);
		
	}
	
}

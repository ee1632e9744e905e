/*
 * Handles a login response whose "data" field is encrypted: the decrypted JSON supplies the authId
 * and, through LoginSuccessCallback.fillUser, the current user, and the delegate then gets
 * onSuccess(null). When rememberLogin is set and the application holds an appToken, device tokens
 * are registered afterwards. On failure, the wrong-credentials message also clears the saved
 * auto-login flag, name and password before the result is passed on as text.
 */
package com.brarerio.android.colleague.count;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;

import org.json.JSONObject;

class LoginResponseCallback implements DataCallback
{
	final ColleagueApi manager;
	private final boolean rememberLogin;
	private final DataCallback delegate;
		
	LoginResponseCallback(ColleagueApi manager, DataCallback delegate,
			boolean rememberLogin)
	{
		this.manager = manager;
		this.delegate = delegate;
		this.rememberLogin = rememberLogin;
	}
	
	@Override
	public void onSuccess(Object result)
	{
		try
		{
			JSONObject jsonObject = (JSONObject) result;
			if (jsonObject != null)
			{
				// A non-null response without "data" ends here with no delegate call.
				if (jsonObject.has("data"))
				{
					final String string = MyApplication.getInstance()
							.decryptString(jsonObject.getString("data"));
					JSONObject jsonObject2 = new JSONObject(string);
					if (jsonObject2.has("authId"))
					{
						AppPrefs.saveAuthId(jsonObject2.getString("authId"));
					}
					if (jsonObject2.has("user"))
					{
						LoginSuccessCallback.fillUser(manager, jsonObject2);
					}
					if (delegate != null)
					{
						delegate.onSuccess(null);
					}
					if (rememberLogin && MyApplication.getInstance().appToken != null) {
						ColleagueApi.getInstance().registerDeviceTokens(
								MyApplication.getInstance().appToken, null);
					}
				}
				
			}
			else
			{
				if (delegate != null)
				{
					delegate.onFailure("返回值为空");
				}
			}
			
		}
		catch (Exception e)
		{
			// Decryption, parsing and fillUser errors reach the delegate as the exception's
			// toString text.
			if (delegate != null)
			{
				delegate.onFailure(e.toString());
			}
			
		}
		
	}
	
	@Override
	public void onFailure(Object result)
	{
		// result must be non-null here, since equals is called on it.
		if (result.equals("用户名或者密码错误"))
		{
			// 自动登录失败
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(MyApplication.getInstance()
							.getApplicationContext());
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("auto_login", false);
			editor.putString("auto_login_name", null);
			editor.putString("auto_login_pw", null);
			editor.commit();
		}
		if (delegate != null)
		{
			delegate.onFailure(result.toString());
		}
		
	}
	
}

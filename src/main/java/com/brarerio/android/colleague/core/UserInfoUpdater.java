package com.brarerio.android.colleague.core;

import com.brarerio.android.colleague.manager.UserManager;

import org.json.JSONObject;

/**
 * Applies a server answer's user JSON ("data", or the object itself) to the signed-in user.
 */
public class UserInfoUpdater
{
	public void update(JSONObject result)
	{
		if (result == null)
		{
			return;
		}
		// A missing or non-object "data" falls back to treating the whole answer as the user.
		JSONObject data = result.optJSONObject("data");
		UserManager.getInstance().updateUser(data != null ? data : result);
	}
}

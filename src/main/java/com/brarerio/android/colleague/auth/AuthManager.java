package com.brarerio.android.colleague.auth;

import com.brarerio.android.colleague.AppPrefs;

/**
 * The session's auth id for the school layer: the one login saved in AppPrefs.
 */
public class AuthManager
{
	/**
	 * Read from AppPrefs on each call, so a new login takes effect at once.
	 */
	public static String getAuthId()
	{
		return AppPrefs.getAuthId();
	}
}

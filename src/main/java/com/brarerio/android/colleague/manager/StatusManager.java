package com.brarerio.android.colleague.manager;

import com.brarerio.android.colleague.model.User;

/**
 * The signed-in school user's status code ("00" = active in their own space).
 */
public class StatusManager
{
	public static void updateStatus(String status)
	{
		User user = UserManager.getInstance().getUser();
		// Without a signed-in user, the status is dropped.
		if (user != null)
		{
			user.status = status;
		}
	}
}

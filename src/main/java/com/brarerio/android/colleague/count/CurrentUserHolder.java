/*
 * Keeps the current ColleagueUser in a lazily created singleton and persists it as serialized data
 * through AppPrefs. Setting a user saves it at once; reading with no user in memory reloads it
 * from AppPrefs, but only while ActivityStart.launched is false.
 */
package com.brarerio.android.colleague.count;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.activity.ActivityStart;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.IOException;

public class CurrentUserHolder
{
	private ColleagueUser currentUser;
	
	private CurrentUserHolder()
	{
	};
	
	private static CurrentUserHolder instance;
	
	public static CurrentUserHolder getInstance()
	{
		if (instance == null)
		{
			synchronized (CurrentUserHolder.class)
			{
				if (instance == null)
				{
					instance = new CurrentUserHolder();
				}
			}
		}
		return instance;
	}
	
	private void saveUser()
	{
		try
		{
			AppPrefs.saveUserData(DialogUtil.serializeObject(currentUser));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	private ColleagueUser loadUser()
	{
		try
		{
			// If deserializing fails, the exception is printed and currentUser keeps its previous
			// value, which is then returned.
			currentUser = DialogUtil.deserializeObject(AppPrefs.getUserData());
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return currentUser;
	}
	
	public void setCurrentUser(ColleagueUser param)
	{
		currentUser = param;
		saveUser();
	}
	
	public ColleagueUser getCurrentUser()
	{
		// With launched true and no user in memory, null is returned without reading storage.
		if (currentUser == null && !ActivityStart.launched)
		{
			reloadUser();
		}
		return currentUser;
	}
	
	/** Same as getCurrentUser (name some callers use). */
	public ColleagueUser getUser()
	{
		return getCurrentUser();
	}
	
	/** 重新加载本地用户记录 */
	public void reloadUser()
	{
		currentUser = loadUser();
	}
	
}

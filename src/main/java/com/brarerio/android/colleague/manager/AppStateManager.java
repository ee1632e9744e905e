package com.brarerio.android.colleague.manager;

import android.app.Activity;

/**
 * Tracks the open space screen (ActivityJobSpace): attach on create, detach on finish; exit
 * closes it with the given result code.
 */
public class AppStateManager
{
	private static AppStateManager instance;

	/** Whether a space screen is showing. */
	public boolean spaceShowing;

	private Activity current;

	public static synchronized AppStateManager getInstance()
	{
		if (instance == null)
		{
			instance = new AppStateManager();
		}
		return instance;
	}

	/**
	 * Only one screen is tracked. Attaching another replaces the first.
	 */
	public void attach(Activity activity)
	{
		current = activity;
		spaceShowing = true;
	}

	public void detach()
	{
		current = null;
		spaceShowing = false;
	}

	/**
	 * Does nothing when no screen is attached. exit does not detach; detaching is left to the
	 * screen's finish.
	 */
	public void exit(int resultCode)
	{
		Activity activity = current;
		if (activity != null)
		{
			activity.setResult(resultCode);
			activity.finish();
		}
	}
}

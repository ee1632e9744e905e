package com.brarerio.android.colleague.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.colleague.activity.ActivityTeacherShareMain;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the teacher share form's choices between its screens. shareData and params are the
 * same map; every key the screens read is present ("" until chosen).
 */
public class ActivityNavigator
{
	private static ActivityNavigator instance;

	private static final String[] KEYS = { "_title", "_showlev", "_sfrm", "_stype", "_jobtype",
			"_startdate", "_address", "_sdid", "_sid" };

	public final Map<String, String> shareData = new HashMap<String, String>();
	/**
	 * params is the same map as shareData, not a copy, so a write through either shows in both.
	 */
	public final Map<String, String> params = shareData;

	private ActivityNavigator()
	{
		reset();
	}

	public static synchronized ActivityNavigator getInstance()
	{
		if (instance == null)
		{
			instance = new ActivityNavigator();
		}
		return instance;
	}

	/** Forgets every choice. */
	public void reset()
	{
		shareData.clear();
		// Every key in KEYS gets "", so screens never read null for them.
		for (String key : KEYS)
		{
			shareData.put(key, "");
		}
	}

	/**
	 * Keeps the bundle's values (null = nothing chosen) and leaves the screen: steps that complete a
	 * choice (4 job types, 6 activity details, 15 forum sector) return to the share form, closing
	 * the screens above it; the others (16 cancel, 20 address, 23 back, ...) go back one screen.
	 */
	public void navigate(int step, Activity from, Bundle data)
	{
		if (data != null)
		{
			for (String key : data.keySet())
			{
				Object value = data.get(key);
				// Values become text, e.g. int 3 gives "3" and null gives "". Keys outside KEYS
				// are stored too.
				shareData.put(key, value == null ? "" : String.valueOf(value));
			}
		}
		if (step == 4 || step == 6 || step == 15)
		{
			Intent intent = new Intent(from, ActivityTeacherShareMain.class);
			// CLEAR_TOP with SINGLE_TOP returns to the existing share form and closes the screens
			// above it, instead of opening a second form.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			from.startActivity(intent);
		}
		from.finish();
	}
}

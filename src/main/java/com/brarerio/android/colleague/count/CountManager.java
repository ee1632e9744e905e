package com.brarerio.android.colleague.count;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.activity.RedPointManager;

/**
 * Clears a red point of the "me" tab when its list screen opens (the list is then seen).
 */
public class CountManager {

	private static CountManager instance;

	public static synchronized CountManager getInstance() {
		if (instance == null) {
			instance = new CountManager();
		}
		return instance;
	}

	/**
	 * Only marks the fans point read; no data is loaded here.
	 */
	public void refreshFuns() {
		RedPointManager.getInstance().markRead(MyApplication.getInstance(), RedPointManager.FANS);
	}

	/**
	 * Marks the friends point read, as refreshFuns does for fans.
	 */
	public void refreshFriends() {
		RedPointManager.getInstance().markRead(MyApplication.getInstance(), RedPointManager.FRIENDS);
	}

	/**
	 * Marks the visitors point read, as refreshFuns does for fans.
	 */
	public void refreshAccess() {
		RedPointManager.getInstance().markRead(MyApplication.getInstance(), RedPointManager.VISITORS);
	}
}

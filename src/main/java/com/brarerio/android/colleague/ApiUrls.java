package com.brarerio.android.colleague;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Server addresses of the school layer (HttpRequester / UserManager; RequestHelper swaps the host
 * for AppPrefs.serverUrl, the server dispatches on the last path segment), its unread counters,
 * and its small saved settings, kept in AppPrefs.
 */
public class ApiUrls
{
	private static final String BASE = "http://api.school.example/";

	// Visit record: hostuid, visitorsuid, authId (both names are the same call).
	public static final String HOST_VISIT = BASE + "addVisitRecord";
	public static final String RECORD_VISIT = HOST_VISIT;
	// Leave messages of a session: authId, sid / authId, sid, uid, nick, leavemsg.
	public static final String LOAD_LEAVE_MSG = BASE + "findLeaveMsgList";
	public static final String ADD_LEAVE_MSG = BASE + "addLeaveMsg";
	// School notices: uid, authId, sdid, pageNo / one notice read: sid, uid.
	public static final String URL_SCHOOL_NOTICE_LIST = BASE + "findSchoolNoticeList";
	public static final String URL_SCHOOL_NOTICE_ITEM = BASE + "readSchoolNotice";
	// School public accounts: authId, schid, pageNo, stamp.
	public static final String URL_SCHOOL_PUBLIC_NUM = BASE + "findSchoolPublicNumList";

	// UserManager's calls (parameters are listed there).
	public static final String SCHOOL_INFO = BASE + "findSchoolInfo";
	public static final String USER_INFO = BASE + "findUserInfo";
	public static final String SELF_RECOMMEND = BASE + "selfRecommend";
	public static final String PUBLISH_SHARE = BASE + "addSchoolShare";
	public static final String UPDATE_PRIVACY = BASE + "updateUserPrivacy";
	public static final String UPDATE_PROFILE = BASE + "updateUserPreference";
	public static final String UPDATE_RELATED_SCHOOL = BASE + "updateDefaultSchool";
	public static final String SET_RELATED_SCHOOL = BASE + "addRelatedSchool";
	public static final String SEARCH_USER = BASE + "searchUser";
	// Campus identity verification: uid, schid, gradate, name, stdno, authId.
	public static final String SCHOOL_VERIFY = BASE + "verifySchoolIdentity";
	// School feeds (authId, schid, pageNo): news and jobs (+ sfrm, stype filters, uid of one
	// publisher, collecttype for favourites), articles of followed public accounts (+ uids),
	// activities (+ industry, job filters).
	public static final String SCHOOL_NEWS_LIST = BASE + "findSchoolNewsList";
	public static final String SCHOOL_PUBLIC_NEWS_LIST = BASE + "findSchoolPublicNumNewsList";
	public static final String SCHOOL_ACTIVE_LIST = BASE + "findSchoolActiveList";
	// Favourite a school item: authId, sid, sfrm, flag (00 add, 01 remove).
	public static final String SCHOOL_COLLECT = BASE + "addSchoolCollection";

	/** Unread counts shown on the school screen's badge. */
	public static int newMessageCount;
	public static int newNoticeCount;

	/** The saved text, or "" when none. */
	public static String getString(Context context, String key)
	{
		return AppPrefs.getString(context, key);
	}

	public static String getPref(Context context, String key)
	{
		return getString(context, key);
	}

	public static void setPref(Context context, String key, String value)
	{
		AppPrefs.putString(context, key, value);
	}

	/** Whether the user with this uid is followed (flag "friend_" + uid). */
	public static boolean isFriend(Context context, String uid)
	{
		return AppPrefs.getBoolean(context, "friend_" + uid);
	}

	/** Collected person / favourite item: the same flag AppPrefs keeps for collections. */
	public static boolean isCollected(Context context, String id)
	{
		return AppPrefs.isCollected(context, null, id);
	}

	public static boolean isFavorited(Context context, String id)
	{
		return isCollected(context, id);
	}

	/**
	 * Remembers the login name for the login screen (default preferences, auto_login_name);
	 * remember false forgets it. The password is never kept, so auto_login_pw is removed.
	 */
	public static void saveLoginInfo(Context context, boolean remember, String name,
			String password)
	{
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		if (remember)
		{
			editor.putString("auto_login_name", name);
			editor.remove("auto_login_pw");
		}
		else
		{
			editor.remove("auto_login_name");
			editor.remove("auto_login_pw");
		}
		editor.apply();
	}

	public static String getSavedSchoolName(Context context)
	{
		return getString(context, "schoolname");
	}

	public static void cacheNick(Context context, String nick)
	{
		setPref(context, "nick", nick);
	}

	/** Mail addresses last used by the detail screen's mail dialogs. */
	public static String getFillInfoMail(Context context)
	{
		return getString(context, "fillinfo_mail");
	}

	public static String getSendMail(Context context)
	{
		return getString(context, "send_mail");
	}

	public static String getCcMail(Context context)
	{
		return getString(context, "cc_mail");
	}
}

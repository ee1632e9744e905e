package com.brarerio.android.colleague;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;

import java.io.File;

/**
 * The app's settings and small saved state, all static, in one SharedPreferences file. Calls
 * without a Context use MyApplication.getInstance(). Several names mean the same entry (the
 * decompiler named each call site); they share one implementation.
 */
public class AppPrefs {

	private static final String FILE = "colleague_prefs";

	/** Server base ("http://host:port/"); RequestHelper puts it in place of each URL's host. */
	public static String serverUrl;
	/** Local cache folder, ending with a separator (set by MyApplication). */
	public static String cacheDir;
	public static boolean debugMode;
	public static boolean transitionEnabled = true;
	public static boolean animationEnabled = true;

	// Legacy endpoints of ColleagueApi (hosts are swapped by RequestHelper).
	public static String loginUrl = "http://api.workmate.example/login";
	public static String ipInfoUrl = "http://api.workmate.example/ipInfo";
	public static String deviceTokenUrl = "http://api.workmate.example/deviceToken";
	public static String uploadPhotosUrl = "http://api.workmate.example/uploadPhotos";

	public static String appStoreName = "official";
	public static String dev = Build.MODEL;

	/** Folder of the list caches (ACache) and of cached pictures. */
	public static String cachePath = defaultCacheRoot() + "list_cache";
	public static String imageCachePath = defaultCacheRoot() + "image_cache";

	private static String defaultCacheRoot() {
		MyApplication app = MyApplication.getInstance();
		File dir = app != null ? app.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
		return dir.getAbsolutePath() + File.separator;
	}

	/**
	 * Sets the server base and the app parameters that follow from the settings loaded at start
	 * (the cache folders move under cacheDir once it is known).
	 */
	public static void setServerUrl(String url) {
		serverUrl = url;
		if (cacheDir != null) {
			cachePath = cacheDir + "list_cache";
			imageCachePath = cacheDir + "image_cache";
		}
	}

	private static SharedPreferences prefs(Context context) {
		Context c = context != null ? context : MyApplication.getInstance();
		return c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	private static SharedPreferences prefs() {
		return prefs(null);
	}

	// ---- generic entries ----

	public static boolean getBoolean(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	public static void save(Context context, String key, boolean value) {
		putBoolean(context, key, value);
	}

	/** The saved text, or "" when none. */
	public static String getString(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static String getPref(Context context, String key) {
		return getString(context, key);
	}

	public static String getCachedString(Context context, String key) {
		return getString(context, key);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	public static void saveString(Context context, String key, String value) {
		putString(context, key, value);
	}

	public static void removeCachedString(Context context, String key) {
		prefs(context).edit().remove(key).apply();
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}

	public static void putValue(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}

	public static void saveMarker(String key, Object marker) {
		putValue(key, marker == null ? null : String.valueOf(marker));
	}

	public static boolean isFlagSet(Context context, String key) {
		return getBoolean(context, key);
	}

	public static void setFlag(Context context, String key) {
		putBoolean(context, key, true);
	}

	// ---- account ----

	private static String get(String key) {
		return prefs().getString(key, null);
	}

	private static void put(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}

	public static String getLoginPhone() {
		return prefs().getString("login_phone", ""); // "" when none: callers compare with ""
	}

	public static String getSavedPhone() {
		return getLoginPhone();
	}

	public static void saveLoginPhone(String phone) {
		put("login_phone", phone);
	}

	/** The password as encrypted for the login request; callers send it as it is. */
	public static String getPassword() {
		return get("password");
	}

	public static void savePassword(String password) {
		put("password", password);
	}

	public static String getAuthId() {
		return get("auth_id");
	}

	public static void saveAuthId(String authId) {
		put("auth_id", authId);
	}

	/**
	 * The decrypted login answer; it is also the session token (null = logged out, which
	 * ActivityStart and the share composer check).
	 */
	public static String getLoginData() {
		return get("login_data");
	}

	public static void saveLoginData(String data) {
		put("login_data", data);
	}

	public static String getToken() {
		return getLoginData();
	}

	public static void saveToken(String token) {
		saveLoginData(token);
	}

	/** The serialized ColleagueUser (see CurrentUserHolder). */
	public static String getUserData() {
		return get("user_data");
	}

	public static void saveUserData(String data) {
		put("user_data", data);
	}

	public static void saveUserIds(String ids) {
		put("user_ids", ids);
	}

	public static ColleagueUser getUser() {
		return CurrentUserHolder.getInstance().getCurrentUser();
	}

	public static ColleagueUser getCurrentUser() {
		return getUser();
	}

	/** The push (Getui) client id. */
	public static String getClientId(Context context) {
		return prefs(context).getString("client_id", null);
	}

	public static void saveClientId(Context context, String clientId) {
		prefs(context).edit().putString("client_id", clientId).apply();
	}

	/** Logout: forgets the session, the password and the saved user; the phone stays. */
	public static void resetPrefs(Context context) {
		prefs(context).edit().remove("login_data").remove("password").remove("auth_id")
				.remove("user_data").remove("user_ids").apply();
	}

	// ---- location ----

	public static void saveAddress(Context context, String address) {
		prefs(context).edit().putString("address", address).apply();
	}

	/** The place last resolved from the IP ("" when none), sent as ipexplain. */
	public static String getIpExplain(Context context) {
		return prefs(context).getString("address", "");
	}

	// ---- SMS code countdown: seconds since the code for a phone was sent, -1 = none ----

	public static void saveCountdown(Context context, int seconds, String phone) {
		prefs(context).edit().putInt("code_time_" + phone, seconds).apply();
	}

	public static int loadCountdown(Context context, String phone) {
		return prefs(context).getInt("code_time_" + phone, -1);
	}

	public static void saveCodeTime(Context context, int seconds, String phone) {
		saveCountdown(context, seconds, phone);
	}

	public static int getCodeTime(Context context, String phone) {
		return loadCountdown(context, phone);
	}

	public static void saveRegisterCountdown(Context context, int seconds, String phone) {
		saveCountdown(context, seconds, phone);
	}

	public static void saveFindPwdCountdown(Context context, int seconds, String phone) {
		saveCountdown(context, seconds, phone);
	}

	// ---- praise: per id, 0 = not praised, 1 = praised, -1 = request running ----

	public static void setPraiseState(Context context, String id, int state) {
		prefs(context).edit().putInt("praise_" + id, state).apply();
	}

	public static int getPraiseState(Context context, String id) {
		return prefs(context).getInt("praise_" + id, 0);
	}

	public static void setPraiseState(Context context, Object id, Object type, boolean praised) {
		setPraiseState(context, type + "_" + id, praised ? 1 : 0);
	}

	public static boolean isPraised(Context context, Object id, Object type) {
		return getPraiseState(context, type + "_" + id) == 1;
	}

	// ---- favourites: one flag per news id (callers pass the author or the reader as the user,
	// so the user is not part of the key) ----

	public static void setCollectState(Context context, String userId, String newsId, boolean collected) {
		putBoolean(context, "collect_" + newsId, collected);
	}

	public static void setOtherCollectState(Context context, String userId, String newsId, boolean collected) {
		setCollectState(context, userId, newsId, collected);
	}

	public static void saveCollectState(Context context, String userId, String newsId, boolean collected) {
		setCollectState(context, userId, newsId, collected);
	}

	public static void saveNewsState(Context context, String key, String newsId, boolean collected) {
		setCollectState(context, key, newsId, collected);
	}

	public static boolean isCollected(Context context, String userId, String newsId) {
		return getBoolean(context, "collect_" + newsId);
	}

	public static boolean isFavorited(Context context, String userId, String newsId) {
		return isCollected(context, userId, newsId);
	}

	public static boolean isFavorite(Context context, Object id, Object type) {
		return isCollected(context, null, String.valueOf(id));
	}

	// ---- chat ----

	public static boolean isChatShielded(Context context, String chatId) {
		return getBoolean(context, "shield_" + chatId);
	}

	public static void setChatShielded(Context context, boolean shielded, String chatId) {
		putBoolean(context, "shield_" + chatId, shielded);
	}

	public static boolean isGroupMuted(Context context, String groupId) {
		return isChatShielded(context, groupId);
	}

	/** A sender whose messages raise no badge in the group ("" when none). */
	public static String getGroupIgnoredSender(Context context, String groupId) {
		return prefs(context).getString("ignored_sender_" + groupId, "");
	}

	public static void saveGroupIcon(String groupId, String url) {
		put("group_icon_" + groupId, url);
	}

	public static String getGroupIconUrl(String groupId) {
		return get("group_icon_" + groupId);
	}

	// ---- counts and times ----

	/** New message-board messages of a user. */
	public static int getUnreadCount(String userId) {
		return prefs().getInt("unread_" + userId, 0);
	}

	public static void setUnreadCount(String userId, int count) {
		prefs().edit().putInt("unread_" + userId, count).apply();
	}

	/** Time of the last Q&A list load; the home menu sends it as oldtime. */
	public static void saveRefreshTime(Context context, String time) {
		prefs(context).edit().putString("refresh_time", time).apply();
	}

	public static String getOldTime(Context context) {
		return prefs(context).getString("refresh_time", "");
	}

	/** Time the dynamics were last opened (historytime of findNewDynamic), null when never. */
	public static void saveHistoryTime(Context context, String time) {
		prefs(context).edit().putString("history_time", time).apply();
	}

	public static String getHistoryTime(Context context) {
		return prefs(context).getString("history_time", null);
	}

	/** Clears the picked state of a choice list of count items. */
	public static void initChoices(Context context, int count, String name) {
		SharedPreferences.Editor editor = prefs(context).edit();
		for (int i = 0; i < count; i++) {
			editor.putBoolean("choice_" + name + "_" + i, false);
		}
		editor.apply();
	}

	// ---- misc ----

	/** Keeps each non-null url in its own slot. */
	public static void saveUrls(Context context, String first, String second, String third) {
		SharedPreferences.Editor editor = prefs(context).edit();
		String[] urls = { first, second, third };
		for (int i = 0; i < urls.length; i++) {
			if (urls[i] != null) {
				editor.putString("url_" + i, urls[i]);
			}
		}
		editor.apply();
	}

	public static void saveUrl(String url, Context context) {
		prefs(context).edit().putString("saved_url", url).apply();
	}

	public static void saveFlag(Context context, boolean flag) {
		putBoolean(context, "flag", flag);
	}

	public static void saveUpdateUrl(Context context, String url) {
		prefs(context).edit().putString("update_url", url).apply();
	}

	public static void saveUpdateFlag(Context context, String flag) {
		prefs(context).edit().putString("update_flag", flag).apply();
	}

	public static void setGuideShown(Context context, boolean shown) {
		putBoolean(context, "guide_shown", shown);
	}

	public static void onSettingsOpened(Context context) {
		putBoolean(context, "settings_opened", true);
	}
}

package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brarerio.android.colleague.MyApplication;

import java.util.List;

/**
 * Saved red-point state, in its own preferences file.
 * Static helpers: per list key ("fansName", "friendsName") the names of the colleagues already
 * seen, kept as one comma-joined text ("null" while nothing is saved; a row whose name is not in
 * it gets a red point); per visitor the visit count last seen (-1 = never).
 * An instance is RedPointManager's store: the counts of the "me" tab and the chat users' avatars.
 */
public class RedPointStore {

	private static final String FILE = "red_point";

	/**
	 * A null context falls back to the application, which the instance methods rely on.
	 */
	private static SharedPreferences prefs(Context context) {
		Context c = context != null ? context : MyApplication.getInstance();
		return c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	// ---- seen names ----

	/** The names seen under key, or "null" when none are saved. */
	public static String getString(Context context, String key) {
		// The prefixes names_, visitor_, count_, avatar_ and nick_ keep each kind of entry apart
		// in the one file.
		return prefs(context).getString("names_" + key, "null");
	}

	public static String getSavedValue(Context context, String key) {
		return getString(context, key);
	}

	public static String readFilterName(Context context, String key) {
		return getString(context, key);
	}

	public static String loadNames(Context context, String key) {
		return getString(context, key);
	}

	public static String getListString(Context context, String key) {
		return getString(context, key);
	}

	public static String readFansNames(Context context, String key) {
		return getString(context, key);
	}

	/** Adds names to the saved ones ("" adds nothing). */
	public static void putString(Context context, String key, String names) {
		saveString(context, key, names, null);
	}

	public static void saveFilterName(Context context, String key, String names) {
		putString(context, key, names);
	}

	public static void saveNames(Context context, String key, String names) {
		putString(context, key, names);
	}

	/**
	 * Saves existing plus names; existing is the caller's copy of the saved text (null = read
	 * it here, "null" = start empty).
	 */
	public static void saveString(Context context, String key, String names, String existing) {
		// Passing the caller's copy avoids a second read; null means it is read here.
		if (existing == null) {
			existing = getString(context, key);
		}
		String joined;
		// With nothing saved, the names replace the "null" marker. For example, "null" plus "a,b"
		// gives "a,b", while "null" plus "" stays "null".
		if (existing.length() == 0 || "null".equals(existing)) {
			joined = names != null && names.length() > 0 ? names : existing;
		} else if (names == null || names.length() == 0) {
			joined = existing;
		} else {
			// Appends without removing repeats: "a,b" plus "b" gives "a,b,b". Names must not
			// contain commas, which separate the entries.
			joined = existing + "," + names;
		}
		// apply writes in the background, but the new text is readable at once from this store.
		prefs(context).edit().putString("names_" + key, joined).apply();
	}

	public static void saveValue(Context context, String key, String names, String existing) {
		saveString(context, key, names, existing);
	}

	public static void saveNames(Context context, String key, String names, String existing) {
		saveString(context, key, names, existing);
	}

	public static void saveList(Context context, String key, List<String> names, String existing) {
		// An empty list joins to "", which adds nothing.
		saveString(context, key, TextUtils.join(",", names), existing);
	}

	public static void saveFansNames(Context context, String key, List<String> names, String existing) {
		saveList(context, key, names, existing);
	}

	// ---- visitors ----

	public static void saveVisitorCount(Context context, String name, int count) {
		prefs(context).edit().putInt("visitor_" + name, count).apply();
	}

	public static void markVisitorRead(Context context, String name, int count) {
		saveVisitorCount(context, name, count);
	}

	/** The visit count last seen for a visitor, -1 when never. */
	public static int getVisitorRedPoint(Context context, String name) {
		// -1 means never seen, kept apart from a real count of 0.
		return prefs(context).getInt("visitor_" + name, -1);
	}

	// ---- instance: counts and chat users ----

	public int getCount(String name) {
		// An unsaved count reads 0.
		return prefs(null).getInt("count_" + name, 0);
	}

	public void setCount(String name, int value) {
		prefs(null).edit().putInt("count_" + name, value).apply();
	}

	/**
	 * Avatar and nick are written in one edit, so both are saved together.
	 */
	public void saveUserInfo(String userId, String avatarUrl, String nick) {
		prefs(null).edit().putString("avatar_" + userId, avatarUrl)
				.putString("nick_" + userId, nick).apply();
	}

	public String getAvatarUrl(String userId) {
		// Null for a user whose info was never saved.
		return prefs(null).getString("avatar_" + userId, null);
	}
}

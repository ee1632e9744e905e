package com.brarerio.android.colleague.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.activity.DataManager;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.ResultCallback;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The school layer's signed-in user (model/User) and its server calls. The same class is
 * imported as core/service/engine.UserManager in older screens.
 *
 * User types (User.mUserType): 0 unverified student, 1 verified student, 2 teacher, 3 HR,
 * 5 company HR. Async calls hand the ResultCallback the response JSONObject on success, the
 * message String on failure (as HttpRequester); a success first updates the current user.
 * JSON keys read by the parsers are User's field names.
 */
public class UserManager
{
	private static UserManager instance;

	private User user;
	/** The school info loaded last (also put on the user when it is the user's school). */
	private User.SchInfo schoolInfo;

	public static synchronized UserManager getInstance()
	{
		if (instance == null)
		{
			instance = new UserManager();
		}
		return instance;
	}

	// ---- current user ----

	public User getUser()
	{
		return user;
	}

	public User getCurrentUser()
	{
		return getUser();
	}

	public User getLoginedUser()
	{
		return getUser();
	}

	public User getUserInfo()
	{
		return getUser();
	}

	/** Signs the user in (null signs out). */
	public void setUser(User user)
	{
		this.user = user;
		if (user != null)
		{
			// Signing in records the user's school in the code table, so getSchoolName can find
			// its name later.
			recordSchool(user.schid, user.school);
		}
	}

	public boolean isLoggedIn()
	{
		return user != null;
	}

	/** Fills the current user from a user JSON (all parsers); nothing without a user. */
	public void updateUser(JSONObject json)
	{
		// The local copy keeps all parsers on one user even if setUser runs in between.
		User current = user;
		if (current == null || json == null)
		{
			return;
		}
		try
		{
			// Parsers run in this order, so a key copied twice (e.g. "name") keeps the later
			// value. A JSONException stops the rest and keeps the fields already copied.
			parseUser(current, json);
			parseBbsInfo(current, json);
			parseJobInfo(current, json);
			parseExtraInfo(current, json);
			parseTeacherInfo(current, json);
			parseProfile(current, json);
			parsePrivacy(current, json);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	// ---- roles ----

	private int userType()
	{
		// -1 when signed out, so every role check below is false.
		return user != null ? user.mUserType : -1;
	}

	public boolean isUnverifiedStudent()
	{
		return userType() == 0;
	}

	public boolean isVerifiedStudent()
	{
		return userType() == 1;
	}

	public boolean isStudent()
	{
		return isUnverifiedStudent() || isVerifiedStudent();
	}

	public boolean isTeacher()
	{
		return userType() == 2;
	}

	public boolean isHr()
	{
		return userType() == 3;
	}

	public boolean isCorpHr()
	{
		return userType() == 5;
	}

	/** An HR user whose HR record is marked admin (mHR.isadmin 1). */
	public boolean isHrAdmin()
	{
		// The role check runs first, which makes user non-null before its fields are read.
		return (isHr() || isCorpHr()) && user.mHR != null && user.mHR.isadmin == 1;
	}

	public boolean isHrManager()
	{
		return isHrAdmin();
	}

	/** A teacher of the whole school (teacher record without a department). */
	public boolean isAdmin()
	{
		// A null or empty sdid means a teacher record without a department.
		return isTeacher() && user.mTeacher != null && isEmpty(user.mTeacher.sdid);
	}

	/** A department's teacher (counselor): teacher record with a department. */
	public boolean isCounselor()
	{
		return isTeacher() && user.mTeacher != null && !isEmpty(user.mTeacher.sdid);
	}

	/** User.mUserStatus 1, 2 and 3. */
	public boolean hasPrimaryStatus()
	{
		return user != null && user.mUserStatus == 1;
	}

	public boolean hasSecondaryStatus()
	{
		return user != null && user.mUserStatus == 2;
	}

	public boolean hasTertiaryStatus()
	{
		return user != null && user.mUserStatus == 3;
	}

	/** Whether the school screen's prompt was shown before; the first call marks it shown. */
	public boolean hasShownPrompt()
	{
		Context context = MyApplication.getInstance();
		// Without an application context the prompt counts as shown, so it is not shown.
		if (context == null)
		{
			return true;
		}
		SharedPreferences prefs = context.getSharedPreferences("school_prompt",
				Context.MODE_PRIVATE);
		boolean shown = prefs.getBoolean("shown", false);
		// The first read marks the prompt shown, so only the first caller ever gets false.
		if (!shown)
		{
			prefs.edit().putBoolean("shown", true).apply();
		}
		return shown;
	}

	// ---- school ----

	public String getSchoolId()
	{
		return user != null ? user.getSchid() : null;
	}

	public String getSdid()
	{
		return user != null ? user.getSdid() : null;
	}

	/** The loaded school's name, else the user's school, else the code table's name, else "". */
	public String getSchoolName()
	{
		if (user != null && user.mSchoolInfo != null && !isEmpty(user.mSchoolInfo.schname))
		{
			return user.mSchoolInfo.schname;
		}
		// The last loaded school is used only when no one is signed in.
		if (user == null && schoolInfo != null && !isEmpty(schoolInfo.schname))
		{
			return schoolInfo.schname;
		}
		if (user != null && !isEmpty(user.school))
		{
			return user.school;
		}
		String schid = getSchoolId();
		// Falls back to the name recorded in the "schid" code table.
		return schid == null ? "" : DataManager.getInstance().getSource("schid").getName(schid);
	}

	private static void recordSchool(String schid, String name)
	{
		// Only pairs that have both an id and a name are recorded.
		if (!isEmpty(schid) && !isEmpty(name))
		{
			DataManager.getInstance().getSource("schid").put(schid, name);
		}
	}

	// ---- server calls ----

	/** schid, authId -> data {SchInfo{schname,identy,activeflg,logo}, Schdeptlist, Schjiaoliulist}. */
	public void loadSchoolInfo(final String schid, ResultCallback callback)
	{
		post(ApiUrls.SCHOOL_INFO, callback, new Update()
		{
			@Override
			void apply(JSONObject data)
			{
				// Unparseable data leaves everything unchanged.
				User.SchInfo info = User.SchInfo.createFromJSON(data);
				if (info == null)
				{
					return;
				}
				schoolInfo = info;
				recordSchool(schid, info.schname);
				// The info goes on the user only when it is the user's own school.
				if (user != null && schid != null && schid.equals(user.getSchid()))
				{
					user.mSchoolInfo = info;
				}
			}
		}, "schid", schid);
	}

	/** uid, authId -> data = the user's JSON; refreshes the current user when it is that uid. */
	public void loadUserInfo(final String uid, ResultCallback callback)
	{
		post(ApiUrls.USER_INFO, callback, new Update()
		{
			@Override
			void apply(JSONObject data)
			{
				// uid is compared as text, e.g. user.uid 42 matches "42".
				if (user != null && String.valueOf(user.uid).equals(uid))
				{
					updateUser(data);
				}
			}
		}, "uid", uid);
	}

	public void requestUserInfo(String uid, ResultCallback callback)
	{
		loadUserInfo(uid, callback);
	}

	/** authId -> data = the signed-in user's JSON, who becomes the current user (after a login). */
	public void loadLoginedUser(ResultCallback callback)
	{
		post(ApiUrls.USER_INFO, callback, new Update()
		{
			@Override
			void apply(JSONObject data)
			{
				// A new User replaces the current one before filling, so fields of a previous user
				// do not carry over. updateUser also needs a non-null user.
				user = new User();
				updateUser(data);
			}
		});
	}

	/** Recommends the current user in the given place: uid, location, authId. */
	public void selfRecommend(String location, ResultCallback callback)
	{
		// When signed out, uid is null and post leaves it out.
		post(ApiUrls.SELF_RECOMMEND, callback, null, "uid", currentUid(), "location", location);
	}

	public void recommend(String location, ResultCallback callback)
	{
		selfRecommend(location, callback);
	}

	/** Publishes a school share (the form's fields, optional multipart "image") with authId. */
	public void publishShare(RequestParams params, File imageFile, ResultCallback callback)
	{
		// A non-null params is the caller's own set, and authId and image are added to it.
		if (params == null)
		{
			params = new RequestParams();
		}
		params.put("authId", AuthManager.getAuthId());
		if (imageFile != null)
		{
			try
			{
				params.put("image", imageFile);
			}
			catch (FileNotFoundException e)
			{
				// A missing image file is reported as a String, as a failed request would be, and
				// nothing is sent.
				if (callback != null)
				{
					callback.onResult("图片不存在");
				}
				return;
			}
		}
		RequestHelper.send(ApiUrls.PUBLISH_SHARE, params,
				callback == null ? null : new ResultDataCallback(callback));
	}

	/**
	 * Saves which profile items others see: uid, authId, hiddenflg (one character per item in
	 * this order, "0" shown, "1" hidden: name, age, phone, space, real head, sex).
	 */
	public void updatePrivacy(boolean showName, boolean showAge, boolean showPhone,
			boolean showSpace, boolean showRealHead, boolean showSex, ResultCallback callback)
	{
		boolean[] shown = { showName, showAge, showPhone, showSpace, showRealHead, showSex };
		StringBuilder flags = new StringBuilder();
		for (boolean item : shown)
		{
			// Example: everything shown except the phone gives "001000".
			flags.append(item ? '0' : '1');
		}
		final String hiddenflg = flags.toString();
		post(ApiUrls.UPDATE_PRIVACY, callback, new Update()
		{
			@Override
			void apply(JSONObject data)
			{
				if (user != null)
				{
					user.hiddenflg = hiddenflg;
				}
			}
		}, "uid", currentUid(), "hiddenflg", hiddenflg);
	}

	/** Saves the privacy level ("00".."03") and the reminder cap (0/100/500/1000) of the user. */
	public void updateLock(final String privacylevel, final String hintlimit, ResultCallback callback)
	{
		// Same address as updatePrivacy, with other fields.
		post(ApiUrls.UPDATE_PRIVACY, callback, new Update()
		{
			@Override
			void apply(JSONObject data)
			{
				if (user != null)
				{
					user.privacylevel = privacylevel;
					user.hintlimit = hintlimit;
				}
			}
		}, "uid", currentUid(), "privacylevel", privacylevel, "hintlimit", hintlimit);
	}

	/**
	 * Saves the preference settings (pfindustrytypes, pfjobtypes, pflocations, pfschids, pfsfrms)
	 * of user uid; null values are not sent and not changed.
	 */
	public void updateProfile(final String industryTypes, final String jobTypes,
			final String locations, final String schoolIds, String uid, final String sfrms,
			ResultCallback callback)
	{
		// Local fields change on the signed-in user, whichever uid was sent.
		post(ApiUrls.UPDATE_PROFILE, callback, new Update()
		{
			@Override
			void apply(JSONObject data)
			{
				if (user == null)
				{
					return;
				}
				// Null arguments are also left out of the request by post, so such a setting stays
				// unchanged on both sides.
				if (industryTypes != null)
				{
					user.pfindustrytypes = industryTypes;
				}
				if (jobTypes != null)
				{
					user.pfjobtypes = jobTypes;
				}
				if (locations != null)
				{
					user.pflocations = locations;
				}
				if (schoolIds != null)
				{
					user.pfschids = schoolIds;
				}
				if (sfrms != null)
				{
					user.pfsfrms = sfrms;
				}
			}
		}, "uid", uid, "pfindustrytypes", industryTypes, "pfjobtypes", jobTypes, "pflocations",
				locations, "pfschids", schoolIds, "pfsfrms", sfrms);
	}

	/** Saves the signed-in user's profile fields (key to value); the answer's user is taken on. */
	public void updateProfile(JSONObject values, ResultCallback callback)
	{
		ArrayList<String> pairs = new ArrayList<String>();
		pairs.add("uid");
		pairs.add(currentUid());
		// values must not be null.
		for (Iterator<String> keys = values.keys(); keys.hasNext();)
		{
			String key = keys.next();
			pairs.add(key);
			// Each value is sent as text, e.g. 3 gives "3".
			pairs.add(values.optString(key));
		}
		post(ApiUrls.UPDATE_PROFILE, callback, new Update()
		{
			@Override
			void apply(JSONObject data)
			{
				// The answer's user JSON runs through every parser.
				updateUser(data);
			}
		}, pairs.toArray(new String[0]));
	}

	/** Makes the school the HR user's default school: uid, schid, authId. */
	public void updateRelatedSchool(final String schid, ResultCallback callback)
	{
		post(ApiUrls.UPDATE_RELATED_SCHOOL, callback, new Update()
		{
			@Override
			void apply(JSONObject data)
			{
				if (user != null && user.mHR != null)
				{
					user.mHR.defaultschid = schid;
				}
			}
		}, "uid", currentUid(), "schid", schid);
	}

	/** Relates a school to the company: corpid, schid, schname, uid, authId. */
	public void setRelatedSchool(String corpId, final String schId, final String schName,
			ResultCallback callback)
	{
		post(ApiUrls.SET_RELATED_SCHOOL, callback, new Update()
		{
			@Override
			void apply(JSONObject data)
			{
				recordSchool(schId, schName);
				if (user == null || schName == null)
				{
					return;
				}
				if (user.Relatedschs == null)
				{
					user.Relatedschs = new Vector<String>();
				}
				// A name is kept only once, so relating the same school again adds no duplicate.
				if (!user.Relatedschs.contains(schName))
				{
					user.Relatedschs.add(schName);
				}
			}
		}, "corpid", corpId, "schid", schId, "schname", schName, "uid", currentUid());
	}

	/** Finds users by key: key, authId -> data = users. */
	public void searchUser(String key, ResultCallback callback)
	{
		post(ApiUrls.SEARCH_USER, callback, null, "key", key);
	}

	private String currentUid()
	{
		return user != null ? String.valueOf(user.uid) : null;
	}

	/** Sends the non-null pairs plus authId; a success runs the update, then the callback. */
	private void post(String url, ResultCallback callback, Update update, String... pairs)
	{
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		// pairs alternate name and value. A lone last name is ignored and null values are left
		// out, e.g. ("a","1","b",null) sends only a=1.
		for (int i = 0; i + 1 < pairs.length; i += 2)
		{
			if (pairs[i + 1] != null)
			{
				params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
			}
		}
		// authId is always added, after the caller's pairs.
		params.add(new BasicNameValuePair("authId", AuthManager.getAuthId()));
		if (update != null)
		{
			// The update wraps the caller's callback, so local state changes before the caller
			// sees the answer.
			update.callback = callback;
			callback = update;
		}
		HttpRequester.post(params, url, callback);
	}

	/** Updates local state from a successful answer's data, then passes the answer on. */
	private abstract static class Update implements ResultCallback
	{
		/**
		 * Set by post to the caller's callback; it may be null.
		 */
		ResultCallback callback;

		abstract void apply(JSONObject data) throws JSONException;

		@Override
		public void onResult(Object result)
		{
			// Only JSONObject answers (successes) update state. String failures pass straight
			// through.
			if (result instanceof JSONObject)
			{
				JSONObject root = (JSONObject) result;
				JSONObject data = root.optJSONObject("data");
				try
				{
					// Uses "data" when the answer has it, otherwise the whole answer.
					apply(data != null ? data : root);
				}
				catch (JSONException e)
				{
					// A parse failure is printed, and the callback still gets the answer.
					e.printStackTrace();
				}
			}
			if (callback != null)
			{
				callback.onResult(result);
			}
		}
	}

	// ---- parsers: copy the keys present in the JSON into the user's fields of the same name ----

	/** uid, login name, nick, pictures, contact, type and status. */
	public static void parseUser(User user, JSONObject json) throws JSONException
	{
		copy(user, json, "uid", "loginname", "nick", "backname", "name", "phone", "email",
				"sex", "birthday", "status", "orgid", "companyid", "napicurl", "napicsurl",
				"nipicurl", "nipicsurl", "mUserType", "mUserStatus");
	}

	/** Community counters and flags. */
	public static void parseBbsInfo(User user, JSONObject json) throws JSONException
	{
		copy(user, json, "bbslev", "logincnt", "sharecnt", "delflg", "praise", "zjflg",
				"friendscnt", "concernscnt", "funscnt", "accesscnt", "selfcommunity",
				"uid_nobbssubscription");
	}

	/** Personal data, school and preference settings. */
	public static void parseProfile(User user, JSONObject json) throws JSONException
	{
		copy(user, json, "name", "stdno", "school", "schid", "schidflg", "sdid", "gradate",
				"gradateflg", "grade", "gradeflg", "profession", "professionflg", "professions",
				"professionsflg", "job", "location", "locationname", "hometown", "height",
				"marsta", "poliout", "folk", "folkid", "nationality", "nation", "qq", "weixin",
				"weibo", "contphone", "description", "characters", "ability", "noteinfo",
				"infocomflg", "whitelist", "Relatedschs", "pfschids", "pfjobtypes",
				"pflocations", "pfsfrms", "pfindustrytypes");
		// Recorded after copying, so a newly received schid and school pair becomes known by name.
		recordSchool(user.schid, user.school);
	}

	/** Privacy level, hint limit and hidden items. */
	public static void parsePrivacy(User user, JSONObject json) throws JSONException
	{
		copy(user, json, "privacylevel", "hintlimit", "hiddenflg");
	}

	/** Job wishes and resume; mReresume {schid, sdid}. */
	public static void parseJobInfo(User user, JSONObject json) throws JSONException
	{
		copy(user, json, "industry", "industrytype", "eindustry", "jobtype", "workexp",
				"company", "expjob", "expcareer", "expsalary", "exp", "curstatus", "oseaexp",
				"fwplace", "jobdream", "resumeid", "rid", "rids");
		// A record present in the JSON replaces the old one whole, not merged.
		JSONObject reresume = json.optJSONObject("mReresume");
		if (reresume != null)
		{
			user.mReresume = new User.Reresume();
			copy(user.mReresume, reresume, "schid", "sdid");
		}
	}

	/** Student record mStudent {schid, sdid} and HR record mHR {id, corpid, defaultschid, ...}. */
	public static void parseExtraInfo(User user, JSONObject json) throws JSONException
	{
		JSONObject student = json.optJSONObject("mStudent");
		if (student != null)
		{
			// Student is an inner class of User, so it is created through the user instance.
			user.mStudent = user.new Student();
			copy(user.mStudent, student, "schid", "sdid");
		}
		JSONObject hr = json.optJSONObject("mHR");
		if (hr != null)
		{
			user.mHR = user.new HR();
			copy(user.mHR, hr, "id", "corpid", "defaultschid", "corpname", "description",
					"isadmin", "identy", "techval", "hotval", "uid");
		}
	}

	/** Teacher record mTeacher {schid, sdid, department}. */
	public static void parseTeacherInfo(User user, JSONObject json) throws JSONException
	{
		JSONObject teacher = json.optJSONObject("mTeacher");
		if (teacher != null)
		{
			user.mTeacher = user.new Teacher();
			copy(user.mTeacher, teacher, "schid", "sdid", "department");
			// The teacher's schid is recorded under the user's school name.
			recordSchool(user.mTeacher.schid, user.school);
		}
	}

	/**
	 * Sets each named public field that the JSON holds: int and String values, and Vector<String>
	 * from an array or comma-separated text.
	 */
	private static void copy(Object target, JSONObject json, String... names)
			throws JSONException
	{
		for (String name : names)
		{
			// Missing or null keys leave the field as it was, so partial JSON changes only what it
			// holds.
			if (!json.has(name) || json.isNull(name))
			{
				continue;
			}
			try
			{
				// getField finds public fields only. Every listed name must be a public field of
				// the target, or an IllegalStateException is thrown, which updateUser does not
				// catch.
				Field field = target.getClass().getField(name);
				Class<?> type = field.getType();
				// Fields of any other type are skipped without notice.
				if (type == int.class)
				{
					// getInt also accepts numeric text, e.g. "5" gives 5. Other text throws
					// JSONException.
					field.setInt(target, json.getInt(name));
				}
				else if (type == String.class)
				{
					// getString turns numbers into text, e.g. 42 gives "42".
					field.set(target, json.getString(name));
				}
				else if (type == Vector.class)
				{
					field.set(target, toVector(json.get(name)));
				}
			}
			catch (NoSuchFieldException e)
			{
				throw new IllegalStateException(e);
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}

	private static Vector<String> toVector(Object value) throws JSONException
	{
		Vector<String> list = new Vector<String>();
		if (value instanceof JSONArray)
		{
			JSONArray array = (JSONArray) value;
			for (int i = 0; i < array.length(); i++)
			{
				// Each array item is taken as text.
				list.add(array.getString(i));
			}
		}
		else
		{
			// Example: "a, b,,c" gives [a, b, c]. Items are trimmed and blanks dropped.
			for (String item : String.valueOf(value).split(","))
			{
				if (item.trim().length() > 0)
				{
					list.add(item.trim());
				}
			}
		}
		return list;
	}

	private static boolean isEmpty(String text)
	{
		return text == null || text.length() == 0;
	}
}

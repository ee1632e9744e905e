package com.brarerio.android.colleague.activity;

import android.content.Context;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.network.RequestHelper;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Red points (badges) and counts of the "me" tab, plus a registry of listeners by key
 * ("FragmentMainNew", "newMessage", "acConversation", ...): notifyListener(key, value) calls the
 * listener registered under key. The counts live in the store; refreshCounts reads the friend,
 * following, fan and visitor lists from the server, fetchNewDynamic the new dynamics.
 *
 * Kinds, numbered as the rows of the "me" tab clear them with markRead / setRedPointCount:
 * 0 friends (mutual attention), 1 following, 2 fans, 3 visitors. A friend or fan is new while
 * their name is not among the names RedPointStore saved for the list; a visitor while their visit
 * count differs from the one last seen.
 */
public class RedPointManager {

	public static final int FRIENDS = 0;
	public static final int FOLLOWING = 1;
	public static final int FANS = 2;
	public static final int VISITORS = 3;

	private static final String[] KIND_NAMES = { "friends", "following", "fans", "visitors" };

	private static RedPointManager instance;

	/** The store of counts and chat users' avatars. */
	public RedPointStore cache = new RedPointStore();

	private final Map<String, ValueListener> listeners = new HashMap<String, ValueListener>();

	public static synchronized RedPointManager getInstance() {
		if (instance == null) {
			instance = new RedPointManager();
		}
		return instance;
	}

	// ---- listeners ----

	public synchronized void register(String key, ValueListener listener) {
		listeners.put(key, listener);
	}

	public synchronized void clearListener(String key) {
		listeners.remove(key);
	}

	public void notifyListener(String key, Object value) {
		ValueListener listener;
		synchronized (this) {
			listener = listeners.get(key);
		}
		if (listener != null) {
			listener.onValueChanged(key, value);
		}
	}

	public void setStore(RedPointStore store) {
		if (store != null) {
			cache = store;
		}
	}

	// ---- totals (StatisticCount's friendnum, attentionnum, visitorsnum, fansnum) ----

	public int getFriendCount() {
		return cache.getCount("total_" + KIND_NAMES[FRIENDS]);
	}

	public int getAttentionCount() {
		return cache.getCount("total_" + KIND_NAMES[FOLLOWING]);
	}

	public int getVisitorsCount() {
		return cache.getCount("total_" + KIND_NAMES[VISITORS]);
	}

	public int getActiveCount() {
		return cache.getCount("total_" + KIND_NAMES[FANS]);
	}

	// ---- unread ----

	private int unread(int kind) {
		return cache.getCount("unread_" + KIND_NAMES[kind]);
	}

	/** New friends (new mutual attentions), the friend-list row's badge. */
	public int getUnreadAttentionCount(Context context) {
		return unread(FRIENDS);
	}

	public int getUnreadFansCount(Context context) {
		return unread(FANS);
	}

	public int getUnreadVisitorsCount(Context context) {
		return unread(VISITORS);
	}

	/** New dynamics (colleagues' interactions since the dynamics were last opened). */
	public int getUnreadFriendCount(Context context) {
		return cache.getCount("unread_dynamics");
	}

	/** All new items except visitors, which the tab shows as a plain dot. */
	public int getTotalUnread(Context context) {
		return unread(FRIENDS) + unread(FOLLOWING) + unread(FANS) + getUnreadFriendCount(context);
	}

	public void markRead(Context context, int kind) {
		if (kind >= 0 && kind < KIND_NAMES.length) {
			cache.setCount("unread_" + KIND_NAMES[kind], 0);
		}
	}

	public void setRedPointCount(Context context, int kind) {
		markRead(context, kind);
	}

	public void markDynamicRead(Context context) {
		cache.setCount("unread_dynamics", 0);
	}

	// ---- server ----

	/** Reloads the four lists; the listener under key is told after each answer. */
	public void refreshCounts(String key) {
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		if (user == null) {
			return;
		}
		RequestParams friends = new RequestParams();
		friends.put("authId", user.getAuthId());
		friends.put("pageNo", "1");
		RequestHelper.send("http://api.app.example/findAllFriends", friends, new CountCallback(key, FRIENDS));

		RequestParams following = new RequestParams();
		following.put("authId", user.getAuthId());
		RequestHelper.send("http://api.service.example/findAllattentions", following, new CountCallback(key, FOLLOWING));

		RequestParams fans = new RequestParams();
		fans.put("authId", user.getAuthId());
		RequestHelper.send("http://api.app.example/findAllfans", fans, new CountCallback(key, FANS));

		RequestParams visitors = new RequestParams();
		visitors.put("uid", user.getUserid());
		visitors.put("authId", user.getAuthId());
		RequestHelper.send("http://api.service.example/findAllVisitorsByUserid", visitors, new CountCallback(key, VISITORS));
	}

	public void refresh(String key) {
		refreshCounts(key);
	}

	/** Counts the dynamics newer than the time the dynamics were last opened. */
	public void fetchNewDynamic(String key, Context context) {
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		if (user == null) {
			return;
		}
		String time = AppPrefs.getHistoryTime(context);
		RequestParams params = new RequestParams();
		params.put("authId", user.getAuthId());
		params.put("flag", "01");
		params.put("historytime", time != null ? time : "");
		params.put("pageNo", "1");
		RequestHelper.send("https://api.service.example/findNewDynamic", params, new CountCallback(key, -1));
	}

	/** Number of items of a list answer: pager.totalRows when paged, else the data length. */
	static int total(JSONObject json, JSONArray data) {
		JSONObject pager = json.optJSONObject("pager");
		if (pager != null && pager.has("totalRows")) {
			return pager.optInt("totalRows");
		}
		return data.length();
	}

	/** Stores the counts of one list answer (kind -1 = new dynamics) and tells the listener. */
	class CountCallback implements DataCallback {
		private final String key;
		private final int kind;

		CountCallback(String key, int kind) {
			this.key = key;
			this.kind = kind;
		}

		@Override
		public void onSuccess(Object result) {
			JSONObject json = (JSONObject) result;
			JSONArray data = json.optJSONArray("data");
			if (data == null) {
				data = new JSONArray();
			}
			if (kind < 0) {
				cache.setCount("unread_dynamics", total(json, data));
			} else {
				cache.setCount("total_" + KIND_NAMES[kind], total(json, data));
				cache.setCount("unread_" + KIND_NAMES[kind], countNew(data));
			}
			notifyListener(key, null);
		}

		private int countNew(JSONArray data) {
			Context context = MyApplication.getInstance();
			String seen = null;
			if (kind == FRIENDS) {
				seen = RedPointStore.getString(context, "friendsName");
			} else if (kind == FANS) {
				seen = RedPointStore.getString(context, "fansName");
			} else if (kind != VISITORS) {
				return 0;
			}
			int count = 0;
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.optJSONObject(i);
				if (item == null) {
					continue;
				}
				String name = item.optString("name");
				if (kind == VISITORS) {
					if (RedPointStore.getVisitorRedPoint(context, name) != item.optInt("visitorscnt")) {
						count++;
					}
				} else if ("null".equals(seen) || !seen.contains(name)) {
					count++;
				}
			}
			return count;
		}

		@Override
		public void onFailure(Object message) {
			// The saved counts stay.
		}
	}
}

// Stand-in backend: the endpoints of the app's interaction screens (see BackendServer for the envelope and the store):
// comments, praise, forwards, view counts, favourites and the dynamics (interactions on one's items).
// The items themselves live in Feed.news; their counters are kept up to date here.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class Interaction {

	/** Comments of all items, oldest first; "delflg" "01" = deleted. */
	static final List<JSONObject> comments = new ArrayList<JSONObject>();
	/** lid -> userids who praised that comment. */
	static final Map<Integer, Set<String>> commentPraisers = new HashMap<Integer, Set<String>>();
	/** userid -> favourites {newid, createdate}, newest first. */
	static final Map<String, List<JSONObject>> collections = new HashMap<String, List<JSONObject>>();
	/** Interactions, oldest first; "touserids" = the users whose dynamics show it. */
	static final List<JSONObject> dynamics = new ArrayList<JSONObject>();
	static int lastLid;

	// The item fields a dynamic shows (read from the item when listed).
	static final String[] NEWS_FIELDS = { "title", "contenttext", "contenturl", "contentpicurl", "picurl", "distype",
			"sfrm", "commentcnt" };

	static void register() {
		BackendServer.on("addComment", Interaction::addComment);
		BackendServer.on("findAllCommentsByPage", Interaction::findAllCommentsByPage);
		BackendServer.on("upCmtPraisecnt", Interaction::upCmtPraisecnt);
		BackendServer.on("updateCnt", Interaction::updateCnt);
		BackendServer.on("addNewPraisecnt", Interaction::addNewPraisecnt);
		BackendServer.on("upCollection", Interaction::upCollection);
		BackendServer.on("findallCollection", Interaction::findallCollection);
		BackendServer.on("findNewDynamic", Interaction::findNewDynamic);
		BackendServer.on("findAllDynamic", Interaction::findAllDynamic);
		BackendServer.on("findOneNewsFromDynamic", Interaction::findOneNewsFromDynamic);
	}

	static void reset() {
		comments.clear();
		commentPraisers.clear();
		collections.clear();
		dynamics.clear();
		lastLid = 0;
	}

	/**
	 * A copy of a news item as the user sees it: counttype "01" when the user praised it, readflg
	 * "01" when the user read it; the bookkeeping lists are left out. For Feed's list answers.
	 */
	public static JSONObject forViewer(JSONObject item, String userid) {
		JSONObject copy = new JSONObject(true);
		copy.putAll(item);
		copy.remove("praisers");
		copy.remove("readers");
		copy.remove("hiddenfor");
		copy.put("counttype", userids(item, "praisers").contains(userid) ? "01" : "00");
		copy.put("readflg", userids(item, "readers").contains(userid) ? "01" : "00");
		return copy;
	}

	// ---- helpers ----

	/** The live item newid names, or null. */
	static JSONObject item(String newid) {
		JSONObject item = Feed.find(newid);
		return item == null || "01".equals(item.getString("delflg")) ? null : item;
	}

	/** The item's list of userids under key (praisers, readers), created when absent. */
	@SuppressWarnings("unchecked")
	static List<String> userids(JSONObject item, String key) {
		Object list = item.get(key);
		if (!(list instanceof List)) {
			list = new ArrayList<String>();
			item.put(key, list);
		}
		return (List<String>) list;
	}

	static void count(JSONObject item, String key, int delta) {
		item.put(key, Math.max(0, item.getIntValue(key) + delta));
	}

	static String name(String userid) {
		JSONObject user = BackendServer.users.get(userid);
		return user == null ? "" : user.getString("name");
	}

	static String avatar(String userid) {
		JSONObject user = BackendServer.users.get(userid);
		return user == null ? "" : user.getString("napicurl");
	}

	static JSONObject comment(int lid) {
		for (JSONObject c : comments) {
			if (c.getIntValue("lid") == lid && "00".equals(c.getString("delflg"))) {
				return c;
			}
		}
		return null;
	}

	static int intParam(Form f, String key) {
		try {
			return Integer.parseInt(f.str(key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Records an interaction of actor on item for the users given (the actor excepted). */
	static JSONObject record(String type, JSONObject actor, JSONObject item, String... touserids) {
		Set<String> to = new LinkedHashSet<String>(Arrays.asList(touserids));
		to.remove(actor.getString("userid"));
		to.remove("");
		JSONObject d = new JSONObject(true);
		d.put("type", type);
		d.put("userid", actor.getString("userid"));
		d.put("name", actor.getString("name"));
		d.put("napicurl", actor.getString("napicurl"));
		d.put("newid", item.getString("newid"));
		d.put("hostid", item.getString("userid"));
		d.put("comment", "");
		d.put("commenttype", "");
		d.put("lid", 0);
		d.put("to_name", "");
		d.put("createdate", BackendServer.now());
		d.put("touserids", new ArrayList<String>(to));
		if (!to.isEmpty()) {
			dynamics.add(d);
		}
		return d;
	}

	/** Rebuilds the item's inline comments (ShareModel.comments, JSON text) from the live comments. */
	static void syncComments(JSONObject item) {
		JSONArray list = new JSONArray();
		for (JSONObject c : comments) {
			if (c.getString("newid").equals(item.getString("newid")) && "00".equals(c.getString("delflg"))) {
				list.add(answer(c));
			}
		}
		item.put("comments", list.toJSONString());
		item.put("commentcnt", list.size());
	}

	/** A comment as the lists answer it (without the bookkeeping keys). */
	static JSONObject answer(JSONObject c) {
		JSONObject a = new JSONObject(true);
		a.putAll(c);
		a.remove("delflg");
		return a;
	}

	// ---- comments ----

	/** Adds a comment (or a reply when flid names one); answers its lid and the users to notify. */
	static JSONObject addComment(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject item = item(f.str("newid"));
		if (item == null) {
			return BackendServer.fail("该内容不存在或已删除");
		}
		if (f.str("comment").trim().isEmpty()) {
			return BackendServer.fail("请输入评论内容");
		}
		int flid = intParam(f, "flid");
		JSONObject parent = flid == 0 ? null : comment(flid);
		if (flid != 0 && parent == null) {
			return BackendServer.fail("回复的评论已被删除");
		}
		String hostid = item.getString("userid");
		String touserid = f.str("touserid");
		if (touserid.isEmpty()) {
			touserid = parent != null ? parent.getString("userid") : hostid;
		}
		JSONObject c = new JSONObject(true);
		c.put("lid", ++lastLid);
		c.put("flid", flid);
		c.put("newid", item.getString("newid"));
		c.put("hostid", hostid);
		c.put("userid", user.getString("userid"));
		c.put("name", user.getString("name"));
		c.put("napicurl", user.getString("napicurl"));
		c.put("touserid", touserid);
		c.put("toname", name(touserid));
		c.put("tonapicurl", avatar(touserid));
		c.put("tocomment", parent == null ? "" : parent.getString("comment"));
		c.put("comment", f.str("comment"));
		c.put("commenttype", f.str("commenttype").isEmpty() ? "00" : f.str("commenttype"));
		c.put("praisecnt", 0);
		c.put("createdate", BackendServer.now());
		c.put("delflg", "00");
		comments.add(c);
		syncComments(item);

		JSONObject d = record("01", user, item, hostid, touserid);
		d.put("comment", c.getString("comment"));
		d.put("commenttype", c.getString("commenttype"));
		d.put("lid", c.getIntValue("lid"));
		d.put("to_name", c.getString("toname"));
		String notify = String.join(",", d.getJSONArray("touserids").toJavaList(String.class));
		return BackendServer.ok(c.getIntValue("lid")).fluentPut("userids", notify);
	}

	/** The item's live comments, newest first. */
	static JSONObject findAllCommentsByPage(Form f) {
		if (BackendServer.currentUser(f) == null) {
			return BackendServer.fail("请重新登录");
		}
		if (item(f.str("newid")) == null) {
			return BackendServer.fail("该内容不存在或已删除");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = comments.size() - 1; i >= 0; i--) {
			JSONObject c = comments.get(i);
			if (c.getString("newid").equals(f.str("newid")) && "00".equals(c.getString("delflg"))) {
				list.add(answer(c));
			}
		}
		return BackendServer.page(f, list);
	}

	/** Praises a comment, once per user. */
	static JSONObject upCmtPraisecnt(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject c = comment(intParam(f, "lid"));
		if (c == null) {
			return BackendServer.fail("评论不存在或已删除");
		}
		Set<String> praisers = commentPraisers.get(c.getIntValue("lid"));
		if (praisers == null) {
			praisers = new LinkedHashSet<String>();
			commentPraisers.put(c.getIntValue("lid"), praisers);
		}
		if (!praisers.add(user.getString("userid"))) {
			return BackendServer.fail("您已经赞过这条评论");
		}
		count(c, "praisecnt", 1);
		JSONObject item = item(c.getString("newid"));
		if (item != null) {
			syncComments(item);
		}
		return BackendServer.ok();
	}

	/**
	 * Counts on an item. type 00: viewed / notice read (hintcnt, readflg). type 02: upflg 00 confirms
	 * the comment lid just added (the count moved with addComment); upflg 01 deletes comment lid
	 * (its author, the item's publisher or a manager of the item's company).
	 */
	static JSONObject updateCnt(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject item = item(f.str("newid"));
		if (item == null) {
			return BackendServer.fail("该内容不存在或已删除");
		}
		String userid = user.getString("userid");
		if ("00".equals(f.str("type"))) {
			count(item, "hintcnt", 1);
			List<String> readers = userids(item, "readers");
			if (!readers.contains(userid)) {
				readers.add(userid);
			}
			return BackendServer.ok();
		}
		if (!"02".equals(f.str("type"))) {
			return BackendServer.fail("参数错误");
		}
		int lid = intParam(f, "lid");
		JSONObject c = lid == 0 ? null : comment(lid);
		if (c != null && !c.getString("newid").equals(item.getString("newid"))) {
			c = null;
		}
		if ("01".equals(f.str("upflg"))) {
			if (c == null) {
				return BackendServer.fail("评论不存在或已删除");
			}
			String role = user.getString("roleid");
			boolean manager = role != null && !role.isEmpty() && !"99".equals(role)
					&& user.getString("companyid").equals(item.getString("companyid"));
			if (!userid.equals(c.getString("userid")) && !userid.equals(item.getString("userid")) && !manager) {
				return BackendServer.fail("无权删除该评论");
			}
			c.put("delflg", "01");
			for (Iterator<JSONObject> it = dynamics.iterator(); it.hasNext();) {
				JSONObject d = it.next();
				if ("01".equals(d.getString("type")) && d.getIntValue("lid") == lid) {
					it.remove();
				}
			}
			syncComments(item);
			return BackendServer.ok();
		}
		if (lid != 0 && c == null) {
			return BackendServer.fail("评论不存在或已删除");
		}
		return BackendServer.ok();
	}

	// ---- praise and forward ----

	/**
	 * praisecnttype 00 praises the item, 01 withdraws the praise; without it, type 03 with upflg is a
	 * forward (repostcnt).
	 */
	static JSONObject addNewPraisecnt(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject item = item(f.str("newid"));
		if (item == null) {
			return BackendServer.fail("该内容不存在或已删除");
		}
		String userid = user.getString("userid");
		String kind = f.str("praisecnttype");
		if (kind.isEmpty() && "03".equals(f.str("type")) && f.has("upflg")) {
			count(item, "repostcnt", 1);
			record("02", user, item, item.getString("userid"));
			return BackendServer.ok();
		}
		List<String> praisers = userids(item, "praisers");
		if ("00".equals(kind)) {
			if (praisers.contains(userid)) {
				return BackendServer.fail("您已经赞过了");
			}
			praisers.add(userid);
			record("00", user, item, item.getString("userid"));
		} else if ("01".equals(kind)) {
			if (!praisers.remove(userid)) {
				return BackendServer.fail("您还没有赞过");
			}
			for (Iterator<JSONObject> it = dynamics.iterator(); it.hasNext();) {
				JSONObject d = it.next();
				if ("00".equals(d.getString("type")) && d.getString("userid").equals(userid)
						&& d.getString("newid").equals(item.getString("newid"))) {
					it.remove();
				}
			}
		} else {
			return BackendServer.fail("参数错误");
		}
		item.put("praisecnt", praisers.size());
		item.put("counthit", praisers.size());
		List<String> avatars = new ArrayList<String>();
		for (String id : praisers) {
			if (!avatar(id).isEmpty()) {
				avatars.add(avatar(id));
			}
		}
		item.put("napicurllist", String.join(",", avatars));
		return BackendServer.ok();
	}

	// ---- favourites ----

	/** flag 00 adds the item to the user's favourites, 01 removes it. */
	static JSONObject upCollection(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		List<JSONObject> list = collections.get(user.getString("userid"));
		if (list == null) {
			list = new ArrayList<JSONObject>();
			collections.put(user.getString("userid"), list);
		}
		JSONObject found = null;
		for (JSONObject c : list) {
			if (c.getString("newid").equals(f.str("newid"))) {
				found = c;
			}
		}
		if ("01".equals(f.str("flag"))) {
			if (found == null) {
				return BackendServer.fail("没有收藏该内容");
			}
			list.remove(found);
			return BackendServer.ok();
		}
		JSONObject item = item(f.str("newid"));
		if (item == null) {
			return BackendServer.fail("该内容不存在或已删除");
		}
		if (found != null) {
			return BackendServer.fail("已经收藏过了");
		}
		JSONObject c = new JSONObject(true);
		c.put("newid", item.getString("newid"));
		c.put("createdate", BackendServer.now());
		list.add(0, c);
		return BackendServer.ok();
	}

	/** The user's favourites (items still there), newest first, as CollectionModel rows. */
	static JSONObject findallCollection(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		List<JSONObject> list = collections.get(user.getString("userid"));
		for (JSONObject c : list == null ? new ArrayList<JSONObject>() : list) {
			JSONObject item = item(c.getString("newid"));
			if (item == null) {
				continue;
			}
			String sfrm = item.getString("sfrm");
			JSONObject row = new JSONObject(true);
			row.put("newid", item.getString("newid"));
			row.put("sfrm", sfrm);
			for (String key : new String[] { "title", "contenttext", "distype", "picurl", "contenturl", "userid",
					"contentpicurl", "contentpicdescrip" }) {
				row.put("n_" + key, item.getString(key) == null ? "" : item.getString(key));
			}
			for (String key : new String[] { "name", "napicurl", "departmentname", "departmentid", "position" }) {
				row.put(key, item.getString(key) == null ? "" : item.getString(key));
			}
			String date = item.getString("publishdate");
			row.put(Feed.SHARE.equals(sfrm) ? "my_publishdate" : Feed.WORKLOG.equals(sfrm) ? "work_publishdate"
					: "no_publishdate", date);
			row.put("no_noticestype", item.getString("noticestype") == null ? "" : item.getString("noticestype"));
			row.put("hintcnt", item.getIntValue("hintcnt"));
			row.put("counttype", forViewer(item, user.getString("userid")).getString("counttype"));
			rows.add(row);
		}
		return BackendServer.page(f, rows);
	}

	// ---- dynamics ----

	/** The user's dynamics after historytime (when the dynamics were last opened; all when empty), newest first. */
	static JSONObject findNewDynamic(Form f) {
		return dynamicsOf(f, f.str("historytime"));
	}

	/** All the user's dynamics, newest first. */
	static JSONObject findAllDynamic(Form f) {
		return dynamicsOf(f, "");
	}

	static JSONObject dynamicsOf(Form f, String since) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		String userid = user.getString("userid");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = dynamics.size() - 1; i >= 0; i--) {
			JSONObject d = dynamics.get(i);
			JSONObject item = item(d.getString("newid"));
			if (item == null || !d.getJSONArray("touserids").contains(userid)
					|| !since.isEmpty() && d.getString("createdate").compareTo(since) <= 0) {
				continue;
			}
			JSONObject row = new JSONObject(true);
			row.putAll(d);
			row.remove("touserids");
			for (String key : NEWS_FIELDS) {
				row.put(key, item.get(key) == null ? "" : item.get(key));
			}
			row.put("news_userid", item.getString("userid"));
			row.put("news_name", item.getString("name"));
			row.put("news_napicurl", item.getString("napicurl"));
			row.put("counttype", forViewer(item, userid).getString("counttype"));
			list.add(row);
		}
		return BackendServer.page(f, list);
	}

	/**
	 * What a dynamic's detail needs: whether the user praised the item (none for a message-board
	 * dynamic, which names no item), and touserid's message-board setting.
	 */
	static JSONObject findOneNewsFromDynamic(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject item = item(f.str("newid"));
		if (item == null && !f.str("newid").isEmpty()) {
			return BackendServer.fail("该内容不存在或已删除");
		}
		JSONObject host = BackendServer.users.get(f.str("touserid"));
		String access = host == null || host.getString("accessmessage").isEmpty() ? "01" : host.getString("accessmessage");
		String counttype = item == null ? "00" : forViewer(item, user.getString("userid")).getString("counttype");
		return BackendServer.ok().fluentPut("counttype", counttype).fluentPut("accessmessage", access);
	}
}

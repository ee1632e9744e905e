// Stand-in backend: the endpoints of the app's feed screens (see BackendServer for the envelope and the store):
// publishing shares, work logs and notices, their lists, and deleting or hiding them.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

public class Feed {

	/**
	 * The news store, newest first: shares, work logs and notices alike. Each item is a flat record
	 * with the fields of the app's ShareModel / NotifyModel / ColleagueWrokListModel, and "sfrm" telling
	 * its kind: "01" share, "03" work log, "00" notice. Counters (commentcnt, praisecnt, counthit,
	 * hintcnt, repostcnt, reportcnt) are ints; "delflg" "01" = deleted; "hiddenfor" lists the userids
	 * who hid the item from their own lists. Lists answer Interaction.forViewer copies.
	 */
	static final List<JSONObject> news = new ArrayList<JSONObject>();

	static final String SHARE = "01";
	static final String WORKLOG = "03";
	static final String NOTICE = "00";

	/** Roles that may delete others' shares and notices (the client's ShareListAdapter/NotifyAdapter). */
	static final List<String> MANAGERS = Arrays.asList("00", "10", "20", "30", "40", "50", "11");

	static void register() {
		BackendServer.on("addMyShare", Feed::addMyShare);
		BackendServer.on("addWorknotes", Feed::addWorknotes);
		BackendServer.on("addNotices", Feed::addNotices);
		BackendServer.on("findAllMyShareList", Feed::findAllMyShareList);
		BackendServer.on("newsPage", Feed::page);
		BackendServer.on("findSelfMyShareList", Feed::findSelfMyShareList);
		BackendServer.on("findAllNoticesList", Feed::findAllNoticesList);
		BackendServer.on("findSelfWoeknotesList", Feed::findSelfWoeknotesList);
		BackendServer.on("findWorknotes", Feed::findWorknotes);
		BackendServer.on("updateDelflgMyshareforMyshare", Feed::updateDelflgMyshareforMyshare);
		BackendServer.on("updateDelflgNewsforMyshare", f -> hide(f, SHARE));
		BackendServer.on("updateDelflgNewsforWorknotes", f -> hide(f, WORKLOG));
		BackendServer.on("updateDelflgNewsforNotices", f -> hide(f, NOTICE));
	}

	/** The item with this newid (any kind, deleted ones too), or null. */
	public static JSONObject find(String newid) {
		for (JSONObject item : news) {
			if (item.getString("newid").equals(newid)) {
				return item;
			}
		}
		return null;
	}

	// ---- publishing ----

	/** A new item of kind sfrm by user, with the request's content fields, added at the top. */
	static JSONObject publish(JSONObject user, String sfrm, Form f) {
		JSONObject item = new JSONObject(true);
		for (String key : new String[] { "title", "contenttext", "distype", "showtype", "contentpicurl",
				"smallcontentpicurl", "contentpicdescrip", "contenturl", "picurl", "noticestype", "ontopflg" }) {
			item.put(key, f.str(key));
		}
		item.put("newid", BackendServer.newId());
		item.put("sfrm", sfrm);
		item.put("publisherid", user.getString("userid"));
		item.put("companyid", user.getString("companyid"));
		for (String key : new String[] { "userid", "name", "napicurl", "departmentid", "position", "workaddress" }) {
			item.put(key, user.getString(key));
		}
		item.put("createdate", BackendServer.now());
		item.put("publishdate", BackendServer.now());
		item.put("delflg", "00");
		item.put("counttype", "00");
		item.put("readflg", "00");
		item.put("comments", "[]");
		item.put("napicurllist", "");
		item.put("hiddenfor", new ArrayList<String>());
		for (String key : new String[] { "commentcnt", "counthit", "hintcnt", "praisecnt", "reportcnt", "repostcnt" }) {
			item.put(key, 0);
		}
		news.add(0, item);
		return item;
	}

	/** The sent distype, or a failure message when the content it names is missing. */
	static String check(Form f) {
		String distype = f.str("distype");
		if (distype.equals("01") && f.str("contenttext").trim().isEmpty() && f.str("title").trim().isEmpty()) {
			return "请输入内容";
		}
		if ((distype.equals("02") || distype.equals("03")) && f.str("contentpicurl").isEmpty()) {
			return "请添加图片";
		}
		if ((distype.equals("04") || distype.equals("05")) && !f.str("contenturl").startsWith("http")) {
			return "请输入有效链接";
		}
		return distype.matches("0[1-5]") ? null : "未知的内容类型";
	}

	static JSONObject addMyShare(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		String error = check(f);
		if (error != null) {
			return BackendServer.fail(error);
		}
		JSONObject item = publish(user, SHARE, f);
		if (item.getString("contenturl").isEmpty()) { // the server makes the share's page
			item.put("contenturl", BackendServer.baseUrl() + "newsPage?newid=" + item.getString("newid"));
		}
		return BackendServer.ok();
	}

	/** GET newsPage?newid=: the page made for a share sent without one, holding its text and pictures. */
	static JSONObject page(Form f) {
		JSONObject item = find(f.str("newid"));
		if (item == null) {
			return BackendServer.fail("该内容不存在或已删除");
		}
		StringBuilder body = new StringBuilder(Main.p(item.getString("contenttext")));
		for (String pic : item.getString("contentpicurl").split(",")) {
			if (!pic.isEmpty()) {
				body.append("<img src=\"").append(Main.esc(pic.split("!@")[0])).append("\">");
			}
		}
		return BackendServer.ok().fluentPut("html", Main.html(item.getString("title"), body.toString()));
	}

	static JSONObject addWorknotes(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		String error = check(f);
		if (error != null) {
			return BackendServer.fail(error);
		}
		if (f.str("contenttext").length() < 30) {
			return BackendServer.fail("日志内容不得少于30字");
		}
		publish(user, WORKLOG, f);
		return BackendServer.ok();
	}

	/** A notice; a forward (ActivityJBCreateShare type 5) names the original author in userid/name/napicurl. */
	static JSONObject addNotices(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		if (f.str("title").trim().isEmpty()) {
			return BackendServer.fail("请输入标题");
		}
		String error = check(f);
		if (error != null) {
			return BackendServer.fail(error);
		}
		JSONObject item = publish(user, NOTICE, f);
		for (String key : new String[] { "userid", "name", "napicurl", "departmentid" }) {
			if (!f.str(key).isEmpty()) {
				item.put(key, f.str(key));
			}
		}
		if (!f.str("publishdate").isEmpty()) {
			item.put("publishdate", f.str("publishdate"));
		}
		return BackendServer.ok();
	}

	// ---- lists ----

	/** Items of kind sfrm in the user's company that the user may see, as the user sees them. */
	static List<JSONObject> visible(JSONObject user, String sfrm, String authorid) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		String me = user.getString("userid");
		for (JSONObject item : news) {
			if (!sfrm.equals(item.getString("sfrm")) || !"00".equals(item.getString("delflg"))
					|| !item.getString("companyid").equals(user.getString("companyid"))
					|| Interaction.userids(item, "hiddenfor").contains(me)
					|| authorid != null && !authorid.equals(item.getString("userid")) || !inRange(item, me)) {
				continue;
			}
			JSONObject view = Interaction.forViewer(item, me);
			JSONObject department = BackendServer.departments.get(item.getString("departmentid"));
			view.put("departmentname", department == null ? "" : department.getString("departmentname"));
			list.add(view);
		}
		return list;
	}

	/**
	 * The share's range (showtype, ActivityShareRange) admits the viewer: "00" (or none) all, "01" the
	 * author's fans, "02" those the author follows (friends among them), "04" the author only.
	 */
	static boolean inRange(JSONObject item, String viewer) {
		String author = item.getString("userid");
		String range = item.getString("showtype");
		return viewer.equals(author) || !("04".equals(range) || "01".equals(range) && !Space.following(viewer, author)
				|| "02".equals(range) && !Space.following(author, viewer));
	}

	/** A page of items with the server time as the list's refresh marker (pager.posttime). */
	static JSONObject page(Form f, List<JSONObject> list) {
		JSONObject answer = BackendServer.page(f, list);
		if (answer.containsKey("pager")) {
			answer.getJSONObject("pager").put("posttime", BackendServer.now());
		}
		return answer;
	}

	/** The company's share feed, newest first. */
	static JSONObject findAllMyShareList(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		return page(f, visible(user, SHARE, null));
	}

	/** The shares of one user (userid), for that user's space. */
	static JSONObject findSelfMyShareList(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		return page(f, visible(user, SHARE, f.str("userid").isEmpty() ? user.getString("userid") : f.str("userid")));
	}

	/** The company's notices, newest first; noticestypes ("1,3": category codes) filters them. */
	static JSONObject findAllNoticesList(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		List<JSONObject> list = visible(user, NOTICE, null);
		if (!f.str("noticestypes").isEmpty()) {
			List<String> types = new ArrayList<String>();
			for (String type : f.str("noticestypes").split(",")) {
				types.add(String.valueOf(Integer.parseInt(type.trim())));
			}
			for (int i = list.size() - 1; i >= 0; i--) {
				String type = list.get(i).getString("noticestype");
				if (!types.contains(type.matches("\\d+") ? String.valueOf(Integer.parseInt(type)) : type)) {
					list.remove(i);
				}
			}
		}
		return page(f, list);
	}

	/** The work logs of one user (userid). */
	static JSONObject findSelfWoeknotesList(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		return page(f, visible(user, WORKLOG, f.str("userid")));
	}

	/** One user's latest work log with their number of logs (sum); an empty list when there is none. */
	static JSONObject findWorknotes(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		List<JSONObject> logs = visible(user, WORKLOG, f.str("userid"));
		List<JSONObject> data = new ArrayList<JSONObject>();
		if (!logs.isEmpty()) {
			JSONObject latest = logs.get(0);
			latest.put("sum", logs.size());
			data.add(latest);
		}
		return BackendServer.ok(data);
	}

	// ---- deleting and hiding ----

	/** The live item of kind sfrm that newid names, or null. */
	static JSONObject live(Form f, String sfrm) {
		JSONObject item = find(f.str("newid"));
		return item == null || !sfrm.equals(item.getString("sfrm")) || !"00".equals(item.getString("delflg")) ? null : item;
	}

	static boolean mayDelete(JSONObject user, JSONObject item) {
		String me = user.getString("userid");
		return me.equals(item.getString("userid")) || me.equals(item.getString("publisherid"))
				|| !WORKLOG.equals(item.getString("sfrm")) && MANAGERS.contains(user.getString("roleid"))
				&& user.getString("companyid").equals(item.getString("companyid"));
	}

	/** Deletes a share: its author or a manager of the company. */
	static JSONObject updateDelflgMyshareforMyshare(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject item = live(f, SHARE);
		if (item == null) {
			return BackendServer.fail("该分享不存在或已删除");
		}
		if (!mayDelete(user, item)) {
			return BackendServer.fail("没有删除权限");
		}
		item.put("delflg", "01");
		return BackendServer.ok();
	}

	/** Removes an item from the user's lists: deleted when the user may delete it, else hidden for the user. */
	static JSONObject hide(Form f, String sfrm) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject item = live(f, sfrm);
		if (item == null) {
			return BackendServer.fail("该内容不存在或已删除");
		}
		if (mayDelete(user, item)) {
			item.put("delflg", "01");
		} else if (!Interaction.userids(item, "hiddenfor").contains(user.getString("userid"))) {
			Interaction.userids(item, "hiddenfor").add(user.getString("userid"));
		}
		return BackendServer.ok();
	}
}

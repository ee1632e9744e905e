// Stand-in backend: the endpoints of the app's help Q&A and attendance screens (see BackendServer for the
// envelope and the store). Both are kept per company: a user sees and touches only his company's items.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class Help {

	/**
	 * Questions (type "01", problemid = own pid) and answers (type "02", problemid = the question's pid),
	 * oldest first; flat records with the fields of the app's AskHelpData (counttype is added per viewer)
	 * and "companyid". An answer's userid is the asker, reuserid, name and napicurl the one answering;
	 * reasonnum "01" = recommended answer; delflg "01" = deleted.
	 */
	static final List<JSONObject> problems = new ArrayList<JSONObject>();
	/** pid -> userids who praised it. */
	static final Map<String, Set<String>> praisers = new HashMap<String, Set<String>>();
	/**
	 * Attendance records (AttendRecordData fields), oldest first: type "01" a clock in or out, "03" a place
	 * recorded outside the attendance area. The first "01" of a day is the clock in.
	 */
	static final List<JSONObject> attends = new ArrayList<JSONObject>();

	static final String[] PROBLEM_FIELDS = { "delflg", "reuserid", "createdate", "userid", "napicurl", "context",
			"name", "problemtitle", "pid", "type", "problemid", "reasonnum", "praisecnt", "realnapicurl",
			"operatorid" };

	static void register() {
		BackendServer.on("searchProblemList", Help::searchProblemList);
		BackendServer.on("searchMyProblem", Help::searchMyProblem);
		BackendServer.on("searchProblemBytitle", Help::searchProblemBytitle);
		BackendServer.on("searchProblemAndReason", Help::searchProblemAndReason);
		BackendServer.on("addNewProblem", Help::addNewProblem);
		BackendServer.on("addProblemReason", Help::addProblemReason);
		BackendServer.on("editProblemcontext", Help::editProblemcontext);
		BackendServer.on("delProblemByPid", Help::delProblemByPid);
		BackendServer.on("upProblemReasonNum", Help::upProblemReasonNum);
		BackendServer.on("addProblemPraisecnt", Help::addProblemPraisecnt);
		BackendServer.on("delProblemPraisecnt", Help::delProblemPraisecnt);
		BackendServer.on("findCountOfAttend", Help::findCountOfAttend);
		BackendServer.on("addAttendrecord", Help::addAttendrecord);
		BackendServer.on("findMyAttend", Help::findMyAttend);
		BackendServer.on("addErrorAttendrecord", Help::addErrorAttendrecord);
	}

	/** Forgets all questions, answers, praises and attendance records. */
	static void reset() {
		problems.clear();
		praisers.clear();
		attends.clear();
	}

	// ---- Q&A ----

	/** The live item with this pid in the user's company, or null. */
	static JSONObject item(JSONObject user, String pid) {
		for (JSONObject p : problems) {
			if (p.getString("pid").equals(pid) && "00".equals(p.getString("delflg"))
					&& p.getString("companyid").equals(user.getString("companyid"))) {
				return p;
			}
		}
		return null;
	}

	/** Who may edit, delete or recommend: the company's managers (any role but "99"). */
	static boolean manager(JSONObject user) {
		String role = user.getString("roleid");
		return role != null && role.length() > 0 && !"99".equals(role);
	}

	/** What the app reads of an item, with counttype "01" when viewer praised it. */
	static JSONObject view(JSONObject p, JSONObject viewer) {
		JSONObject out = BackendServer.pick(p, PROBLEM_FIELDS);
		Set<String> who = praisers.get(p.getString("pid"));
		out.put("counttype", who != null && who.contains(viewer.getString("userid")) ? "01" : "00");
		return out;
	}

	/** The company's live questions, newest first, that the filter (userid or title keyword) lets through. */
	static List<JSONObject> questions(JSONObject user, String userid, String keyword) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject p : problems) {
			if ("01".equals(p.getString("type")) && "00".equals(p.getString("delflg"))
					&& p.getString("companyid").equals(user.getString("companyid"))
					&& (userid == null || userid.equals(p.getString("userid")))
					&& (keyword == null || p.getString("problemtitle").contains(keyword))) {
				list.add(0, view(p, user));
			}
		}
		return list;
	}

	/** One page of questions; with counts, "num" holds [{problemid, count}] per question (its live answers). */
	static JSONObject questionPage(Form f, List<JSONObject> list, boolean counts) {
		JSONObject answer = BackendServer.page(f, list);
		if (counts && "00".equals(answer.getString("code"))) {
			JSONArray num = new JSONArray();
			for (Object q : (List<?>) answer.get("data")) {
				String pid = ((JSONObject) q).getString("pid");
				int count = 0;
				for (JSONObject p : problems) {
					if ("02".equals(p.getString("type")) && pid.equals(p.getString("problemid"))
							&& "00".equals(p.getString("delflg"))) {
						count++;
					}
				}
				JSONObject c = new JSONObject(true).fluentPut("problemid", pid).fluentPut("count", count);
				num.add(new JSONArray(Arrays.<Object>asList(c)));
			}
			answer.put("num", num);
		}
		return answer;
	}

	static JSONObject searchProblemList(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		return user == null ? relogin() : questionPage(f, questions(user, null, null), true);
	}

	static JSONObject searchMyProblem(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		return user == null ? relogin() : questionPage(f, questions(user, user.getString("userid"), null), false);
	}

	static JSONObject searchProblemBytitle(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		return user == null ? relogin() : questionPage(f, questions(user, null, f.str("message").trim()), true);
	}

	/** The question, then its live answers in the order they came. */
	static JSONObject searchProblemAndReason(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		JSONObject question = item(user, f.str("problemid"));
		if (question == null || !"01".equals(question.getString("type"))) {
			return BackendServer.fail("该问题已被删除");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		list.add(view(question, user));
		for (JSONObject p : problems) {
			if ("02".equals(p.getString("type")) && "00".equals(p.getString("delflg"))
					&& question.getString("pid").equals(p.getString("problemid"))) {
				list.add(view(p, user));
			}
		}
		return BackendServer.ok(list);
	}

	/** A new item by user (author fields filled), added to the store. */
	static JSONObject newItem(JSONObject user, String type, String context) {
		JSONObject p = new JSONObject(true);
		p.put("pid", BackendServer.newId());
		p.put("type", type);
		p.put("companyid", user.getString("companyid"));
		p.put("name", user.getString("name"));
		p.put("napicurl", user.getString("napicurl"));
		p.put("realnapicurl", user.getString("realnapicurl"));
		p.put("operatorid", user.getString("userid"));
		p.put("context", context);
		p.put("createdate", BackendServer.now());
		p.put("delflg", "00");
		p.put("reasonnum", "02");
		p.put("praisecnt", 0);
		problems.add(p);
		return p;
	}

	static JSONObject addNewProblem(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		if (f.str("problemtitle").trim().isEmpty()) {
			return BackendServer.fail("请将您的问题补充完整");
		}
		JSONObject p = newItem(user, "01", f.str("context").trim());
		p.put("problemid", p.getString("pid"));
		p.put("problemtitle", f.str("problemtitle").trim());
		p.put("userid", user.getString("userid"));
		p.put("reuserid", "");
		return BackendServer.ok();
	}

	static JSONObject addProblemReason(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		JSONObject question = item(user, f.str("problemid"));
		if (question == null || !"01".equals(question.getString("type"))) {
			return BackendServer.fail("该问题已被删除");
		}
		if (f.str("context").trim().isEmpty()) {
			return BackendServer.fail("请填写回答内容");
		}
		JSONObject p = newItem(user, "02", f.str("context").trim());
		p.put("problemid", question.getString("pid"));
		p.put("problemtitle", question.getString("problemtitle"));
		p.put("userid", question.getString("userid"));
		p.put("reuserid", user.getString("userid"));
		return BackendServer.ok();
	}

	/** The item's author: the asker of a question, the one answering an answer. */
	static String author(JSONObject p) {
		return p.getString("01".equals(p.getString("type")) ? "userid" : "reuserid");
	}

	static JSONObject editProblemcontext(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		JSONObject p = item(user, f.str("pid"));
		if (p == null) {
			return BackendServer.fail("该内容已被删除");
		}
		if (!manager(user) && !author(p).equals(user.getString("userid"))) {
			return BackendServer.fail("没有权限");
		}
		if (f.str("context").trim().isEmpty()) {
			return BackendServer.fail("请填写回答内容");
		}
		p.put("context", f.str("context").trim());
		p.put("operatorid", user.getString("userid"));
		return BackendServer.ok();
	}

	static JSONObject delProblemByPid(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		JSONObject p = item(user, f.str("pid"));
		if (p == null) {
			return BackendServer.fail("该内容已被删除");
		}
		if (!manager(user) && !author(p).equals(user.getString("userid"))) {
			return BackendServer.fail("没有权限");
		}
		p.put("delflg", "01");
		p.put("operatorid", user.getString("userid"));
		return BackendServer.ok();
	}

	/** Sets an answer's reasonnum: "01" recommended, "02" not; by a manager or the asker. */
	static JSONObject upProblemReasonNum(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		JSONObject p = item(user, f.str("pid"));
		if (p == null || !"02".equals(p.getString("type"))) {
			return BackendServer.fail("该回答已被删除");
		}
		if (!manager(user) && !p.getString("userid").equals(user.getString("userid"))) {
			return BackendServer.fail("没有权限");
		}
		String num = f.str("reasonnum");
		if (!"01".equals(num) && !"02".equals(num)) {
			return BackendServer.fail("参数错误");
		}
		p.put("reasonnum", num);
		return BackendServer.ok();
	}

	static JSONObject addProblemPraisecnt(Form f) {
		return praise(f, true);
	}

	static JSONObject delProblemPraisecnt(Form f) {
		return praise(f, false);
	}

	/** One praise per user and item; praisecnt follows the praisers. */
	static JSONObject praise(Form f, boolean add) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		JSONObject p = item(user, f.str("pid"));
		if (p == null) {
			return BackendServer.fail("该内容已被删除");
		}
		Set<String> who = praisers.get(p.getString("pid"));
		if (who == null) {
			who = new HashSet<String>();
			praisers.put(p.getString("pid"), who);
		}
		String userid = user.getString("userid");
		if (add ? !who.add(userid) : !who.remove(userid)) {
			return BackendServer.fail(add ? "您已经赞过了" : "您还没有赞过");
		}
		p.put("praisecnt", who.size());
		return BackendServer.ok();
	}

	// ---- attendance ----

	/** The user's records of the day ("yyyy-MM-dd"), oldest first; only type "01" when clocks. */
	static List<JSONObject> records(JSONObject user, String day, boolean clocks) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject r : attends) {
			if (r.getString("userid").equals(user.getString("userid")) && r.getString("times").startsWith(day)
					&& (!clocks || "01".equals(r.getString("type")))) {
				list.add(r);
			}
		}
		return list;
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/**
	 * count: today's clocks (0 not clocked in, 1 on duty, more off duty); list0: today's records ("" when
	 * none); address: the user's attendance places ("longitude,latitude", several split by ';').
	 */
	static JSONObject findCountOfAttend(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		List<JSONObject> today = records(user, today(), false);
		JSONArray address = new JSONArray();
		String places = user.getString("attendaddress");
		for (String place : (places == null ? "" : places).split(";")) {
			if (!place.trim().isEmpty()) {
				address.add(new JSONObject(true).fluentPut("attendaddress", place.trim()));
			}
		}
		return BackendServer.ok().fluentPut("count", String.valueOf(records(user, today(), true).size()))
				.fluentPut("list0", today.isEmpty() ? "" : today).fluentPut("address", address);
	}

	/** A new record of type for user, now, added to the store. */
	static JSONObject newRecord(JSONObject user, String type) {
		JSONObject r = new JSONObject(true);
		r.put("aid", BackendServer.newId());
		r.put("type", type);
		r.put("userid", user.getString("userid"));
		r.put("attenduserid", user.getString("userid"));
		r.put("companyid", user.getString("companyid"));
		r.put("departmentid", user.getString("departmentid"));
		r.put("times", BackendServer.now());
		r.put("createdate", r.getString("times"));
		r.put("week", new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date()));
		attends.add(r);
		return r;
	}

	/**
	 * A clock in (first of the day) or out at attendaddress; count must be today's clocks as the
	 * screen last saw them, so a stale screen can't clock twice.
	 */
	static JSONObject addAttendrecord(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		if (f.str("attendaddress").trim().isEmpty()) {
			return BackendServer.fail("未获取到位置信息");
		}
		List<JSONObject> clocks = records(user, today(), true);
		if (!String.valueOf(clocks.size()).equals(f.str("count"))) {
			return BackendServer.fail("打卡状态已变化，请刷新");
		}
		JSONObject r = newRecord(user, "01");
		String side = clocks.isEmpty() ? "begin" : "over";
		r.put(side + "address", f.str("attendaddress"));
		r.put(side + "time", r.getString("times"));
		r.put(side + "status", "00");
		r.put("city", f.str("city"));
		if (!clocks.isEmpty()) {
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				long ms = format.parse(r.getString("times")).getTime() - format.parse(clocks.get(0).getString("times")).getTime();
				r.put("workmin", String.valueOf(ms / 60000));
			} catch (ParseException e) {
				r.put("workmin", "0");
			}
		}
		return BackendServer.ok();
	}

	/** The user's records of date ("yyyy-MM-dd"); "" when there are none. */
	static JSONObject findMyAttend(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setLenient(false);
			format.parse(f.str("date"));
		} catch (ParseException e) {
			return BackendServer.fail("日期格式错误");
		}
		List<JSONObject> list = records(user, f.str("date"), false);
		return BackendServer.ok(list.isEmpty() ? "" : list);
	}

	/** Records the place (outside the attendance area) with the user's note. */
	static JSONObject addErrorAttendrecord(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return relogin();
		}
		if (f.str("address").trim().isEmpty()) {
			return BackendServer.fail("请选择地点");
		}
		JSONObject r = newRecord(user, "03");
		r.put("erroraddress", f.str("address"));
		r.put("errorcontent", f.str("errorcontent"));
		return BackendServer.ok();
	}

	static JSONObject relogin() {
		return BackendServer.fail("请重新登录");
	}
}

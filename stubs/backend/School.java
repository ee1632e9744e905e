// Stand-in backend: the endpoints of the app's school screens (the legacy school/teacher layer: ApiUrls,
// manager.UserManager; see BackendServer for the envelope and the store).
//
// A school is a company registered with a school category (ActivityAuthOrg's school form sends it as
// companytype); schools get the ids "00001", "00002", ... in the order they registered, and their
// departments are the company's departments. The users of a school's company are its teachers
// (type 2); everyone else is a student, unverified (0) until verifySchoolIdentity names a school (1).
// The school layer knows users by a number (uid) that this file gives each user on first sight.
// Posts (addSchoolShare) are the school's boards: sfrm 21 job info (stype 01 jobs, 1x activities,
// 2x notices), 22 public-account articles, 23 forum.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class School {

	static final List<String> CATEGORIES = Arrays.asList("综合类", "理工类", "财经类", "师范类", "医学类", "农林类",
			"外语类", "政法类", "医药类", "民族类", "语言类", "艺术类", "体育类", "军事类", "其他");
	/** The forum sectors every school has. */
	static final String[][] SECTORS = { { "01", "求职交流" }, { "02", "学习交流" }, { "03", "校园生活" } };

	/** School-layer record of each user (by userid): uid, usertype, schid, gradate, name, stdno, zjflg, collects, ... */
	static final Map<String, JSONObject> campus = new HashMap<String, JSONObject>();
	static final Map<Integer, String> userids = new HashMap<Integer, String>();
	/** School posts, newest first; leave messages, oldest first; notices read ("lid/uid"). */
	static final List<JSONObject> posts = new ArrayList<JSONObject>();
	static final List<JSONObject> leaveMsgs = new ArrayList<JSONObject>();
	static final Set<String> read = new HashSet<String>();
	static int lastId;

	static void register() {
		BackendServer.on("findSchoolInfo", School::findSchoolInfo);
		BackendServer.on("findUserInfo", School::findUserInfo);
		BackendServer.on("verifySchoolIdentity", School::verifySchoolIdentity);
		BackendServer.on("selfRecommend", School::selfRecommend);
		BackendServer.on("updateUserPrivacy", School::updateUserPrivacy);
		BackendServer.on("updateUserPreference", School::updateUserPreference);
		BackendServer.on("updateDefaultSchool", School::updateDefaultSchool);
		BackendServer.on("addRelatedSchool", School::addRelatedSchool);
		BackendServer.on("searchUser", School::searchUser);
		BackendServer.on("addVisitRecord", School::addVisitRecord);
		BackendServer.on("findLeaveMsgList", School::findLeaveMsgList);
		BackendServer.on("addLeaveMsg", School::addLeaveMsg);
		BackendServer.on("addSchoolShare", School::addSchoolShare);
		BackendServer.on("findSchoolNewsList", School::findSchoolNewsList);
		BackendServer.on("findSchoolPublicNumNewsList", School::findSchoolPublicNumNewsList);
		BackendServer.on("findSchoolActiveList", School::findSchoolActiveList);
		BackendServer.on("findSchoolNoticeList", School::findSchoolNoticeList);
		BackendServer.on("readSchoolNotice", School::readSchoolNotice);
		BackendServer.on("findSchoolPublicNumList", School::findSchoolPublicNumList);
		BackendServer.on("addSchoolCollection", School::addSchoolCollection);
	}

	static void reset() {
		campus.clear();
		userids.clear();
		posts.clear();
		leaveMsgs.clear();
		read.clear();
		lastId = 0;
	}

	// ---- schools and users ----

	/** The school companies in registration order. */
	static List<JSONObject> schools() {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject company : BackendServer.companies.values()) {
			if (CATEGORIES.contains(company.getString("companytype"))) {
				list.add(company);
			}
		}
		return list;
	}

	static String schid(JSONObject company) {
		return String.format("%05d", schools().indexOf(company) + 1);
	}

	/** The school with this id ("" = the first school), or null. */
	static JSONObject school(String schid) {
		List<JSONObject> list = schools();
		if (!schid.isEmpty() && !schid.matches("\\d{1,5}")) {
			return null;
		}
		int index = schid.isEmpty() ? 0 : Integer.parseInt(schid) - 1;
		return index >= 0 && index < list.size() ? list.get(index) : null;
	}

	/** The user's school-layer record, made on first sight. */
	static JSONObject campus(JSONObject user) {
		JSONObject c = campus.get(user.getString("userid"));
		if (c == null) {
			c = new JSONObject();
			c.put("uid", ++lastId);
			c.put("usertype", 0);
			for (String key : new String[] { "schid", "school", "gradate", "name", "stdno", "zjflg", "location" }) {
				c.put(key, "");
			}
			c.put("privacylevel", "00"); // ActivityLock reads both as numbers
			c.put("hintlimit", "0");
			c.put("hiddenflg", "000000");
			c.put("accesscnt", 0);
			c.put("collects", new JSONArray()); // sids of the favourite posts, newest first
			c.put("profile", new JSONObject()); // the fields updateUserPreference saved
			c.put("Relatedschs", new JSONArray()); // names of the schools related to an HR user's company
			JSONObject company = BackendServer.companies.get(user.getString("companyid"));
			if (company != null && CATEGORIES.contains(company.getString("companytype"))) {
				c.put("usertype", 2);
				c.put("schid", schid(company));
				c.put("school", company.getString("companyname"));
			}
			campus.put(user.getString("userid"), c);
			userids.put(c.getInteger("uid"), user.getString("userid"));
		}
		return c;
	}

	/** The user with this uid, or null. */
	static JSONObject byUid(String uid) {
		String userid = uid.matches("\\d+") ? userids.get(Integer.valueOf(uid)) : null;
		return userid == null ? null : BackendServer.users.get(userid);
	}

	static int uid(JSONObject user) {
		return campus(user).getIntValue("uid");
	}

	static String departmentName(JSONObject user) {
		JSONObject department = BackendServer.departments.get(user.getString("departmentid"));
		return department == null ? "" : department.getString("departmentname");
	}

	/** The user as the school layer reads it (model.User's field names). */
	static JSONObject userJson(JSONObject user) {
		JSONObject c = campus(user);
		JSONObject out = new JSONObject(true);
		out.put("uid", c.get("uid"));
		out.put("loginname", user.getString("loginphone"));
		out.put("phone", user.getString("loginphone"));
		out.put("contphone", user.getString("loginphone"));
		out.put("nick", user.getString("name"));
		out.put("name", c.getString("name").isEmpty() ? user.getString("name") : c.getString("name"));
		for (String key : new String[] { "napicurl", "napicsurl", "nipicurl", "nipicsurl" }) {
			out.put(key, user.getString("napicurl"));
		}
		for (String key : new String[] { "email", "sex", "birthday", "height", "qq", "profession", "characters",
				"ability", "workexp" }) {
			out.put(key, user.getString(key));
		}
		out.put("description", user.getString("descrip"));
		out.put("expjob", "");
		out.put("eindustry", "");
		out.put("mUserType", c.get("usertype"));
		for (String key : new String[] { "schid", "school", "gradate", "stdno", "zjflg", "location", "hiddenflg",
				"privacylevel", "hintlimit", "accesscnt" }) {
			out.put(key, c.get(key));
		}
		out.put("Relatedschs", c.get("Relatedschs"));
		out.putAll(c.getJSONObject("profile"));
		if (c.getIntValue("usertype") == 3 || c.getIntValue("usertype") == 5) {
			JSONObject company = BackendServer.companies.get(user.getString("companyid"));
			out.put("mHR", new JSONObject(true).fluentPut("corpid", user.getString("companyid"))
					.fluentPut("corpname", company == null ? "" : company.getString("companyname"))
					.fluentPut("defaultschid", c.getString("defaultschid")));
		}
		if (c.getIntValue("usertype") == 2) {
			out.put("sdid", user.getString("departmentid"));
			out.put("mTeacher", new JSONObject(true).fluentPut("schid", c.getString("schid"))
					.fluentPut("sdid", user.getString("departmentid")).fluentPut("department", departmentName(user)));
		}
		return out;
	}

	/** The signed-in user of the request, checked against the uid it names (when it names one). */
	static JSONObject signedIn(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user != null && f.has("uid") && !f.str("uid").equals(String.valueOf(uid(user)))) {
			return null;
		}
		return user;
	}

	// ---- school info, user info, verification, recommend, privacy, visits ----

	static JSONObject findSchoolInfo(Form f) {
		JSONObject company = school(f.str("schid"));
		if (company == null) {
			return BackendServer.fail("没有这所学校");
		}
		JSONObject info = new JSONObject(true);
		String logo = company.getString("companylogo");
		info.put("SchInfo", new JSONObject(true).fluentPut("schname", company.getString("companyname"))
				.fluentPut("identy", "00").fluentPut("activeflg", "00").fluentPut("logo", logo == null ? "" : logo));
		JSONArray departments = new JSONArray();
		for (JSONObject d : BackendServer.departments.values()) {
			if (d.getString("companyid").equals(company.getString("companyid"))) {
				departments.add(new JSONObject(true).fluentPut("sdid", d.getString("departmentid"))
						.fluentPut("department", d.getString("departmentname")));
			}
		}
		info.put("Schdeptlist", departments);
		JSONArray sectors = new JSONArray();
		for (String[] s : SECTORS) {
			sectors.add(new JSONObject(true).fluentPut("sectorid", s[0]).fluentPut("sectorname", s[1]));
		}
		info.put("Schjiaoliulist", sectors);
		return BackendServer.ok(info);
	}

	/** uid names the user; without it, the signed-in user. */
	static JSONObject findUserInfo(Form f) {
		JSONObject user = f.str("uid").isEmpty() ? BackendServer.currentUser(f) : byUid(f.str("uid"));
		if (user == null) {
			return BackendServer.fail(f.str("uid").isEmpty() ? "请重新登录" : "用户不存在");
		}
		return BackendServer.ok(userJson(user));
	}

	/** uid, schid, gradate, name, stdno: the user becomes a verified student of that school. */
	static JSONObject verifySchoolIdentity(Form f) {
		JSONObject user = signedIn(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject c = campus(user);
		if (c.getIntValue("usertype") != 0) {
			return BackendServer.fail("无需验证");
		}
		JSONObject company = f.str("schid").isEmpty() ? null : school(f.str("schid"));
		if (company == null) {
			return BackendServer.fail("没有这所学校");
		}
		for (String key : new String[] { "gradate", "name", "stdno" }) {
			if (f.str(key).trim().isEmpty()) {
				return BackendServer.fail("请填写完整的校园身份");
			}
		}
		for (JSONObject other : campus.values()) {
			if (other != c && other.getIntValue("usertype") == 1 && other.getString("schid").equals(f.str("schid"))
					&& other.getString("stdno").equals(f.str("stdno").trim())) {
				return BackendServer.fail("该学号已被验证");
			}
		}
		c.put("usertype", 1);
		c.put("schid", f.str("schid"));
		c.put("school", company.getString("companyname"));
		c.put("gradate", f.str("gradate").trim());
		c.put("name", f.str("name").trim());
		c.put("stdno", f.str("stdno").trim());
		return BackendServer.ok(userJson(user));
	}

	/** Turns the user's self-recommendation (zjflg "01") on or off, in the given place. */
	static JSONObject selfRecommend(Form f) {
		JSONObject user = signedIn(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject c = campus(user);
		c.put("zjflg", "01".equals(c.getString("zjflg")) ? "00" : "01");
		c.put("location", f.str("location"));
		return BackendServer.ok(userJson(user));
	}

	static JSONObject updateUserPrivacy(Form f) {
		JSONObject user = signedIn(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		for (String key : new String[] { "hiddenflg", "privacylevel", "hintlimit" }) {
			if (f.has(key)) {
				campus(user).put(key, f.str(key));
			}
		}
		return BackendServer.ok(userJson(user));
	}

	/** Saves the profile and preference fields sent (all but uid and authId); answers the user. */
	static JSONObject updateUserPreference(Form f) {
		JSONObject user = signedIn(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		for (String key : f.params.keySet()) {
			if (!key.equals("uid") && !key.equals("authId")) {
				campus(user).getJSONObject("profile").put(key, f.str(key));
			}
		}
		JSONObject school = f.str("schid").isEmpty() ? null : school(f.str("schid"));
		if (school != null) { // the school's name goes with its id
			campus(user).getJSONObject("profile").put("school", school.getString("companyname"));
		}
		return BackendServer.ok(userJson(user));
	}

	/** The HR user's default school (ActivitySetSchool): uid, schid. */
	static JSONObject updateDefaultSchool(Form f) {
		JSONObject user = signedIn(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		if (school(f.str("schid")) == null) {
			return BackendServer.fail("没有这所学校");
		}
		campus(user).put("defaultschid", f.str("schid"));
		return BackendServer.ok(userJson(user));
	}

	/** Relates a school to the HR user's company: corpid, schid, schname, uid. */
	static JSONObject addRelatedSchool(Form f) {
		JSONObject user = signedIn(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject company = school(f.str("schid"));
		if (company == null || !f.str("corpid").equals(user.getString("companyid"))) {
			return BackendServer.fail(company == null ? "没有这所学校" : "不是本企业");
		}
		JSONArray related = campus(user).getJSONArray("Relatedschs");
		if (!related.contains(company.getString("companyname"))) {
			related.add(company.getString("companyname"));
		}
		return BackendServer.ok(userJson(user));
	}

	/** The users whose number ("VG" and the login name the app shows) or name is the key; data = users. */
	static JSONObject searchUser(Form f) {
		if (BackendServer.currentUser(f) == null) {
			return BackendServer.fail("请重新登录");
		}
		String key = f.str("key");
		JSONArray found = new JSONArray();
		for (JSONObject user : BackendServer.users.values()) {
			if (key.equals("VG" + user.getString("loginphone")) || key.equals(user.getString("name"))) {
				found.add(userJson(user));
			}
		}
		return BackendServer.ok(found);
	}

	/** A visit of the signed-in user to hostuid's space: counted on the host; answers the host. */
	static JSONObject addVisitRecord(Form f) {
		JSONObject host = byUid(f.str("hostuid"));
		if (host == null) {
			return BackendServer.fail("用户不存在");
		}
		JSONObject visitor = BackendServer.currentUser(f);
		if (visitor != null && visitor != host && f.str("visitorsuid").equals(String.valueOf(uid(visitor)))) {
			JSONObject c = campus(host);
			c.put("accesscnt", c.getIntValue("accesscnt") + 1);
		}
		return BackendServer.ok(userJson(host));
	}

	// ---- leave messages (sid = the uid of the space's owner) ----

	static JSONObject findLeaveMsgList(Form f) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject m : leaveMsgs) {
			if (m.getString("sid").equals(f.str("sid"))) {
				list.add(m);
			}
		}
		return BackendServer.ok(list);
	}

	static JSONObject addLeaveMsg(Form f) {
		JSONObject user = signedIn(f);
		if (user == null) {
			return BackendServer.fail("请先登录");
		}
		if (byUid(f.str("sid")) == null) {
			return BackendServer.fail("用户不存在");
		}
		if (f.str("leavemsg").trim().isEmpty()) {
			return BackendServer.fail("请输入留言");
		}
		JSONObject m = new JSONObject(true);
		m.put("lid", String.valueOf(++lastId));
		m.put("sid", f.str("sid"));
		m.put("uid", String.valueOf(uid(user)));
		m.put("nick", user.getString("name"));
		m.put("leavemsg", f.str("leavemsg").trim());
		m.put("createdate", BackendServer.now());
		leaveMsgs.add(m);
		return BackendServer.ok(m);
	}

	// ---- posts ----

	static final String[] POST_FIELDS = { "sfrm", "stype", "title", "summary", "url", "showlev", "sdid", "startdate",
			"address", "jobtype", "sid" };

	/** A teacher's post on one of the school's boards (optional picture "image"). */
	static JSONObject addSchoolShare(Form f) {
		JSONObject user = signedIn(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject c = campus(user);
		boolean hr = (c.getIntValue("usertype") == 3 || c.getIntValue("usertype") == 5) && "21".equals(f.str("sfrm"))
				&& school(f.str("schid")) != null; // HR users post job info to the school they chose
		if (!hr && (c.getIntValue("usertype") != 2 || !c.getString("schid").equals(f.str("schid")))) {
			return BackendServer.fail("只有本校教师可以发布");
		}
		if (f.str("title").trim().isEmpty() || !Arrays.asList("21", "22", "23").contains(f.str("sfrm"))) {
			return BackendServer.fail("请填写标题并选择版块");
		}
		JSONObject post = new JSONObject(true);
		for (String key : POST_FIELDS) {
			post.put(key, f.str(key));
		}
		post.put("sectorid", f.str("sid"));
		post.put("sid", ++lastId);
		post.put("bid", post.get("sid"));
		post.put("uid", uid(user));
		post.put("schid", hr ? f.str("schid") : c.getString("schid"));
		post.put("school", hr ? school(f.str("schid")).getString("companyname") : c.getString("school"));
		post.put("pname", user.getString("name"));
		post.put("departname", departmentName(user));
		post.put("hrmaile", user.getString("email"));
		post.put("picurl", "");
		for (Form.Upload upload : f.files) {
			BackendServer.StoredFile file = new BackendServer.StoredFile();
			file.bytes = upload.bytes;
			file.contentType = upload.contentType == null ? "image/jpeg" : upload.contentType;
			String name = "school_" + BackendServer.newId() + ".jpg";
			BackendServer.files.put(name, file);
			post.put("picurl", BackendServer.fileUrl(name));
		}
		post.put("commentcnt", "0");
		post.put("createdate", BackendServer.now());
		posts.add(0, post);
		return BackendServer.ok(post);
	}

	/** The posts of the school on board sfrm that the request's user may see (whole school, or his department). */
	static List<JSONObject> visible(Form f, String sfrm) {
		String schid = f.str("schid").isEmpty() ? "00001" : f.str("schid");
		JSONObject user = BackendServer.currentUser(f);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject post : posts) {
			boolean shown = "01".equals(post.getString("showlev"))
					|| user != null && (post.getIntValue("uid") == uid(user)
							|| post.getString("sdid").equals(user.getString("departmentid")));
			if (post.getString("schid").equals(schid) && post.getString("sfrm").equals(sfrm) && shown) {
				list.add(post);
			}
		}
		return list;
	}

	/**
	 * Job info: sfrm = the chosen kinds (stype codes, comma separated; "" all), uid = one publisher's;
	 * collecttype = the signed-in user's favourites of one kind instead.
	 */
	static JSONObject findSchoolNewsList(Form f) {
		if (!f.str("collecttype").isEmpty()) {
			return favourites(f);
		}
		List<String> kinds = Arrays.asList(f.str("sfrm").split(","));
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject post : visible(f, "21")) {
			if ((f.str("sfrm").isEmpty() || kinds.contains(post.getString("stype")))
					&& (f.str("uid").isEmpty() || f.str("uid").equals(post.getString("uid")))) {
				list.add(post);
			}
		}
		return BackendServer.page(f, list);
	}

	static JSONObject post(String sid) {
		for (JSONObject post : posts) {
			if (post.getString("sid").equals(sid)) {
				return post;
			}
		}
		return null;
	}

	/** The favourites tab of a post: 11 news and notices, 12 jobs, 13 activities, 14 shares (other boards). */
	static String collectType(JSONObject post) {
		String stype = post.getString("stype");
		return !"21".equals(post.getString("sfrm")) ? "14" : stype.startsWith("0") ? "12" : stype.startsWith("1") ? "13" : "11";
	}

	/** flag 00 adds post sid to the user's favourites, 01 removes it. */
	static JSONObject addSchoolCollection(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请先登录");
		}
		JSONArray collects = campus(user).getJSONArray("collects");
		boolean had = collects.contains(f.str("sid"));
		if ("01".equals(f.str("flag"))) {
			if (!had) {
				return BackendServer.fail("没有收藏该内容");
			}
			collects.remove(f.str("sid"));
			return BackendServer.ok();
		}
		if (post(f.str("sid")) == null) {
			return BackendServer.fail("该内容不存在或已删除");
		}
		if (had) {
			return BackendServer.fail("已经收藏过了");
		}
		collects.add(0, f.str("sid"));
		return BackendServer.ok();
	}

	static JSONObject favourites(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请先登录");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object sid : campus(user).getJSONArray("collects")) {
			JSONObject post = post(sid.toString());
			if (post != null && collectType(post).equals(f.str("collecttype"))) {
				list.add(post);
			}
		}
		return BackendServer.page(f, list);
	}

	/** Articles of the public accounts named by uids. */
	static JSONObject findSchoolPublicNumNewsList(Form f) {
		List<String> uids = Arrays.asList(f.str("uids").split(","));
		JSONObject reader = BackendServer.currentUser(f);
		if (reader != null) {
			campus(reader).put("follows", uids); // the accounts this user follows (counted as their fans)
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject post : visible(f, "22")) {
			if (uids.contains(post.getString("uid"))) {
				list.add(post);
			}
		}
		return BackendServer.page(f, list);
	}

	/** Activities: job info of the kinds 1x (talks, exchanges, ...). */
	static JSONObject findSchoolActiveList(Form f) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject post : visible(f, "21")) {
			if (post.getString("stype").startsWith("1")) {
				list.add(post);
			}
		}
		return BackendServer.page(f, list);
	}

	/** The notices (job info of the kinds 2x) of the user's school that he may see, iknow = he confirmed it. */
	static JSONObject findSchoolNoticeList(Form f) {
		JSONObject user = signedIn(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject c = campus(user);
		f.params.put("schid", new ArrayList<String>(Arrays.asList(c.getString("schid"))));
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject post : visible(f, "21")) {
			if (post.getString("stype").startsWith("2")) {
				String lid = post.getString("sid");
				JSONObject notice = new JSONObject(true);
				notice.put("lid", lid);
				for (String key : new String[] { "schid", "sdid", "showlev", "uid", "createdate" }) {
					notice.put(key, post.getString(key));
				}
				notice.put("nick", post.getString("pname"));
				notice.put("department", post.getString("departname"));
				notice.put("noticemsg", post.getString("title")
						+ (post.getString("summary").isEmpty() ? "" : "\n" + post.getString("summary")));
				notice.put("hint", post.getString("stype").equals("21") ? "1" : "0");
				notice.put("iknow", read.contains(lid + "/" + uid(user)) ? "1" : "0");
				list.add(notice);
			}
		}
		return BackendServer.page(f, list);
	}

	/** The user (uid) confirms notice sid. */
	static JSONObject readSchoolNotice(Form f) {
		JSONObject user = byUid(f.str("uid"));
		JSONObject notice = post(f.str("sid"));
		if (user == null || notice == null || !notice.getString("stype").startsWith("2")) {
			return BackendServer.fail("通知不存在");
		}
		read.add(f.str("sid") + "/" + uid(user));
		return BackendServer.ok();
	}

	/** The school's public accounts: its teachers who published articles (sfrm 22). */
	static JSONObject findSchoolPublicNumList(Form f) {
		String schid = f.str("schid").isEmpty() ? "00001" : f.str("schid");
		Map<String, JSONObject> accounts = new LinkedHashMap<String, JSONObject>();
		for (int i = posts.size() - 1; i >= 0; i--) {
			JSONObject post = posts.get(i);
			if (post.getString("schid").equals(schid) && post.getString("sfrm").equals("22")) {
				JSONObject account = accounts.get(post.getString("uid"));
				if (account == null) {
					JSONObject user = byUid(post.getString("uid"));
					account = new JSONObject(true);
					account.put("id", post.getString("uid"));
					account.put("uid", post.getString("uid"));
					account.put("cname", user.getString("name"));
					account.put("description", post.getString("departname"));
					account.put("nipicurl", user.getString("napicurl"));
					account.put("schid", schid);
					account.put("originalcnt", 0);
					int fans = 0;
					for (JSONObject c : campus.values()) {
						fans += c.containsKey("follows") && c.getJSONArray("follows").contains(post.getString("uid")) ? 1 : 0;
					}
					account.put("funscnt", fans);
					accounts.put(post.getString("uid"), account);
				}
				account.put("originalcnt", account.getIntValue("originalcnt") + 1);
			}
		}
		return BackendServer.page(f, new ArrayList<JSONObject>(accounts.values()));
	}
}

// Stand-in backend: the endpoints of the app's profile screens (see BackendServer for the envelope and the store):
// base info and its edits (important fields wait for review), the resume (its fields, the server-rendered
// page jsp/PersonResume.jsp and the Word export by mail), payroll records and leader evaluations.
// What these endpoints keep lives in the user records, so BackendServer.reset() forgets it with them:
// "englishname", "reviews" {type -> pending change}, "resume" {field -> text}, "evaluations" (about this
// user, newest first), "payrolllog" (formal payroll changes) and "outbox" (mails sent; no mail leaves here).
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class Profile {

	static final String[] RESUME_TEXT = { "foreignlanguage", "characters", "ability", "proudexp" };
	static final String[] RESUME_LISTS = { "educationexp", "schoolpractice", "workexp", "projectexp", "trainexp",
			"overseasexp", "winningexp" };
	static final String[] RESUME_PROFILE = { "name", "napicurl", "realnapicurl", "sex", "position",
			"loginphone", "email", "edubackground", "political", "nation", "hkaddress", "address", "qq", "marital" };
	// updateImportantMessage's types and the user field each one changes once approved
	static final String[] REVIEW_FIELDS = { "loginphone", "gradate", "school", "edubackground", "profession" };

	static void register() {
		BackendServer.on("findBasicinfo", Profile::findBasicinfo);
		BackendServer.on("updateImportantMessage", Profile::updateImportantMessage);
		BackendServer.on("updateMyselfMessage", Profile::updateMyselfMessage);
		BackendServer.on("findUserResume", Profile::findUserResume);
		BackendServer.on("updateUserResume", Profile::updateUserResume);
		BackendServer.on("resumeWordExport", Profile::resumeWordExport);
		BackendServer.on("PersonResume.jsp", Profile::personResume);
		BackendServer.on("findUserPayrollList", Profile::findUserPayrollList);
		BackendServer.on("findLeaderevaluateList", Profile::findLeaderevaluateList);
		BackendServer.on("addLeaderevaluate", Profile::addLeaderevaluate);
		BackendServer.on("updateLeaderevaluate", Profile::updateLeaderevaluate);
		BackendServer.on("delLeaderevaluate", Profile::delLeaderevaluate);
	}

	// ---- for tests and the HR side (no app screen adds staff) ----

	/** Adds a not yet activated employee to the company and department of colleaguePhone; returns the userid. */
	public static String addEmployee(String colleaguePhone, String phone, String name, String positionlevel) {
		synchronized (BackendServer.LOCK) {
			JSONObject colleague = BackendServer.users.get(BackendServer.userByPhone.get(colleaguePhone));
			JSONObject user = BackendServer.newUser(BackendServer.newId(), phone, name,
					BackendServer.companies.get(colleague.getString("companyid")),
					BackendServer.departments.get(colleague.getString("departmentid")));
			user.put("positionlevel", positionlevel);
			user.put("roleid", "99");
			return user.getString("userid");
		}
	}

	/** The mails the user of phone sent (to, subject, attachment = URL of the Word file), oldest first. */
	public static List<JSONObject> sentMails(String phone) {
		synchronized (BackendServer.LOCK) {
			JSONObject user = BackendServer.users.get(BackendServer.userByPhone.get(phone));
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (Object mail : list(user, "outbox")) {
				out.add((JSONObject) mail);
			}
			return out;
		}
	}

	// ---- helpers ----

	static JSONObject obj(JSONObject user, String key) {
		JSONObject o = user.getJSONObject(key);
		if (o == null) {
			o = new JSONObject(true);
			user.put(key, o);
		}
		return o;
	}

	static JSONArray list(JSONObject user, String key) {
		JSONArray a = user.getJSONArray(key);
		if (a == null) {
			a = new JSONArray();
			user.put(key, a);
		}
		return a;
	}

	static String str(JSONObject o, String key) {
		String value = o == null ? null : o.getString(key);
		return value == null ? "" : value;
	}

	static boolean sameCompany(JSONObject a, JSONObject b) {
		return a != null && b != null && a.getString("companyid").equals(b.getString("companyid"));
	}

	/** The user whose resume viewer may see, or null with the reason in why[0]. */
	static JSONObject resumeOwner(JSONObject viewer, String userid, String[] why) {
		JSONObject owner = BackendServer.users.get(userid);
		if (!sameCompany(viewer, owner)) {
			why[0] = "没有这个同事";
			return null;
		}
		if (owner != viewer && "00".equals(owner.getString("accessresume"))) {
			why[0] = "对方未公开简历";
			return null;
		}
		return owner;
	}

	static String resumeField(JSONObject user, String key) {
		String value = str(user.getJSONObject("resume"), key);
		return value.isEmpty() && isList(key) ? "[]" : value;
	}

	static boolean isList(String key) {
		for (String k : RESUME_LISTS) {
			if (k.equals(key)) {
				return true;
			}
		}
		return false;
	}

	// ---- base info ----

	static JSONObject findBasicinfo(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject department = BackendServer.departments.get(user.getString("departmentid"));
		JSONObject parent = department == null ? null : BackendServer.departments.get(department.getString("parentid"));
		JSONObject company = BackendServer.companies.get(user.getString("companyid"));
		JSONObject data = new JSONObject(true);
		for (String key : new String[] { "name", "englishname", "employeenum", "loginphone", "address", "position",
				"positionlevel", "hrname", "gradate", "school", "edubackground", "profession", "entrydate",
				"positivedate", "contractenddate", "urgentcontact", "urgentcontactphone", "qq", "realnapicurl", "project" }) {
			data.put(key, str(user, key));
		}
		// unknown dates are left out (null): the app computes the contract length from them
		for (String key : new String[] { "entrydate", "contractenddate" }) {
			if (str(user, key).isEmpty()) {
				data.remove(key);
			}
		}
		data.put("companyemail", str(company, "companyemail"));
		data.put("city", str(user, "locationname"));
		data.put("departmentname", str(department, "departmentname"));
		data.put("departhead", str(department, "departhead"));
		data.put("departmentleader", str(parent, "departhead"));
		// members: the staff of the departments this user heads
		JSONArray members = new JSONArray();
		for (JSONObject other : BackendServer.users.values()) {
			JSONObject dep = BackendServer.departments.get(other.getString("departmentid"));
			if (other != user && dep != null && user.getString("userid").equals(dep.getString("departheadid"))) {
				members.add(new JSONObject(true).fluentPut("userid", other.getString("userid")).fluentPut("name",
						other.getString("name")));
			}
		}
		data.put("members", members.toJSONString());
		return BackendServer.ok(data);
	}

	/** A change of phone, graduation date, school, education or major: kept for HR's review, one per type. */
	static JSONObject updateImportantMessage(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		int type = f.str("type").matches("0[1-5]") ? Integer.parseInt(f.str("type")) : 0;
		if (type == 0) {
			return BackendServer.fail("未知的信息类型");
		}
		String value = f.str("newmessage").trim();
		if (value.isEmpty()) {
			return BackendServer.fail("输入不能为空");
		}
		if (type == 1 && !value.equals(user.getString("loginphone")) && BackendServer.userByPhone.containsKey(value)) {
			return BackendServer.fail("该手机号已注册");
		}
		JSONObject reviews = obj(user, "reviews");
		if (reviews.containsKey(f.str("type"))) {
			return BackendServer.ok().fluentPut("msg", "请勿重复提交审核");
		}
		reviews.put(f.str("type"), new JSONObject(true).fluentPut("field", REVIEW_FIELDS[type - 1])
				.fluentPut("oldmessage", str(user, REVIEW_FIELDS[type - 1])).fluentPut("newmessage", value)
				.fluentPut("createdate", BackendServer.now()));
		return BackendServer.ok().fluentPut("msg", "已提交审核");
	}

	/** English name or address: changed at once. */
	static JSONObject updateMyselfMessage(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		String key = f.has("englishname") ? "englishname" : f.has("address") ? "address" : null;
		if (key == null || f.str(key).trim().isEmpty()) {
			return BackendServer.fail("输入不能为空");
		}
		user.put(key, f.str(key).trim());
		return BackendServer.ok();
	}

	// ---- resume ----

	/** data: [profile, resume]; the app merges the items in order. */
	static JSONObject findUserResume(Form f) {
		JSONObject viewer = BackendServer.currentUser(f);
		if (viewer == null) {
			return BackendServer.fail("请重新登录");
		}
		String[] why = new String[1];
		JSONObject owner = resumeOwner(viewer, f.str("userid"), why);
		if (owner == null) {
			return BackendServer.fail(why[0]);
		}
		JSONObject profile = BackendServer.pick(owner, RESUME_PROFILE);
		String height = str(owner, "height");
		profile.put("height", height.matches("\\d{1,3}") ? Integer.parseInt(height) : 0);
		JSONObject resume = new JSONObject(true);
		for (String key : RESUME_TEXT) {
			resume.put(key, resumeField(owner, key));
		}
		for (String key : RESUME_LISTS) {
			resume.put(key, resumeField(owner, key));
		}
		JSONArray data = new JSONArray();
		data.add(profile);
		data.add(resume);
		return BackendServer.ok(data);
	}

	/** Sets the resume fields sent: plain text, or JSON text [{startTime,endTime,company,job,describe}]. */
	static JSONObject updateUserResume(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject changes = new JSONObject(true);
		for (String key : RESUME_TEXT) {
			if (f.has(key)) {
				changes.put(key, f.str(key).trim());
			}
		}
		for (String key : RESUME_LISTS) {
			if (f.has(key)) {
				try {
					for (Object item : JSON.parseArray(f.str(key).isEmpty() ? "[]" : f.str(key))) {
						if (!(item instanceof JSONObject)) {
							return BackendServer.fail("简历格式错误");
						}
					}
				} catch (Exception e) {
					return BackendServer.fail("简历格式错误");
				}
				changes.put(key, f.str(key));
			}
		}
		if (changes.isEmpty()) {
			return BackendServer.fail("没有要修改的简历内容");
		}
		obj(user, "resume").putAll(changes);
		return BackendServer.ok();
	}

	/** E-mails the resume of userid as a Word file to mail (kept in the sender's outbox here). */
	static JSONObject resumeWordExport(Form f) {
		JSONObject viewer = BackendServer.currentUser(f);
		if (viewer == null) {
			return BackendServer.fail("请重新登录");
		}
		String mail = f.str("mail").trim();
		if (!mail.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
			return BackendServer.fail("请输入正确的邮箱地址");
		}
		String[] why = new String[1];
		JSONObject owner = resumeOwner(viewer, f.str("userid"), why);
		if (owner == null) {
			return BackendServer.fail(why[0]);
		}
		// Word opens an HTML document saved as .doc
		BackendServer.StoredFile file = new BackendServer.StoredFile();
		file.bytes = resumeHtml(owner).getBytes(StandardCharsets.UTF_8);
		file.contentType = "application/msword";
		String name = "resume_" + BackendServer.newId() + ".doc";
		BackendServer.files.put(name, file);
		list(viewer, "outbox").add(new JSONObject(true).fluentPut("to", mail)
				.fluentPut("subject", str(owner, "name") + "的简历").fluentPut("attachment", BackendServer.fileUrl(name)));
		return BackendServer.ok();
	}

	/** GET jsp/PersonResume.jsp?userid=&authId=: the resume as an HTML page (an error page when not allowed). */
	static JSONObject personResume(Form f) {
		JSONObject viewer = BackendServer.currentUser(f);
		String[] why = { "请重新登录" };
		JSONObject owner = viewer == null ? null : resumeOwner(viewer, f.str("userid"), why);
		String html = owner != null ? resumeHtml(owner)
				: "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"></head><body><p>" + esc(why[0]) + "</p></body></html>";
		return BackendServer.ok().fluentPut("html", html);
	}

	static String resumeHtml(JSONObject user) {
		JSONObject department = BackendServer.departments.get(user.getString("departmentid"));
		StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>");
		b.append(esc(str(user, "name"))).append("的简历</title></head><body><h1>").append(esc(str(user, "name")))
				.append("</h1><p>").append(esc(str(department, "departmentname"))).append(' ')
				.append(esc(str(user, "position"))).append("</p><p>").append(esc(str(user, "loginphone"))).append(' ')
				.append(esc(str(user, "email"))).append("</p>");
		String[] titles = { "外语水平", "性格特点", "能力特长", "骄傲事迹" };
		for (int i = 0; i < RESUME_TEXT.length; i++) {
			String text = resumeField(user, RESUME_TEXT[i]);
			if (!text.isEmpty()) {
				b.append("<h2>").append(titles[i]).append("</h2><p>").append(esc(text)).append("</p>");
			}
		}
		String[] listTitles = { "教育背景", "校园实践", "工作经历", "项目经历", "培训经历", "海外经历", "获奖经历" };
		for (int i = 0; i < RESUME_LISTS.length; i++) {
			JSONArray items = JSON.parseArray(resumeField(user, RESUME_LISTS[i]));
			if (items.isEmpty()) {
				continue;
			}
			b.append("<h2>").append(listTitles[i]).append("</h2><ul>");
			for (Object o : items) {
				JSONObject item = (JSONObject) o;
				b.append("<li>").append(esc(str(item, "startTime")));
				if (!str(item, "endTime").isEmpty()) {
					b.append('-').append(esc(str(item, "endTime")));
				}
				for (String key : new String[] { "company", "job", "describe" }) {
					if (!str(item, key).isEmpty() && !"无".equals(str(item, key))) {
						b.append(' ').append(esc(str(item, key)));
					}
				}
				b.append("</li>");
			}
			b.append("</ul>");
		}
		return b.append("</body></html>").toString();
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---- payroll ----

	/** data: [[{entrydate, hrname, positivedate, count}], [{createdate, olddata, newdata}...]]. */
	static JSONObject findUserPayrollList(Form f) {
		JSONObject viewer = BackendServer.currentUser(f);
		if (viewer == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject user = BackendServer.users.get(f.str("userid"));
		if (!sameCompany(viewer, user)) {
			return BackendServer.fail("没有这个同事");
		}
		// The formal payroll's changes: the first from the probation payroll on the positive date,
		// each later one on the day it is first seen here.
		JSONArray log = list(user, "payrolllog");
		String formal = str(user, "formalpayroll");
		String last = log.isEmpty() ? str(user, "trypayroll") : log.getJSONObject(log.size() - 1).getString("newdata");
		if (!formal.isEmpty() && !last.isEmpty() && !formal.equals(last)) {
			String date = log.isEmpty() && !str(user, "positivedate").isEmpty() ? str(user, "positivedate")
					: new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			log.add(new JSONObject(true).fluentPut("createdate", date).fluentPut("olddata", last).fluentPut("newdata", formal));
		}
		JSONObject person = new JSONObject(true);
		for (String key : new String[] { "entrydate", "hrname", "positivedate" }) {
			person.put(key, str(user, key).isEmpty() ? null : str(user, key));
		}
		person.put("count", log.size());
		JSONArray first = new JSONArray();
		first.add(person);
		JSONArray data = new JSONArray();
		data.add(first);
		data.add(log);
		return BackendServer.ok(data);
	}

	// ---- leader evaluations ----

	static int level(JSONObject user) {
		String digits = str(user, "positionlevel").replaceAll("[^0-9]", "");
		return digits.isEmpty() || digits.length() > 9 ? 0 : Integer.parseInt(digits);
	}

	/** The evaluation pid and the user it is about, or null. */
	static JSONObject[] evaluation(String pid) {
		for (JSONObject user : BackendServer.users.values()) {
			JSONArray evaluations = user.getJSONArray("evaluations");
			for (Object o : evaluations == null ? new JSONArray() : evaluations) {
				if (((JSONObject) o).getString("pid").equals(pid)) {
					return new JSONObject[] { (JSONObject) o, user };
				}
			}
		}
		return null;
	}

	/** The evaluations written about userid, newest first. */
	static JSONObject findLeaderevaluateList(Form f) {
		JSONObject viewer = BackendServer.currentUser(f);
		if (viewer == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject user = BackendServer.users.get(f.str("userid"));
		if (!sameCompany(viewer, user)) {
			return BackendServer.fail("没有这个同事");
		}
		return BackendServer.ok(list(user, "evaluations"));
	}

	/** One evaluation per leader and colleague, by a leader of a higher level. */
	static JSONObject addLeaderevaluate(Form f) {
		JSONObject leader = BackendServer.currentUser(f);
		if (leader == null) {
			return BackendServer.fail("请重新登录");
		}
		JSONObject user = BackendServer.users.get(f.str("touserid"));
		if (!sameCompany(leader, user) || user == leader) {
			return BackendServer.fail("没有这个同事");
		}
		if (f.str("content").trim().isEmpty()) {
			return BackendServer.fail("你还未输入评价内容");
		}
		if (level(leader) <= level(user)) {
			return BackendServer.fail("只能评价职级低于自己的同事");
		}
		JSONArray evaluations = list(user, "evaluations");
		for (Object o : evaluations) {
			if (leader.getString("userid").equals(((JSONObject) o).getString("userid"))) {
				return BackendServer.fail("你已评价过此同事");
			}
		}
		evaluations.add(0, new JSONObject(true).fluentPut("pid", BackendServer.newId())
				.fluentPut("content", f.str("content").trim()).fluentPut("userid", leader.getString("userid"))
				.fluentPut("touserid", user.getString("userid")));
		return BackendServer.ok();
	}

	/** The evaluation pid if the signed-in user (leaderid) wrote it; else null with the reason in why[0]. */
	static JSONObject[] ownEvaluation(Form f, String[] why) {
		JSONObject leader = BackendServer.currentUser(f);
		JSONObject[] found = evaluation(f.str("pid"));
		if (leader == null) {
			why[0] = "请重新登录";
		} else if (found == null) {
			why[0] = "评价不存在";
		} else if (!leader.getString("userid").equals(found[0].getString("userid"))
				|| !f.str("leaderid").equals(found[0].getString("userid"))) {
			why[0] = "只能修改自己的评价";
		} else {
			return found;
		}
		return null;
	}

	static JSONObject updateLeaderevaluate(Form f) {
		String[] why = new String[1];
		JSONObject[] found = ownEvaluation(f, why);
		if (found == null) {
			return BackendServer.fail(why[0]);
		}
		if (f.str("content").trim().isEmpty()) {
			return BackendServer.fail("你还未输入评价内容");
		}
		found[0].put("content", f.str("content").trim());
		return BackendServer.ok();
	}

	static JSONObject delLeaderevaluate(Form f) {
		String[] why = new String[1];
		JSONObject[] found = ownEvaluation(f, why);
		if (found == null) {
			return BackendServer.fail(why[0]);
		}
		list(found[1], "evaluations").remove(found[0]);
		return BackendServer.ok();
	}
}

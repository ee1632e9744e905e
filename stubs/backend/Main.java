// Stand-in backend: the endpoints of the app's main screens (see BackendServer for the envelope and the store):
// the home app menu (findAppMenu) and the small HTML pages its web tiles open, feedback (addSuggestion),
// the place of the caller (ipInfo) and the push device token (deviceToken).
//
// A company's menu pages are news items in Feed.news (companyid "" keeps them out of the company's lists,
// "menupage" names company and tile), made on the company's first findAppMenu; comments, praise and
// favourites of the news pages go through Interaction like any item. Each page is served as HTML under
// its own last path segment "h5_<companyid>_<tile>".
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class Main {

	/** The company's app menu: name, type ("01" web tile, "02" by name), menuorder, count key (web pages). */
	static final String[][] MENU = { { "公司概况", "01", "1", "countCompanyprofile" },
			{ "员工手册", "01", "2", "countEmployeehandbook" }, { "公司业务", "01", "3", "countCompanybusiness" },
			{ "信息安全", "01", "4", "countInformationsafety" }, { "职业发展", "01", "5", "countCareerdevelopment" },
			{ "问题求助", "02", "6", null }, { "打卡", "02", "7", null }, { "基本信息", "02", "8", null },
			{ "工资条", "02", "9", null }, { "五险一金", "02", "10", null } };
	/** Tiles before this index are the company's pages (news items); the payroll tiles are pages of the viewer. */
	static final int COMPANY_PAGES = 5;

	/** Suggestions sent with addSuggestion, oldest first. */
	static final List<JSONObject> suggestions = new ArrayList<JSONObject>();
	/** Device token -> userid of the last (legacy) login that carried it. */
	static final Map<String, String> deviceLogins = new HashMap<String, String>();

	// province (or municipality), city, district of an address such as 广东省深圳市南山区科技园
	static final Pattern PROVINCE = Pattern.compile("(北京市|天津市|上海市|重庆市|.+?(?:省|自治区|特别行政区))");
	static final Pattern CITY = Pattern.compile(".+?(?:自治州|地区|盟|市|州)");
	static final Pattern DISTRICT = Pattern.compile(".+?(?:区|县|旗|市)");

	static void register() {
		BackendServer.on("findAppMenu", Main::findAppMenu);
		BackendServer.on("addSuggestion", Main::addSuggestion);
		BackendServer.on("ipInfo", Main::ipInfo);
		BackendServer.on("deviceToken", Main::deviceToken);
		// The legacy login carries the device token that deviceToken then sends alone.
		final BackendServer.Handler login = BackendServer.HANDLERS.get("login");
		BackendServer.on("login", f -> rememberDevice(f, login.handle(f)));
	}

	// ---- for tests and the push side ----

	/** The push device token stored for the user of phone, or null. */
	public static String deviceTokenOf(String phone) {
		synchronized (BackendServer.LOCK) {
			String userid = BackendServer.userByPhone.get(phone);
			JSONObject user = userid == null ? null : BackendServer.users.get(userid);
			return user == null ? null : user.getString("device_tokens");
		}
	}

	/** The suggestions the user of phone sent, oldest first. */
	public static List<JSONObject> suggestionsOf(String phone) {
		synchronized (BackendServer.LOCK) {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject s : suggestions) {
				if (s.getString("userid").equals(BackendServer.userByPhone.get(phone))) {
					out.add(s);
				}
			}
			return out;
		}
	}

	// ---- app menu ----

	static boolean newer(String date, String oldtime) {
		return oldtime.isEmpty() || (date != null && date.compareTo(oldtime) > 0);
	}

	static String pageName(String companyid, int tile) {
		return "h5_" + companyid + "_" + tile;
	}

	/** The news item of a company page, made (and its page served) when missing. */
	static JSONObject companyPage(JSONObject company, int tile) {
		String key = company.getString("companyid") + "/" + MENU[tile][0];
		for (JSONObject item : Feed.news) {
			if (key.equals(item.getString("menupage"))) {
				return item;
			}
		}
		JSONObject item = new JSONObject(true);
		item.put("newid", BackendServer.newId());
		item.put("sfrm", Feed.NOTICE);
		item.put("companyid", "");
		item.put("menupage", key);
		item.put("title", MENU[tile][0]);
		item.put("contenttext", "");
		item.put("contenturl", BackendServer.baseUrl() + pageName(company.getString("companyid"), tile));
		item.put("distype", "04");
		item.put("userid", "");
		item.put("name", company.getString("companyname"));
		// the company's pages are there since the company is
		item.put("createdate", company.getString("createdate"));
		item.put("publishdate", company.getString("createdate"));
		item.put("delflg", "00");
		for (String counter : new String[] { "commentcnt", "counthit", "hintcnt", "praisecnt", "reportcnt", "repostcnt" }) {
			item.put(counter, 0);
		}
		Feed.news.add(item);
		return item;
	}

	/** authId, type, oldtime: the tiles and, per tile with a red point, what is new since oldtime. */
	static JSONObject findAppMenu(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		final String companyid = user.getString("companyid");
		JSONObject company = BackendServer.companies.get(companyid);
		String oldtime = f.str("oldtime");
		JSONObject answer = BackendServer.ok();
		JSONArray data = new JSONArray();
		for (int i = 0; i < MENU.length; i++) {
			final int tile = i;
			boolean page = i < COMPANY_PAGES || "工资条".equals(MENU[i][0]) || "五险一金".equals(MENU[i][0]);
			if (page) {
				BackendServer.on(pageName(companyid, tile), form -> page(companyid, tile, form));
			}
			if (i < COMPANY_PAGES) {
				answer.put(MENU[i][3], newer(companyPage(company, i).getString("publishdate"), oldtime) ? 1 : 0);
			}
			data.add(new JSONObject(true).fluentPut("name", MENU[i][0]).fluentPut("icon", "")
					.fluentPut("type", MENU[i][1]).fluentPut("menuorder", Integer.parseInt(MENU[i][2]))
					.fluentPut("request", page ? BackendServer.baseUrl() + pageName(companyid, tile) : ""));
		}
		// questions colleagues asked since oldtime
		int problems = 0;
		for (JSONObject p : Help.problems) {
			if ("01".equals(p.getString("type")) && "00".equals(p.getString("delflg"))
					&& companyid.equals(p.getString("companyid")) && !user.getString("userid").equals(p.getString("userid"))
					&& newer(p.getString("createdate"), oldtime)) {
				problems++;
			}
		}
		// payroll changes since oldtime
		int payroll = 0;
		if (user.get("payrolllog") instanceof List) {
			for (Object entry : (List<?>) user.get("payrolllog")) {
				if (newer(((JSONObject) entry).getString("createdate"), oldtime)) {
					payroll++;
				}
			}
		}
		return answer.fluentPut("data", data).fluentPut("countProblem", problems).fluentPut("countPayroll", payroll);
	}

	/** GET h5_<companyid>_<tile>?authId=: the tile's page for the viewer. */
	static JSONObject page(String companyid, int tile, Form f) {
		JSONObject viewer = BackendServer.currentUser(f);
		JSONObject company = BackendServer.companies.get(companyid);
		String title = MENU[tile][0];
		StringBuilder body = new StringBuilder();
		if (viewer == null || company == null || !companyid.equals(viewer.getString("companyid"))) {
			body.append(p("请重新登录"));
		} else if (tile < COMPANY_PAGES) {
			JSONObject item = companyPage(company, tile);
			if (tile == 0) {
				body.append(row("公司名称", company.getString("companyname"))).append(row("简称", company.getString("companynick")))
						.append(row("公司类型", company.getString("companytype"))).append(row("公司规模", company.getString("companysize")))
						.append(row("所属行业", company.getString("industrytype"))).append(row("邮箱", company.getString("companyemail")));
			} else if (tile == 1) {
				body.append(p("部门"));
				for (JSONObject d : BackendServer.departments.values()) {
					if (companyid.equals(d.getString("companyid"))) {
						body.append(row(d.getString("departmentname"), d.getString("departhead")));
					}
				}
			}
			body.append(p(item.getString("contenttext").isEmpty() ? "暂无内容" : item.getString("contenttext")));
			if (Integer.parseInt(MENU[tile][2]) > 2) {
				// the news page tells the app its news (the bottom bar's comment, praise and favourite act on it)
				JSONObject news = new JSONObject(true);
				for (String key : new String[] { "newid", "commentcnt", "praisecnt", "repostcnt", "contenturl" }) {
					news.put(key, item.get(key));
				}
				body.append("<script>if (window.mf_js) { mf_js.getNewsid('")
						.append(news.toJSONString().replace("\\", "\\\\").replace("'", "\\'")).append("'); }</script>");
			}
		} else if ("工资条".equals(title)) {
			body.append(row("姓名", viewer.getString("name"))).append(row("试用期工资", viewer.getString("trypayroll")))
					.append(row("转正工资", viewer.getString("formalpayroll")));
			if (viewer.get("payrolllog") instanceof List) {
				for (Object entry : (List<?>) viewer.get("payrolllog")) {
					JSONObject e = (JSONObject) entry;
					body.append(row(e.getString("createdate"), e.getString("olddata") + " → " + e.getString("newdata")));
				}
			}
		} else {
			body.append(row("姓名", viewer.getString("name"))).append(row("参保日期", viewer.getString("insurancedate")));
		}
		return BackendServer.ok().fluentPut("html", html(title, "<h1>" + esc(title) + "</h1>" + body));
	}

	/** An HTML page with this title and body. */
	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + esc(title) + "</title></head><body>" + body
				+ "</body></html>";
	}

	static String p(String text) {
		return "<p>" + esc(text) + "</p>";
	}

	static String row(String label, String value) {
		return "<p>" + esc(label) + ": " + esc(value == null ? "" : value) + "</p>";
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---- feedback ----

	/** content, stype, continfo (contact), version, device, position ("01" to the company, "02" personal). */
	static JSONObject addSuggestion(Form f) {
		JSONObject user = BackendServer.currentUser(f);
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		if (f.str("content").trim().isEmpty()) {
			return BackendServer.fail("请输入建议");
		}
		JSONObject s = new JSONObject(true);
		for (String key : new String[] { "content", "stype", "continfo", "version", "device", "position" }) {
			s.put(key, f.str(key));
		}
		s.put("userid", user.getString("userid"));
		s.put("companyid", user.getString("companyid"));
		s.put("createdate", BackendServer.now());
		suggestions.add(s);
		return BackendServer.ok();
	}

	// ---- place and device ----

	/**
	 * province, city, district of the caller's place: the address the request sends, else the device's
	 * location setting (system properties location.address, location.city, as the location stand-in).
	 */
	static JSONObject ipInfo(Form f) {
		String address = f.str("address").trim();
		if (address.isEmpty()) {
			address = System.getProperty("location.address", "").trim();
		}
		String city = f.has("city") ? f.str("city").trim() : System.getProperty("location.city", "").trim();
		if (address.isEmpty() && city.isEmpty()) {
			return BackendServer.fail("无法确定您的位置");
		}
		String province = "";
		String district = "";
		Matcher m = PROVINCE.matcher(address);
		int at = 0;
		if (m.lookingAt()) {
			province = m.group(1);
			at = m.end();
			if (province.matches("北京市|天津市|上海市|重庆市")) {
				city = province;
			}
		}
		m = CITY.matcher(address).region(at, address.length());
		if (!province.equals(city) && m.lookingAt()) {
			city = m.group();
			at = m.end();
		}
		m = DISTRICT.matcher(address).region(at, address.length());
		if (m.lookingAt()) {
			district = m.group();
		}
		return BackendServer.ok().fluentPut("province", province).fluentPut("city", city).fluentPut("district", district);
	}

	/** Keeps which user logged in with the device token the legacy login sends. */
	static JSONObject rememberDevice(Form f, JSONObject answer) {
		JSONObject user = BackendServer.userByPhone.containsKey(f.str("loginname"))
				? BackendServer.users.get(BackendServer.userByPhone.get(f.str("loginname"))) : null;
		if ("00".equals(answer.getString("code")) && user != null && !f.str("device_tokens").isEmpty()) {
			deviceLogins.put(f.str("device_tokens"), user.getString("userid"));
		}
		return answer;
	}

	/** device_tokens (authId when sent): stores the push token for the user (the last login with it). */
	static JSONObject deviceToken(Form f) {
		String token = f.str("device_tokens").trim();
		if (token.isEmpty()) {
			return BackendServer.fail("缺少设备标识");
		}
		JSONObject user = BackendServer.currentUser(f);
		if (user == null && deviceLogins.containsKey(token)) {
			user = BackendServer.users.get(deviceLogins.get(token));
		}
		if (user == null) {
			return BackendServer.fail("请重新登录");
		}
		user.put("device_tokens", token);
		return BackendServer.ok();
	}
}

// Stand-in for the app's backend server: a small working HTTP server on 127.0.0.1 (the JDK's
// com.sun.net.httpserver), started in the same JVM. It keeps in memory what requests send and
// answers from it: registration creates what login, lists and details later return.
//
// Envelope (the one network.RequestHelper reads): every answer is a JSON object
//   {"code":"00"|other, "msg":"...", "data":..., <extra top-level keys such as urls, time, companynick>}
// code "00" = success (the caller gets the whole object); any other code = failure, msg is the
// message. Requests: POST form-urlencoded or multipart, or GET query. Dispatch is on the LAST path
// segment (host and prefixes are ignored); repeated keys are tolerated (the last value wins).
// Uploaded files are served by GET /files/<name>. SMS can't be sent here: sendCheckCode prints the
// code and keeps it for lastCheckCode(phone).
package backend;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMGroupManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class BackendServer {

	/** One endpoint: reads the request's form and returns the answer (built with ok() / fail()). */
	public interface Handler {
		JSONObject handle(Form form) throws Exception;
	}

	/** Endpoints by last path segment. Adding one: on("name", SomeClass::method). */
	static final Map<String, Handler> HANDLERS = new HashMap<String, Handler>();

	// Same key string and IV as MyApplication.decryptString / util.DesDecryptor (3DES-CBC, hex).
	static final String LOGIN_KEY = "PLACEHOLDER_KEY_24_CHARS";
	static final String LOGIN_IV = "01234567";
	static final long CODE_VALID_MS = 10 * 60 * 1000L;

	static class CheckCode {
		String code;
		long sentAt;
		boolean verified;
		boolean used;
	}

	static class StoredFile {
		byte[] bytes;
		String contentType;
	}

	// In-memory store. Users are flat records holding every profile field; login splits them.
	static final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
	static final Map<String, String> userByPhone = new HashMap<String, String>();
	static final Map<String, JSONObject> companies = new LinkedHashMap<String, JSONObject>();
	static final Map<String, JSONObject> departments = new LinkedHashMap<String, JSONObject>();
	static final Map<String, String> sessions = new HashMap<String, String>(); // authId -> userid
	static final Map<String, CheckCode> checkCodes = new HashMap<String, CheckCode>();
	static final Map<String, StoredFile> files = new HashMap<String, StoredFile>();
	static final Object LOCK = new Object();
	static final int PAGE_SIZE = 10;

	// Login's objects and the ColleagueUser fields each carries (users' records hold them).
	static final String[] TOP = { "ip", "gps", "stamp" };
	static final String[] USER = { "userid", "loginphone", "password", "name", "napicurl", "realnapicurl",
			"email", "descrip", "status", "rulesstatus", "identity", "createdate", "lastlogintime", "logintime",
			"loginnum" };
	static final String[] USERINFO = { "userid", "sex", "birthday", "urgentcontact", "urgentcontactphone",
			"nationality", "nation", "bankcard", "bankname", "political", "height", "school", "gradate",
			"profession", "professiontype", "edubackground", "testimonials", "hktype", "hkaddress", "address",
			"marital", "ability", "characters", "workexp", "overseasexp", "industry", "exindustry", "exposition",
			"archives", "qq" };
	static final String[] USERCOMINFO = { "userid", "companyid", "departmentid", "position", "positionlevel",
			"positiontype", "roleid", "employeenum", "entrydate", "positivedate", "turnoverdate", "probation",
			"contractenddate", "insurancedate", "bankcarddate", "trypayroll", "formalpayroll", "expayroll",
			"employeestatus", "employeetype", "workaddress", "attendaddress", "location", "locationname",
			"locationqunliaoid", "hrname", "hrpath", "yearvacation", "levelcode", "levellev", "levelnum",
			"exworkplace" };
	static final String[] USERZONE = { "userid", "zonepicurl", "back", "praisenum", "unreadnum" };
	static final String[] PRIVACY = { "userid", "accessmessage", "accessmyshareflg", "accessresume",
			"accessworkspace" };
	static final String[] DEPARTMENT = { "departmentid", "departmentname", "depqunliaoid", "departheadid",
			"departhead", "parentid" };
	static final String[] COMPANY = { "companyid", "companyname", "companynick", "companytype", "companysize",
			"companylogo", "companyemail", "companyheadid", "companyqunliaoid", "industrytype",
			"bootinterfaceurl" };
	static final String[] INT_FIELDS = { "praisenum", "unreadnum" };

	private static HttpServer server;
	private static ExecutorService executor;
	private static String baseUrl;
	private static final SecureRandom random = new SecureRandom();

	static {
		on("registeredCompany", BackendServer::registeredCompany);
		on("findUserIdByLoginphone", BackendServer::findUserIdByLoginphone);
		on("sendCheckCode", BackendServer::sendCheckCode);
		on("checkCheckCode", BackendServer::checkCheckCode);
		on("findTimeofCheckcode", BackendServer::findTimeofCheckcode);
		on("activationUser", BackendServer::activationUser);
		on("resetUserPw", BackendServer::resetUserPw);
		on("userLogin", BackendServer::userLogin);
		on("login", BackendServer::login);
		on("updateUserAllInfo", BackendServer::updateUserAllInfo);
		on("uploadFiles", BackendServer::uploadFiles);
		Feed.register();
		Space.register();
		Profile.register();
		Help.register();
		School.register();
		Interaction.register();
		Main.register();
	}

	// ---- public API ----

	/** Starts the server on an ephemeral port; returns the base URL "http://127.0.0.1:PORT/". */
	public static String start() throws IOException {
		return start(0);
	}

	/** Starts the server on the given port (0 = ephemeral); a running server is kept. */
	public static synchronized String start(int port) throws IOException {
		if (server != null) {
			return baseUrl;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		executor = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "backend-server");
				t.setDaemon(true);
				return t;
			}
		});
		server.setExecutor(executor);
		server.start();
		baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		System.out.println("[backend] listening on " + baseUrl);
		return baseUrl;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
			executor = null;
		}
	}

	/** Base URL of the running server, or null. */
	public static synchronized String baseUrl() {
		return baseUrl;
	}

	/** Forgets everything stored (accounts, sessions, codes, files). */
	public static void reset() {
		synchronized (LOCK) {
			users.clear();
			userByPhone.clear();
			companies.clear();
			departments.clear();
			sessions.clear();
			checkCodes.clear();
			files.clear();
			Feed.news.clear();
			School.reset();
			Interaction.reset();
			Space.reset();
			Help.reset();
		}
	}

	/** The last check code made for this phone (SMS stand-in), or null. */
	public static String lastCheckCode(String phone) {
		synchronized (LOCK) {
			CheckCode c = checkCodes.get(phone);
			return c == null ? null : c.code;
		}
	}

	/** Adds (or replaces) the endpoint answering the path segment name. */
	public static void on(String name, Handler handler) {
		synchronized (LOCK) {
			HANDLERS.put(name, handler);
		}
	}

	// ---- envelope and helpers for handlers ----

	public static JSONObject ok() {
		return new JSONObject(true).fluentPut("code", "00").fluentPut("msg", "成功");
	}

	public static JSONObject ok(Object data) {
		return ok().fluentPut("data", data);
	}

	public static JSONObject fail(String msg) {
		return new JSONObject(true).fluentPut("code", "01").fluentPut("msg", msg);
	}

	/** The user whose login session the request's authId names, or null. */
	public static JSONObject currentUser(Form form) {
		String userid = sessions.get(form.str("authId"));
		return userid == null ? null : users.get(userid);
	}

	public static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String fileUrl(String name) {
		return baseUrl + "files/" + name;
	}

	/** The page that pageNo (1-based) names, with its pager; past the last page a failure. */
	public static JSONObject page(Form form, List<JSONObject> items) {
		int pageNo = form.str("pageNo").isEmpty() ? 1 : Integer.parseInt(form.str("pageNo"));
		int totalPages = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		if (pageNo < 1 || pageNo > totalPages) {
			return fail("输入页码超出范围");
		}
		int from = (pageNo - 1) * PAGE_SIZE;
		JSONObject pager = new JSONObject(true).fluentPut("currentPage", pageNo).fluentPut("pageSize", PAGE_SIZE)
				.fluentPut("startRow", from).fluentPut("totalPages", totalPages).fluentPut("totalRows", items.size());
		return ok(new ArrayList<JSONObject>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))))
				.fluentPut("pager", pager);
	}

	/** A copy of keys from source; absent keys become "" (0 for the int fields). */
	static JSONObject pick(JSONObject source, String[] keys) {
		JSONObject out = new JSONObject(true);
		for (String key : keys) {
			Object value = source == null ? null : source.get(key);
			out.put(key, value != null ? value : isInt(key) ? (Object) 0 : "");
		}
		return out;
	}

	static boolean isInt(String key) {
		for (String k : INT_FIELDS) {
			if (k.equals(key)) {
				return true;
			}
		}
		return false;
	}

	// ---- HTTP ----

	static void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String[] segments = path.split("/");
			String name = segments.length == 0 ? "" : segments[segments.length - 1];
			if (segments.length >= 2 && "files".equals(segments[segments.length - 2])
					&& "GET".equalsIgnoreCase(exchange.getRequestMethod())) {
				serveFile(exchange, name);
				return;
			}
			int status = 200;
			JSONObject answer;
			try {
				Form form = Form.parse(exchange);
				synchronized (LOCK) {
					Handler handler = HANDLERS.get(name);
					if (handler == null) {
						status = 404;
						answer = fail("没有这个接口: " + name);
					} else {
						answer = handler.handle(form);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				status = 500;
				answer = fail("服务器错误: " + e);
			}
			System.out.println("[backend] " + name + " -> " + answer.getString("code") + " " + answer.getString("msg"));
			if (answer.get("html") instanceof String) { // a server-rendered page (jsp) is sent as HTML
				send(exchange, status, "text/html;charset=UTF-8", answer.getString("html").getBytes(StandardCharsets.UTF_8));
				return;
			}
			send(exchange, status, "application/json;charset=UTF-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	static void serveFile(HttpExchange exchange, String name) throws IOException {
		StoredFile file;
		synchronized (LOCK) {
			file = files.get(name);
		}
		if (file == null) {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 200, file.contentType, file.bytes);
		}
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	// ---- account endpoints ----

	static JSONObject registeredCompany(Form f) {
		String phone = f.str("loginphone").trim();
		if (phone.isEmpty() || f.str("companyname").isEmpty() || f.str("name").isEmpty()) {
			return fail("请填写公司名称、联系人和手机号");
		}
		if (userByPhone.containsKey(phone)) {
			return fail("该手机号已注册");
		}
		String userid = newId();
		JSONObject company = new JSONObject(true);
		company.put("companyid", newId());
		company.put("companyname", f.str("companyname"));
		company.put("companynick", f.has("companynick") && !f.str("companynick").isEmpty() ? f.str("companynick") : f.str("companyname"));
		company.put("companytype", f.str("companytype"));
		company.put("companysize", f.str("companysize"));
		company.put("industrytype", f.str("industrytype"));
		company.put("testimonials", f.str("testimonials")); // licence pictures (uploadFiles 03)
		company.put("companyemail", f.str("email"));
		company.put("companyheadid", userid);
		company.put("companyqunliaoid", "company" + company.getString("companyid"));
		company.put("createdate", now());
		companies.put(company.getString("companyid"), company);

		// The company's first department is the company itself, headed by the registering user.
		JSONObject department = new JSONObject(true);
		department.put("departmentid", newId());
		department.put("departmentname", company.getString("companyname"));
		department.put("depqunliaoid", "department" + department.getString("departmentid"));
		department.put("departheadid", userid);
		department.put("departhead", f.str("name"));
		department.put("parentid", "");
		department.put("companyid", company.getString("companyid"));
		departments.put(department.getString("departmentid"), department);
		// the chat service's groups of the company and the department, which the app joins after login
		EMGroupManager.serverCreateGroup(company.getString("companyqunliaoid"), company.getString("companynick"), userid);
		EMGroupManager.serverCreateGroup(department.getString("depqunliaoid"), department.getString("departmentname"), userid);

		JSONObject user = newUser(userid, phone, f.str("name"), company, department);
		user.put("email", f.str("email"));
		user.put("roleid", "41"); // the company's administrator (highest rank in ActivityColleagueSpace)
		return ok().fluentPut("msg", "注册成功，请用手机号" + phone + "激活账户");
	}

	/** Creates a not yet activated user in company and department. */
	static JSONObject newUser(String userid, String phone, String name, JSONObject company, JSONObject department) {
		JSONObject user = new JSONObject(true);
		for (String[] group : new String[][] { TOP, USER, USERINFO, USERCOMINFO, USERZONE, PRIVACY }) {
			user.putAll(pick(null, group));
		}
		user.put("userid", userid);
		user.put("loginphone", phone);
		user.put("name", name);
		user.put("companyid", company.getString("companyid"));
		user.put("departmentid", department.getString("departmentid"));
		user.put("status", "00"); // 00 not activated, 01 activated
		user.put("rulesstatus", "00");
		user.put("loginnum", "0");
		user.put("createdate", now());
		for (String key : PRIVACY) {
			if (key.startsWith("access")) {
				user.put(key, "01");
			}
		}
		users.put(userid, user);
		userByPhone.put(phone, userid);
		EMGroupManager.serverAddMember(company.getString("companyqunliaoid"), userid);
		EMGroupManager.serverAddMember(department.getString("depqunliaoid"), userid);
		return user;
	}

	static JSONObject userByPhone(Form f) {
		String userid = userByPhone.get(f.str("loginphone").trim());
		return userid == null ? null : users.get(userid);
	}

	static boolean activated(JSONObject user) {
		return "01".equals(user.getString("status"));
	}

	static JSONObject findUserIdByLoginphone(Form f) {
		JSONObject user = userByPhone(f);
		if (user == null) {
			return fail("该手机号尚未注册");
		}
		if ("00".equals(f.str("findflg")) && activated(user)) {
			return fail("此账户已被激活，请直接登录");
		}
		if ("01".equals(f.str("findflg")) && !activated(user)) {
			return fail("此账户尚未激活，请先激活");
		}
		JSONObject company = companies.get(user.getString("companyid"));
		return ok(user.getString("userid")).fluentPut("companynick", company.getString("companynick"));
	}

	static JSONObject sendCheckCode(Form f) {
		String phone = f.str("loginphone").trim();
		if (phone.isEmpty()) {
			return fail("请输入手机号");
		}
		CheckCode c = new CheckCode();
		c.code = String.format("%06d", random.nextInt(1000000));
		c.sentAt = System.currentTimeMillis();
		checkCodes.put(phone, c);
		System.out.println("[backend] check code for " + phone + ": " + c.code);
		return ok();
	}

	static JSONObject checkCheckCode(Form f) {
		CheckCode c = checkCodes.get(f.str("loginphone").trim());
		if (c == null) {
			return fail("请先获取验证码");
		}
		if (System.currentTimeMillis() - c.sentAt > CODE_VALID_MS) {
			return fail("验证码已过期，请重新获取");
		}
		if (c.used) {
			return fail("验证码已使用，请重新获取");
		}
		if (!c.code.equals(f.str("usercode").trim())) {
			return fail("验证码错误");
		}
		c.verified = true;
		return ok();
	}

	static JSONObject findTimeofCheckcode(Form f) {
		CheckCode c = checkCodes.get(f.str("loginphone").trim());
		long time = c == null ? -1 : (System.currentTimeMillis() - c.sentAt) / 1000;
		return ok().fluentPut("time", (int) time);
	}

	/** Whether the phone passed checkCheckCode with a code still valid; the check is used up. */
	static boolean useVerification(String phone) {
		CheckCode c = checkCodes.get(phone);
		if (c == null || !c.verified || c.used || System.currentTimeMillis() - c.sentAt > CODE_VALID_MS) {
			return false;
		}
		c.used = true;
		return true;
	}

	static JSONObject activationUser(Form f) {
		JSONObject user = userByPhone(f);
		if (user == null) {
			return fail("该手机号尚未注册");
		}
		if (activated(user)) {
			return fail("此账户已被激活，请直接登录");
		}
		return setPassword(user, f);
	}

	static JSONObject resetUserPw(Form f) {
		JSONObject user = userByPhone(f);
		if (user == null) {
			return fail("该手机号尚未注册");
		}
		if (!activated(user)) {
			return fail("此账户尚未激活，请先激活");
		}
		return setPassword(user, f);
	}

	static JSONObject setPassword(JSONObject user, Form f) {
		if (f.str("password").isEmpty()) {
			return fail("请输入密码");
		}
		if (!useVerification(user.getString("loginphone"))) {
			return fail("请先验证手机号");
		}
		user.put("password", f.str("password")); // stored as the client sends it
		user.put("status", "01");
		return ok();
	}

	static JSONObject userLogin(Form f) throws Exception {
		JSONObject user = userByPhone(f);
		String password = user == null ? "" : user.getString("password");
		if (user == null || !activated(user) || password.isEmpty() || !password.equals(f.str("password"))) {
			return fail("用户名或者密码错误");
		}
		String authId = newId();
		sessions.put(authId, user.getString("userid"));
		user.put("lastlogintime", user.getString("logintime"));
		user.put("logintime", now());
		user.put("loginnum", String.valueOf(Integer.parseInt(user.getString("loginnum")) + 1));
		user.put("ip", f.str("ip"));
		user.put("gps", f.str("gps"));
		user.put("clientid", f.str("clientid"));

		JSONObject login = pick(user, TOP);
		login.put("authId", authId);
		login.put("usercominfo", pick(user, USERCOMINFO));
		login.put("userinfo", pick(user, USERINFO));
		login.put("user", pick(user, USER));
		login.put("userzone", pick(user, USERZONE));
		login.put("department", pick(departments.get(user.getString("departmentid")), DEPARTMENT));
		login.put("company", pick(companies.get(user.getString("companyid")), COMPANY));
		login.put("privacy", pick(user, PRIVACY));
		return ok(encrypt(login.toJSONString()));
	}

	/** Updates the profile fields sent (napicurl, descrip, rulesstatus, ...) of the signed-in user. */
	static JSONObject updateUserAllInfo(Form f) {
		JSONObject user = currentUser(f);
		if (user == null) {
			return fail("请重新登录");
		}
		for (String key : f.params.keySet()) {
			if (user.containsKey(key) && !key.equals("userid") && !key.equals("loginphone")
					&& !key.equals("password") && !key.equals("status")) {
				user.put(key, f.str(key));
			}
		}
		return ok();
	}

	/** The older login (AppPrefs.loginUrl): loginname is the login phone; same answer as userLogin. */
	static JSONObject login(Form f) throws Exception {
		f.params.put("loginphone", f.params.get("loginname"));
		return userLogin(f);
	}

	/** The inverse of util.DesDecryptor: 3DES-CBC/PKCS5 with LOGIN_KEY and LOGIN_IV, as hex. */
	static String encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE,
				SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(LOGIN_KEY.getBytes(StandardCharsets.UTF_8))),
				new IvParameterSpec(LOGIN_IV.getBytes(StandardCharsets.UTF_8)));
		byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	// ---- files ----

	static JSONObject uploadFiles(Form f) {
		if (f.files.isEmpty()) {
			return fail("没有上传文件");
		}
		// oldurls: earlier uploads that these replace
		for (String old : f.str("oldurls").split(",")) {
			int at = old.lastIndexOf("/files/");
			if (at >= 0) {
				files.remove(old.substring(at + "/files/".length()).trim());
			}
		}
		StringBuilder urls = new StringBuilder();
		int width = 0;
		int height = 0;
		for (int i = 0; i < f.files.size(); i++) {
			Form.Upload upload = f.files.get(i);
			String filename = upload.filename == null ? "" : upload.filename;
			int dot = filename.lastIndexOf('.');
			String ext = dot >= 0 ? filename.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "";
			String name = (f.str("savetype").isEmpty() ? "" : f.str("savetype") + "_") + newId() + ext;
			StoredFile file = new StoredFile();
			file.bytes = upload.bytes;
			String guessed = URLConnection.guessContentTypeFromName(name);
			file.contentType = guessed != null ? guessed
					: upload.contentType != null ? upload.contentType : "application/octet-stream";
			files.put(name, file);
			if (i > 0) {
				urls.append(',');
			}
			urls.append(fileUrl(name));
			if (i == 0) {
				try {
					BufferedImage image = ImageIO.read(new ByteArrayInputStream(upload.bytes));
					if (image != null) {
						width = image.getWidth();
						height = image.getHeight();
					}
				} catch (Exception e) {
					// not a picture ImageIO reads: 0 x 0
				}
			}
		}
		return ok().fluentPut("urls", urls.toString()).fluentPut("surls", urls.toString())
				.fluentPut("width", width).fluentPut("height", height);
	}
}

// Stand-in backend: the endpoints of the app's colleague space screens (see BackendServer for the envelope and
// the store): a user's space card, zone praise once a day, cover, follow / unfollow and the friends (both follow),
// fans and following lists, visits, the message board, the photo wall, colleague search and privacy.
// Everyone sees only the users of his own company.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class Space {

	// The user fields a space card shows (ColleagueSpaceUserInfo), and a search result (Search).
	static final String[] CARD = { "userid", "realnapicurl", "napicurl", "name", "roleid", "accessmessage",
			"accessworkspace", "accessresume", "accessmyshareflg", "birthday", "sex", "position", "positionlevel",
			"descrip", "zonepicurl", "praisenum", "loginphone", "workaddress", "email", "project" };
	static final String[] PERSON = { "userid", "loginphone", "workaddress", "napicurl", "name", "position", "sex",
			"birthday", "englishname", "companyid", "descrip", "project", "positionlevel" };
	static final String[] PRIVACY_TYPES = { "accessmyshareflg", "accessworkspace", "accessmessage", "accessresume" };

	static final List<String[]> follows = new ArrayList<String[]>(); // {from, to}, oldest first
	static final Map<String, Integer> zonePraises = new HashMap<String, Integer>(); // host -> praises
	static final Set<String> praisedOn = new HashSet<String>(); // viewer/host/day
	static final Map<String, Map<String, JSONObject>> visits = new HashMap<String, Map<String, JSONObject>>(); // host -> visitor -> record, last visit last
	static final List<JSONObject> messages = new ArrayList<JSONObject>(); // board messages, newest first; each holds its "replies"
	static final List<JSONObject> photos = new ArrayList<JSONObject>(); // photo walls, oldest first
	static final Map<String, Map<String, Integer>> searches = new HashMap<String, Map<String, Integer>>(); // company -> keyword -> count

	static void register() {
		on("findZoneByUserid", Space::findZoneByUserid);
		on("addNewzonePraisecnt", Space::addNewzonePraisecnt);
		on("updateZonepicurl", Space::updateZonepicurl);
		on("upattention", Space::upattention);
		on("saveorupdateVisitors", Space::saveorupdateVisitors);
		on("findAllVisitorsByUserid", Space::findAllVisitorsByUserid);
		on("findAllFriends", Space::findAllFriends);
		on("findAllfans", Space::findAllfans);
		on("findAllattentions", Space::findAllattentions);
		on("findMessageboardList", Space::findMessageboardList);
		on("addNewMessage", Space::addNewMessage);
		on("addlowMessage", Space::addlowMessage);
		on("delmessage", Space::delmessage);
		on("findAllPhotowall", Space::findAllPhotowall);
		on("addPhotowall", Space::addPhotowall);
		on("delPhotowallByPhotowallid", Space::delPhotowallByPhotowallid);
		on("updatePhotoDescription", Space::updatePhotoDescription);
		BackendServer.on("uploadPhotos", Space::uploadPhotos);
		on("searchHotword", Space::searchHotword);
		on("searchPersonList", Space::searchPersonList);
		on("randomTongshi", Space::randomTongshi);
		on("updatePrivacy", Space::updatePrivacy);
	}

	static void reset() {
		follows.clear();
		zonePraises.clear();
		praisedOn.clear();
		visits.clear();
		messages.clear();
		photos.clear();
		searches.clear();
	}

	// ---- helpers ----

	/** An endpoint for the signed-in user (the request's authId). */
	interface UserHandler {
		JSONObject handle(Form f, JSONObject me) throws Exception;
	}

	/** Registers handler for name; a request without a valid login gets "请重新登录". */
	static void on(String name, UserHandler handler) {
		BackendServer.on(name, f -> {
			JSONObject me = BackendServer.currentUser(f);
			return me == null ? BackendServer.fail("请重新登录") : handler.handle(f, me);
		});
	}

	/** The user userid (me when empty) if he is in me's company, else null. */
	static JSONObject colleague(JSONObject me, String userid) {
		JSONObject user = userid.isEmpty() ? me : BackendServer.users.get(userid);
		return user != null && user.getString("companyid").equals(me.getString("companyid")) ? user : null;
	}

	static String departmentName(JSONObject user) {
		JSONObject department = BackendServer.departments.get(user.getString("departmentid"));
		return department == null ? "" : department.getString("departmentname");
	}

	/** A copy of the keys user has. */
	static JSONObject fields(JSONObject user, String[] keys) {
		JSONObject out = new JSONObject(true);
		for (String key : keys) {
			if (user.containsKey(key)) {
				out.put(key, user.get(key));
			}
		}
		return out;
	}

	/** A friends / fans / following row. */
	static JSONObject friend(String userid) {
		return fields(BackendServer.users.get(userid), new String[] { "userid", "name", "napicurl", "descrip" });
	}

	static boolean following(String from, String to) {
		for (String[] edge : follows) {
			if (edge[0].equals(from) && edge[1].equals(to)) {
				return true;
			}
		}
		return false;
	}

	/** 00 me does not follow user, 01 me follows him, 02 both follow each other. */
	static String relation(JSONObject me, JSONObject user) {
		String a = me.getString("userid");
		String b = user.getString("userid");
		return !following(a, b) ? "00" : following(b, a) ? "02" : "01";
	}

	/** The users whose edge ends (to = false) or starts (to = true) at userid, newest first. */
	static List<String> edges(String userid, boolean to) {
		List<String> out = new ArrayList<String>();
		for (String[] edge : follows) {
			if (edge[to ? 0 : 1].equals(userid) && BackendServer.users.containsKey(edge[to ? 1 : 0])) {
				out.add(0, edge[to ? 1 : 0]);
			}
		}
		return out;
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static String praiseKey(JSONObject me, JSONObject host) {
		return me.getString("userid") + "/" + host.getString("userid") + "/" + today();
	}

	static List<JSONObject> board(String hostid) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject message : messages) {
			if (message.getString("hostid").equals(hostid)) {
				out.add(message);
			}
		}
		return out;
	}

	static JSONObject message(String hostid, String messageid) {
		for (JSONObject message : board(hostid)) {
			if (message.getString("messageid").equals(messageid)) {
				return message;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static List<JSONObject> replies(JSONObject message) {
		return (List<JSONObject>) message.get("replies");
	}

	/** A board entry as the app reads it, with its author's card. */
	static JSONObject entry(JSONObject message) {
		JSONObject author = BackendServer.users.get(message.getString("userid"));
		JSONObject out = fields(message, new String[] { "messageid", "mid", "userid", "messagetext", "messagetime", "comment" });
		out.putAll(fields(author, new String[] { "name", "napicurl", "position", "workaddress", "project" }));
		return out;
	}

	static JSONObject photo(String photowallid) {
		for (JSONObject photo : photos) {
			if (photo.getString("photowallid").equals(photowallid)) {
				return photo;
			}
		}
		return null;
	}

	/** A description as stored: "null" when there is none. */
	static String description(String text) {
		return text == null || text.trim().isEmpty() ? "null" : text;
	}

	/** A search result row; logintime only when the user has logged in. */
	static JSONObject person(JSONObject user) {
		JSONObject out = fields(user, PERSON);
		out.put("departmentname", departmentName(user));
		out.put("englishname", user.containsKey("englishname") ? user.getString("englishname") : "");
		if (!user.getString("logintime").isEmpty()) {
			out.put("logintime", user.getString("logintime"));
		}
		return out;
	}

	static List<JSONObject> companyUsers(JSONObject me) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject user : BackendServer.users.values()) {
			if (user.getString("companyid").equals(me.getString("companyid"))) {
				out.add(user);
			}
		}
		return out;
	}

	// ---- space ----

	/** The space card of touserid (me when empty) as me sees it; zonecount = zone praises. */
	static JSONObject findZoneByUserid(Form f, JSONObject me) {
		JSONObject host = colleague(me, f.str("touserid"));
		if (host == null) {
			return BackendServer.fail("该用户不存在");
		}
		String praised = praisedOn.contains(praiseKey(me, host)) ? "01" : "00";
		JSONObject data = fields(host, CARD);
		data.put("departmentname", departmentName(host));
		data.put("relationshipstatus", relation(me, host));
		data.put("praisestatus", praised);
		data.put("mytodaycount", praised);
		int messageCount = 0;
		for (JSONObject message : board(host.getString("userid"))) {
			messageCount += 1 + replies(message).size();
		}
		Integer praises = zonePraises.get(host.getString("userid"));
		return BackendServer.ok(data).fluentPut("zonecount", praises == null ? 0 : praises)
				.fluentPut("mytodaycount", praised).fluentPut("messageCount", messageCount);
	}

	/** A praise of touserid's space: once a day for each colleague, not one's own. */
	static JSONObject addNewzonePraisecnt(Form f, JSONObject me) {
		JSONObject host = colleague(me, f.str("touserid"));
		if (host == null) {
			return BackendServer.fail("该用户不存在");
		}
		if (host == me) {
			return BackendServer.fail("不能给自己点赞");
		}
		if (!praisedOn.add(praiseKey(me, host))) {
			return BackendServer.fail("今天你已经点过赞啦");
		}
		Integer praises = zonePraises.get(host.getString("userid"));
		zonePraises.put(host.getString("userid"), praises == null ? 1 : praises + 1);
		return BackendServer.ok();
	}

	static JSONObject updateZonepicurl(Form f, JSONObject me) {
		if (f.str("zonepicurl").isEmpty()) {
			return BackendServer.fail("请选择背景图片");
		}
		me.put("zonepicurl", f.str("zonepicurl"));
		return BackendServer.ok();
	}

	/** flag 00 follows touserid, 01 stops following; data = the new relationship status. */
	static JSONObject upattention(Form f, JSONObject me) {
		JSONObject user = colleague(me, f.str("touserid"));
		if (user == null) {
			return BackendServer.fail("该用户不存在");
		}
		if (user == me) {
			return BackendServer.fail("不能关注自己");
		}
		String from = me.getString("userid");
		String to = user.getString("userid");
		if ("00".equals(f.str("flag"))) {
			if (!following(from, to)) {
				follows.add(new String[] { from, to });
			}
		} else if ("01".equals(f.str("flag"))) {
			for (int i = follows.size() - 1; i >= 0; i--) {
				if (follows.get(i)[0].equals(from) && follows.get(i)[1].equals(to)) {
					follows.remove(i);
				}
			}
		} else {
			return BackendServer.fail("参数错误");
		}
		return BackendServer.ok(relation(me, user));
	}

	/** Counts me's visit of hostuserid's space (not one's own); count = all visits of that space. */
	static JSONObject saveorupdateVisitors(Form f, JSONObject me) {
		JSONObject host = colleague(me, f.str("hostuserid"));
		if (host == null) {
			return BackendServer.fail("该用户不存在");
		}
		Map<String, JSONObject> byVisitor = visits.get(host.getString("userid"));
		if (byVisitor == null) {
			byVisitor = new LinkedHashMap<String, JSONObject>();
			visits.put(host.getString("userid"), byVisitor);
		}
		if (host != me) {
			JSONObject visit = byVisitor.remove(me.getString("userid"));
			if (visit == null) {
				visit = new JSONObject(true).fluentPut("visitorscnt", 0);
			}
			visit.put("visitorscnt", visit.getIntValue("visitorscnt") + 1);
			visit.put("createdata", BackendServer.now());
			byVisitor.put(me.getString("userid"), visit);
		}
		int count = 0;
		for (JSONObject visit : byVisitor.values()) {
			count += visit.getIntValue("visitorscnt");
		}
		return BackendServer.ok().fluentPut("count", count);
	}

	/** The visitors of uid's space (me when empty), last visit first. */
	static JSONObject findAllVisitorsByUserid(Form f, JSONObject me) {
		JSONObject host = colleague(me, f.str("uid"));
		if (host == null) {
			return BackendServer.fail("该用户不存在");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		Map<String, JSONObject> byVisitor = visits.get(host.getString("userid"));
		if (byVisitor != null) {
			for (Map.Entry<String, JSONObject> visit : byVisitor.entrySet()) {
				JSONObject visitor = BackendServer.users.get(visit.getKey());
				if (visitor != null) {
					JSONObject row = fields(visitor, new String[] { "name", "napicurl", "descrip" });
					row.putAll(visit.getValue());
					row.put("visitorsuid", visit.getKey());
					row.put("hostuserid", host.getString("userid"));
					row.put("status", "00");
					list.add(0, row);
				}
			}
		}
		return BackendServer.ok(list);
	}

	// ---- friends (both follow), fans (follow me), following ----

	static JSONObject findAllFriends(Form f, JSONObject me) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (String userid : edges(me.getString("userid"), true)) {
			if (following(userid, me.getString("userid"))) {
				list.add(friend(userid));
			}
		}
		return BackendServer.page(f, list);
	}

	static JSONObject findAllfans(Form f, JSONObject me) {
		return followList(me, false);
	}

	static JSONObject findAllattentions(Form f, JSONObject me) {
		return followList(me, true);
	}

	static JSONObject followList(JSONObject me, boolean following) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (String userid : edges(me.getString("userid"), following)) {
			list.add(friend(userid));
		}
		return BackendServer.ok(list);
	}

	// ---- message board ----

	/**
	 * hostid's board, newest first, 10 a page: data01 the messages, data02 for each its replies (oldest first).
	 * An empty board has no data01; a page past the end has empty arrays.
	 */
	static JSONObject findMessageboardList(Form f, JSONObject me) {
		JSONObject host = colleague(me, f.str("hostid"));
		if (host == null) {
			return BackendServer.fail("该用户不存在");
		}
		List<JSONObject> board = board(host.getString("userid"));
		if (board.isEmpty()) {
			return BackendServer.ok();
		}
		int pageNo = f.str("pageNo").isEmpty() ? 1 : Integer.parseInt(f.str("pageNo"));
		int from = Math.min(board.size(), Math.max(0, pageNo - 1) * BackendServer.PAGE_SIZE);
		JSONArray data01 = new JSONArray();
		JSONArray data02 = new JSONArray();
		for (JSONObject message : board.subList(from, Math.min(board.size(), from + BackendServer.PAGE_SIZE))) {
			data01.add(entry(message));
			JSONArray answers = new JSONArray();
			for (JSONObject reply : replies(message)) {
				answers.add(entry(reply));
			}
			data02.add(answers);
		}
		return BackendServer.ok().fluentPut("data01", data01).fluentPut("data02", data02);
	}

	static JSONObject addNewMessage(Form f, JSONObject me) {
		JSONObject host = colleague(me, f.str("hostid"));
		if (host == null) {
			return BackendServer.fail("该用户不存在");
		}
		if (f.str("messagetext").trim().isEmpty()) {
			return BackendServer.fail("留言内容不能为空");
		}
		String id = BackendServer.newId();
		JSONObject message = new JSONObject(true);
		message.put("messageid", id);
		message.put("mid", id);
		message.put("hostid", host.getString("userid"));
		message.put("userid", me.getString("userid"));
		message.put("messagetext", f.str("messagetext"));
		message.put("messagetime", BackendServer.now());
		message.put("replies", new ArrayList<JSONObject>());
		messages.add(0, message);
		return BackendServer.ok();
	}

	/** A reply to the message messageid on hostid's board; comment = the text replied to. */
	static JSONObject addlowMessage(Form f, JSONObject me) {
		JSONObject message = message(f.str("hostid"), f.str("messageid"));
		if (message == null || colleague(me, f.str("hostid")) == null) {
			return BackendServer.fail("留言不存在");
		}
		if (f.str("messagetext").trim().isEmpty()) {
			return BackendServer.fail("留言内容不能为空");
		}
		JSONObject reply = new JSONObject(true);
		reply.put("messageid", message.getString("messageid"));
		reply.put("mid", BackendServer.newId());
		reply.put("userid", me.getString("userid"));
		reply.put("messagetext", f.str("messagetext"));
		reply.put("comment", f.str("comment"));
		reply.put("messagetime", BackendServer.now());
		replies(message).add(reply);
		return BackendServer.ok();
	}

	/** Deletes a message with its replies (mid = messageid) or one reply (mid); by the board's host or the author. */
	static JSONObject delmessage(Form f, JSONObject me) {
		JSONObject message = message(f.str("hostid"), f.str("messageid"));
		if (message == null) {
			return BackendServer.fail("留言不存在");
		}
		JSONObject target = message;
		String mid = f.str("mid");
		if (!mid.isEmpty() && !mid.equals(message.getString("messageid"))) {
			target = null;
			for (JSONObject reply : replies(message)) {
				if (reply.getString("mid").equals(mid)) {
					target = reply;
				}
			}
			if (target == null) {
				return BackendServer.fail("留言不存在");
			}
		}
		String userid = me.getString("userid");
		if (!userid.equals(message.getString("hostid")) && !userid.equals(target.getString("userid"))) {
			return BackendServer.fail("只能删除自己的留言");
		}
		if (target == message) {
			messages.remove(message);
		} else {
			replies(message).remove(target);
		}
		return BackendServer.ok();
	}

	// ---- photo wall ----

	static JSONObject findAllPhotowall(Form f, JSONObject me) {
		JSONObject user = colleague(me, f.str("userid"));
		if (user == null) {
			return BackendServer.fail("该用户不存在");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject photo : photos) {
			if (photo.getString("userid").equals(user.getString("userid"))) {
				list.add(fields(photo, new String[] { "photowallid", "photourl", "photodescription" }));
			}
		}
		return BackendServer.ok(list);
	}

	/** photourls: comma list (uploadFiles); photodescriptions: JSON array text, one per picture. */
	static JSONObject addPhotowall(Form f, JSONObject me) {
		if (f.str("photourls").trim().isEmpty()) {
			return BackendServer.fail("请选择照片");
		}
		String[] urls = f.str("photourls").split(",");
		JSONArray descriptions = f.str("photodescriptions").trim().startsWith("[")
				? JSON.parseArray(f.str("photodescriptions")) : new JSONArray();
		for (int i = 0; i < urls.length; i++) {
			JSONObject photo = new JSONObject(true);
			photo.put("photowallid", BackendServer.newId());
			photo.put("userid", me.getString("userid"));
			photo.put("photourl", urls[i].trim());
			photo.put("photodescription", description(i < descriptions.size() ? descriptions.getString(i) : null));
			photo.put("createdate", BackendServer.now());
			photos.add(photo);
		}
		return BackendServer.ok();
	}

	/** Removes one of me's photos and its stored file (oldphotourl). */
	static JSONObject delPhotowallByPhotowallid(Form f, JSONObject me) {
		JSONObject photo = photo(f.str("photowallid"));
		if (photo == null || !photo.getString("userid").equals(me.getString("userid"))) {
			return BackendServer.fail("照片不存在");
		}
		photos.remove(photo);
		String url = photo.getString("photourl");
		int at = url.lastIndexOf("/files/");
		if (at >= 0) {
			BackendServer.files.remove(url.substring(at + "/files/".length()));
		}
		return BackendServer.ok();
	}

	static JSONObject updatePhotoDescription(Form f, JSONObject me) {
		JSONObject photo = photo(f.str("photowallid"));
		if (photo == null || !photo.getString("userid").equals(me.getString("userid"))) {
			return BackendServer.fail("照片不存在");
		}
		photo.put("photodescription", description(f.str("photodescription")));
		return BackendServer.ok();
	}

	/** AppPrefs.uploadPhotosUrl: the description of photo lid (the photo wall id); the app sends no authId. */
	static JSONObject uploadPhotos(Form f) {
		JSONObject photo = photo(f.str("lid"));
		if (photo == null) {
			return BackendServer.fail("照片不存在");
		}
		photo.put("photodescription", description(f.str("photodescription")));
		return BackendServer.ok();
	}

	// ---- search ----

	/** data1[0]: me's department and the newest colleague's name; data: the company's most searched words. */
	static JSONObject searchHotword(Form f, JSONObject me) {
		String newest = me.getString("name");
		for (JSONObject user : companyUsers(me)) {
			if (user != me) {
				newest = user.getString("name");
			}
		}
		JSONArray data1 = new JSONArray();
		data1.add(new JSONObject(true).fluentPut("departmentname", departmentName(me)).fluentPut("name", newest));
		final Map<String, Integer> counts = searches.containsKey(me.getString("companyid"))
				? searches.get(me.getString("companyid")) : new HashMap<String, Integer>();
		List<String> words = new ArrayList<String>(counts.keySet());
		Collections.sort(words, (a, b) -> counts.get(b) - counts.get(a));
		JSONArray data = new JSONArray();
		for (String word : words.subList(0, Math.min(10, words.size()))) {
			data.add(new JSONObject(true).fluentPut("hotword", word));
		}
		return BackendServer.ok(data).fluentPut("data1", data1);
	}

	/** The colleagues whose name, English name, phone, position, department or place holds search. */
	static JSONObject searchPersonList(Form f, JSONObject me) {
		String word = f.str("search").trim();
		if (word.isEmpty()) {
			return BackendServer.fail("请输入搜索内容");
		}
		if (f.str("pageNo").isEmpty() || "1".equals(f.str("pageNo"))) {
			Map<String, Integer> counts = searches.get(me.getString("companyid"));
			if (counts == null) {
				counts = new HashMap<String, Integer>();
				searches.put(me.getString("companyid"), counts);
			}
			counts.put(word, counts.containsKey(word) ? counts.get(word) + 1 : 1);
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject user : companyUsers(me)) {
			JSONObject row = person(user);
			for (String key : new String[] { "name", "englishname", "loginphone", "position", "departmentname", "workaddress" }) {
				if (row.getString(key) != null && row.getString(key).contains(word)) {
					list.add(row);
					break;
				}
			}
		}
		return BackendServer.page(f, list);
	}

	/** The colleagues but me in an order drawn once a day for each user (so pages don't overlap). */
	static JSONObject randomTongshi(Form f, JSONObject me) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject user : companyUsers(me)) {
			if (user != me) {
				list.add(person(user));
			}
		}
		Collections.shuffle(list, new Random((me.getString("userid") + today()).hashCode()));
		return BackendServer.page(f, list);
	}

	// ---- privacy ----

	/** privacytype: one of the access fields; flag 01 keeps that part of my space to myself, 00 opens it. */
	static JSONObject updatePrivacy(Form f, JSONObject me) {
		String type = f.str("privacytype");
		String flag = f.str("flag");
		if (!java.util.Arrays.asList(PRIVACY_TYPES).contains(type) || !("00".equals(flag) || "01".equals(flag))) {
			return BackendServer.fail("参数错误");
		}
		me.put(type, flag);
		return BackendServer.ok();
	}
}

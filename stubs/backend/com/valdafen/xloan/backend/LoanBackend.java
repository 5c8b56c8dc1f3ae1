// Stand-in for the lending backend server (the xloan app API behind AppConfig.baseUrl) and its log host (AppConfig.logBaseUrl): a test double on the JDK's HttpServer.
package com.valdafen.xloan.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valdafen.xloan.AppConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import static com.valdafen.xloan.backend.Fixtures.m;

/**
 * The loan backend, in memory: every answer is computed from what was sent and what is stored. Paths are those of
 * Urls.ApiUrls under AppConfig.baseUrl + AppConfig.deviceId; the envelope is {"status","message","data"} with
 * status "0" on success and "5000" for a missing or unknown x-auth-token. The loan flow is in {@link LoanFlow}.
 * A test starts it with {@link #start()}, reads SMS codes with {@link #lastSmsCode}, and makes the moves that no
 * app call makes (review, H5 certification, repayment day) with the calls of LoanFlow.
 */
public final class LoanBackend {

	static final String MOBILE = "^1[345789]\\d{9}$";
	static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";

	static final class Fail extends Exception {
		final String status;

		Fail(String status, String message) {
			super(message);
			this.status = status;
		}

		Fail(String message) {
			this("1", message);
		}
	}

	/** one request: the session's user (or null), the JSON body ({} when none), the query */
	static final class Call {
		User user;
		JsonObject body;
		Map<String, String> query = new HashMap<>();
		String path;
		String message = "ok";

		String s(String key) {
			JsonElement e = body.get(key);
			return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
		}

		JsonObject o(String key) {
			JsonElement e = body.get(key);
			return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
		}
	}

	interface Api {
		Object call(Call c) throws Fail;
	}

	static final class User {
		String id, mobile, password, realName = "", idCard = "", sex = "", address = "", referrer, tongDunToken;
		byte[] head;
		int headVersion;
		double balance;
		final List<Map<String, Object>> cards = new ArrayList<>();
		final List<String[]> flows = new ArrayList<>(); // time, desc, signed amount
		final List<Msg> msgs = new ArrayList<>();
		final Set<Integer> read = new HashSet<>();
		final List<LoanFlow.Loan> loans = new ArrayList<>();
	}

	static final class Msg {
		int id;
		String type, title, content, time;
	}

	final HttpServer server;
	final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	final Random random = new Random();
	final LoanFlow flow = new LoanFlow(this);
	final Map<String, Api> open = new HashMap<>(), session = new HashMap<>();
	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, User> tokens = new HashMap<>();
	final Map<String, String[]> sms = new HashMap<>(); // mobile|type -> code, issued millis
	final List<Msg> notices = new ArrayList<>();
	final List<String[]> feedback = new ArrayList<>(); // userID, time, content
	final Map<String, List<JsonObject>> logs = new HashMap<>(); // the log host's: the events posted to /burialPoint and /pointEquipment
	final Map<String, byte[]> files = new LinkedHashMap<>(); // what is served as it is, by path: banner images, the new version's apk, loans' agreement pages
	int nextId = 10001;
	String[] version = {"0", "", "", "0"}; // newest version, url, notes, type: 1 optional, 2 forced

	private LoanBackend() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		open.put("/common/appRegister", this::register);
		open.put("/common/appLogin", this::login);
		open.put("/common/appResetPassword", this::resetPassword);
		open.put("/smsCode/getSmsCode", this::sendSms);
		open.put("/smsCode/validateSmsCode", this::validateSms);
		open.put("/common/mainPageInfo", this::mainPage);
		open.put("/loanApp/getAppVersionInfo", this::appVersion);
		session.put("/user/logout", this::logout);
		session.put("/user/getUserInfo", c -> userInfo(c.user));
		session.put("/user/changePassword", this::changePassword);
		session.put("/user/changeHeadImg", this::changeHead);
		session.put("/msgCenter/getAnnouncements", c -> m("msgList", msgList(c.user, notices)));
		session.put("/msgCenter/getPersonalMsg", c -> m("msgList", msgList(c.user, c.user.msgs)));
		session.put("/msgCenter/readMsg", this::readMsg);
		session.put("/user/saveViewfeedback", this::saveFeedback);
		session.put("/user/getFundFlowList", this::fundFlow);
		flow.routes(open, session);
		logs.put("/burialPoint", new ArrayList<>());
		logs.put("/pointEquipment", new ArrayList<>());
		files.put("/banner/loan.png", image(0x1aa0e1));
		files.put("/banner/fund.png", image(0xff7b21));
	}

	/** Starts a backend on a free loopback port and points AppConfig.baseUrl and AppConfig.logBaseUrl at it. */
	public static LoanBackend start() throws IOException {
		LoanBackend backend = new LoanBackend();
		backend.server.start();
		AppConfig.baseUrl = backend.baseUrl();
		AppConfig.logBaseUrl = backend.baseUrl();
		return backend;
	}

	/** What the log host received at path (/burialPoint or /pointEquipment), oldest first. */
	public synchronized List<JsonObject> logged(String path) {
		return new ArrayList<>(logs.get(path));
	}

	public void stop() {
		server.stop(0);
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The last code sent to mobile for type (REGISTER, FORGETPASSWORD, BINDBANK, CARRIER, NETBANK, EMAIL), or null. */
	public synchronized String lastSmsCode(String mobile, String type) {
		String[] code = sms.get(mobile + "|" + type);
		return code == null ? null : code[0];
	}

	/** Registers a user directly (as appRegister would) and returns its userID. */
	public synchronized String seedUser(String mobile, String password) {
		return newUser(mobile, password).id;
	}

	/** Sets the newest app version that getAppVersionInfo offers, and serves its apk at the URL offered. */
	public synchronized void setAppVersion(String version, byte[] apk, String notes, boolean forced) {
		String path = "/app/xloan-" + version + ".apk";
		files.put(path, apk);
		this.version = new String[] {version, baseUrl() + path, notes, forced ? "2" : "1"};
	}

	/** Publishes an announcement to every user. */
	public synchronized void announce(String title, String content) {
		notices.add(0, msg("1", title, content));
	}

	public LoanFlow flow() {
		return flow;
	}

	// ---------------------------------------------------------------- transport

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.startsWith(AppConfig.deviceId)) {
			path = path.substring(AppConfig.deviceId.length());
		}
		Call c = new Call();
		c.path = path;
		String query = ex.getRequestURI().getRawQuery();
		for (String kv : query == null ? new String[0] : query.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0) {
				c.query.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
			}
		}
		if (path.equals("/user/headImg")) {
			User u = byId(c.query.get("userID"));
			write(ex, u == null || u.head == null ? 404 : 200, "image/jpeg", u == null || u.head == null ? new byte[0] : u.head);
			return;
		}
		if (logs.containsKey(path)) { // the log host keeps the event and answers without data
			logs.get(path).add(JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject());
			write(ex, 200, "application/json;charset=utf-8", "{\"status\":\"0\",\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (files.containsKey(path)) {
			write(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html;charset=utf-8"
					: "application/vnd.android.package-archive", files.get(path));
			return;
		}
		Api api = open.get(path);
		boolean needsToken = api == null;
		if (api == null) {
			api = session.get(path.startsWith("/mobileOperator/") && !session.containsKey(path) ? "/mobileOperator/*" : path);
		}
		if (api == null) {
			write(ex, 404, "text/plain", new byte[0]);
			return;
		}
		String token = ex.getRequestHeaders().getFirst("x-auth-token");
		c.user = token == null ? null : tokens.get(token);
		JsonObject envelope = new JsonObject();
		try {
			if (needsToken && c.user == null) {
				throw new Fail("5000", "登录已失效，请重新登录");
			}
			JsonElement body = null;
			try {
				String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
				// the paging transport sends its JSON as the form field data=
				body = JsonParser.parseString(raw.startsWith("data=") ? URLDecoder.decode(raw.substring(5), "UTF-8") : raw);
			} catch (RuntimeException e) {
				// no body or another form: no JSON fields
			}
			c.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
			Object data = api.call(c);
			envelope.addProperty("status", "0");
			envelope.addProperty("message", c.message);
			envelope.add("data", gson.toJsonTree(data == null ? m() : data));
		} catch (Fail f) {
			envelope.addProperty("status", f.status);
			envelope.addProperty("message", f.getMessage());
		}
		write(ex, 200, "application/json;charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static void write(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	// ---------------------------------------------------------------- helpers

	static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** a banner image of one colour (PNG) */
	static byte[] image(int rgb) {
		BufferedImage image = new BufferedImage(75, 30, BufferedImage.TYPE_INT_RGB);
		int[] pixels = new int[75 * 30];
		Arrays.fill(pixels, rgb);
		image.setRGB(0, 0, 75, 30, pixels, 0, 75);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	static String money(double d) {
		return String.format(Locale.ROOT, "%.2f", d);
	}

	static double number(String s, String what) throws Fail {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			throw new Fail("请输入正确的" + what);
		}
	}

	User byId(String id) {
		for (User u : users.values()) {
			if (u.id.equals(id)) {
				return u;
			}
		}
		return null;
	}

	User newUser(String mobile, String password) {
		User u = new User();
		u.id = String.valueOf(nextId++);
		u.mobile = mobile;
		u.password = password;
		users.put(mobile, u);
		notify(u, "注册成功", "欢迎注册，您的账户已开通。");
		return u;
	}

	String issueToken(User u) {
		String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
		tokens.put(token, u);
		return token;
	}

	Msg msg(String type, String title, String content) {
		Msg msg = new Msg();
		msg.id = nextId++;
		msg.type = type;
		msg.title = title;
		msg.content = content;
		msg.time = now("yyyy-MM-dd HH:mm");
		return msg;
	}

	void notify(User u, String title, String content) {
		u.msgs.add(0, msg("2", title, content));
	}

	void addFlow(User u, String desc, double signed) {
		u.flows.add(0, new String[] {now("yyyy-MM-dd HH:mm:ss"), desc, (signed >= 0 ? "+" : "-") + money(Math.abs(signed))});
	}

	/** Issues a new 6-digit code to the outbox. */
	String issueCode(String mobile, String type) {
		String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
		sms.put(mobile + "|" + type, new String[] {code, String.valueOf(System.currentTimeMillis())});
		return code;
	}

	/** Checks a code (10 minutes valid); consume removes it once it matched. */
	void checkCode(String mobile, String type, String code, boolean consume) throws Fail {
		String[] sent = sms.get(mobile + "|" + type);
		if (code.isEmpty()) {
			throw new Fail("请输入验证码");
		}
		if (sent == null || System.currentTimeMillis() - Long.parseLong(sent[1]) > 600000L) {
			throw new Fail("验证码已失效，请重新获取");
		}
		if (!sent[0].equals(code)) {
			throw new Fail("验证码错误");
		}
		if (consume) {
			sms.remove(mobile + "|" + type);
		}
	}

	Map<String, Object> userInfo(User u) {
		String head = u.head == null ? "" : baseUrl() + AppConfig.deviceId + "/user/headImg?userID=" + u.id + "&v=" + u.headVersion;
		return m("userID", u.id, "account", u.mobile, "headUrl", head, "headUrlOriginal", head, "sex", u.sex,
				"realName", u.realName, "realNames", u.realName, "isRealName", u.idCard.isEmpty() ? "0" : "1");
	}

	private Map<String, Object> session(User u) {
		Map<String, Object> info = userInfo(u);
		info.put("userToken", issueToken(u));
		return info;
	}

	// ---------------------------------------------------------------- account and session

	private Object register(Call c) throws Fail {
		String mobile = c.s("mobile");
		if (!mobile.matches(MOBILE)) {
			throw new Fail("请输入正确的手机号");
		}
		if (users.containsKey(mobile)) {
			throw new Fail("该手机号已注册");
		}
		checkCode(mobile, "REGISTER", c.s("smsCode"), false);
		if (!c.s("password").matches(PASSWORD)) {
			throw new Fail("密码须为6-20位字母和数字组合");
		}
		String referrer = c.s("referrerMobile");
		if (!referrer.isEmpty() && !users.containsKey(referrer)) {
			throw new Fail("推荐人不存在");
		}
		sms.remove(mobile + "|REGISTER");
		User u = newUser(mobile, c.s("password"));
		u.referrer = referrer;
		u.tongDunToken = c.s("tongDunToken");
		return session(u);
	}

	private Object login(Call c) throws Fail {
		User u = users.get(c.s("mobile"));
		if (u == null) {
			throw new Fail("该手机号未注册");
		}
		if (!u.password.equals(c.s("password"))) {
			throw new Fail("密码错误");
		}
		return session(u);
	}

	private Object resetPassword(Call c) throws Fail {
		User u = users.get(c.s("mobile"));
		if (u == null) {
			throw new Fail("该手机号未注册");
		}
		checkCode(u.mobile, "FORGETPASSWORD", c.s("smsCode"), false);
		if (!c.s("newPassword").matches(PASSWORD)) {
			throw new Fail("密码须为6-20位字母和数字组合");
		}
		sms.remove(u.mobile + "|FORGETPASSWORD");
		u.password = c.s("newPassword");
		tokens.values().removeIf(t -> t == u);
		return session(u);
	}

	private Object sendSms(Call c) throws Fail {
		String mobile = c.s("mobile"), type = c.s("type");
		if (!mobile.matches(MOBILE)) {
			throw new Fail("请输入正确的手机号");
		}
		if (type.equals("REGISTER") && users.containsKey(mobile)) {
			throw new Fail("该手机号已注册");
		}
		if (type.equals("FORGETPASSWORD") && !users.containsKey(mobile)) {
			throw new Fail("该手机号未注册");
		}
		if (type.equals("BINDBANK") && c.user == null) {
			throw new Fail("5000", "登录已失效，请重新登录");
		}
		if (!type.matches("REGISTER|FORGETPASSWORD|BINDBANK")) {
			throw new Fail("验证码类型错误");
		}
		issueCode(mobile, type);
		return m("mobile", mobile, "type", type);
	}

	private Object validateSms(Call c) throws Fail {
		checkCode(c.s("mobile"), c.s("type"), c.s("smsCode"), false);
		return m("mobile", c.s("mobile"), "type", c.s("type"));
	}

	private Object logout(Call c) {
		tokens.values().removeIf(t -> t == c.user);
		return null;
	}

	private Object changePassword(Call c) throws Fail {
		if (!c.user.password.equals(c.s("password"))) {
			throw new Fail("原密码错误");
		}
		if (!c.s("confirmPassword").matches(PASSWORD)) {
			throw new Fail("密码须为6-20位字母和数字组合");
		}
		c.user.password = c.s("confirmPassword");
		c.message = "密码修改成功";
		return null;
	}

	private Object changeHead(Call c) throws Fail {
		byte[] image;
		try {
			image = Base64.getMimeDecoder().decode(c.s("imageBase64"));
		} catch (IllegalArgumentException e) {
			image = new byte[0];
		}
		if (image.length == 0) {
			throw new Fail("头像上传失败");
		}
		c.user.head = image;
		c.user.headVersion++;
		Map<String, Object> info = userInfo(c.user);
		return m("headImage", info.get("headUrl"), "headImageOriginal", info.get("headUrl"));
	}

	// ---------------------------------------------------------------- home, messages, feedback, trade log, version

	private Object mainPage(Call c) {
		List<Object> banners = new ArrayList<>();
		for (String path : files.keySet()) {
			if (path.startsWith("/banner/")) {
				banners.add(m("url", baseUrl() + path));
			}
		}
		Map<String, Object> page = m("applyID", "", "bannerList", banners, "floatMsgType", "0", "floatMsg", "", "hasUnreadMsg", "0");
		List<Object> formula = new ArrayList<>();
		for (String r : Fixtures.RATES) {
			String[] f = r.split(" ");
			formula.add(m("type", f[0], "months", f[1], "interestRate", f[2], "minServiceRate", f[3], "maxServiceRate", f[4]));
		}
		page.put("formula", formula);
		if (c.user != null) {
			for (Msg msg : c.user.msgs) {
				if (!c.user.read.contains(msg.id)) {
					page.put("floatMsgType", "1");
					page.put("floatMsg", msg.title);
					page.put("hasUnreadMsg", "1");
					break;
				}
			}
			flow.homeState(c.user, page);
		}
		return page;
	}

	private List<Object> msgList(User u, List<Msg> msgs) {
		List<Object> out = new ArrayList<>();
		for (Msg msg : msgs) {
			out.add(m("msgId", msg.id, "msgType", msg.type, "title", msg.title, "content", msg.content, "time", msg.time,
					"isRead", u.read.contains(msg.id) ? "1" : "0"));
		}
		return out;
	}

	private Object readMsg(Call c) throws Fail {
		int id = c.body.has("msgId") ? c.body.get("msgId").getAsInt() : 0;
		for (Msg msg : "1".equals(c.s("msgType")) ? notices : c.user.msgs) {
			if (msg.id == id) {
				c.user.read.add(id);
				return m("msgId", id, "msgType", msg.type);
			}
		}
		throw new Fail("消息不存在");
	}

	private Object saveFeedback(Call c) throws Fail {
		String content = c.s("content");
		if (content.isEmpty() || content.length() > 500) {
			throw new Fail("请输入500字以内的意见");
		}
		feedback.add(new String[] {c.user.id, now("yyyy-MM-dd HH:mm:ss"), content});
		return m("content", content);
	}

	private Object fundFlow(Call c) {
		String type = c.s("type");
		Map<String, List<Object>> months = new TreeMap<>((a, b) -> b.compareTo(a));
		for (String[] f : c.user.flows) {
			boolean in = f[2].startsWith("+");
			if (type.equals("in") && !in || type.equals("out") && in) {
				continue;
			}
			months.computeIfAbsent(f[0].substring(0, 7), k -> new ArrayList<>()).add(m("desc", f[1], "date", f[0], "amount", f[2]));
		}
		List<Object> items = new ArrayList<>();
		for (Map.Entry<String, List<Object>> e : months.entrySet()) {
			items.add(m("month", e.getKey(), "items", e.getValue()));
		}
		return m("type", type, "monthItems", items, "totalCount", c.user.flows.size());
	}

	private Object appVersion(Call c) {
		boolean newer = compareVersions(version[0], c.s("clientVersion")) > 0;
		return m("clientType", c.s("clientType"), "clientVersion", c.s("clientVersion"), "version", newer ? version[0] : c.s("clientVersion"),
				"url", newer ? version[1] : "", "message", newer ? version[2] : "", "type", newer ? version[3] : "0");
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? parseInt(x[i]) : 0, i < y.length ? parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	static int parseInt(String s) {
		try {
			return Integer.parseInt(s.replaceAll("\\D", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

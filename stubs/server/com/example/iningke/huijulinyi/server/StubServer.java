package com.example.iningke.huijulinyi.server;

// Server stand-in for tests and local runs (not part of the app). It stands in for the app's
// servers http://203.0.113.10:8080/taskPlatform/ and http://203.0.113.20:7070/APP/: the app's JVM
// points http.proxyHost/http.proxyPort at it, so every request arrives here in absolute form.
// In memory, seeded from stub-data.json; replies are JSON shaped as the app's bean classes read them.

import com.example.iningke.huijulinyi.server.StubData.Task;
import com.example.iningke.huijulinyi.server.StubData.TaskUser;
import com.example.iningke.huijulinyi.server.StubData.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP stand-in of the app's servers. {@link #start(int)} starts one on 127.0.0.1; tests set
 * http.proxyHost=127.0.0.1 and http.proxyPort={@link #port()} before the app makes requests.
 */
public class StubServer {

	private static final String LOGGED_OUT = "请先登录";

	private final HttpServer server;
	private final ExecutorService executor;
	private final StubData data;
	private final Gson gson = new Gson();
	private final SecureRandom random = new SecureRandom();
	private volatile boolean forcedUpdate;

	private StubServer(HttpServer server, ExecutorService executor, StubData data) {
		this.server = server;
		this.executor = executor;
		this.data = data;
	}

	/** Starts a stand-in on 127.0.0.1 at the given port (0 = any free port), seeded afresh. */
	public static StubServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		ExecutorService executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		StubServer stub = new StubServer(http, executor, StubData.load());
		http.createContext("/", stub::handle);
		http.setExecutor(executor);
		http.start();
		return stub;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/**
	 * Test hook: true makes getAppVersion report a newer version that must be installed
	 * (updateType "forceUpdate"); false (the default) reports the app's version as the latest.
	 */
	public void setForcedUpdate(boolean forced) {
		forcedUpdate = forced;
	}

	/** Test hook: the last SMS code sent to the phone, or null. */
	public String lastCode(String phone) {
		synchronized (data) {
			return data.codes.get(phone);
		}
	}

	/**
	 * Test hook: signs in the account of the phone (registered with password 123456 if new), as a
	 * login would, and returns its new access_id.
	 */
	public String accessIdFor(String phone) {
		synchronized (data) {
			User u = data.usersByPhone.get(phone);
			if (u == null) {
				u = data.addUser(phone, "123456");
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			data.tokens.put(token, u);
			return token;
		}
	}

	/** Starts the stand-in at the port given as argument (default 8099) until the process ends. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		StubServer stub = start(port);
		System.out.println("Server stand-in listening on http://127.0.0.1:" + stub.port()
				+ " (use it as the HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + stub.port() + ")");
	}

	// ---- HTTP ----

	/** One request: its normalised path, text parameters and the number of files per file field. */
	static class Request {
		String path;
		final Map<String, String> p = new HashMap<>();
		final Map<String, Integer> files = new HashMap<>();

		String get(String key) {
			String v = p.get(key);
			return v == null ? "" : v;
		}

		int getInt(String key, int def) {
			try {
				return Integer.parseInt(get(key).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			Request req = read(ex);
			Object reply;
			synchronized (data) {
				reply = dispatch(req);
			}
			if (reply == null) {
				send(ex, 404, "text/plain; charset=UTF-8", "not found: " + req.path);
			} else {
				send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Request read(HttpExchange ex) throws IOException {
		Request req = new Request();
		req.path = normalise(ex.getRequestURI().getPath());
		parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.p);
		byte[] body;
		try (InputStream in = ex.getRequestBody()) {
			body = in.readAllBytes();
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
			parseMultipart(body, type, req);
		} else {
			parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.p);
		}
		return req;
	}

	/**
	 * Collapses repeated slashes, drops trailing blanks (one app URL ends in a space, sent as %20)
	 * and the "/taskPlatform" prefix: "/taskPlatform//thirdPartyAuthorize" becomes
	 * "/thirdPartyAuthorize". Paths of the other host keep their "/APP" prefix.
	 */
	static String normalise(String path) {
		String p = (path == null ? "/" : path).replaceAll("/{2,}", "/").trim();
		if (p.startsWith("/taskPlatform/")) {
			p = p.substring("/taskPlatform".length());
		}
		return p;
	}

	private static void parseUrlEncoded(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
	private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

	/** Text parts go into p (UTF-8); file parts are only counted per field name. */
	private static void parseMultipart(byte[] body, String type, Request req) {
		Matcher m = BOUNDARY.matcher(type);
		if (!m.find()) {
			return;
		}
		// ISO-8859-1 maps bytes 1:1 to chars, so file bytes survive and text parts are re-decoded.
		String s = new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "--" + m.group(1);
		int pos = s.indexOf(delimiter);
		while (pos >= 0) {
			int start = pos + delimiter.length();
			if (s.startsWith("--", start)) {
				break;
			}
			int lineEnd = s.indexOf("\r\n", start);
			int next = s.indexOf("\r\n" + delimiter, start);
			if (lineEnd < 0 || next < 0) {
				break;
			}
			String part = s.substring(lineEnd + 2, next);
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd >= 0) {
				String headers = part.substring(0, headerEnd);
				String content = part.substring(headerEnd + 4);
				Matcher name = NAME.matcher(headers);
				if (name.find()) {
					String field = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
					if (FILENAME.matcher(headers).find()) {
						req.files.merge(field, 1, Integer::sum);
					} else {
						req.p.put(field, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
					}
				}
			}
			pos = next + 2;
		}
	}

	// ---- endpoints ----

	/** The reply for the request, or null for an unknown path (404). */
	private Object dispatch(Request r) {
		switch (r.path) {
			case "/APP/api/app/getAppVersion":
				return appVersion(r);
			// account
			case "/api/member/getIdentifyingCode":
				return identifyingCode(r);
			case "/api/member/register":
				return register(r);
			case "/authorize":
				return authorize(r);
			case "/api/member/resetPwd":
				return resetPwd(r);
			case "/api/common/logout":
				return logout(r);
			case "/api/common/refreshChannelId":
				return refreshChannelId(r);
			case "/api/member/getMemberInfo":
				return memberInfo(r);
			// areas
			case "/api/common/getAllProvince":
				return allProvinces();
			case "/api/common/getCityByProvinceId":
				return cities(r);
			case "/api/common/getCountyByCityId":
				return counties(r);
			// home (issue 11)
			case "/api/member/getPageHomeList":
				return homeList(r);
			// the task hall and taking tasks (issue 12)
			case "/api/member/task/findTaskList":
				return taskList(r);
			case "/api/member/task/getTaskDetail":
				return taskDetail(r);
			case "/api/member/task/saveJointTask":
				return takeTask(r);
			case "/api/member/task/submitAudit":
				return submitAudit(r);
			case "/api/member/task/passTask":
				return review(r, true);
			case "/api/member/task/notPassTask":
				return review(r, false);
			// publishing and managing tasks (issue 13)

			// favourites of every kind
			case "/api/member/collect/saveCollect":
				return collect(r, true);
			case "/api/member/collect/cancelCollect":
				return collect(r, false);
			// information (issue 14)
			case "/api/member/information/getInformationType":
				return ok(data.seedArray("informationTypes"));
			case "/api/member/information/findInformationList":
				return infoList(r);
			case "/api/member/information/getInformationIsCollect":
				return infoIsCollect(r);
			case "/api/member/information/updatePageView":
				return infoPageView(r);
			case "/api/member/information/getInformationDetailById":
				return infoDetail(r);
			case "/api/member/information/publishInformation":
				return publishInfo(r);
			case "/api/member/information/findMyInformationList":
				return myInfoList(r);
			case "/api/member/information/deleteInformation":
				return deleteInfo(r);
			case "/api/member/information/getChargeStandard":
				return ok(data.seed.getAsJsonObject("information").get("pricePerDay").getAsString());
			case "/api/member/information/getInformationNum":
				return pinOrder(r);
			case "/api/member/collect/getMyInformationCollect":
				return collectedInfos(r);
			// shop and goods (issue 15)

			// the "my" tab (issue 16)
			case "/api/member/getServicePhone":
				return ok(data.seedString("servicePhone"));
			case "/api/member/getAboutUs":
				return ok(data.seedString("aboutUs"));
			// merchants (issue 17); advertisement types are also the goods types of issue 15
			case "/api/member/getProfessType":
				return ok(data.seedArray("industries"));
			case "/api/member/getAdvertisementType":
				return ok(data.seedArray("advertisementTypes"));
			// account (issue 10)

			default:
				return null;
		}
	}

	private Object appVersion(Request r) {
		JsonObject v = data.seed.getAsJsonObject("appVersion");
		int latest = v.get("versionNo").getAsInt() + (forcedUpdate ? 1 : 0);
		int asked = r.getInt("versionNo", latest);
		Map<String, Object> appInfo = obj("downloadUrl", v.get("downloadUrl").getAsString());
		String updateType = asked >= latest ? null : forcedUpdate ? "forceUpdate" : "ignoreUpdate";
		return ok(obj("appInfo", appInfo, "updateType", updateType));
	}

	private Object identifyingCode(Request r) {
		String phone = r.get("phone");
		if (phone.isEmpty()) {
			return fail("请输入手机号");
		}
		String code = String.valueOf(100000 + random.nextInt(900000));
		data.codes.put(phone, code);
		return ok("验证码已发送", obj("code", code));
	}

	private Object register(Request r) {
		String phone = r.get("phone");
		String password = r.get("password");
		if (phone.isEmpty() || password.isEmpty()) {
			return fail("请输入手机号和密码");
		}
		if (data.usersByPhone.containsKey(phone)) {
			return fail("该手机号已注册");
		}
		String sent = data.codes.get(phone);
		if (sent == null || !sent.equals(r.get("code"))) {
			return fail("验证码错误");
		}
		data.codes.remove(phone);
		data.addUser(phone, password);
		return ok("注册成功", null);
	}

	private Object authorize(Request r) {
		if (!"password".equals(r.get("grant_type"))) {
			return fail("不支持的登录方式");
		}
		User u = data.usersByPhone.get(r.get("phone"));
		if (u == null) {
			return fail("该手机号未注册");
		}
		if (!u.password.equals(r.get("password"))) {
			return fail("密码错误");
		}
		u.deviceId = r.get("device_id");
		String token = UUID.randomUUID().toString().replace("-", "");
		data.tokens.put(token, u);
		return ok("登录成功", obj("access_id", token, "phone", u.phone));
	}

	private Object resetPwd(Request r) {
		User u = data.usersByPhone.get(r.get("phone"));
		if (u == null) {
			return fail("该手机号未注册");
		}
		if (r.get("password").isEmpty()) {
			return fail("请输入新密码");
		}
		u.password = r.get("password");
		return ok("密码修改成功", null);
	}

	private Object logout(Request r) {
		if (data.userOf(r.get("access_id")) == null) {
			return fail(LOGGED_OUT);
		}
		data.tokens.remove(r.get("access_id"));
		return ok("退出成功", null);
	}

	private Object refreshChannelId(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		u.channelId = r.get("channel_id");
		return ok(null);
	}

	private Object memberInfo(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		List<Object> taskStateNum = new ArrayList<>();
		for (int state = 1; state <= 5; state++) {
			taskStateNum.add(obj("state", state, "num", data.receivedTasks(u, state)));
		}
		return ok(obj(
				"userUid", String.valueOf(u.uid),
				"phone", u.phone,
				"userName", u.userName,
				"headImage", u.headImage,
				"goldCoin", u.goldCoin,
				"role", u.role,
				"state", 1,
				"loginType", "phone",
				"reason", "",
				"provinceId", u.provinceId,
				"cityId", u.cityId,
				"countyId", u.countyId,
				"area", u.area,
				// "" = no shop application made (the "my" tab compares with "").
				"changeState", "",
				"advertState", "",
				"taskStateNum", taskStateNum));
	}

	private Object allProvinces() {
		List<Object> list = new ArrayList<>();
		for (JsonObject p : data.provinces()) {
			list.add(obj("provinceId", p.get("provinceId").getAsString(), "provinceName", p.get("provinceName").getAsString()));
		}
		return ok(list);
	}

	private Object cities(Request r) {
		List<Object> list = new ArrayList<>();
		for (JsonObject c : data.cities(r.getInt("provinceId", 0))) {
			list.add(obj("cityId", c.get("cityId").getAsInt(), "cityName", c.get("cityName").getAsString()));
		}
		return ok(list);
	}

	private Object counties(Request r) {
		List<Object> list = new ArrayList<>();
		for (JsonObject c : data.counties(r.getInt("cityId", 0))) {
			list.add(obj("countyId", c.get("countyId").getAsInt(), "countyName", c.get("countyName").getAsString()));
		}
		return ok(list);
	}

	private Object homeList(Request r) {
		User u = data.userOf(r.get("access_id"));
		List<Task> tasks = listedTasks(r, "", "1");
		return ok(obj(
				"lunboInfo", data.seedArray("lunbo"),
				"taskInfo", taskRows(page(tasks, r), u)));
	}

	/** Tasks in progress or finished, of the area asked for, published by noticeTime if given. */
	private Object taskList(Request r) {
		User u = data.userOf(r.get("access_id"));
		List<Task> tasks = listedTasks(r, r.get("noticeTime"), r.get("order"));
		return ok(taskRows(page(tasks, r), u));
	}

	/** order "2" = by coins per person, highest first; otherwise newest first. */
	private List<Task> listedTasks(Request r, String noticeTime, String order) {
		List<Task> list = new ArrayList<>();
		for (Task t : data.tasks) {
			if ((t.state == 4 || t.state == 5)
					&& data.inArea(t.provinceId, t.cityId, t.countyId, r.get("province"), r.get("city"), r.get("county"))
					&& (noticeTime.isEmpty() || t.createTime.compareTo(noticeTime) <= 0)) {
				list.add(t);
			}
		}
		Comparator<Task> newest = Comparator.comparing((Task t) -> t.createTime).thenComparingInt(t -> t.uid).reversed();
		list.sort("2".equals(order) ? Comparator.comparingInt((Task t) -> t.goldCoin).reversed().thenComparing(newest) : newest);
		return list;
	}

	private List<Object> taskRows(List<Task> tasks, User u) {
		List<Object> rows = new ArrayList<>();
		for (Task t : tasks) {
			rows.add(taskRow(t, u));
		}
		return rows;
	}

	/** A task as TaskInfoBean reads it; isCollect is "1" when the asking user collected it. */
	private Map<String, Object> taskRow(Task t, User u) {
		return obj(
				"uid", t.uid,
				"title", t.title,
				"goldCoin", t.goldCoin,
				"number", t.number,
				"receiveNum", t.receiveNum,
				"state", t.state,
				"taskType", t.taskType,
				"isCollect", u != null && u.collected("1").contains(t.uid) ? "1" : "0");
	}

	/** A task's detail; with an access_id, also the asker's taking of it and whether it is collected. */
	private Object taskDetail(Request r) {
		Task t = data.task(r.getInt("taskId", 0));
		if (t == null) {
			return fail("任务不存在");
		}
		User u = data.userOf(r.get("access_id"));
		TaskUser tu = u == null ? null : data.taking(u, t);
		return ok(obj(
				"taskNum", t.taskNum,
				"title", t.title,
				"content", t.content,
				"wechat", t.wechat,
				"taskType", t.taskType,
				"send", t.send,
				"addFriend", t.addFriend,
				"ages", t.ages,
				"sex", t.sex,
				"friends", t.friends,
				"area", data.areaText(t.provinceId, t.cityId, t.countyId),
				"number", t.number,
				"receiveNum", t.receiveNum,
				"goldNum", t.goldCoin,
				"price", t.price,
				"priceList", t.priceList,
				"taskImg", t.taskImg,
				"state", t.state,
				"reason", t.reason,
				"taskUserId", tu == null ? "0" : String.valueOf(tu.uid),
				"taskUserState", tu == null ? 0 : tu.state,
				"isCollect", u != null && u.collected("1").contains(t.uid) ? "1" : "0"));
	}

	/** Takes a running task that still needs people; the taking starts at state 1 (to upload). */
	private Object takeTask(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		Task t = data.task(r.getInt("taskId", 0));
		if (t == null || t.state != 4) {
			return fail("任务不在进行中");
		}
		if (data.taking(u, t) != null) {
			return fail("您已接过此任务");
		}
		if (t.receiveNum >= t.number) {
			return fail("任务人数已满");
		}
		TaskUser tu = new TaskUser();
		tu.uid = ++data.nextTaskUserUid;
		tu.taskUid = t.uid;
		tu.userUid = u.uid;
		tu.state = 1;
		tu.addTime = now();
		data.taskUsers.add(tu);
		t.receiveNum++;
		return ok("接任务成功", null);
	}

	/** The taker's screenshots: a taking to upload (1) or refused (4) goes to review (2). */
	private Object submitAudit(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		TaskUser tu = data.taskUser(r.getInt("taskUserId", 0));
		if (tu == null || tu.userUid != u.uid) {
			return fail("任务不存在");
		}
		if (tu.state != 1 && tu.state != 4) {
			return fail("任务不能提交审核");
		}
		int images = r.files.getOrDefault("imageFiles", 0);
		if (images == 0) {
			return fail("请上传截图");
		}
		tu.finishImg = new ArrayList<>();
		for (int i = 1; i <= images; i++) {
			tu.finishImg.add("upload/finish/" + tu.uid + "_" + i + ".jpg");
		}
		tu.state = 2;
		tu.reason = "";
		return ok("提交成功", null);
	}

	/**
	 * The publisher's review of a taking under review (2): passed (3) pays the taker the task's
	 * coins; refused (4) needs a reason and lets the taker submit again.
	 */
	private Object review(Request r, boolean pass) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		TaskUser tu = data.taskUser(r.getInt("taskUserId", 0));
		Task t = tu == null ? null : data.task(tu.taskUid);
		if (t == null || t.publisherUid != u.uid) {
			return fail("任务不存在");
		}
		if (tu.state != 2) {
			return fail("该任务不在待审核状态");
		}
		if (pass) {
			tu.state = 3;
			for (User taker : data.usersByPhone.values()) {
				if (taker.uid == tu.userUid) {
					data.book(taker, 1, t.title, t.goldCoin, "任务奖励", now());
				}
			}
			return ok("审核通过", null);
		}
		if (r.get("reason").trim().isEmpty()) {
			return fail("请输入不通过原因");
		}
		tu.state = 4;
		tu.reason = r.get("reason");
		tu.refuseTime = now();
		return ok("提交成功", null);
	}

	/** type "1" task, "2" information, "3" goods. */
	private Object collect(Request r, boolean save) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		int itemId = r.getInt("itemId", 0);
		if (itemId == 0) {
			return fail("收藏对象不存在");
		}
		if (save) {
			u.collected(r.get("type")).add(itemId);
			return ok("收藏成功", null);
		}
		u.collected(r.get("type")).remove(itemId);
		return ok("取消收藏", null);
	}

	// ---- endpoints of issue 13: publishing and managing tasks ----

	// ---- endpoints of issue 14: information ----

	/**
	 * The posts of a category (industry) in the asker's area, pinned ones first, then newest, those
	 * added after noticeTime left out; the carousel holds the category's pinned posts of that area.
	 */
	private Object infoList(Request r) {
		List<StubData.Info> list = new ArrayList<>();
		List<Object> carousel = new ArrayList<>();
		for (StubData.Info i : data.infos()) {
			if ((r.get("industry").isEmpty() || String.valueOf(i.industry).equals(r.get("industry")))
					&& data.inArea(i.provinceId, i.cityId, i.countyId, r.get("province"), r.get("city"), r.get("county"))) {
				if (r.get("noticeTime").isEmpty() || i.addTime.compareTo(r.get("noticeTime")) <= 0) {
					list.add(i);
				}
				if (i.state == 2) {
					carousel.add(infoDetailOf(i));
				}
			}
		}
		Comparator<StubData.Info> newest = Comparator.comparing((StubData.Info i) -> i.addTime).thenComparingInt(i -> i.uid).reversed();
		list.sort(Comparator.comparing((StubData.Info i) -> i.state != 2).thenComparing(newest));
		List<Object> rows = new ArrayList<>();
		for (StubData.Info i : page(list, r)) {
			rows.add(infoRow(i));
		}
		return ok(obj("informationInfo", rows, "carouselInfo", carousel));
	}

	/** A post as InformationInfoBean reads it (list rows). */
	private static Map<String, Object> infoRow(StubData.Info i) {
		return obj("uid", i.uid, "title", i.title, "content", i.content, "imagePath", i.imagePath,
				"pageView", i.pageView, "addTime", i.addTime);
	}

	/** A post as the carousel and the detail read it. */
	private static Map<String, Object> infoDetailOf(StubData.Info i) {
		return obj("uid", i.uid, "title", i.title, "content", i.content, "postMan", i.postMan, "phone", i.phone,
				"address", i.address, "lat", i.lat, "lng", i.lng, "imagePath", i.imagePath);
	}

	/** "1" when the asker collected the post; "0" for anyone else, a logged-out asker too. */
	private Object infoIsCollect(Request r) {
		StubData.Info i = data.info(r.getInt("informationId", 0));
		if (i == null) {
			return fail("信息不存在");
		}
		User u = data.userOf(r.get("access_id"));
		return ok(obj("isColect", u != null && u.collected("2").contains(i.uid) ? "1" : "0"));
	}

	private Object infoPageView(Request r) {
		StubData.Info i = data.info(r.getInt("informationId", 0));
		if (i == null) {
			return fail("信息不存在");
		}
		i.pageView++;
		return ok(null);
	}

	private Object infoDetail(Request r) {
		StubData.Info i = data.info(r.getInt("informationId", 0));
		return i == null ? fail("信息不存在") : ok(infoDetailOf(i));
	}

	/**
	 * Publishes a post, or with informationId edits one of the asker's: its uploaded pictures
	 * (imgFiles) replace the old ones; an edit that uploads none keeps them. A new post needs one.
	 */
	private Object publishInfo(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		StubData.Info i = new StubData.Info();
		if (!r.get("informationId").isEmpty()) {
			i = data.info(r.getInt("informationId", 0));
			if (i == null || i.userUid != u.uid) {
				return fail("信息不存在");
			}
		}
		if (data.infoTypeName(r.getInt("industry", 0)) == null) {
			return fail("请选择所属类别");
		}
		for (String field : new String[] {"title", "postMan", "telephone", "address", "content"}) {
			if (r.get(field).trim().isEmpty()) {
				return fail("请填写完整信息");
			}
		}
		int images = r.files.getOrDefault("imgFiles", 0);
		if (i.uid == 0 && images == 0) {
			return fail("请选择图片");
		}
		if (i.uid == 0) {
			i.uid = ++data.nextInfoUid;
			i.userUid = u.uid;
			i.addTime = now();
			data.infos().add(i);
		}
		i.industry = r.getInt("industry", 0);
		i.provinceId = r.getInt("provinceId", 0);
		i.cityId = r.getInt("cityId", 0);
		i.countyId = r.getInt("countyId", 0);
		i.title = r.get("title");
		i.postMan = r.get("postMan");
		i.phone = r.get("telephone");
		i.address = r.get("address");
		i.content = r.get("content");
		i.lat = r.get("lat");
		i.lng = r.get("lng");
		if (images > 0) {
			i.imagePath = new ArrayList<>();
			for (int n = 1; n <= images; n++) {
				i.imagePath.add("upload/information/" + i.uid + "_" + n + ".jpg");
			}
		}
		return ok("发布成功", null);
	}

	/** The asker's posts, newest first, as MyXinxiListBean reads them. */
	private Object myInfoList(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		List<Object> rows = new ArrayList<>();
		for (int n = data.infos().size() - 1; n >= 0; n--) {
			StubData.Info i = data.infos().get(n);
			if (i.userUid != u.uid) {
				continue;
			}
			Map<String, Object> row = infoDetailOf(i);
			row.putAll(obj(
					"industry", String.valueOf(i.industry),
					"industryName", data.infoTypeName(i.industry),
					"provinceId", String.valueOf(i.provinceId),
					"cityId", String.valueOf(i.cityId),
					"countyId", String.valueOf(i.countyId),
					// as the area picker shows it: 不限 for no county
					"area", data.areaText(i.provinceId, i.cityId, i.countyId) + (i.countyId == 0 ? "不限" : ""),
					"pageView", i.pageView,
					"addTime", i.addTime,
					"state", i.state,
					"isTopMsg", i.state == 2 ? "置顶中，" + i.stickendTime + "到期" : "",
					"stickendTime", i.stickendTime));
			rows.add(row);
		}
		return ok(rows);
	}

	private Object deleteInfo(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		StubData.Info i = data.info(r.getInt("informationUid", 0));
		if (i == null || i.userUid != u.uid) {
			return fail("信息不存在");
		}
		data.infos().remove(i);
		return ok("删除成功", null);
	}

	/** An order to pin one of the asker's posts for the days at the platform's price per day. */
	private Object pinOrder(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		StubData.Info i = data.info(r.getInt("informationId", 0));
		if (i == null || i.userUid != u.uid) {
			return fail("信息不存在");
		}
		int days = r.getInt("days", 0);
		if (days <= 0) {
			return fail("请输入置顶天数");
		}
		StubData.PinOrder o = new StubData.PinOrder();
		o.informationNum = "ZD" + System.currentTimeMillis() + data.pinOrders.size();
		o.informationUid = i.uid;
		o.days = days;
		o.price = days * Integer.parseInt(data.seed.getAsJsonObject("information").get("pricePerDay").getAsString());
		data.pinOrders.add(o);
		return ok(obj("informationNum", o.informationNum));
	}

	/** The posts the asker collected (type "2") that still exist, newest first, paged. */
	private Object collectedInfos(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		List<StubData.Info> list = new ArrayList<>();
		for (StubData.Info i : data.infos()) {
			if (u.collected("2").contains(i.uid)) {
				list.add(0, i);
			}
		}
		List<Object> rows = new ArrayList<>();
		for (StubData.Info i : page(list, r)) {
			rows.add(infoRow(i));
		}
		return ok(rows);
	}

	// ---- endpoints of issue 15: shop and goods ----

	// ---- endpoints of issue 16: the "my" tab ----

	// ---- endpoints of issue 17: merchants ----

	// ---- endpoints of issue 10: account ----

	// ---- helpers ----

	/** The page pageNumber (from 1) of pageSize items (default 10). */
	static <T> List<T> page(List<T> all, Request r) {
		int size = Math.max(1, r.getInt("pageSize", 10));
		int number = Math.max(1, r.getInt("pageNumber", 1));
		int from = Math.min(all.size(), (number - 1) * size);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static Map<String, Object> obj(Object... keysAndValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	static Map<String, Object> ok(Object result) {
		return ok("操作成功", result);
	}

	static Map<String, Object> ok(String msg, Object result) {
		return obj("success", true, "msg", msg, "result", result);
	}

	static Map<String, Object> fail(String msg) {
		return obj("success", false, "msg", msg);
	}
}

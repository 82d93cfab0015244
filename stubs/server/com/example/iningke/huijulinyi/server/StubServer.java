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
import java.math.BigDecimal;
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
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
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
	private volatile boolean versionUnknown;
	private final Set<String> failing = ConcurrentHashMap.newKeySet();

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

	/** Test hook: true makes getAppVersion answer unsuccessfully, as for an app it does not know. */
	public void setVersionUnknown(boolean unknown) {
		versionUnknown = unknown;
	}

	/** Test hook: the next request to the path (as "/api/index/getPageHomeList") answers unsuccessfully. */
	public void failNext(String path) {
		failing.add(path);
	}

	/** Test hook: adds n copies of the task, as if the platform had n more like it. */
	public void copyTask(int uid, int n) {
		synchronized (data) {
			for (int i = 0; i < n; i++) {
				Task t = gson.fromJson(gson.toJson(data.task(uid)), Task.class);
				t.uid = ++data.nextTaskUid;
				data.tasks.add(t);
			}
		}
	}

	/** Test hook: adds n copies of the product; without pictures when images is false. */
	public void copyGoods(int uid, int n, boolean images) {
		synchronized (data) {
			for (int i = 0; i < n; i++) {
				StubData.Goods g = gson.fromJson(gson.toJson(data.goods(uid)), StubData.Goods.class);
				g.uid = ++data.nextGoodsUid;
				if (!images) {
					g.goodsImage.clear();
				}
				data.goods().add(g);
			}
		}
	}

	/** Test hook: books n account lines of the type (1 income, 2 expense) of goldNum coins each. */
	public void book(String phone, int type, int goldNum, int n) {
		synchronized (data) {
			for (int i = 0; i < n; i++) {
				data.book(data.usersByPhone.get(phone), type, "测试", goldNum, "1", now());
			}
		}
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
		/** The bytes of the files sent in each file field, in order. */
		final Map<String, List<byte[]>> fileBytes = new HashMap<>();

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
				reply = failing.remove(req.path) ? fail("系统繁忙") : dispatch(req);
			}
			if (reply == null) {
				send(ex, 404, "text/plain; charset=UTF-8", "not found: " + req.path);
			} else if (reply instanceof Raw) {
				send(ex, 200, ((Raw) reply).type, ((Raw) reply).body);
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
		send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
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
						req.fileBytes.computeIfAbsent(field, k -> new ArrayList<>()).add(content.getBytes(StandardCharsets.ISO_8859_1));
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
			// home
			case "/api/member/getPageHomeList":
				return homeList(r);
			// the task hall and taking tasks
			case "/api/member/task/findReceptTaskList":
				return receptTaskList(r);
			case "/api/member/task/deleteMyTask":
				return deleteMyTask(r);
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
			// publishing and managing tasks
			case "/api/member/task/getGoldUnitPrice":
				return goldUnitPrice(r);
			case "/api/member/task/publishTask":
				return publishTask(r);
			case "/api/member/task/findPublishTaskList":
				return publishedTasks(r);
			case "/api/member/task/getGetTaskUnPass":
				return takings(r, 2);
			case "/api/member/task/getGetTaskPass":
				return takings(r, 3);
			case "/api/member/task/deleteTaskOnly":
				return deleteTask(r);
			case "/api/member/task/deleteTaskAndRefund":
				return deleteTaskAndRefund(r);

			// favourites of every kind
			case "/api/member/collect/saveCollect":
				return collect(r, true);
			case "/api/member/collect/cancelCollect":
				return collect(r, false);
			// information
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
			// shop and goods
			case "/api/shop/goods/getMyChangeGoodsList":
				return myChanges(r);
			case "/api/shop/goods/submitGoods":
				return submitGoods(r);
			case "/api/shop/goods/getMySubmitGoodsList":
				return myGoods(r, true);
			case "/api/shop/goods/getMyUnSubmitGoodsList":
				return myGoods(r, false);
			case "/api/shop/goods/getMyGoodsChangeList":
				return goodsChanges(r);
			case "/api/shop/goods/getLogisticsType":
				return ok(data.seed.getAsJsonObject("goods").get("logisticsTypes"));

			// the "my" tab
			case "/api/member/getServicePhone":
				return ok(data.seedString("servicePhone"));
			case "/api/member/getAboutUs":
				return ok(data.seedString("aboutUs"));
			case "/api/member/uploadHeadImage":
				return uploadHeadImage(r);
			case "/upload/headImage":
				return headImage(r);
			case "/api/member/resetUserName":
				return resetUserName(r);
			case "/api/member/getMyAccountInfo":
				return accountInfo(r);
			case "/api/member/withdrawCash":
				return withdrawCash(r);
			case "/api/member/getMySysNotice":
				return sysNotices(r);
			case "/api/member/address/findAppUserAddressList":
				return addressList(r);
			case "/api/member/address/saveAppUserAddress":
				return saveAddress(r);
			case "/api/member/address/changeAppUserAddress":
				return defaultAddress(r);
			case "/api/member/address/deleteAppUserAddress":
				return deleteAddress(r);
			case "/api/member/collect/getMyTaskCollect":
				return collectedTasks(r);
			case "/serviceAgreement":
				return new Raw("text/html; charset=UTF-8",
						data.mySeed().get("serviceAgreement").getAsString().getBytes(StandardCharsets.UTF_8));
			// merchants; advertisement types are also the shop's goods types
			case "/api/member/getProfessType":
				return ok(data.seedArray("industries"));
			case "/api/member/getAdvertisementType":
				return ok(data.seedArray("advertisementTypes"));
			case "/api/member/subminAdvertApply":
				return shopApply(r, "advert", "industries");
			case "/api/member/subminChangeApply":
				return shopApply(r, "change", "advertisementTypes");
			case "/api/member/getChangeDeposit":
				return ok(obj("price", data.seedString("changeDeposit")));
			// account: sign-in by phone or third party, password and phone changes
			case "/thirdPartyAuthorize":
				return thirdPartyAuthorize(r);
			case "/phoneAuthorize":
				return phoneAuthorize(r);
			case "/api/member/revisePwd":
				return revisePwd(r);
			case "/api/member/changePhone":
				return changePhone(r);

			default:
				return r.path.startsWith("/upload/") ? upload(r) : null;
		}
	}

	private Object appVersion(Request r) {
		if (versionUnknown) {
			return fail("应用不存在");
		}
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
		return ok("验证码已发送", null);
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
		String sent = data.codes.get(u.phone);
		if (sent == null || !sent.equals(r.get("code"))) {
			return fail("短信验证码错误");
		}
		data.codes.remove(u.phone);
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
				"role", data.shopRole(u),
				"state", 1,
				"loginType", "phone",
				"reason", "",
				"provinceId", u.provinceId,
				"cityId", u.cityId,
				"countyId", u.countyId,
				"area", u.area,
				// "" = no shop application made (the "my" tab compares with "").
				"changeState", data.shopState("change", u),
				"advertState", data.shopState("advert", u),
				"changeShop", shop("change", data.shopApply("change", u)),
				"advertShop", shop("advert", data.shopApply("advert", u)),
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
				"area", data.areaText(t.provinceId, t.cityId, t.countyId) + (t.countyId == 0 ? "不限" : ""),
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
			tu.finishImg.add(keep(r, "imageFiles", i, "upload/finish/" + tu.uid + "_" + i + ".jpg"));
		}
		tu.state = 2;
		tu.reason = "";
		return ok("提交成功", null);
	}

	/**
	 * The asker's takings, newest first, as MyRenwuListBean reads them; state "4" (the 未通过 tab,
	 * whose badge adds states 4 and 5) lists the refused and the expired ones.
	 */
	private Object receptTaskList(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		int state = r.getInt("state", 0);
		List<TaskUser> list = new ArrayList<>();
		for (TaskUser tu : data.taskUsers) {
			if (tu.userUid == u.uid && !data.removedTakings.contains(tu.uid)
					&& (state == 0 || tu.state == state || state == 4 && tu.state == 5)) {
				list.add(tu);
			}
		}
		list.sort(Comparator.comparing((TaskUser tu) -> tu.addTime).thenComparingInt(tu -> tu.uid).reversed());
		List<Object> rows = new ArrayList<>();
		for (TaskUser tu : page(list, r)) {
			Task t = data.task(tu.taskUid);
			rows.add(obj(
					"uid", t.uid,
					"taskUserId", String.valueOf(tu.uid),
					"title", t.title,
					"taskType", t.taskType,
					"goldNum", t.goldCoin,
					"number", t.number,
					"receiveNum", t.receiveNum,
					"state", tu.state,
					"addTime", tu.addTime,
					"finishImg", tu.finishImg,
					"reason", tu.reason,
					"refuseTime", tu.refuseTime));
		}
		return ok(rows);
	}

	/** Removes a done (3) or expired (5) taking from its taker's list; state is the one the screen shows. */
	private Object deleteMyTask(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		TaskUser tu = data.taskUser(r.getInt("taskUserId", 0));
		if (tu == null || tu.userUid != u.uid || data.removedTakings.contains(tu.uid)) {
			return fail("任务不存在");
		}
		if (tu.state != r.getInt("state", 0) || tu.state != 3 && tu.state != 5) {
			return fail("该任务不能删除");
		}
		data.removedTakings.add(tu.uid);
		return ok("删除成功", null);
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

	// ---- endpoints: publishing and managing tasks ----

	private Object goldUnitPrice(Request r) {
		if (data.userOf(r.get("access_id")) == null) {
			return fail(LOGGED_OUT);
		}
		return ok(obj("unitPrice", data.unitPrice(), "taskOptionUnitPrice", data.optionUnitPrice()));
	}

	/**
	 * Publishes a task, unpaid (1), or with taskId edits the user's unpaid (1) or refused (3) one;
	 * a refused task was paid, so it goes back to review (2). The price comes from the stand-in's
	 * own unit prices. An edit that sends no area ids or no images keeps the task's own.
	 */
	private Object publishTask(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		Task t = null;
		if (!r.get("taskId").isEmpty()) {
			t = data.task(r.getInt("taskId", 0));
			if (t == null || t.publisherUid != u.uid) {
				return fail("任务不存在");
			}
			if (t.state != 1 && t.state != 3) {
				return fail("该任务不能修改");
			}
		}
		int send = r.getInt("send", 0);
		int addFriend = r.getInt("addFriend", 0);
		int number = r.getInt("number", 0);
		int images = r.files.getOrDefault("imageFiles", 0);
		String error = send < 0 || addFriend < 0 || send + addFriend == 0 ? "必选条件，至少选择一项"
				: number <= 0 ? "请输入所需人数"
				: r.get("title").trim().isEmpty() ? "请输入任务标题"
				: send > 0 && r.get("content").trim().isEmpty() ? "请详细描述直发语"
				: addFriend > 0 && r.get("wechat").trim().isEmpty() ? "请输入微信号"
				: send > 0 && images == 0 && (t == null || t.taskImg.isEmpty()) ? "请选择图片" : null;
		if (error != null) {
			return fail(error);
		}
		if (t == null) {
			t = new Task();
			t.uid = ++data.nextTaskUid;
			t.publisherUid = u.uid;
			t.state = 1;
			t.createTime = now();
			t.taskNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", t.uid);
			data.tasks.add(t);
		} else if (t.state == 3) {
			t.state = 2;
			t.reason = "";
		}
		if (r.get("taskId").isEmpty() || !r.get("provinceId").isEmpty()) {
			t.provinceId = r.getInt("provinceId", 0);
			t.cityId = r.getInt("cityId", 0);
			t.countyId = r.getInt("countyId", 0);
		}
		if (images > 0) {
			t.taskImg = new ArrayList<>();
			for (int i = 1; i <= images; i++) {
				t.taskImg.add(keep(r, "imageFiles", i, "upload/task/" + t.uid + "_" + i + ".jpg"));
			}
		}
		t.send = send;
		t.addFriend = addFriend;
		t.goldCoin = send + addFriend;
		t.taskType = (send > 0 ? 1 : 0) + (addFriend > 0 ? 2 : 0);
		t.ages = r.get("ages");
		t.sex = r.get("sex");
		t.friends = r.get("friends");
		t.number = number;
		t.title = r.get("title");
		t.content = r.get("content");
		t.wechat = r.get("wechat");
		data.price(t);
		return ok("发布成功", obj("taskNum", t.taskNum, "price", t.price, "priceList", t.priceList));
	}

	/** The user's published tasks of the state asked for (all when none), newest first. */
	private Object publishedTasks(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		List<Task> mine = new ArrayList<>();
		for (Task t : data.tasks) {
			if (t.publisherUid == u.uid && (r.get("state").isEmpty() || String.valueOf(t.state).equals(r.get("state")))) {
				mine.add(t);
			}
		}
		mine.sort(Comparator.comparing((Task t) -> t.createTime).thenComparingInt(t -> t.uid).reversed());
		List<Object> rows = new ArrayList<>();
		for (Task t : page(mine, r)) {
			List<String> heads = new ArrayList<>();
			for (TaskUser tu : data.taskUsers) {
				User taker = data.user(tu.userUid);
				if (tu.taskUid == t.uid && taker != null) {
					heads.add(taker.headImage);
				}
			}
			rows.add(obj("uid", t.uid, "taskNum", t.taskNum, "title", t.title, "price", t.price,
					"priceList", t.priceList, "addTime", t.createTime, "number", t.number,
					"receiveNum", t.receiveNum, "state", t.state, "headImages", heads));
		}
		return ok(rows);
	}

	/** A task's takings in the state: 2 waiting for the publisher's review, 3 passed. */
	private Object takings(Request r, int state) {
		Task t = data.task(r.getInt("taskId", 0));
		if (t == null) {
			return fail("任务不存在");
		}
		List<TaskUser> list = new ArrayList<>();
		for (TaskUser tu : data.taskUsers) {
			if (tu.taskUid == t.uid && tu.state == state) {
				list.add(tu);
			}
		}
		List<Object> rows = new ArrayList<>();
		for (TaskUser tu : page(list, r)) {
			User taker = data.user(tu.userUid);
			rows.add(obj("uid", tu.uid, "userName", taker == null ? "" : taker.userName,
					"headImage", taker == null ? "" : taker.headImage, "addTime", tu.addTime, "finishImg", tu.finishImg));
		}
		return ok(rows);
	}

	/** Deletes the user's unpaid (1) or finished (5) task. */
	private Object deleteTask(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		Task t = data.task(r.getInt("taskId", 0));
		if (t == null || t.publisherUid != u.uid) {
			return fail("任务不存在");
		}
		if (t.state != 1 && t.state != 5) {
			return fail("该任务不能删除");
		}
		data.tasks.remove(t);
		return ok("删除成功", null);
	}

	/**
	 * Ends the user's paid, unfinished task (2, 3 or 4) with the SMS code sent to the phone; the
	 * refund request waits for the platform (StubData.refunds) and the task is gone.
	 */
	private Object deleteTaskAndRefund(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		Task t = data.task(r.getInt("taskId", 0));
		if (t == null || t.publisherUid != u.uid) {
			return fail("任务不存在");
		}
		if (t.state < 2 || t.state > 4) {
			return fail("该任务不能退款");
		}
		String sent = data.codes.get(u.phone);
		if (!u.phone.equals(r.get("phone")) || sent == null || !sent.equals(r.get("code"))) {
			return fail("验证码错误");
		}
		boolean bank = "2".equals(r.get("refundType"));
		if (r.get("refundAccount").isEmpty() || r.get("refundName").isEmpty() || r.get("refundCard").isEmpty()
				|| bank && r.get("refundBank").isEmpty()) {
			return fail("请填写收款信息");
		}
		data.codes.remove(u.phone);
		data.tasks.remove(t);
		data.refunds.add(obj("taskNum", t.taskNum, "price", t.price, "refundType", bank ? 2 : 1,
				"refundAccount", r.get("refundAccount"), "refundName", r.get("refundName"),
				"refundCard", r.get("refundCard"), "refundBank", r.get("refundBank"), "addTime", now()));
		return ok("提交成功", null);
	}

	// ---- endpoints: information ----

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
			data.infos(); // loads the seed posts first, so that nextInfoUid counts them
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
				i.imagePath.add(keep(r, "imgFiles", n, "upload/information/" + i.uid + "_" + n + ".jpg"));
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

	// ---- endpoints: shop and goods ----

	/** The asker's exchange records (as the buyer), newest first. */
	private Object myChanges(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		List<Object> rows = new ArrayList<>();
		for (StubData.Change c : newestFirst(data.changes())) {
			if (c.buyerPhone.equals(u.phone)) {
				User owner = data.owner(data.goods(c.goodsUid));
				rows.add(obj("uid", c.uid, "orderSn", c.dealNum, "addTime", c.addTime,
						"companyName", owner == null ? "" : owner.userName,
						"headImage", owner == null ? "" : owner.headImage));
			}
		}
		return ok(page(rows, r));
	}

	/** A new product of the asker; it waits unreleased until the platform releases it. */
	private Object submitGoods(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		int type = r.getInt("goodsType", 0);
		int dispatchType = r.getInt("dispatchType", 0);
		int submitType = r.getInt("submitType", -1);
		if (data.goodsTypeName(type).isEmpty()) {
			return fail("请选择商品类型");
		}
		if (r.get("goodsName").trim().isEmpty() || r.get("goodsDesc").trim().isEmpty()) {
			return fail("请填写商品名称和描述");
		}
		if (r.getInt("price", 0) <= 0 || r.getInt("goodsNumber", 0) <= 0) {
			return fail("商品价值和数量必须大于0");
		}
		if (dispatchType < 1 || dispatchType > 3 || submitType < 0 || submitType > 1) {
			return fail("请选择取货方式和发布区域");
		}
		int images = r.files.getOrDefault("goodsImage", 0);
		if (images == 0) {
			return fail("请上传商品图片");
		}
		StubData.Goods g = new StubData.Goods();
		data.goods(); // loads the seed goods first, so that nextGoodsUid counts them
		g.uid = ++data.nextGoodsUid;
		g.userUid = u.uid;
		g.goodsType = type;
		g.goodsName = r.get("goodsName");
		g.price = r.get("price").trim();
		g.goodsNumber = r.get("goodsNumber").trim();
		g.goodsDesc = r.get("goodsDesc");
		g.dispatchType = dispatchType;
		g.submitType = submitType;
		for (int i = 1; i <= images; i++) {
			g.goodsImage.add(keep(r, "goodsImage", i, "upload/goods/" + g.uid + "_" + i + ".jpg"));
		}
		data.goods().add(g);
		return ok("发布成功", null);
	}

	/** The asker's products, released (on sale) or not, newest first. */
	private Object myGoods(Request r, boolean released) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		List<Object> rows = new ArrayList<>();
		for (StubData.Goods g : newestFirst(data.goods())) {
			if (g.userUid != u.uid || g.released != released) {
				continue;
			}
			if (released) {
				int express = 0;
				int self = 0;
				for (StubData.Change c : data.changes()) {
					if (c.goodsUid == g.uid) {
						express += c.dispatchType == 1 ? 1 : 0;
						self += c.dispatchType == 2 ? 1 : 0;
					}
				}
				rows.add(obj("uid", g.uid, "goodsName", g.goodsName, "goodsImage", g.goodsImage,
						"dispatchType", String.valueOf(g.dispatchType), "expressNum", express, "selfNum", self));
			} else {
				rows.add(obj("uid", g.uid, "goodsName", g.goodsName, "goodsTypeName", data.goodsTypeName(g.goodsType),
						"price", g.price, "goodsNumber", g.goodsNumber, "goodsDesc", g.goodsDesc,
						"area", g.submitType == 0 ? "全国" : data.areaText(u.provinceId, u.cityId, u.countyId),
						"dispatchType", String.valueOf(g.dispatchType), "goodsImage", g.goodsImage));
			}
		}
		return ok(page(rows, r));
	}

	/** Exchanges of the asker's products by the dispatchType asked for (1 delivery, 2 pick-up), newest first. */
	private Object goodsChanges(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		List<Object> rows = new ArrayList<>();
		for (StubData.Change c : newestFirst(data.changes())) {
			StubData.Goods g = data.goods(c.goodsUid);
			if (g.userUid != u.uid || c.dispatchType != r.getInt("dispatchType", 0)) {
				continue;
			}
			User buyer = data.usersByPhone.get(c.buyerPhone);
			rows.add(obj("uid", c.uid,
					"userName", buyer == null ? "" : buyer.userName,
					"headImage", buyer == null ? "" : buyer.headImage,
					"phone", c.buyerPhone,
					"goodsName", g.goodsName,
					"goodsImage", g.goodsImage.isEmpty() ? "" : g.goodsImage.get(0),
					"price", g.price,
					"dealNum", c.dealNum,
					"addTime", c.addTime,
					"receiver", c.receiver,
					"receiverPhone", c.receiverPhone,
					"address", c.address,
					"logisticsType", c.logisticsType,
					"logisticsNum", c.logisticsNum));
		}
		return ok(page(rows, r));
	}

	private static <T> List<T> newestFirst(List<T> list) {
		List<T> copy = new ArrayList<>(list);
		java.util.Collections.reverse(copy);
		return copy;
	}

	// ---- endpoints: the "my" tab ----

	/** A reply sent as it is rather than as JSON: a page or an uploaded image. */
	static class Raw {
		final String type;
		final byte[] body;

		Raw(String type, byte[] body) {
			this.type = type;
			this.body = body;
		}
	}

	/** Keeps the uploaded avatar; headImage becomes its path, new for each upload. */
	private Object uploadHeadImage(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		List<byte[]> files = r.fileBytes.get("uploadFile");
		byte[] image = files == null ? null : files.get(files.size() - 1);
		if (image == null || image.length == 0) {
			return fail("请选择头像");
		}
		data.headImages.put(u.uid, image);
		u.headImage = "upload/headImage?uid=" + u.uid + "&t=" + System.nanoTime();
		return ok("修改成功", u.headImage);
	}

	/** Keeps the i-th (from 1) file of the field under the path, which upload then serves. */
	private String keep(Request r, String field, int i, String path) {
		data.uploads.put(path, r.fileBytes.get(field).get(i - 1));
		return path;
	}

	/** An uploaded picture, by the path its item names. */
	private Object upload(Request r) {
		byte[] image = data.uploads.get(r.path.substring(1));
		return image == null ? null : new Raw("application/octet-stream", image);
	}

	private Object headImage(Request r) {
		byte[] image = data.headImages.get(r.getInt("uid", 0));
		return image == null ? null : new Raw("image/png", image);
	}

	private Object resetUserName(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		if (r.get("userName").trim().isEmpty()) {
			return fail("请输入用户名");
		}
		u.userName = r.get("userName");
		return ok("修改成功", null);
	}

	/** Balance, withdrawal terms and the account lines of the type (1 income, 2 expense), newest first. */
	private Object accountInfo(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		int type = r.getInt("type", 1);
		List<Object> rows = new ArrayList<>();
		for (int i = u.records.size() - 1; i >= 0; i--) {
			StubData.Record rec = u.records.get(i);
			if (rec.type == type) {
				rows.add(obj("title", rec.title, "goldNum", rec.goldNum, "price", rec.price,
						"status", rec.status, "addTime", rec.addTime));
			}
		}
		String[] alipay = data.alipayAccounts.getOrDefault(u.uid, new String[]{"", ""});
		JsonObject my = data.mySeed();
		return ok(obj(
				"goldCoin", u.goldCoin,
				"goldArrived", my.get("goldArrived").getAsDouble(),
				"lowGoldNum", my.get("lowGoldNum").getAsInt(),
				"alipayName", alipay[0],
				"alipayNum", alipay[1],
				"incomeCostInfo", page(rows, r)));
	}

	/**
	 * Takes the coins at once and books the withdrawal as status 1 (提现中): paying the money out
	 * is the platform's step and never happens here.
	 */
	private Object withdrawCash(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		String sent = data.codes.get(u.phone);
		if (sent == null || !sent.equals(r.get("code"))) {
			return fail("验证码错误");
		}
		if (r.get("alipayName").trim().isEmpty() || r.get("alipayNum").trim().isEmpty()) {
			return fail("请输入支付宝账号");
		}
		int goldNum = r.getInt("goldNum", 0);
		JsonObject my = data.mySeed();
		int low = my.get("lowGoldNum").getAsInt();
		if (goldNum < low) {
			return fail("满" + low + "金币以上才可提现");
		}
		if (goldNum > u.goldCoin) {
			return fail("余额不足");
		}
		data.codes.remove(u.phone);
		data.alipayAccounts.put(u.uid, new String[]{r.get("alipayName"), r.get("alipayNum")});
		data.book(u, 2, "提现到支付宝", goldNum, "1", now());
		u.records.get(u.records.size() - 1).price = String.valueOf(BigDecimal.valueOf(goldNum).multiply(my.get("goldArrived").getAsBigDecimal()).doubleValue());
		return ok("提现申请已提交", null);
	}

	private Object sysNotices(Request r) {
		if (data.userOf(r.get("access_id")) == null) {
			return fail(LOGGED_OUT);
		}
		List<Object> list = new ArrayList<>();
		data.mySeed().getAsJsonArray("sysNotices").forEach(list::add);
		return ok(page(list, r));
	}

	private Object addressList(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		List<Object> rows = new ArrayList<>();
		for (StubData.Address a : data.addressesOf(u)) {
			rows.add(obj("uid", a.uid, "receiver", a.receiver, "phone", a.phone,
					"provinceId", String.valueOf(a.provinceId), "cityId", String.valueOf(a.cityId),
					"countyId", String.valueOf(a.countyId), "area", data.areaText(a.provinceId, a.cityId, a.countyId),
					"address", a.address, "isDefault", a.isDefault));
		}
		return ok(page(rows, r));
	}

	/** Adds an address, or edits the user's own one given by userAddressId. */
	private Object saveAddress(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		StubData.Address a;
		if (r.get("userAddressId").isEmpty()) {
			a = new StubData.Address();
		} else if ((a = data.addressOf(u, r.getInt("userAddressId", 0))) == null) {
			return fail("地址不存在");
		}
		if (r.get("receiver").trim().isEmpty() || r.get("phone").trim().isEmpty() || r.get("address").trim().isEmpty()) {
			return fail("请填写完整的地址信息");
		}
		int provinceId = r.getInt("provinceId", 0);
		int cityId = r.getInt("cityId", 0);
		int countyId = r.getInt("countyId", 0);
		if (!data.regionValid(provinceId, cityId, countyId)) {
			return fail("请选择所在地区");
		}
		if (a.uid == 0) {
			a.uid = ++data.nextAddressUid;
			a.userUid = u.uid;
			data.addresses.add(a);
		}
		a.receiver = r.get("receiver");
		a.phone = r.get("phone");
		a.provinceId = provinceId;
		a.cityId = cityId;
		a.countyId = countyId;
		a.address = r.get("address");
		if ("1".equals(r.get("isDefault"))) {
			makeDefault(u, a);
		} else {
			a.isDefault = 0;
		}
		return ok("保存成功", null);
	}

	private Object defaultAddress(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		StubData.Address a = data.addressOf(u, r.getInt("userAddressId", 0));
		if (a == null) {
			return fail("地址不存在");
		}
		makeDefault(u, a);
		return ok("设置成功", null);
	}

	private void makeDefault(User u, StubData.Address a) {
		for (StubData.Address other : data.addressesOf(u)) {
			other.isDefault = 0;
		}
		a.isDefault = 1;
	}

	private Object deleteAddress(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		StubData.Address a = data.addressOf(u, r.getInt("userAddressId", 0));
		if (a == null) {
			return fail("地址不存在");
		}
		data.addresses.remove(a);
		return ok("删除成功", null);
	}

	/** The tasks the user collected that still exist, newest task first. */
	private Object collectedTasks(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		List<Task> tasks = new ArrayList<>();
		for (Task t : data.tasks) {
			if (u.collected("1").contains(t.uid)) {
				tasks.add(t);
			}
		}
		tasks.sort(Comparator.comparingInt((Task t) -> t.uid).reversed());
		return ok(taskRows(page(tasks, r), u));
	}

	// ---- endpoints: merchants ----

	/**
	 * A user's shop application of the kind ("advert" or "change", the prefix of its fields), new or
	 * again after a refusal; the type is a uid of the seed list named. The user's area becomes the
	 * shop's. The platform's review (seed merchantReview) refuses or accepts it at once, or it
	 * stays under review.
	 */
	private Object shopApply(Request r, String kind, String types) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		StubData.ShopApply a = data.shopApply(kind, u);
		if (a != null && !"1".equals(a.state)) {
			return fail("0".equals(a.state) ? "您的申请正在审核中" : "您已入驻");
		}
		String typeName = data.seedName(types, r.getInt(kind + "ShopType", 0));
		String area = data.areaText(r.getInt("provinceId", 0), r.getInt("cityId", 0), r.getInt("countyId", 0));
		int images = r.files.getOrDefault(kind + "ShopImage", 0);
		boolean complete = !typeName.isEmpty() && !data.countyName(r.getInt("countyId", 0)).isEmpty();
		for (String field : new String[] {"ShopName", "Name", "Telephone", "Address", "ShopDesc"}) {
			complete &= !r.get(kind + field).trim().isEmpty();
		}
		if (!complete) {
			return fail("请填写完整的入驻信息");
		}
		if ("change".equals(kind) && images == 0) {
			return fail("请上传店铺照片");
		}
		if (a == null) {
			a = new StubData.ShopApply();
			data.shopApplies.get(kind).put(u.uid, a);
		}
		a.submissions++;
		a.shopType = r.getInt(kind + "ShopType", 0);
		a.shopTypeName = typeName;
		a.shopName = r.get(kind + "ShopName");
		a.name = r.get(kind + "Name");
		a.telephone = r.get(kind + "Telephone");
		a.lng = r.get(kind + "Lng");
		a.lat = r.get(kind + "Lat");
		a.address = r.get(kind + "Address");
		a.desc = r.get(kind + "ShopDesc");
		a.images = new ArrayList<>();
		for (int i = 1; i <= images; i++) {
			a.images.add(keep(r, kind + "ShopImage", i, "upload/" + kind + "/" + u.uid + "_" + a.submissions + "_" + i + ".jpg"));
		}
		u.provinceId = r.getInt("provinceId", 0);
		u.cityId = r.getInt("cityId", 0);
		u.countyId = r.getInt("countyId", 0);
		u.area = area;
		JsonObject review = data.reviewOf(kind, u, a.submissions);
		a.state = review == null ? "0" : review.get("state").getAsString();
		a.reason = review == null || !review.has("reason") ? "" : review.get("reason").getAsString();
		return ok("提交成功", null);
	}

	/** An application as UserBean's AdvertShopBean / ChangeShopBean reads it (fields prefixed by kind). */
	private static Map<String, Object> shop(String kind, StubData.ShopApply a) {
		if (a == null) {
			return null;
		}
		return obj(kind + "ShopType", a.shopType, kind + "ShopTypeNamme", a.shopTypeName, kind + "ShopName", a.shopName,
				kind + "Name", a.name, kind + "Telephone", a.telephone, kind + "Lng", a.lng, kind + "Lat", a.lat,
				kind + "Address", a.address, kind + "ShopDesc", a.desc, kind + "ShopImage", a.images);
	}

	// ---- endpoints: account ----

	/** Test hook: the push channel id the account of the phone last registered, or null. */
	public String channelIdOf(String phone) {
		synchronized (data) {
			User u = data.usersByPhone.get(phone);
			return u == null ? null : u.channelId;
		}
	}

	/**
	 * QQ / WeChat sign-in: an account bound to a phone logs in; an unbound one answers phone "0",
	 * which sends the app to bind a phone (phoneAuthorize).
	 */
	private Object thirdPartyAuthorize(Request r) {
		if (r.get("username").isEmpty()) {
			return fail("授权失败");
		}
		User u = data.thirdParty.get(r.get("loginType") + ":" + r.get("username"));
		if (u == null) {
			return ok(obj("access_id", "", "phone", "0"));
		}
		return ok("登录成功", data.signIn(u, r.get("device_id")));
	}

	/**
	 * Binds the QQ / WeChat account to the phone the SMS code went to and logs in; a phone not yet
	 * registered becomes a new account with the platform's nickname and picture.
	 */
	private Object phoneAuthorize(Request r) {
		String phone = r.get("phone");
		String sent = data.codes.get(phone);
		if (r.get("username").isEmpty()) {
			return fail("授权失败");
		}
		if (sent == null || !sent.equals(r.get("code"))) {
			return fail("验证码错误");
		}
		data.codes.remove(phone);
		User u = data.usersByPhone.get(phone);
		if (u == null) {
			u = data.addUser(phone, UUID.randomUUID().toString());
			u.userName = r.get("nickname");
			u.headImage = r.get("head_image");
		}
		data.thirdParty.put(r.get("loginType") + ":" + r.get("username"), u);
		return ok("绑定成功", data.signIn(u, r.get("device_id")));
	}

	private Object revisePwd(Request r) {
		User u = data.usersByPhone.get(r.get("phone"));
		if (u == null) {
			return fail("该手机号未注册");
		}
		if (!u.password.equals(r.get("oldPwd"))) {
			return fail("原密码错误");
		}
		if (r.get("password").isEmpty()) {
			return fail("请输入新密码");
		}
		u.password = r.get("password");
		return ok("密码修改成功", null);
	}

	/** Moves the logged-in account to the new phone, which must have received the SMS code. */
	private Object changePhone(Request r) {
		User u = data.userOf(r.get("access_id"));
		if (u == null) {
			return fail(LOGGED_OUT);
		}
		String phone = r.get("phone");
		String sent = data.codes.get(phone);
		String oldSent = data.codes.get(u.phone);
		if (sent == null || !sent.equals(r.get("code")) || oldSent == null || !oldSent.equals(r.get("oldCode"))) {
			return fail("短信验证码输入错误");
		}
		if (data.usersByPhone.containsKey(phone)) {
			return fail("该手机号已注册");
		}
		data.codes.remove(phone);
		data.usersByPhone.remove(u.phone);
		u.phone = phone;
		data.usersByPhone.put(phone, u);
		return ok("换绑成功", null);
	}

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

package com.example.iningke.huijulinyi.server;

// Server stand-in for tests and local runs (not part of the app): the seed data from
// stub-data.json and the in-memory state that the stand-in's endpoints read and change.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Seed data plus state: users, their access tokens, the SMS codes sent, tasks. Callers hold the
 * lock of this object while they use it.
 */
class StubData {

	static final String SEED_RESOURCE = "/stub-data.json";
	static final String SEED_FILE = "stubs/server/data/stub-data.json";

	/** A registered account. */
	static class User {
		int uid;
		String phone;
		String password;
		String userName = "";
		String headImage = "";
		int goldCoin;
		/** 1 = plain user; decides which shop entries the "my" tab shows. */
		int role = 1;
		int provinceId;
		int cityId;
		int countyId;
		String area = "";
		String deviceId = "";
		String channelId = "";
		/** Coins in (type 1) and out (type 2), newest last. */
		List<Record> records = new ArrayList<>();
		/** Collected item uids by collect type: "1" task, "2" information, "3" goods. */
		Map<String, Set<Integer>> collects = new HashMap<>();

		Set<Integer> collected(String type) {
			return collects.computeIfAbsent(type, k -> new HashSet<>());
		}
	}

	/** One line of a user's coin account. */
	static class Record {
		int type;
		String title;
		int goldNum;
		String price = "";
		String status = "";
		String addTime;
	}

	/** A published task. State 1 unpaid, 2 under review, 3 refused, 4 in progress, 5 finished. */
	static class Task {
		int uid;
		int publisherUid;
		String title;
		String content;
		/** Coins a taker earns: send + addFriend. */
		int goldCoin;
		/** Coins for forwarding and for adding a friend (0 when not asked for). */
		int send;
		int addFriend;
		int number;
		int receiveNum;
		int state;
		/** 1 forward, 2 add friend, 3 both. */
		int taskType;
		String wechat;
		String ages = "";
		String sex = "";
		String friends = "";
		int provinceId;
		int cityId;
		int countyId;
		/** Order number shown to the publisher and sent to payment. */
		String taskNum = "";
		/** Total the publisher pays, and the lines of its calculation. */
		String price = "0";
		List<String> priceList = new ArrayList<>();
		List<String> taskImg = new ArrayList<>();
		/** Why the platform refused it (state 3). */
		String reason = "";
		/** yyyy-MM-dd HH:mm:ss */
		String createTime;
	}

	/**
	 * A user's taking of a task; its state counts in the user's task badges: 1 to upload,
	 * 2 under review, 3 done, 4 refused, 5 expired.
	 */
	static class TaskUser {
		int uid;
		int taskUid;
		int userUid;
		int state;
		String addTime = "";
		List<String> finishImg = new ArrayList<>();
		String reason = "";
		String refuseTime = "";
	}

	final JsonObject seed;
	final Map<String, User> usersByPhone = new LinkedHashMap<>();
	final Map<String, User> tokens = new HashMap<>();
	/** Last SMS code sent to each phone. */
	final Map<String, String> codes = new HashMap<>();
	final List<Task> tasks = new ArrayList<>();
	final List<TaskUser> taskUsers = new ArrayList<>();
	/** Takings their takers removed from their own list; they still count as taken. */
	final Set<Integer> removedTakings = new HashSet<>();
	int nextUserUid;
	int nextTaskUid;
	int nextTaskUserUid;

	StubData(JsonObject seed) {
		this.seed = seed;
		Gson gson = new Gson();
		List<User> users = gson.fromJson(seed.get("users"), new TypeToken<List<User>>() {}.getType());
		for (User u : users) {
			usersByPhone.put(u.phone, u);
			nextUserUid = Math.max(nextUserUid, u.uid);
		}
		List<Task> seedTasks = gson.fromJson(seed.get("tasks"), new TypeToken<List<Task>>() {}.getType());
		for (Task t : seedTasks) {
			tasks.add(t);
			nextTaskUid = Math.max(nextTaskUid, t.uid);
		}
		for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("taskImages").entrySet()) {
			if (!e.getKey().startsWith("_")) {
				task(Integer.parseInt(e.getKey())).taskImg = gson.fromJson(e.getValue(), new TypeToken<List<String>>() {}.getType());
			}
		}
		// Expired takings: the platform's decision (see "taskUsers" in the seed).
		for (JsonElement e : seed.getAsJsonObject("taskUsers").getAsJsonArray("expired")) {
			String phone = e.getAsJsonObject().get("phone").getAsString();
			User taker = usersByPhone.containsKey(phone) ? usersByPhone.get(phone) : addUser(phone, "123456");
			TaskUser tu = gson.fromJson(e, TaskUser.class);
			tu.uid = ++nextTaskUserUid;
			tu.userUid = taker.uid;
			taskUsers.add(tu);
		}
		loadPublishing(gson);
	}

	/** Reads the seed from the classpath resource, else from the file under the working directory. */
	static StubData load() {
		try (InputStream in = StubData.class.getResourceAsStream(SEED_RESOURCE)) {
			if (in != null) {
				return new StubData(parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
			}
			return new StubData(parse(Files.newBufferedReader(Paths.get(SEED_FILE), StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new IllegalStateException("cannot read the seed data " + SEED_RESOURCE + " or " + SEED_FILE, e);
		}
	}

	private static JsonObject parse(Reader reader) throws IOException {
		try (Reader r = reader) {
			return JsonParser.parseReader(r).getAsJsonObject();
		}
	}

	String seedString(String key) {
		return seed.get(key).getAsString();
	}

	JsonArray seedArray(String key) {
		return seed.getAsJsonArray(key);
	}

	User addUser(String phone, String password) {
		User u = new User();
		u.uid = ++nextUserUid;
		u.phone = phone;
		u.password = password;
		usersByPhone.put(phone, u);
		return u;
	}

	/** Adds the coins to the user's balance (negative: takes them) and writes the account line. */
	void book(User u, int type, String title, int goldNum, String status, String time) {
		u.goldCoin += type == 1 ? goldNum : -goldNum;
		Record rec = new Record();
		rec.type = type;
		rec.title = title;
		rec.goldNum = goldNum;
		rec.status = status;
		rec.addTime = time;
		u.records.add(rec);
	}

	/** How many of the user's taken tasks are in the state. */
	int receivedTasks(User u, int state) {
		int n = 0;
		for (TaskUser tu : taskUsers) {
			if (tu.userUid == u.uid && tu.state == state && !removedTakings.contains(tu.uid)) {
				n++;
			}
		}
		return n;
	}

	Task task(int uid) {
		for (Task t : tasks) {
			if (t.uid == uid) {
				return t;
			}
		}
		return null;
	}

	TaskUser taskUser(int uid) {
		for (TaskUser tu : taskUsers) {
			if (tu.uid == uid) {
				return tu;
			}
		}
		return null;
	}

	/** The user's taking of the task, or null. */
	TaskUser taking(User u, Task t) {
		for (TaskUser tu : taskUsers) {
			if (tu.userUid == u.uid && tu.taskUid == t.uid) {
				return tu;
			}
		}
		return null;
	}

	/** The user an access_id belongs to, or null when it is empty or unknown. */
	User userOf(String accessId) {
		return accessId == null ? null : tokens.get(accessId);
	}

	// ---- state: publishing and managing tasks ----

	/** Refund requests of ended tasks, waiting for the platform: taskNum, price, account data. */
	final List<Map<String, Object>> refunds = new ArrayList<>();

	/** Adds the seed's published tasks in the states only the platform gives (see taskPublishing). */
	private void loadPublishing(Gson gson) {
		List<Task> seedTasks = gson.fromJson(publishing().get("tasks"), new TypeToken<List<Task>>() {}.getType());
		for (Task t : seedTasks) {
			tasks.add(t);
			nextTaskUid = Math.max(nextTaskUid, t.uid);
		}
	}

	private JsonObject publishing() {
		return seed.getAsJsonObject("taskPublishing");
	}

	/** Yuan per coin the publisher pays. */
	int unitPrice() {
		return publishing().get("unitPrice").getAsInt();
	}

	/** Coins per taker for each optional condition (age, sex, friends). */
	int optionUnitPrice() {
		return publishing().get("taskOptionUnitPrice").getAsInt();
	}

	/** Sets the task's price: (send + addFriend + conditions x option price) x number x unit price. */
	void price(Task t) {
		int options = (t.ages.isEmpty() ? 0 : 1) + (t.sex.isEmpty() ? 0 : 1) + (t.friends.isEmpty() ? 0 : 1);
		int perTaker = t.send + t.addFriend + options * optionUnitPrice();
		t.priceList = new ArrayList<>();
		if (t.send > 0) {
			t.priceList.add("转发奖励：" + t.send + "金币");
		}
		if (t.addFriend > 0) {
			t.priceList.add("加好友奖励：" + t.addFriend + "金币");
		}
		if (options > 0) {
			t.priceList.add("附加条件：" + options + "项 × " + optionUnitPrice() + "金币");
		}
		t.priceList.add(perTaker + "金币 × " + t.number + "人 × " + unitPrice() + "元");
		t.price = String.format(Locale.ROOT, "%.2f", (double) perTaker * t.number * unitPrice());
	}

	User user(int uid) {
		for (User u : usersByPhone.values()) {
			if (u.uid == uid) {
				return u;
			}
		}
		return null;
	}

	// ---- state: information ----

	/**
	 * An information post. State 1 listed, 2 pinned until stickendTime (also in its category's
	 * carousel): pinning is paid, so only the platform sets 2 (the seed's pinned post).
	 */
	static class Info {
		int uid;
		int userUid;
		int industry;
		String title;
		String content;
		String postMan;
		String phone;
		String address;
		String lat = "";
		String lng = "";
		int provinceId;
		int cityId;
		int countyId;
		List<String> imagePath = new ArrayList<>();
		int pageView;
		/** yyyy-MM-dd HH:mm:ss */
		String addTime;
		int state = 1;
		String stickendTime = "";
	}

	/** An order to pin a post for some days; the platform pins the post once it is paid. */
	static class PinOrder {
		String informationNum;
		int informationUid;
		int days;
		int price;
	}

	private List<Info> infos;
	final List<PinOrder> pinOrders = new ArrayList<>();
	int nextInfoUid;

	/** The posts, the seed's ones first. */
	List<Info> infos() {
		if (infos == null) {
			infos = new Gson().fromJson(seed.getAsJsonObject("information").get("posts"), new TypeToken<List<Info>>() {}.getType());
			for (Info i : infos) {
				nextInfoUid = Math.max(nextInfoUid, i.uid);
			}
		}
		return infos;
	}

	Info info(int uid) {
		for (Info i : infos()) {
			if (i.uid == uid) {
				return i;
			}
		}
		return null;
	}

	/** The name of an information type, or null when there is none of that uid. */
	String infoTypeName(int uid) {
		for (JsonElement e : seedArray("informationTypes")) {
			if (e.getAsJsonObject().get("uid").getAsInt() == uid) {
				return e.getAsJsonObject().get("name").getAsString();
			}
		}
		return null;
	}

	// ---- state: shop and goods ----

	/**
	 * A product a merchant submitted. dispatchType 1 delivery, 2 pick-up, 3 both; submitType 0 the
	 * whole country, 1 the merchant's area. Only the platform releases it (seed "released").
	 */
	static class Goods {
		int uid;
		int userUid;
		String goodsName;
		int goodsType;
		String price;
		String goodsNumber;
		String goodsDesc;
		int dispatchType;
		int submitType;
		boolean released;
		List<String> goodsImage = new ArrayList<>();
	}

	/** A user's exchange of a product (seed only: the app has no call that places one). */
	static class Change {
		int uid;
		int goodsUid;
		String buyerPhone;
		/** 1 delivery, 2 pick-up. */
		int dispatchType;
		String dealNum;
		String addTime;
		String receiver = "";
		String receiverPhone = "";
		String address = "";
		String logisticsType = "";
		String logisticsNum = "";
	}

	private List<Goods> goods;
	private List<Change> changes;
	int nextGoodsUid;

	/** All products, loaded from the seed's "goods" on first use. */
	List<Goods> goods() {
		if (goods == null) {
			JsonObject shop = seed.getAsJsonObject("goods");
			Gson gson = new Gson();
			goods = gson.fromJson(shop.get("goods"), new TypeToken<List<Goods>>() {}.getType());
			changes = gson.fromJson(shop.get("changes"), new TypeToken<List<Change>>() {}.getType());
			for (Goods g : goods) {
				nextGoodsUid = Math.max(nextGoodsUid, g.uid);
			}
		}
		return goods;
	}

	List<Change> changes() {
		goods();
		return changes;
	}

	Goods goods(int uid) {
		for (Goods g : goods()) {
			if (g.uid == uid) {
				return g;
			}
		}
		return null;
	}

	/** The name of a goods type (the advertisement types), or "". */
	String goodsTypeName(int type) {
		for (JsonElement e : seedArray("advertisementTypes")) {
			if (e.getAsJsonObject().get("uid").getAsInt() == type) {
				return e.getAsJsonObject().get("name").getAsString();
			}
		}
		return "";
	}

	/** The merchant of a product, or null. */
	User owner(Goods g) {
		for (User u : usersByPhone.values()) {
			if (u.uid == g.userUid) {
				return u;
			}
		}
		return null;
	}

	// ---- state: the "my" tab ----

	/** A user's shipping address; isDefault 1 marks the one default address. */
	static class Address {
		int uid;
		int userUid;
		String receiver;
		String phone;
		int provinceId;
		int cityId;
		int countyId;
		String address;
		int isDefault;
	}

	final List<Address> addresses = new ArrayList<>();
	int nextAddressUid;
	/** Uploaded avatars by user uid. */
	final Map<Integer, byte[]> headImages = new HashMap<>();
	/** The bytes of each uploaded picture under the path its item names, as "upload/task/7_1.jpg". */
	final Map<String, byte[]> uploads = new HashMap<>();
	/** The Alipay name and account each user, by uid, last withdrew to. */
	final Map<Integer, String[]> alipayAccounts = new HashMap<>();

	/** The seed of the "my" tab: withdrawal rate and minimum, system messages, the agreement page. */
	JsonObject mySeed() {
		return seed.getAsJsonObject("my");
	}

	List<Address> addressesOf(User u) {
		List<Address> list = new ArrayList<>();
		for (Address a : addresses) {
			if (a.userUid == u.uid) {
				list.add(a);
			}
		}
		return list;
	}

	/** The user's address of that uid, or null. */
	Address addressOf(User u, int uid) {
		for (Address a : addressesOf(u)) {
			if (a.uid == uid) {
				return a;
			}
		}
		return null;
	}

	/** Whether the county lies in the city and the city in the province. */
	boolean regionValid(int provinceId, int cityId, int countyId) {
		for (JsonObject c : cities(provinceId)) {
			if (c.get("cityId").getAsInt() == cityId) {
				for (JsonObject x : counties(cityId)) {
					if (x.get("countyId").getAsInt() == countyId) {
						return true;
					}
				}
			}
		}
		return false;
	}

	// ---- state: merchants ----

	/**
	 * A shop application of a user: an advertiser's (kind "advert") or an exchange merchant's
	 * ("change"). State "0" under review, "1" refused (with a reason), "2" accepted. The platform's
	 * review is the seed's "merchantReview" (see {@link #reviewOf}).
	 */
	static class ShopApply {
		String state = "0";
		String reason = "";
		int shopType;
		String shopTypeName = "";
		String shopName = "";
		String name = "";
		String telephone = "";
		String lng = "";
		String lat = "";
		String address = "";
		String desc = "";
		List<String> images = new ArrayList<>();
		/** How many times it was submitted (1 = the first application). */
		int submissions;
	}

	/** Shop applications by kind, then by user uid. */
	final Map<String, Map<Integer, ShopApply>> shopApplies = new HashMap<>();

	/** The user's application of the kind, or null when none was made. */
	ShopApply shopApply(String kind, User u) {
		return shopApplies.computeIfAbsent(kind, k -> new HashMap<>()).get(u.uid);
	}

	/** "" when the user made no application of the kind, else its state. */
	String shopState(String kind, User u) {
		ShopApply a = shopApply(kind, u);
		return a == null ? "" : a.state;
	}

	/**
	 * The role the accepted applications give: 2 advertiser, 3 exchange merchant, 4 both; with
	 * none accepted, the user's own role (1).
	 */
	int shopRole(User u) {
		int role = ("2".equals(shopState("advert", u)) ? 1 : 0) + ("2".equals(shopState("change", u)) ? 2 : 0);
		return role == 0 ? u.role : role + 1;
	}

	/**
	 * The platform's decision on the user's submission (1 = first) of the kind: an entry of the
	 * seed's merchantReview.decisions for the user's phone gives one outcome per submission; with
	 * none, the application stays under review (null).
	 */
	JsonObject reviewOf(String kind, User u, int submission) {
		for (JsonElement e : seed.getAsJsonObject("merchantReview").getAsJsonArray("decisions")) {
			JsonObject d = e.getAsJsonObject();
			JsonArray outcomes = d.getAsJsonArray("outcomes");
			if (d.get("phone").getAsString().equals(u.phone) && d.get("kind").getAsString().equals(kind)
					&& submission <= outcomes.size()) {
				return outcomes.get(submission - 1).getAsJsonObject();
			}
		}
		return null;
	}

	/** The name of the entry with the uid in the seed array (industries, types), or "". */
	String seedName(String key, int uid) {
		for (JsonElement e : seedArray(key)) {
			if (e.getAsJsonObject().get("uid").getAsInt() == uid) {
				return e.getAsJsonObject().get("name").getAsString();
			}
		}
		return "";
	}

	// ---- state: account ----

	/** QQ / WeChat accounts ("qq:openid", "weixin:openid") bound to a phone's account. */
	final Map<String, User> thirdParty = new HashMap<>();

	/** A new access_id for the user, as LoginBean's result reads it. */
	Map<String, Object> signIn(User u, String deviceId) {
		u.deviceId = deviceId;
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, u);
		return StubServer.obj("access_id", token, "phone", u.phone);
	}

	// ---- areas ----

	List<JsonObject> provinces() {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : seedArray("provinces")) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	JsonObject province(int provinceId) {
		for (JsonObject p : provinces()) {
			if (p.get("provinceId").getAsInt() == provinceId) {
				return p;
			}
		}
		return null;
	}

	List<JsonObject> cities(int provinceId) {
		List<JsonObject> list = new ArrayList<>();
		JsonObject p = province(provinceId);
		if (p != null) {
			for (JsonElement e : p.getAsJsonArray("cities")) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	JsonObject city(int cityId) {
		for (JsonObject p : provinces()) {
			for (JsonObject c : cities(p.get("provinceId").getAsInt())) {
				if (c.get("cityId").getAsInt() == cityId) {
					return c;
				}
			}
		}
		return null;
	}

	List<JsonObject> counties(int cityId) {
		List<JsonObject> list = new ArrayList<>();
		JsonObject c = city(cityId);
		if (c != null) {
			for (JsonElement e : c.getAsJsonArray("counties")) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	/** Province, city and county names run together; a 0 id (不限) adds nothing. */
	String areaText(int provinceId, int cityId, int countyId) {
		return provinceName(provinceId) + cityName(cityId) + countyName(countyId);
	}

	String provinceName(int provinceId) {
		JsonObject p = province(provinceId);
		return p == null ? "" : p.get("provinceName").getAsString();
	}

	String cityName(int cityId) {
		JsonObject c = city(cityId);
		return c == null ? "" : c.get("cityName").getAsString();
	}

	String countyName(int countyId) {
		for (JsonObject p : provinces()) {
			for (JsonObject c : cities(p.get("provinceId").getAsInt())) {
				for (JsonObject x : counties(c.get("cityId").getAsInt())) {
					if (x.get("countyId").getAsInt() == countyId) {
						return x.get("countyName").getAsString();
					}
				}
			}
		}
		return "";
	}

	/**
	 * Whether something placed at the given area ids shows for the area names a client sends
	 * (prefs county2/3/4). An empty name, or an id of 0 (不限), matches anything.
	 */
	boolean inArea(int provinceId, int cityId, int countyId, String province, String city, String county) {
		return nameMatches(provinceId, provinceName(provinceId), province)
				&& nameMatches(cityId, cityName(cityId), city)
				&& nameMatches(countyId, countyName(countyId), county);
	}

	private static boolean nameMatches(int id, String name, String wanted) {
		return id == 0 || wanted == null || wanted.isEmpty() || "null".equals(wanted) || name.equals(wanted);
	}
}

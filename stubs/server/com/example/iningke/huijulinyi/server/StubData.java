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
import java.util.Map;
import java.util.Set;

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
			if (tu.userUid == u.uid && tu.state == state) {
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

	// ---- state of issue 13: publishing and managing tasks ----

	// ---- state of issue 14: information ----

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

	// ---- state of issue 15: shop and goods ----

	// ---- state of issue 16: the "my" tab ----

	// ---- state of issue 17: merchants ----

	// ---- state of issue 10: account ----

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

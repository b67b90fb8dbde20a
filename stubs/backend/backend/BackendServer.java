package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the server behind http://&lt;host&gt;/if/*.php), which cannot be
 * had. It keeps its state in memory, seeded from stubs/backend/seed.json, and answers by path
 * whatever the host, so the app reaches it through http.proxyHost/http.proxyPort unchanged.
 * Start it with main (prints its port and the SMS codes it "sends") or, in tests, with start(0).
 */
public class BackendServer {

	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("y-M-d");

	private final HttpServer server;
	private final JsonObject seed;
	private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final Random random = new Random();

	private BackendServer(int port, String seedFile) throws IOException {
		seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)),
				StandardCharsets.UTF_8)).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts on that port (0: a free one), seeded from stubs/backend/seed.json. */
	public static BackendServer start(int port) throws IOException {
		return new BackendServer(port, System.getProperty("backend.seed", "stubs/backend/seed.json"));
	}

	public static void main(String[] args) throws IOException {
		BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
		System.out.println("Backend stand-in on port " + backend.port()
				+ "; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + backend.port());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Points this JVM's HTTP at the stand-in. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		System.setProperty("http.nonProxyHosts", "");
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		try {
			if (files.containsKey(path)) {
				send(exchange, "application/octet-stream", files.get(path));
			} else if (name.endsWith(".png") || name.endsWith(".jpg")) {
				send(exchange, "image/png", image(path));
			} else if (path.startsWith("/if/")) {
				byte[] body = exchange.getRequestBody().readAllBytes();
				String type = exchange.getRequestHeaders().getFirst("Content-Type");
				Map<String, String> fields = type != null && type.startsWith("multipart/")
						? new HashMap<>() : form(new String(body, StandardCharsets.UTF_8));
				if ("file_upload.php".equals(name)) {
					fields.put("file_url", upload(type, body));
				}
				Object reply = api(name.replace(".php", ""), fields);
				send(exchange, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, "text/html; charset=utf-8", html(path, form(exchange.getRequestURI().getRawQuery()))
						.getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, "application/json; charset=utf-8", new Gson().toJson(refuse("服务器错误: " + e))
					.getBytes(StandardCharsets.UTF_8));
		}
	}

	private Object api(String name, Map<String, String> f) {
		switch (name) {
		case "get_area_list":
			return ok(data(seed.get("areas")));
		case "get_hospital_list":
			return ok(data(idNames(where("hospitals", "area", f.get("area")))));
		case "get_shop_list":
			return ok(data(idNames(where("shops", "area", f.get("area")))));
		case "get_doctor_list":
			return ok(data(idNames(where("doctors", "hospital_id", f.get("hospital_id")))));
		case "user_sms_get":
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(f.get("login"), code);
			System.out.println("SMS to " + f.get("login") + " (" + f.get("type") + "): " + code);
			return ok(null);
		case "user_sms_check":
			return smsCode(f.get("login")).equals(f.get("code")) ? ok(null) : refuse("验证码错误");
		case "user_regist":
			return regist(f);
		case "user_login": {
			JsonObject user = first("users", "login", f.get("login"));
			if (user == null || !user.get("password").getAsString().equals(f.get("password"))) {
				return refuse("用户名或密码错误");
			}
			user.addProperty("login_date", LocalDate.now().format(DATE));
			JsonObject result = data(userView(user));
			result.addProperty("page_num_total", 1);
			return ok(result);
		}
		case "user_info_get": {
			JsonObject user = first("users", "id", f.get("user_id"));
			return user == null ? refuse("用户不存在") : ok(userView(user));
		}
		case "user_info_set":
			return infoSet(f);
		case "user_password_set": {
			JsonObject user = first("users", "id", f.get("user_id"));
			if (user == null || !user.get("password").getAsString().equals(f.get("password_old"))) {
				return refuse("原密码错误");
			}
			user.addProperty("password", f.get("password_new"));
			return ok(null);
		}
		case "user_password_reset": {
			JsonObject user = first("users", "login", f.get("login"));
			if (user == null) {
				return refuse("该手机号未注册");
			}
			user.addProperty("password", f.get("password"));
			return ok(null);
		}
		case "doctor_login":
			return staffLogin("doctors", f);
		case "sales_login":
			return staffLogin("sales", f);
		case "doctor_user_list":
			return page(patients(where("users", "doctor_id", f.get("doctor_id"))), f);
		case "sales_user_list":
			return page(patients(where("users", "area", f.get("area"))), f);
		case "get_news_list": {
			List<JsonObject> news = where("news", "type_id", f.get("type_id"));
			news.sort(Comparator.comparing((JsonObject n) -> date(n.get("registration_date").getAsString())).reversed());
			return page(news, f);
		}
		case "get_adv":
			return ok(data(seed.get("ads")));
		case "gift_log_list":
			return page(where("gifts", "user_id", f.get("user_id")), f);
		case "ayurvedic_get":
			return ayurvedic(Integer.parseInt(f.get("num")));
		case "user_event_set":
			return eventSet(f);
		case "user_last_event_get":
			return lastEvent(f);
		case "user_clock_get":
			return ok(data(toArray(where("clocks", "user_id", f.get("user_id")))));
		case "user_clock_edit":
			return clockEdit(f);
		case "shop_list":
			return shopList(f);
		case "file_upload": {
			JsonObject file = new JsonObject();
			file.addProperty("file_url", f.get("file_url"));
			return ok(data(file));
		}
		default:
			return refuse("未知接口: " + name);
		}
	}

	private Object regist(Map<String, String> f) {
		if (first("users", "login", f.get("login")) != null) {
			return refuse("该手机号已注册");
		}
		JsonObject user = new JsonObject();
		JsonArray users = seed.getAsJsonArray("users");
		user.addProperty("id", String.valueOf(users.size() + 1));
		for (String key : new String[] { "login", "password", "name", "start_medicate_date", "os", "area",
				"hospital", "doctor_id", "shop_id", "invitation_code" }) {
			user.addProperty(key, f.get(key));
		}
		user.addProperty("nickname", f.get("name"));
		user.addProperty("registration_date", LocalDate.now().format(DATE));
		user.addProperty("status", "1");
		JsonObject event = new JsonObject();
		event.addProperty("id", String.valueOf(100 + users.size() + 1));
		user.add("event", event);
		users.add(user);
		return ok(null);
	}

	private Object infoSet(Map<String, String> f) {
		JsonObject user = first("users", "id", f.get("user_id"));
		if (user == null) {
			return refuse("用户不存在");
		}
		for (String key : new String[] { "name", "sex", "birthday", "start_medicate_date", "area" }) {
			if (f.containsKey(key)) {
				user.addProperty(key, f.get(key));
			}
		}
		if (f.containsKey("file_name")) {
			user.addProperty("img_url", f.get("file_name"));
		}
		return ok(null);
	}

	private Object staffLogin(String table, Map<String, String> f) {
		JsonObject staff = first(table, "login", f.get("login"));
		if (staff == null || !staff.get("password").getAsString().equals(f.get("password"))) {
			return refuse("用户名或密码错误");
		}
		JsonObject view = staff.deepCopy();
		view.remove("password");
		return ok(data(view));
	}

	private Object ayurvedic(int day) {
		for (JsonElement tip : seed.getAsJsonArray("tips")) {
			JsonObject t = tip.getAsJsonObject();
			if (day >= t.get("from_day").getAsInt() && day <= t.get("to_day").getAsInt()) {
				JsonObject view = t.deepCopy();
				view.remove("from_day");
				view.remove("to_day");
				return ok(data(view));
			}
		}
		return refuse("没有第" + day + "天的提示");
	}

	private Object eventSet(Map<String, String> f) {
		JsonObject user = first("users", "id", f.get("user_id"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject event = user.getAsJsonObject("event");
		if (f.containsKey("target_date")) {
			event.addProperty("last_visit_date", date(f.get("target_date")).format(DATE));
		}
		if (f.containsKey("days")) {
			event.addProperty("medicate_end", LocalDate.now().plusDays(Long.parseLong(f.get("days").trim())).format(DATE));
		}
		return ok(null);
	}

	private Object lastEvent(Map<String, String> f) {
		JsonObject user = first("users", "id", f.get("user_id"));
		if (user == null) {
			return refuse("用户不存在");
		}
		LocalDate today = LocalDate.now();
		JsonObject event = user.getAsJsonObject("event");
		JsonObject info = new JsonObject();
		info.addProperty("id", event.get("id").getAsString());
		if (event.has("last_visit_date")) {
			LocalDate visit = date(event.get("last_visit_date").getAsString());
			info.addProperty("last_visit_date", visit.format(DATE));
			info.addProperty("last_visit_days", String.valueOf(ChronoUnit.DAYS.between(visit, today)));
		}
		if (event.has("medicate_end")) {
			LocalDate end = date(event.get("medicate_end").getAsString());
			info.addProperty("medicate_days", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today, end))));
			info.addProperty("over_medicate_days", end.format(DATE));
		}
		if (user.has("start_medicate_date")) {
			info.addProperty("used_medicate_days", String.valueOf(
					ChronoUnit.DAYS.between(date(user.get("start_medicate_date").getAsString()), today)));
		}
		return ok(data(info));
	}

	private Object clockEdit(Map<String, String> f) {
		List<JsonObject> clocks = where("clocks", "user_id", f.get("user_id"));
		JsonObject clock = null;
		for (JsonObject c : clocks) {
			if (c.get("id").getAsString().equals(f.get("clock_id"))) {
				clock = c;
			}
		}
		if (clock == null) {
			clock = new JsonObject();
			clock.addProperty("user_id", f.get("user_id"));
			clock.addProperty("id", String.valueOf(seed.getAsJsonArray("clocks").size() + 1));
			clock.addProperty("type", "COMMON");
			seed.getAsJsonArray("clocks").add(clock);
		}
		for (String key : new String[] { "type", "set_time" }) {
			if (f.containsKey(key)) {
				clock.addProperty(key, f.get(key));
			}
		}
		return ok(null);
	}

	/** Shops nearest first by great-circle distance (km), paged, with no data wrapper. */
	private Object shopList(Map<String, String> f) {
		double lat = Double.parseDouble(f.get("latitude"));
		double lng = Double.parseDouble(f.get("longitude"));
		List<JsonObject> shops = new ArrayList<>();
		for (JsonElement s : seed.getAsJsonArray("shops")) {
			JsonObject shop = s.getAsJsonObject();
			JsonObject view = new JsonObject();
			for (String key : new String[] { "image_url", "name", "address" }) {
				view.add(key, shop.get(key));
			}
			view.addProperty("distance", Math.round(distance(lat, lng, shop.get("latitude").getAsDouble(),
					shop.get("longitude").getAsDouble()) * 100) / 100.0);
			shops.add(view);
		}
		shops.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
		return ok(toArray(slice(shops, f)));
	}

	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private String upload(String type, byte[] body) {
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
		String text = new String(body, StandardCharsets.ISO_8859_1);
		int part = text.indexOf("name=\"file\"");
		if (part < 0) {
			throw new IllegalArgumentException("no part named file");
		}
		int start = text.indexOf("\r\n\r\n", part) + 4;
		int end = text.indexOf("\r\n" + boundary, start);
		String url = "http://files.backend.example/upload/" + (files.size() + 1) + ".png";
		files.put(url.substring(url.indexOf("/upload/")), text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
		return url;
	}

	/** The WebView pages: the user page, a QR code page, and the news and ad pages. */
	private String html(String path, Map<String, String> query) {
		String title;
		String body;
		if (path.endsWith("qrcode_dl_list.php")) {
			JsonObject owner = first("sales".equals(query.get("type")) ? "sales" : "doctors", "id", query.get("id"));
			title = "二维码";
			body = "<p>" + (owner == null ? "未知" : owner.get("name").getAsString()) + "的二维码 (" + query.get("type")
					+ " " + query.get("id") + ")</p><img src=\"/qrcode/" + query.get("type") + query.get("id") + ".png\">";
		} else if (path.endsWith("user_info.php")) {
			title = "脱发知识";
			body = "<p>雄激素性脱发需要长期规范用药。</p>";
		} else {
			JsonObject item = firstIn("news", "detail_url", path);
			item = item == null ? firstIn("ads", "url", path) : item;
			if (item == null) {
				return "<html><body><h1>404</h1></body></html>";
			}
			title = item.get("title").getAsString();
			body = "<p>" + (item.has("pre_comment") ? item.get("pre_comment") : item.get("comment")).getAsString() + "</p>";
		}
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
				+ body + "</body></html>";
	}

	/** A small solid PNG, its colour taken from the path. */
	private static byte[] image(String path) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private JsonObject userView(JsonObject user) {
		JsonObject view = user.deepCopy();
		view.remove("password");
		view.remove("event");
		JsonObject doctor = first("doctors", "id", string(user, "doctor_id"));
		JsonObject shop = first("shops", "id", string(user, "shop_id"));
		JsonObject hospital = first("hospitals", "id", string(user, "hospital"));
		view.addProperty("doctor_name", doctor == null ? "" : doctor.get("name").getAsString());
		view.addProperty("shop_name", shop == null ? "" : shop.get("name").getAsString());
		view.addProperty("hospital", hospital == null ? "" : hospital.get("name").getAsString());
		return view;
	}

	private List<JsonObject> patients(List<JsonObject> users) {
		List<JsonObject> views = new ArrayList<>();
		for (JsonObject user : users) {
			views.add(userView(user));
		}
		return views;
	}

	private Object page(List<JsonObject> items, Map<String, String> f) {
		int count = f.containsKey("page_count") ? Integer.parseInt(f.get("page_count")) : Math.max(1, items.size());
		JsonObject result = data(toArray(slice(items, f)));
		result.addProperty("page_num_total", (items.size() + count - 1) / count);
		return ok(result);
	}

	/** Page page_num (from 1) of page_count items; all of them without paging fields. */
	private static List<JsonObject> slice(List<JsonObject> items, Map<String, String> f) {
		if (!f.containsKey("page_count")) {
			return items;
		}
		int count = Integer.parseInt(f.get("page_count"));
		int from = (Integer.parseInt(f.getOrDefault("page_num", "1")) - 1) * count;
		return items.subList(Math.min(Math.max(from, 0), items.size()), Math.min(Math.max(from, 0) + count, items.size()));
	}

	private List<JsonObject> where(String table, String key, String value) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement row : seed.getAsJsonArray(table)) {
			if (value != null && value.equals(string(row.getAsJsonObject(), key))) {
				rows.add(row.getAsJsonObject());
			}
		}
		return rows;
	}

	private JsonObject first(String table, String key, String value) {
		List<JsonObject> rows = where(table, key, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** The row whose URL field ends with that path. */
	private JsonObject firstIn(String table, String key, String path) {
		for (JsonElement row : seed.getAsJsonArray(table)) {
			if (string(row.getAsJsonObject(), key).endsWith(path)) {
				return row.getAsJsonObject();
			}
		}
		return null;
	}

	private static String string(JsonObject row, String key) {
		return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
	}

	/** The last SMS code made for that phone ("" when none), as the phone would receive it. */
	public String smsCode(String login) {
		return smsCodes.getOrDefault(login, "");
	}

	private static LocalDate date(String text) {
		return LocalDate.parse(text.trim(), DATE);
	}

	private static JsonArray toArray(List<JsonObject> rows) {
		JsonArray array = new JsonArray();
		rows.forEach(array::add);
		return array;
	}

	private static JsonArray idNames(List<JsonObject> rows) {
		JsonArray array = new JsonArray();
		for (JsonObject row : rows) {
			JsonObject item = new JsonObject();
			item.add("id", row.get("id"));
			item.add("name", row.get("name"));
			array.add(item);
		}
		return array;
	}

	private static JsonObject data(JsonElement data) {
		JsonObject result = new JsonObject();
		result.add("data", data);
		return result;
	}

	private static JsonObject ok(JsonElement result) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", 0);
		reply.addProperty("msg", "成功");
		if (result != null) {
			reply.add("RESULT", result);
		}
		return reply;
	}

	private static JsonObject refuse(String msg) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", 1);
		reply.addProperty("msg", msg);
		return reply;
	}

	private static Map<String, String> form(String text) {
		Map<String, String> fields = new HashMap<>();
		if (text == null || text.isEmpty() || text.startsWith("{")) {
			return fields;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}

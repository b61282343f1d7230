// Stand-in for the app's server (stubs/): a small working replacement, not the real service.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the app's server (stubs/, not the real service): answers every call under
 * /babyvaccin/ that the app makes, whatever the host name, from what it holds in memory. It has no
 * SMS gateway, so it prints each code it "sends" on its output, and each feedback too.
 *
 * Run alone: java stubs/server/stubserver/VaccinServer.java PORT [LATEST_VERSION_CODE [APK_FILE]]
 */
public final class VaccinServer {

	/** The national programme's doses: code, vaccine, dose, age in months, type, description, site, form. */
	static final String[][] SCHEDULE = {
			{ "HepB", "乙肝疫苗", "1", "0", "1", "预防乙型病毒性肝炎。", "上臂三角肌", "肌内注射" },
			{ "BCG", "卡介苗", "1", "0", "1", "预防结核病。", "上臂三角肌中部略下处", "皮内注射" },
			{ "HepB", "乙肝疫苗", "2", "1", "1", "预防乙型病毒性肝炎。", "上臂三角肌", "肌内注射" },
			{ "Hib", "b型流感嗜血杆菌疫苗", "1", "2", "2", "预防b型流感嗜血杆菌引起的脑膜炎、肺炎。", "上臂外侧三角肌", "肌内注射" },
			{ "IPV", "脊灰疫苗", "1", "2", "1", "预防脊髓灰质炎（小儿麻痹症）。", "上臂外侧三角肌", "肌内注射" },
			{ "IPV", "脊灰疫苗", "2", "3", "1", "预防脊髓灰质炎（小儿麻痹症）。", "口服", "口服" },
			{ "DTaP", "百白破疫苗", "1", "3", "1", "预防百日咳、白喉、破伤风。", "上臂外侧三角肌", "肌内注射" },
			{ "Hib", "b型流感嗜血杆菌疫苗", "2", "3", "2", "预防b型流感嗜血杆菌引起的脑膜炎、肺炎。", "上臂外侧三角肌", "肌内注射" },
			{ "IPV", "脊灰疫苗", "3", "4", "1", "预防脊髓灰质炎（小儿麻痹症）。", "口服", "口服" },
			{ "DTaP", "百白破疫苗", "2", "4", "1", "预防百日咳、白喉、破伤风。", "上臂外侧三角肌", "肌内注射" },
			{ "DTaP", "百白破疫苗", "3", "5", "1", "预防百日咳、白喉、破伤风。", "上臂外侧三角肌", "肌内注射" },
			{ "HepB", "乙肝疫苗", "3", "6", "1", "预防乙型病毒性肝炎。", "上臂三角肌", "肌内注射" },
			{ "MenA", "A群流脑多糖疫苗", "1", "6", "1", "预防A群脑膜炎球菌引起的流行性脑脊髓膜炎。", "上臂外侧三角肌附着处", "皮下注射" },
			{ "EV71", "肠道病毒71型灭活疫苗", "1", "6", "2", "预防EV71感染所致的手足口病。", "上臂三角肌", "肌内注射" },
			{ "EV71", "肠道病毒71型灭活疫苗", "2", "7", "2", "预防EV71感染所致的手足口病。", "上臂三角肌", "肌内注射" },
			{ "MMR", "麻腮风疫苗", "1", "8", "1", "预防麻疹、流行性腮腺炎、风疹。", "上臂外侧三角肌下缘附着处", "皮下注射" },
			{ "JE", "乙脑减毒活疫苗", "1", "8", "1", "预防流行性乙型脑炎。", "上臂外侧三角肌下缘附着处", "皮下注射" },
			{ "MenA", "A群流脑多糖疫苗", "2", "9", "1", "预防A群脑膜炎球菌引起的流行性脑脊髓膜炎。", "上臂外侧三角肌附着处", "皮下注射" },
			{ "VAR", "水痘疫苗", "1", "12", "2", "预防水痘。", "上臂外侧三角肌下缘附着处", "皮下注射" },
			{ "DTaP", "百白破疫苗", "4", "18", "1", "预防百日咳、白喉、破伤风。", "上臂外侧三角肌", "肌内注射" },
			{ "MMR", "麻腮风疫苗", "2", "18", "1", "预防麻疹、流行性腮腺炎、风疹。", "上臂外侧三角肌下缘附着处", "皮下注射" },
			{ "JE", "乙脑减毒活疫苗", "2", "24", "1", "预防流行性乙型脑炎。", "上臂外侧三角肌下缘附着处", "皮下注射" },
	};

	/** Clinics: id, province, city, area, name, address, phone, lat, lng. */
	static final String[][] CLINICS = {
			{ "GZ01", "广东省", "广州市", "天河区", "天河区妇幼保健院", "天河路100号", "020-38000001", "23.1367", "113.3270" },
			{ "GZ02", "广东省", "广州市", "越秀区", "越秀区儿童医院接种门诊", "人民北路200号", "020-83000002", "23.1290", "113.2640" },
			{ "SZ01", "广东省", "深圳市", "福田区", "福田区社区健康服务中心", "深南大道300号", "0755-83000003", "22.5410", "114.0540" },
			{ "SZ02", "广东省", "深圳市", "南山区", "南山区妇幼保健院", "南山大道400号", "0755-26000004", "22.5330", "113.9300" },
			{ "HZ01", "浙江省", "杭州市", "西湖区", "西湖区疾控中心接种门诊", "文三路500号", "0571-87000005", "30.2740", "120.1300" },
			{ "HZ02", "浙江省", "杭州市", "上城区", "上城区妇幼保健所", "解放路600号", "0571-87000006", "30.2500", "120.1700" },
			{ "NB01", "浙江省", "宁波市", "海曙区", "海曙区社区卫生服务中心", "中山西路700号", "0574-87000007", "29.8740", "121.5500" },
			{ "NB02", "浙江省", "宁波市", "鄞州区", "鄞州区妇幼保健院", "天童南路800号", "0574-88000008", "29.8170", "121.5470" },
	};

	static final class Dose {
		final String[] row;
		LocalDate date;
		int status; // 0 pending, 1 done, -1 not to be given

		Dose(String[] row, LocalDate date) {
			this.row = row;
			this.date = date;
		}

		String id() {
			return row[0] + "-" + row[2];
		}
	}

	static final class User {
		String password;
		String babyId, babyName;
		LocalDate birthday;
		List<Dose> doses = new ArrayList<>();
		String[] clinic;
		String position;
	}

	private final HttpServer http;
	private final PrintStream out;
	private final Random random = new Random();
	private final Map<String, String> codes = new HashMap<>();
	private final Map<String, User> users = new HashMap<>();
	/** The newest version code that checkupdate.json offers; 1, the app's own, by default. */
	public volatile int latestVersion = 1;
	/** The file served as babyvaccin.apk; none by default (404). */
	public volatile String apkFile;

	public VaccinServer(int port, PrintStream out) throws IOException {
		this.out = out;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		VaccinServer server = new VaccinServer(Integer.parseInt(args[0]), System.out);
		if (args.length > 1)
			server.latestVersion = Integer.parseInt(args[1]);
		if (args.length > 2)
			server.apkFile = args[2];
		server.start();
		System.out.println("listening on 127.0.0.1:" + args[0]);
	}

	/** The last position uploaded for that phone, as "lat,lng address"; null if none. */
	public synchronized String positionOf(String phone) {
		User user = users.get(phone);
		return user == null ? null : user.position;
	}

	public void start() {
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> p = parse(exchange.getRequestURI().getRawQuery());
		if ("POST".equals(exchange.getRequestMethod()))
			p.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
		String name = path.substring(path.lastIndexOf('/') + 1);
		byte[] body;
		String type = "application/json; charset=utf-8";
		int status = 200;
		synchronized (this) {
			String reply = route(name, p);
			if (name.equals("babyvaccin.apk") && apkFile != null) {
				body = Files.readAllBytes(Paths.get(apkFile));
				type = "application/vnd.android.package-archive";
			} else if (reply == null) {
				body = "not found".getBytes(StandardCharsets.UTF_8);
				status = 404;
			} else {
				body = reply.getBytes(StandardCharsets.UTF_8);
				if (reply.startsWith("<html>"))
					type = "text/html; charset=utf-8";
				else if (name.equals("checkupdate.json"))
					type = "text/plain; charset=utf-8";
			}
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream os = exchange.getResponseBody();
		os.write(body);
		os.close();
	}

	private String route(String name, Map<String, String> p) {
		String u = p.getOrDefault("u", "");
		User user = users.get(u);
		switch (name) {
		case "getrandcode.json":
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(u, code);
			out.println("code for " + u + ": " + code);
			return json("ret", 0);
		case "register.json":
			if (!checkCode(u, p.get("x")))
				return refuse("验证码错误");
			if (user != null)
				return refuse("该手机号已注册");
			user = new User();
			user.password = p.get("p");
			users.put(u, user);
			return json("ret", 0, "loginname", u);
		case "getpwd.json":
			if (user == null)
				return refuse("用户不存在");
			if (!checkCode(u, p.get("x")))
				return refuse("验证码错误");
			user.password = p.get("p");
			return json("ret", 0);
		case "login.json":
			if (user == null || !user.password.equals(p.get("p")))
				return refuse("手机号码或密码错误");
			if (user.birthday == null)
				return json("ret", 1, "desc", "请先填写宝宝资料");
			return json("ret", 0);
		case "babyinfo.json":
			if (user == null || user.birthday == null)
				return refuse("没有宝宝资料");
			return json("ret", 0, "babyId", user.babyId, "name", user.babyName, "sex", "",
					"birthday", user.birthday.toString(), "motherName", "", "flag", 0);
		case "registerbaby.json":
			return registerBaby(user, p);
		case "vaccinlist.json":
			return vaccinList(user);
		case "updatevaccin.json":
			return updateVaccin(user, p);
		case "home.json":
			return home(user);
		case "injectlocation.json":
			return injectLocation(user, p);
		case "uploadlocation.json":
			if (user != null)
				user.position = p.get("lat") + "," + p.get("lng") + " " + p.get("addr");
			return json("ret", 0);
		case "feedback.json":
			out.println("feedback from " + u + " (" + p.get("e") + "): " + p.get("f"));
			return json("ret", 0);
		case "checkupdate.json":
			return latestVersion + ";http://update.example:8081/babyvaccin/babyvaccin.apk";
		case "vaccinkb.jsp":
			return vaccinPage(p.getOrDefault("id", ""));
		default:
			return null;
		}
	}

	/** A code is good once: it must be the latest one sent to that phone. */
	private boolean checkCode(String phone, String code) {
		if (code == null || !code.equals(codes.get(phone)))
			return false;
		codes.remove(phone);
		return true;
	}

	private String registerBaby(User user, Map<String, String> p) {
		if (user == null)
			return refuse("用户不存在");
		LocalDate birthday;
		try {
			birthday = parseDate(p.get("d"));
		} catch (RuntimeException e) {
			return refuse("生日格式错误");
		}
		user.babyId = p.getOrDefault("b", "");
		user.babyName = p.getOrDefault("n", "");
		user.birthday = birthday;
		user.doses.clear();
		for (String[] row : SCHEDULE)
			user.doses.add(new Dose(row, birthday.plusMonths(Integer.parseInt(row[3]))));
		return json("ret", 0);
	}

	/** Accepts both yyyy-MM-dd and the unpadded yyyy-M-d that the date picker gives. */
	private static LocalDate parseDate(String text) {
		String[] parts = text.trim().split("-");
		if (parts.length != 3)
			throw new DateTimeParseException("bad date", text, 0);
		return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
	}

	private List<Dose> byDate(User user) {
		List<Dose> doses = new ArrayList<>(user.doses);
		doses.sort((a, b) -> a.date.compareTo(b.date));
		return doses;
	}

	private String vaccinList(User user) {
		if (user == null || user.birthday == null)
			return json("ret", -1, "vaccin", new Raw("[]"));
		List<String> items = new ArrayList<>();
		for (Dose d : byDate(user))
			items.add(json("id", d.id(), "name", d.row[1], "times", Integer.parseInt(d.row[2]),
					"desc", d.row[5], "inject", d.date.toString(), "type", Integer.parseInt(d.row[4]),
					"done", d.status, "body", d.row[6], "form", d.row[7]));
		return json("ret", 0, "vaccin", array(items));
	}

	private String updateVaccin(User user, Map<String, String> p) {
		Dose dose = null;
		if (user != null)
			for (Dose d : user.doses)
				if (d.id().equals(p.get("id")))
					dose = d;
		if (dose == null)
			return refuse("没有该疫苗记录");
		switch (p.getOrDefault("action", "")) {
		case "0":
			dose.status = 1;
			return json("ret", 0);
		case "1":
			try {
				dose.date = parseDate(p.get("d"));
			} catch (RuntimeException e) {
				return refuse("日期格式错误");
			}
			dose.status = 0;
			return json("ret", 0);
		case "2":
			dose.status = -1;
			return json("ret", 0);
		default:
			return refuse("未知操作");
		}
	}

	private String home(User user) {
		if (user == null)
			return refuse("用户不存在");
		LocalDate today = LocalDate.now();
		List<Dose> pending = new ArrayList<>();
		for (Dose d : byDate(user))
			if (d.status == 0)
				pending.add(d);
		LocalDate next = null;
		for (Dose d : pending)
			if (!d.date.isBefore(today)) {
				next = d.date;
				break;
			}
		List<String> vaccins = new ArrayList<>();
		for (Dose d : pending) {
			if (!d.date.isBefore(today) && !d.date.equals(next))
				continue;
			long days = ChronoUnit.DAYS.between(today, d.date);
			boolean months = days >= 30;
			vaccins.add(json("id", d.id(), "name", d.row[1], "times", Integer.parseInt(d.row[2]),
					"type", Integer.parseInt(d.row[4]), "desc", d.row[5], "body", d.row[6], "form", d.row[7],
					"inject_date", d.date.toString(), "availType", months ? "月" : "天",
					"availDays", months ? ChronoUnit.MONTHS.between(today, d.date) : days));
		}
		Set<String> vaccines = new LinkedHashSet<>();
		List<String> notes = new ArrayList<>();
		for (Dose d : pending)
			if (vaccines.size() < 2 && vaccines.add(d.row[0]))
				notes.add(json("title", d.row[1], "content", d.row[5]));
		String address = user.clinic == null ? json("ret", -1)
				: json("ret", 0, "id", user.clinic[0], "area", user.clinic[3], "name", user.clinic[4],
						"address", user.clinic[5], "phone", user.clinic[6], "province", user.clinic[1],
						"lat", Double.parseDouble(user.clinic[7]), "lng", Double.parseDouble(user.clinic[8]));
		return json("ret", 0, "vaccin", array(vaccins),
				"kb", new Raw(json("count", notes.size(), "items", array(notes))),
				"inject_address", new Raw(address));
	}

	private String injectLocation(User user, Map<String, String> p) {
		String t = p.get("t");
		if (t == null) {
			// POST lat, lng, addr: the three nearest clinics
			double lat = Double.parseDouble(p.get("lat")), lng = Double.parseDouble(p.get("lng"));
			List<String[]> sorted = new ArrayList<>(List.of(CLINICS));
			sorted.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
			List<String> nearby = new ArrayList<>();
			for (String[] c : sorted.subList(0, 3))
				nearby.add(clinic(c));
			return json("ret", 0, "nearby", array(nearby));
		}
		List<String> items = new ArrayList<>();
		Set<String> names = new TreeSet<>();
		for (String[] c : CLINICS) {
			if (t.equals("province"))
				names.add(c[1]);
			else if (t.equals("city") && c[1].equals(p.get("n")))
				names.add(c[2]);
			else if (t.equals("area") && c[1].equals(p.get("n")) && c[2].equals(p.get("y")))
				items.add(clinic(c));
			else if (t.equals("update") && c[0].equals(p.get("loc")) && users.containsKey(p.get("u")))
				users.get(p.get("u")).clinic = c;
		}
		for (String n : names)
			items.add(quote(n));
		return array(items).text;
	}

	private static double distance(String[] clinic, double lat, double lng) {
		double dLat = Double.parseDouble(clinic[7]) - lat;
		double dLng = (Double.parseDouble(clinic[8]) - lng) * Math.cos(Math.toRadians(lat));
		return Math.hypot(dLat, dLng);
	}

	private static String clinic(String[] c) {
		return json("id", c[0], "area", c[3], "name", c[4], "address", c[5], "phone", c[6]);
	}

	private String vaccinPage(String doseId) {
		for (String[] row : SCHEDULE)
			if (doseId.equals(row[0] + "-" + row[2]))
				return "<html><head><meta charset=\"utf-8\"><title>" + row[1] + "</title></head><body><h1>"
						+ row[1] + "</h1><p>" + row[5] + "</p><p>接种部位：" + row[6] + "</p><p>接种方式："
						+ row[7] + "</p></body></html>";
		return null;
	}

	// ---- plain JSON and form helpers ----

	static final class Raw {
		final String text;

		Raw(String text) {
			this.text = text;
		}
	}

	private static String refuse(String desc) {
		return json("ret", -1, "desc", desc);
	}

	private static String json(Object... kv) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2) {
			if (i > 0)
				sb.append(',');
			sb.append(quote((String) kv[i])).append(':');
			Object v = kv[i + 1];
			sb.append(v instanceof Raw ? ((Raw) v).text : v instanceof Number ? v.toString() : quote(String.valueOf(v)));
		}
		return sb.append('}').toString();
	}

	private static Raw array(List<String> items) {
		return new Raw("[" + String.join(",", items) + "]");
	}

	private static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\')
				sb.append('\\').append(c);
			else if (c < 0x20)
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.append('"').toString();
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> map = new HashMap<>();
		if (form == null || form.isEmpty())
			return map;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return map;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		in.transferTo(buffer);
		return buffer.toByteArray();
	}
}

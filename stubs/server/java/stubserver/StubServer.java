// Stand-in of the app's backend server: HTTP plumbing, state, images, uploads, web pages and the tests' accessors.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

	/** One request: its merged parameters, the uploaded file, the logged-in account (or null). */
	static final class Req {
		final Map<String, String> p = new HashMap<>();
		String path, base, fileName;
		byte[] file;
		Map<String, Object> user;

		String s(String k) {
			String v = p.get(k);
			return v == null || v.isEmpty() || v.equals("null") ? null : v;
		}

		String s(String k, String d) {
			String v = s(k);
			return v == null ? d : v;
		}

		int i(String k, int d) {
			try {
				return Integer.parseInt(s(k));
			} catch (Exception e) {
				return d;
			}
		}
	}

	/** A business error: answered with HTTP 200 and {code, msg, data}. */
	static final class Fail extends RuntimeException {
		final int code;
		final Object data;

		Fail(int code, String msg, Object data) {
			super(msg);
			this.code = code;
			this.data = data;
		}
	}

	final Map<String, Object> cat;
	final List<Map<String, Object>> accounts = new ArrayList<>();
	final Map<String, String> captchas = new HashMap<>();
	final Map<String, Long> verified = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final Map<String, Integer> keywords = new LinkedHashMap<>();
	private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
	private final Map<String, Function<Req, Object>> routes = new HashMap<>();
	private final HttpServer server;
	int nextId = 1100;

	@SuppressWarnings("unchecked")
	private StubServer(int port) throws IOException {
		String file = System.getProperty("k3.catalog", "stubs/server/catalog.json");
		cat = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Feature.OrderedField);
		((Map<String, Object>) cat.get("keywords")).forEach((k, v) -> keywords.put(k, ((Number) v).intValue()));
		new Users(this);
		new Shop(this);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static StubServer start(int port) throws IOException {
		System.setProperty("java.awt.headless", "true");
		return new StubServer(port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		System.out.println("stub server at " + start(Integer.parseInt(args[0])).url());
	}

	/** The verification code last "sent" by SMS to this mobile, or null. */
	public synchronized String lastCode(String mobile) {
		var m = lastSms(mobile);
		return m == null ? null : (String) m.get("code");
	}

	/** The text of the captcha last drawn for this device (IMEI), or null. */
	public synchronized String captcha(String imei) {
		return captchas.get(imei);
	}

	/** A copy of the account whose username or mobile this is (internal fields start with "_"), or null. */
	public synchronized Map<String, Object> account(String username) {
		var a = find(username);
		return a == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(a));
	}

	/**
	 * A copy of the records of one kind: sms, follow (current follows), browse, download, search, complaint,
	 * feedback, upload, order, weixin, click, cancel, certify, client_id.
	 */
	public synchronized List<Map<String, Object>> records(String kind) {
		return Collections.unmodifiableList(new ArrayList<>(rec(kind)));
	}

	/** The catalogue's live entry of this key (e.g. "upgrade": the version the server offers), for a test to change. */
	@SuppressWarnings("unchecked")
	public synchronized Map<String, Object> catalog(String key) {
		return (Map<String, Object>) cat.get(key);
	}

	/** The catalogue's live list of this key (e.g. "products"), for a test to add its own items to and take them out again. */
	public synchronized List<Map<String, Object>> catalogList(String key) {
		return list(key);
	}

	void route(String path, Function<Req, Object> f) {
		routes.put(path.toLowerCase(Locale.ROOT), f);
	}

	List<Map<String, Object>> rec(String kind) {
		return records.computeIfAbsent(kind, k -> new ArrayList<>());
	}

	Map<String, Object> add(String kind, Object... kv) {
		var m = map(kv);
		m.put("time", now());
		rec(kind).add(m);
		return m;
	}

	Map<String, Object> lastSms(String mobile) {
		Map<String, Object> last = null;
		for (Map<String, Object> m : rec("sms")) if (m.get("mobile").equals(mobile)) last = m;
		return last;
	}

	Map<String, Object> find(String name) {
		for (Map<String, Object> a : accounts)
			if (name != null && (name.equals(a.get("username")) || name.equals(a.get("mobile")))) return a;
		return null;
	}

	Map<String, Object> need(Req r) {
		if (r.user == null) throw new Fail(10086, "登录已失效，请重新登录", null);
		return r.user;
	}

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> list(String key) {
		return (List<Map<String, Object>>) (List<?>) cat.get(key);
	}

	Map<String, Object> byKey(String list, String key, String value) {
		for (Map<String, Object> m : list(list)) if (String.valueOf(m.get(key)).equals(value)) return m;
		return null;
	}

	boolean follows(Map<String, Object> u, String what, Object id) {
		return u != null && followsOf(u, what).stream().anyMatch(f -> f.get("id").equals(String.valueOf(id)));
	}

	List<Map<String, Object>> followsOf(Map<String, Object> u, String what) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> f : rec("follow"))
			if (f.get("user_id").equals(u.get("user_id")) && f.get("what").equals(what)) l.add(0, f);
		return l;
	}

	/** A seller published (downloaded) a product: it shows in the product's download log. */
	void published(Map<String, Object> u, Map<String, Object> p, String type) {
		String n = (String) u.get("username");
		add("download", "user_id", u.get("user_id"), "id", p.get("id"), "uid", p.get("uid"), "type", type,
				"name", n.length() > 7 ? n.substring(0, 3) + "****" + n.substring(n.length() - 4) : n);
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static Fail fail(String msg) {
		return new Fail(1, msg, null);
	}

	/** {total, items} of the page asked for by page/pageSize (Page/PageSize), 1-based, 20 by default. */
	static Map<String, Object> group(List<?> l, Req r) {
		int page = Math.max(1, r.i("page", r.i("Page", 1))), size = r.i("pageSize", r.i("PageSize", 20));
		if (size <= 0) size = 20;
		int from = Math.min(l.size(), (page - 1) * size);
		return map("total", l.size(), "items", new ArrayList<>(l.subList(from, Math.min(l.size(), from + size))));
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		Req r = new Req();
		String path = ex.getRequestURI().getPath(), ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		int a = path.toLowerCase(Locale.ROOT).indexOf("/android/");
		r.path = a >= 0 ? path.substring(a + 9) : path.replaceFirst("^/+", "");
		String host = ex.getRequestHeaders().getFirst("Host");
		r.base = host == null ? url() : "http://" + host;
		form(r, ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		if (ct.startsWith("multipart/")) multipart(r, body, ct);
		else if (body.length > 0) form(r, new String(body, StandardCharsets.UTF_8));
		for (Map<String, Object> u : accounts)
			if (u.get("user_id").equals(r.s("user_id")) && !"".equals(u.get("login_time"))
					&& u.get("login_time").equals(r.s("login_time")) && u.get("_cancelled") == null) r.user = u;
		String key = r.path.toLowerCase(Locale.ROOT);
		byte[] out;
		String type = "application/json; charset=utf-8";
		int status = 200;
		if (key.startsWith("img/") || key.startsWith("vid/") || key.startsWith("up/") || key.equals("utils/captcha")) {
			out = key.equals("utils/captcha") ? captcha(r) : key.startsWith("img/") ? solid(key) : key.startsWith("vid/") ? video(key) : files.get(key.substring(3));
			type = key.endsWith(".mp4") ? "video/mp4" : key.endsWith(".jpg") || key.endsWith(".jpeg") ? "image/jpeg" : "image/png";
			if (out == null) {
				status = 404;
				out = new byte[0];
			}
		} else if (routes.containsKey(key)) {
			Map<String, Object> env;
			try {
				Object data = routes.get(key).apply(r);
				env = map("code", 0, "msg", "", "data", data == null ? new HashMap<>() : abs(data, r.base));
			} catch (Fail f) {
				env = map("code", f.code, "msg", f.getMessage(), "data", f.data == null ? new HashMap<>() : abs(f.data, r.base));
			} catch (RuntimeException e) {
				e.printStackTrace();
				env = map("code", 1, "msg", "参数错误：" + e, "data", new HashMap<>());
			}
			System.out.println("[http] " + ex.getRequestMethod() + " " + r.path + " -> " + env.get("code"));
			out = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
		} else {
			out = Pages.page(this, r, key).getBytes(StandardCharsets.UTF_8);
			type = "text/html; charset=utf-8";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = ex.getRequestMethod().equals("HEAD");
		if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
		ex.sendResponseHeaders(status, head || out.length == 0 ? -1 : out.length);
		if (!head) ex.getResponseBody().write(out);
		ex.close();
	}

	/** Deep copy for output: drops "_" keys and makes paths on this server ("/...") absolute. */
	@SuppressWarnings("unchecked")
	static Object abs(Object o, String base) {
		if (o instanceof Map) {
			Map<String, Object> m = new LinkedHashMap<>();
			((Map<String, Object>) o).forEach((k, v) -> {
				if (!k.startsWith("_")) m.put(k, abs(v, base));
			});
			return m;
		}
		if (o instanceof List) {
			List<Object> l = new ArrayList<>();
			for (Object v : (List<?>) o) l.add(abs(v, base));
			return l;
		}
		return o instanceof String && ((String) o).startsWith("/") ? base + o : o;
	}

	private static void form(Req r, String s) {
		if (s == null) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) r.p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
		}
	}

	private static String dec(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static void multipart(Req r, byte[] body, String ct) {
		String b = "--" + ct.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(b))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0) continue;
			String head = part.substring(0, h), v = part.substring(h + 4);
			if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
			byte[] raw = v.getBytes(StandardCharsets.ISO_8859_1);
			String name = attr(head, "name"), fn = attr(head, "filename");
			if (fn != null) {
				r.file = raw;
				r.fileName = fn;
			} else if (name != null) r.p.put(name, new String(raw, StandardCharsets.UTF_8));
		}
	}

	private static String attr(String head, String key) {
		Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	/** A solid-colour PNG for img/<rrggbb>.png. */
	private static byte[] solid(String key) {
		Matcher m = Pattern.compile("img/([0-9a-f]{6})\\.png").matcher(key);
		if (!m.matches()) return null;
		BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(Integer.parseInt(m.group(1), 16)));
		g.fillRect(0, 0, 120, 120);
		return png(img);
	}

	/** An MP4 file for vid/<rrggbb>.mp4: its file-type box and a media-data box of that colour. */
	private static byte[] video(String key) {
		Matcher m = Pattern.compile("vid/([0-9a-f]{6})\\.mp4").matcher(key);
		if (!m.matches()) return null;
		java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 8 + 3 * 1024);
		b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512).put("isommp41".getBytes(StandardCharsets.US_ASCII));
		b.putInt(8 + 3 * 1024).put("mdat".getBytes(StandardCharsets.US_ASCII));
		int c = Integer.parseInt(m.group(1), 16);
		while (b.hasRemaining()) b.put((byte) (c >> 16)).put((byte) (c >> 8)).put((byte) c);
		return b.array();
	}

	/** A new captcha for this device (IMEI): its text drawn in a PNG. */
	private byte[] captcha(Req r) {
		String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", text = "";
		Random rnd = new Random();
		for (int i = 0; i < 4; i++) text += chars.charAt(rnd.nextInt(chars.length()));
		captchas.put(r.s("IMEI", ""), text);
		System.out.println("[captcha] " + r.s("IMEI", "") + " " + text);
		BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 100, 40);
		g.setColor(Color.DARK_GRAY);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
		g.drawString(text, 12, 30);
		return png(img);
	}

	static byte[] png(BufferedImage img) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}

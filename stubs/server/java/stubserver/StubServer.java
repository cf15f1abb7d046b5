/*
 * Stand-in of the app's backend server: HTTP plumbing, state, images, uploads, web pages and the
 * tests' accessors.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    /**
     * One request: its merged parameters, the uploaded file and the logged-in account (or null).
     */
    static final class Request {
        final Map<String, String> params = new HashMap<>();
        String path;
        String base;
        String fileName;
        byte[] file;
        Map<String, Object> user;

        /**
         * The parameter's value; an empty value or "null" counts as none.
         */
        String get(String key) {
            String value = params.get(key);
            if (value == null || value.isEmpty() || value.equals("null")) {
                return null;
            }
            return value;
        }

        String get(String key, String fallback) {
            String value = get(key);
            if (value == null) {
                return fallback;
            }
            return value;
        }

        int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /**
     * A business error: answered with HTTP 200 and {code, msg, data}.
     */
    static final class Failure extends RuntimeException {
        final int code;
        final Object data;

        Failure(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    final Map<String, Object> catalog;
    final List<Map<String, Object>> accounts = new ArrayList<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Long> verified = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> keywords = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final HttpServer server;
    int nextId = 1100;

    private StubServer(int port) throws IOException {
        byte[] text = Files.readAllBytes(Paths.get("stubs/server/catalog.json"));
        catalog = JSON.parseObject(new String(text, StandardCharsets.UTF_8), Feature.OrderedField);
        for (Map.Entry<String, Object> entry : catalog("keywords").entrySet()) {
            keywords.put(entry.getKey(), ((Number) entry.getValue()).intValue());
        }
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

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stub server at " + start(Integer.parseInt(args[0])).url());
    }

    /**
     * The verification code last "sent" by SMS to this mobile, or null.
     */
    public synchronized String lastCode(String mobile) {
        Map<String, Object> sms = lastSms(mobile);
        if (sms == null) {
            return null;
        }
        return (String) sms.get("code");
    }

    /**
     * The text of the captcha last drawn for this device (IMEI), or null.
     */
    public synchronized String captcha(String imei) {
        return captchas.get(imei);
    }

    /**
     * A copy of the account whose username or mobile this is (internal fields start with "_"), or null.
     */
    public synchronized Map<String, Object> account(String username) {
        Map<String, Object> account = find(username);
        if (account == null) {
            return null;
        }
        return Collections.unmodifiableMap(new LinkedHashMap<>(account));
    }

    /**
     * Marks the supplier's service fee paid. Until then the supplier centre is told the fee is due.
     */
    public synchronized void markFeePaid(String username) {
        find(username).put("_fee_paid", true);
    }

    /**
     * A copy of the records of one kind: sms, follow (current follows), browse, download, search,
     * complaint, feedback, upload, order, weixin, click, cancel, certify.
     */
    public synchronized List<Map<String, Object>> records(String kind) {
        return Collections.unmodifiableList(new ArrayList<>(log(kind)));
    }

    /**
     * The catalogue's live entry of this key (e.g. "upgrade": the version the server offers), for a test to change.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> catalog(String key) {
        return (Map<String, Object>) catalog.get(key);
    }

    /**
     * The catalogue's live list of this key (e.g. "products"), for a test to add its own items to and take them out again.
     */
    public synchronized List<Map<String, Object>> catalogList(String key) {
        return list(key);
    }

    void route(String path, Function<Request, Object> handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    List<Map<String, Object>> log(String kind) {
        return records.computeIfAbsent(kind, key -> new ArrayList<>());
    }

    /**
     * Adds a record of the kind, stamped with the time, and answers it.
     */
    Map<String, Object> record(String kind, Object... keysAndValues) {
        Map<String, Object> record = map(keysAndValues);
        record.put("time", now());
        log(kind).add(record);
        return record;
    }

    /**
     * How many records of the kind hold all the given values.
     */
    int count(String kind, Object... keysAndValues) {
        int count = 0;
        for (Map<String, Object> record : log(kind)) {
            if (record.entrySet().containsAll(map(keysAndValues).entrySet())) {
                count++;
            }
        }
        return count;
    }

    Map<String, Object> lastSms(String mobile) {
        Map<String, Object> last = null;
        for (Map<String, Object> sms : log("sms")) {
            if (sms.get("mobile").equals(mobile)) {
                last = sms;
            }
        }
        return last;
    }

    Map<String, Object> find(String name) {
        if (name == null) {
            return null;
        }
        for (Map<String, Object> account : accounts) {
            if (name.equals(account.get("username")) || name.equals(account.get("mobile"))) {
                return account;
            }
        }
        return null;
    }

    /**
     * The logged-in account; without one the request fails with code 10086.
     */
    Map<String, Object> signedIn(Request request) {
        if (request.user == null) {
            throw new Failure(10086, "登录已失效，请重新登录", null);
        }
        return request.user;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) catalog.get(key);
    }

    Map<String, Object> byKey(String list, String key, String value) {
        for (Map<String, Object> item : list(list)) {
            if (String.valueOf(item.get(key)).equals(value)) {
                return item;
            }
        }
        return null;
    }

    boolean follows(Map<String, Object> user, String what, Object id) {
        if (user == null) {
            return false;
        }
        for (Map<String, Object> follow : followsOf(user, what)) {
            if (follow.get("id").equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user's follows of one kind (product or supplier), the newest first.
     */
    List<Map<String, Object>> followsOf(Map<String, Object> user, String what) {
        List<Map<String, Object>> follows = new ArrayList<>();
        for (Map<String, Object> follow : log("follow")) {
            if (follow.get("user_id").equals(user.get("user_id")) && follow.get("what").equals(what)) {
                follows.add(0, follow);
            }
        }
        return follows;
    }

    /**
     * A seller published (downloaded) a product: it shows in the product's download log, under
     * the seller's name with the middle of a long one hidden.
     */
    void published(Map<String, Object> user, Map<String, Object> product, String type) {
        String name = (String) user.get("username");
        if (name.length() > 7) {
            name = name.substring(0, 3) + "****" + name.substring(name.length() - 4);
        }
        record("download", "user_id", user.get("user_id"), "id", product.get("id"), "uid", product.get("uid"),
                "type", type, "name", name);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Failure fail(String message) {
        return new Failure(1, message, null);
    }

    /**
     * {total, items} of the page asked for by page/pageSize (or Page/PageSize), 1-based, 20 items by default.
     */
    static Map<String, Object> group(List<?> items, Request request) {
        int page = Math.max(1, request.getInt("page", request.getInt("Page", 1)));
        int size = request.getInt("pageSize", request.getInt("PageSize", 20));
        if (size <= 0) {
            size = 20;
        }
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        return map("total", items.size(), "items", new ArrayList<>(items.subList(from, to)));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Request request = read(exchange);
        String key = request.path.toLowerCase(Locale.ROOT);
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (key.equals("utils/captcha") || key.startsWith("img/") || key.startsWith("vid/") || key.startsWith("up/")) {
            out = file(request, key);
            type = fileType(key);
            if (out == null) {
                status = 404;
                out = new byte[0];
            }
        } else if (routes.containsKey(key)) {
            out = answer(request, key, exchange.getRequestMethod());
        } else {
            out = Pages.page(this, request, key).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
            exchange.sendResponseHeaders(status, -1);
        } else if (out.length == 0) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
        }
        exchange.close();
    }

    /**
     * The request's path after "/android/", its query and form or multipart parameters, and the
     * account whose session (user_id and login_time) it carries.
     */
    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String path = exchange.getRequestURI().getPath();
        int start = path.toLowerCase(Locale.ROOT).indexOf("/android/");
        if (start >= 0) {
            request.path = path.substring(start + "/android/".length());
        } else {
            request.path = path.replaceFirst("^/+", "");
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            request.base = url();
        } else {
            request.base = "http://" + host;
        }
        form(request, exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            multipart(request, body, contentType);
        } else if (body.length > 0) {
            form(request, new String(body, StandardCharsets.UTF_8));
        }
        for (Map<String, Object> account : accounts) {
            boolean session = account.get("user_id").equals(request.get("user_id"))
                    && account.get("login_time").equals(request.get("login_time"));
            if (session) {
                request.user = account;
            }
        }
        return request;
    }

    /**
     * The route's answer in its envelope {code, msg, data}, as JSON.
     */
    private byte[] answer(Request request, String key, String method) {
        Map<String, Object> envelope;
        try {
            envelope = envelope(0, "", routes.get(key).apply(request), request.base);
        } catch (Failure failure) {
            envelope = envelope(failure.code, failure.getMessage(), failure.data, request.base);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope = envelope(1, "参数错误：" + e, null, request.base);
        }
        System.out.println("[http] " + method + " " + request.path + " -> " + envelope.get("code"));
        String json = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect);
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, Object> envelope(int code, String message, Object data, String base) {
        if (data == null) {
            return map("code", code, "msg", message, "data", new HashMap<>());
        }
        return map("code", code, "msg", message, "data", absolute(data, base));
    }

    /**
     * A deep copy for output: drops the "_" keys and makes the paths on this server ("/...") absolute.
     */
    @SuppressWarnings("unchecked")
    private static Object absolute(Object value, String base) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    copy.put(entry.getKey(), absolute(entry.getValue(), base));
                }
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(absolute(item, base));
            }
            return copy;
        }
        if (value instanceof String && ((String) value).startsWith("/")) {
            return base + value;
        }
        return value;
    }

    private static void form(Request request, String text) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                request.params.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
            }
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * The parts of a multipart body: the file part becomes the request's file, the others its parameters.
     */
    private static void multipart(Request request, byte[] body, String contentType) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            byte[] raw = value.getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                request.file = raw;
                request.fileName = fileName;
            } else if (name != null) {
                request.params.put(name, new String(raw, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * A new captcha, a drawn image of this server's or an uploaded file; null where there is none.
     */
    private byte[] file(Request request, String key) {
        if (key.equals("utils/captcha")) {
            return drawCaptcha(request);
        }
        if (key.startsWith("img/")) {
            return solid(key);
        }
        if (key.startsWith("vid/")) {
            return video(key);
        }
        return files.get(key.substring("up/".length()));
    }

    private static String fileType(String key) {
        if (key.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (key.endsWith(".jpg") || key.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "image/png";
    }

    /**
     * A solid-colour PNG for img/<rrggbb>.png.
     */
    private static byte[] solid(String key) {
        Matcher matcher = Pattern.compile("img/([0-9a-f]{6})\\.png").matcher(key);
        if (!matcher.matches()) {
            return null;
        }
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(matcher.group(1), 16)));
        graphics.fillRect(0, 0, 120, 120);
        return png(image);
    }

    /**
     * An MP4 file for vid/<rrggbb>.mp4: its file-type box and a media-data box of that colour.
     */
    private static byte[] video(String key) {
        Matcher matcher = Pattern.compile("vid/([0-9a-f]{6})\\.mp4").matcher(key);
        if (!matcher.matches()) {
            return null;
        }
        int mediaSize = 8 + 3 * 1024;
        ByteBuffer buffer = ByteBuffer.allocate(24 + mediaSize);
        buffer.putInt(24);
        buffer.put("ftypisom".getBytes(StandardCharsets.US_ASCII));
        buffer.putInt(512);
        buffer.put("isommp41".getBytes(StandardCharsets.US_ASCII));
        buffer.putInt(mediaSize);
        buffer.put("mdat".getBytes(StandardCharsets.US_ASCII));
        int colour = Integer.parseInt(matcher.group(1), 16);
        while (buffer.hasRemaining()) {
            buffer.put((byte) (colour >> 16));
            buffer.put((byte) (colour >> 8));
            buffer.put((byte) colour);
        }
        return buffer.array();
    }

    /**
     * A new captcha for this device (IMEI): its text drawn in a PNG.
     */
    private byte[] drawCaptcha(Request request) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 4; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        String imei = request.get("IMEI", "");
        captchas.put(imei, text.toString());
        System.out.println("[captcha] " + imei + " " + text);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 100, 40);
        graphics.setColor(Color.DARK_GRAY);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        graphics.drawString(text.toString(), 12, 30);
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

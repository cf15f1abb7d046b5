// Stand-in of the app's backend server: catalogue reads, search, filters, follows, logs, adverts, uploads.
package stubserver;

import stubserver.StubServer.Req;
import com.alibaba.fastjson.JSON;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.*;

import static java.util.stream.Collectors.toList;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.group;
import static stubserver.StubServer.map;

final class Shop {
	private final StubServer s;

	Shop(StubServer s) {
		this.s = s;
		s.route("product/ProductList", r -> products(r, s.list("products"), crit(r, "uid", "cat"), r.s("sort", "new".equals(r.s("type")) ? "new" : "default"), true));
		s.route("product/ProductDetail", r -> {
			var p = s.byKey("products", "id", r.s("id", ""));
			if (p == null) throw fail("商品不存在");
			s.add("browse", "user_id", r.s("user_id", "0"), "id", p.get("id"));
			return product(p, r);
		});
		s.route("Product/Category", r -> group(s.list("categories"), r));
		s.route("Product/Follow", r -> follow(r, "product", "id", "products"));
		s.route("Supplier/Follow", r -> follow(r, "supplier", "uid", "merchants"));
		s.route("User/FollowProductList", this::followedProducts);
		s.route("User/FollowSupplierList", r -> merchants(r, followed(r, "supplier", "merchants", "uid")));
		s.route("Product/ComplainType", r -> group(s.list("complain_types"), r));
		s.route("Product/Complain", r -> {
			if (s.byKey("products", "id", r.s("id", "")) == null || r.s("type") == null) throw fail("请选择投诉类型");
			return s.add("complaint", "user_id", r.s("user_id", "0"), "id", r.s("id"), "type", r.s("type"), "content", r.s("content", ""));
		});
		s.route("Product/DownloadLog", r -> s.rec("download").stream().filter(d -> d.get("id").equals(r.s("id"))).map(d -> map("name",
				d.get("name"), "type", d.get("type"), "create_time", d.get("time"))).collect(toList()));
		s.route("Search/ProductSearch", r -> {
			if (r.s("key") != null) s.keywords.merge(r.s("key"), 1, Integer::sum);
			if (r.s("key") != null) s.add("search", "user_id", r.s("user_id", "0"), "key", r.s("key"));
			var c = crit(r, "uid", "key", "category_id", "prop", "district", "state");
			return products(r, s.list("products"), c, r.s("sort", "default"), true);
		});
		s.route("Search/imgSearch", this::imageSearch);
		s.route("Search/TopSearchQueries", r -> s.keywords.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
				.limit(10).map(Map.Entry::getKey).collect(toList()));
		s.route("Search/Suggest", this::suggest);
		s.route("Search/IcoItems", r -> s.list("icons"));
		s.route("Search/FilterMenu", r -> map("district", menu("district", "区域", s.list("districts")), "sort", menu("sort", "排序", sorts(
				"default", "综合", "new", "最新", "popularityDESC", "人气", "priceASC", "价格从低到高", "priceDESC", "价格从高到低")),
				"props", menu("prop", "筛选", props(null)), "price_range", menu("price_range", "价格", s.list("price_ranges")),
				"status", menu("status", "状态", sorts("1", "在售", "0", "已下架"))));
		s.route("Search/SupplierFilterMenu", r -> map("district", menu("district", "区域", s.list("districts")), "sort", menu("sort", "排序",
				sorts("default", "综合", "new", "最新入驻", "popularityDESC", "人气")), "supplier_type", menu("supplier_type", "类型", s.list("supplier_types"))));
		s.route("Search/Prop", r -> props(r.s("cid")));
		s.route("Utils/Scanner", this::scanner);
		s.route("supplier/SupplierList", r -> merchants(r, s.list("merchants")));
		s.route("Supplier/SupplierDetail", r -> merchant(s, one("merchants", "uid", r.s("uid"), "商家不存在"), r));
		s.route("Supplier/Notice", r -> notices(one("merchants", "uid", r.s("uid"), "商家不存在")));
		var ads = ads();
		s.route("Advert/Carousel", r -> map("items", ads.getOrDefault("carousel" + r.s("type", "1"), new ArrayList<>())));
		s.route("Advert/get_banner_advert_list", r -> ads.get("AD_BANNER"));
		s.route("Advert/get_advert_list", this::adverts);
		s.route("Advert/get_appkp_advert", r -> ads.get("carousel1").get(0));
		s.route("upgrade/open_screen_advert", r -> "");
		s.route("Advert/AdvertClick", r -> s.add("click", "user_id", r.s("user_id", "0"), "advert_item_id", r.s("advert_item_id")));
		s.route("Upgrade/check", r -> s.cat.get("upgrade"));
		s.route("Daifa/DaifaList", r -> {
			@SuppressWarnings("unchecked") Map<String, Object> d = (Map<String, Object>) s.cat.get("daifa");
			var g = group((List<?>) d.get("items"), r);
			g.put("declaration", d.get("declaration"));
			g.put("help", d.get("help"));
			return g;
		});
		s.route("Express/ExpressList", r -> group(s.list("express"), r));
		s.route("Express/AgentList", r -> group(match(s.list("agents"), "express_id", where(r).get("express_id")), r));
		s.route("Sheying/Market", r -> group(s.list("markets"), r));
		s.route("Sheying/SheyingList", r -> group(match(s.list("studios"), "district", where(r).get("district")), r));
		s.route("Sheying/SheyingDetail", r -> one("studios", "uid", r.s("uid"), "影棚不存在"));
		s.route("Sheying/Notice", r -> notices(one("studios", "uid", r.s("uid"), "影棚不存在")));
		s.route("Sheying/ProductList", r -> group(match(s.list("services"), "uid", r.s("uid")), r));
		s.route("Sheying/ProductDetail", r -> one("services", "id", r.s("id"), "服务不存在"));
		s.route("Information/Category", r -> group(s.list("info_categories"), r));
		s.route("Information/InformationList", r -> group(match(s.list("articles"), "category", where(r).get("chan")), r));
		s.route("Information/InformationDetail", r -> one("articles", "url", r.s("url"), "资讯不存在"));
		s.route("User/GetUploadUrl", r -> r.base + "/android/upload?type=" + r.s("type", "img"));
		s.route("upload", this::upload);
		s.route("Order/Add", r -> {
			var p = one("products", "id", r.s("id"), "商品不存在");
			s.published(s.need(r), p, "代发下单");
			return s.add("order", "user_id", r.user.get("user_id"), "id", p.get("id"), "uid", p.get("uid"), "color", r.s("color"), "size", r.s("size"));
		});
		s.route("Weixin/WeixinRecord", r -> {
			var p = one("products", "id", r.s("id"), "商品不存在");
			s.published(s.need(r), p, "朋友圈");
			return s.add("weixin", "user_id", r.user.get("user_id"), "id", p.get("id"), "images", r.s("images", ""));
		});
	}

	Map<String, Object> one(String list, String key, String value, String missing) {
		var m = value == null ? null : s.byKey(list, key, value);
		if (m == null) throw fail(missing);
		return m;
	}

	private static List<Map<String, Object>> match(List<Map<String, Object>> l, String key, String value) {
		if (value == null) return l;
		String v = value.split(":")[0];
		return l.stream().filter(m -> v.equals(String.valueOf(m.get(key)))).collect(toList());
	}

	/** The where parameter: a JSON object, or k=v (or k:v) pairs joined by '&'. */
	static Map<String, String> where(Req r) {
		Map<String, String> w = new HashMap<>();
		String t = r.s("where");
		if (t != null && t.trim().startsWith("{")) JSON.parseObject(t).forEach((k, v) -> w.put(k, String.valueOf(v)));
		else if (t != null) for (String kv : t.split("&")) {
			int i = kv.indexOf('=') > 0 ? kv.indexOf('=') : kv.indexOf(':');
			if (i > 0) w.put(kv.substring(0, i).trim(), kv.substring(i + 1));
		}
		w.values().removeIf(v -> v.isEmpty() || v.equals("null"));
		return w;
	}

	private static Map<String, String> crit(Req r, String... keys) {
		var c = where(r);
		for (String k : keys) if (r.s(k) != null) c.put(k, r.s(k));
		return c;
	}

	/** Filters (uid, key/cat, category_id, district, prop, price_range, status/state), sorts and pages products. */
	private Map<String, Object> products(Req r, List<Map<String, Object>> from, Map<String, String> c, String sort, boolean onSale) {
		List<Map<String, Object>> l = new ArrayList<>();
		String st = c.getOrDefault("state", c.getOrDefault("status", onSale ? "1" : null)), key = c.getOrDefault("key", c.get("cat"));
		for (Map<String, Object> p : from) {
			var m = s.byKey("merchants", "uid", (String) p.get("uid"));
			String cat = catName(p), d = c.get("district");
			if (st != null && !st.equals("all") && st.equals("1") != p.get("state").equals(1)) continue;
			if (c.get("uid") != null && !c.get("uid").equals(p.get("uid"))) continue;
			if (c.get("category_id") != null && !c.get("category_id").equals(p.get("category_id")) && !c.get("category_id").equals(cat)) continue;
			if (key != null && !(p.get("title") + " " + p.get("brand") + " " + p.get("article_number") + " " + cat + " " + (m == null ? "" : m.get("title"))
					+ " " + values(p)).toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) continue;
			if (d != null && (m == null || !d.split(":")[0].equals(m.get("district")))) continue;
			if (c.get("prop") != null && !props(p, c.get("prop"))) continue;
			if (c.get("price_range") != null && !inRange(p, c.get("price_range"))) continue;
			l.add(product(p, r));
		}
		sort(l, sort);
		return group(l, r);
	}

	static void sort(List<Map<String, Object>> l, String sort) {
		Comparator<Map<String, Object>> c = null;
		if ("new".equals(sort))
			c = Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.containsKey("create_time") ? m.get("create_time") : m.get("enter_time"))).reversed();
		else if ("priceASC".equals(sort) || "priceDESC".equals(sort)) {
			c = Comparator.comparingDouble(m -> num(m.get("price")));
			if (sort.endsWith("DESC")) c = c.reversed();
		} else if ("popularityDESC".equals(sort))
			c = Comparator.comparingDouble((Map<String, Object> m) -> num(m.containsKey("popularity") ? m.get("popularity") : m.get("sellerNum"))).reversed();
		if (c != null) l.sort(c);
	}

	private static long day(String time) {
		return java.time.LocalDate.parse(time.substring(0, 10)).toEpochDay();
	}

	static double num(Object o) {
		try {
			return Double.parseDouble(String.valueOf(o));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private String catName(Map<String, Object> p) {
		var c = s.byKey("categories", "id", (String) p.get("category_id"));
		return c == null ? "" : (String) c.get("display_name");
	}

	@SuppressWarnings("unchecked")
	private static Set<String> values(Map<String, Object> p) {
		Set<String> v = new LinkedHashSet<>((List<String>) p.get("color"));
		v.addAll((List<String>) p.get("size"));
		for (Map<String, Object> pr : (List<Map<String, Object>>) p.get("props")) v.add((String) pr.get("vname"));
		return v;
	}

	/** prop = groups joined by ';' (any value of a group, all groups), values by ','; "|price:<range>" or "price:<range>" adds a price range. */
	private static boolean props(Map<String, Object> p, String prop) {
		for (String part : prop.split("\\|")) {
			if (part.startsWith("price:")) {
				if (!inRange(p, part.substring(6))) return false;
				continue;
			}
			for (String g : part.split(";")) {
				boolean any = g.isEmpty();
				for (String v : g.split(",")) any |= values(p).contains(v.substring(v.lastIndexOf(':') + 1));
				if (!any) return false;
			}
		}
		return true;
	}

	/** "lo-hi", "lo-" or "-hi" against the product's price. */
	private static boolean inRange(Map<String, Object> p, String range) {
		String[] b = (range + " ").split("-");
		double price = num(p.get("price"));
		return b.length < 2 || (b[0].isEmpty() || price >= num(b[0])) && (b[1].trim().isEmpty() || price <= num(b[1].trim()));
	}

	/** The product as the app reads it, with follow state, skus, counts and its publish links. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> product(Map<String, Object> p, Req r) {
		var o = new LinkedHashMap<>(p);
		List<String> img = (List<String>) o.remove("img");
		String id = (String) p.get("id"), price = (String) p.get("price"), whole = (String) p.get("wholesale_price");
		List<Map<String, Object>> skus = new ArrayList<>(), publish = new ArrayList<>();
		for (String c : (List<String>) p.get("color"))
			for (String z : (List<String>) p.get("size"))
				skus.add(map("color", c, "size", z, "price", price, "whole_price", whole.isEmpty() || whole.equals("0") ? "电询" : whole));
		for (Map<String, Object> x : s.list("publish"))
			publish.add(map("title", x.get("title"), "picture", x.get("img"), "link", x.get("url")));
		String newest = s.list("products").stream().map(x -> (String) x.get("create_time")).max(String::compareTo).orElse("");
		long downloads = s.rec("download").stream().filter(d -> d.get("id").equals(id)).count();
		var f = r.user == null ? null : s.followsOf(r.user, "product").stream().filter(x -> x.get("id").equals(id)).findFirst().orElse(null);
		o.putAll(map("index_image", img.get(0), "index_images", img, "detail_images", img, "weixin_images", img, "video", p.getOrDefault("video", new ArrayList<>()),
				"skus", skus, "is_price_section", 0, "min_price", price, "max_price", price, "is_whole_price_section", 0,
				"min_wholesale_price", whole, "max_wholesale_price", whole, "badge_tag", p.get("list_tag"), "search_tag", Arrays.asList(p.get("brand"), catName(p)),
				"is_new", day(newest) - day((String) p.get("create_time")) <= 7 ? "新" : "",
				"existing_time", p.get("create_time"), "update_time", p.get("create_time"), "delist_time", "", "is_hide_create_time", false,
				"is_hide_stats", false, "sale_state", p.get("state").equals(1) ? 1 : 2, "kucun_num", "", "kucun_comment", "",
				"popularity", ((Number) p.get("popularity")).intValue() + s.rec("browse").stream().filter(b -> b.get("id").equals(id)).count(),
				"downloadNum", downloads, "taobaoNum", s.rec("download").stream().filter(d -> d.get("id").equals(id) && "上架到淘宝".equals(d.get("type"))).count(),
				"follow", f != null, "follow_time", f == null ? "" : f.get("time"), "share_text", p.get("title") + " ￥" + price,
				"link", "/android/Product/ProductDescription?id=" + id, "publish", publish));
		return o;
	}

	/** The merchant as the app reads it, with counts, newest products and follow state. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> merchant(StubServer s, Map<String, Object> m, Req r) {
		var o = new LinkedHashMap<>(m);
		o.remove("notices");
		List<Map<String, Object>> addr = (List<Map<String, Object>>) m.get("address"), own = new ArrayList<>();
		for (Map<String, Object> p : s.list("products")) if (p.get("uid").equals(m.get("uid"))) own.add(p);
		var on = own.stream().filter(p -> p.get("state").equals(1)).collect(toList());
		on.sort(Comparator.comparing((Map<String, Object> p) -> (String) p.get("create_time")).reversed());
		var a0 = addr.isEmpty() ? map() : addr.get(0);
		long sellers = s.rec("follow").stream().filter(f -> f.get("what").equals("supplier") && f.get("id").equals(m.get("uid"))).count();
		o.putAll(map("listPhone", Collections.singletonList(m.get("phone")), "firstAddress", a0.getOrDefault("address", ""),
				"latitude", a0.getOrDefault("latitude", 0), "longitude", a0.getOrDefault("longitude", 0), "productNum", on.size(),
				"sellerNum", sellers, "shelf_num", on.size(), "unshelve_num", own.size() - on.size(),
				"newProduct", on.stream().limit(3).map(p -> map("id", p.get("id"), "index_image", ((List<?>) p.get("img")).get(0))).collect(toList()),
				"follow", s.follows(r.user, "supplier", m.get("uid"))));
		return o;
	}

	private Map<String, Object> merchants(Req r, List<Map<String, Object>> from) {
		var w = where(r);
		String key = w.getOrDefault("key", r.s("key"));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> m : match(match(from, "district", w.get("district")), "supplier_type", w.get("supplier_type")))
			if (key == null || (m.get("title") + " " + m.get("brand")).contains(key)) l.add(merchant(s, m, r));
		sort(l, r.s("sort"));
		return group(l, r);
	}

	private Object follow(Req r, String what, String key, String list) {
		Map<String, Object> u = s.need(r), m = one(list, key, r.s(key), "不存在");
		s.rec("follow").removeIf(f -> f.get("user_id").equals(u.get("user_id")) && f.get("what").equals(what) && f.get("id").equals(m.get(key)));
		if (!"-1".equals(r.s("state"))) s.add("follow", "user_id", u.get("user_id"), "what", what, "id", m.get(key));
		return map("follow", !"-1".equals(r.s("state")));
	}

	private List<Map<String, Object>> followed(Req r, String what, String list, String key) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> f : s.followsOf(s.need(r), what)) l.add(s.byKey(list, key, (String) f.get("id")));
		return l;
	}

	private Object followedProducts(Req r) {
		List<Map<String, Object>> l = followed(r, "product", "products", "id"), cats = new ArrayList<>();
		for (Map<String, Object> c : s.list("categories")) {
			long n = l.stream().filter(p -> p.get("category_id").equals(c.get("id"))).count();
			if (n > 0) cats.add(map("category_id", c.get("id"), "name", c.get("display_name"), "num", n, "key", c.get("id")));
		}
		var g = products(r, l, crit(r, "category_id", "status", "price_range"), r.s("sort"), false);
		g.put("categorys", cats);
		return g;
	}

	/** Products whose image colour is near the uploaded image's, else every product; sorted and paged. */
	private Object imageSearch(Req r) {
		String img = r.s("img", ""), name = img.substring(img.lastIndexOf('/') + 1);
		int[] rgb = null;
		try {
			if (name.matches("[0-9a-f]{6}\\.png")) rgb = rgb(Integer.parseInt(name.substring(0, 6), 16));
			else if (s.files.containsKey(name)) {
				BufferedImage b = ImageIO.read(new ByteArrayInputStream(s.files.get(name)));
				long[] sum = new long[3];
				for (int x = 0; x < b.getWidth(); x++)
					for (int y = 0; y < b.getHeight(); y++) for (int i = 0; i < 3; i++) sum[i] += rgb(b.getRGB(x, y))[i];
				rgb = new int[3];
				for (int i = 0; i < 3; i++) rgb[i] = (int) (sum[i] / ((long) b.getWidth() * b.getHeight()));
			} else throw fail("请先上传图片");
		} catch (java.io.IOException | NullPointerException e) {
			rgb = null;
		}
		List<Map<String, Object>> hits = new ArrayList<>();
		for (Map<String, Object> p : s.list("products"))
			for (Object i : (List<?>) p.get("img"))
				if (rgb != null && dist(rgb, rgb(Integer.parseInt(((String) i).substring(5, 11), 16))) < 60 && !hits.contains(p)) hits.add(p);
		return products(r, hits.isEmpty() ? s.list("products") : hits, new HashMap<>(), r.s("sort", "default"), true);
	}

	private static int[] rgb(int c) {
		return new int[]{c >> 16 & 255, c >> 8 & 255, c & 255};
	}

	private static double dist(int[] a, int[] b) {
		return Math.sqrt(Math.pow(a[0] - b[0], 2) + Math.pow(a[1] - b[1], 2) + Math.pow(a[2] - b[2], 2));
	}

	private Object suggest(Req r) {
		String key = r.s("key", "");
		Set<String> names = new LinkedHashSet<>();
		for (String k : s.keywords.keySet()) if (k.contains(key)) names.add(k);
		for (Map<String, Object> p : s.list("products"))
			for (String t : new String[]{(String) p.get("brand"), (String) p.get("title")}) if (t.contains(key)) names.add(t);
		return names.stream().limit(10).map(n -> map("name", n)).collect(toList());
	}

	private static Map<String, Object> menu(String key, String name, List<?> items) {
		return map("key", key, "name", name, "items", items);
	}

	private static List<Map<String, Object>> sorts(String... kv) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (int i = 0; i < kv.length; i += 2) l.add(map("key", kv[i], "name", kv[i + 1]));
		return l;
	}

	/** The attribute groups (PropsKeyValue) of the products of a category, or of all products. */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> props(String cid) {
		Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
		for (Map<String, Object> p : s.list("products")) {
			if (cid != null && !cid.equals(p.get("category_id"))) continue;
			for (Map<String, Object> pr : (List<Map<String, Object>>) p.get("props")) {
				Map<String, Object> g = groups.computeIfAbsent((String) pr.get("pname"), k -> menu(k, k, new ArrayList<>()));
				var v = map("key", pr.get("vname"), "name", pr.get("vname"));
				if (!((List<Object>) g.get("items")).contains(v)) ((List<Object>) g.get("items")).add(v);
			}
		}
		return new ArrayList<>(groups.values());
	}

	/** What a scanned code names: a product, merchant, studio or service id, a link, a phone number, else plain text. */
	private Object scanner(Req r) {
		String d = r.s("data", "");
		String[][] kinds = {{"products", "id", "product"}, {"merchants", "uid", "supplier"}, {"studios", "uid", "sheying"}, {"services", "id", "photo"}};
		for (String[] k : kinds) if (s.byKey(k[0], k[1], d) != null) return map("type", k[2], "data", d);
		if (d.matches("https?://.*")) return map("type", "link", "data", d);
		return map("type", d.matches("1\\d{10}") ? "tel" : "info", "data", d);
	}

	@SuppressWarnings("unchecked")
	private static Object notices(Map<String, Object> owner) {
		List<Map<String, Object>> l = new ArrayList<>((List<Map<String, Object>>) owner.get("notices"));
		l.sort(Comparator.comparing((Map<String, Object> n) -> (String) n.get("create_time")).reversed());
		return map("latestNotice", l.isEmpty() ? map() : l.get(0), "notices", l);
	}

	@SuppressWarnings("unchecked")
	private Map<String, List<Map<String, Object>>> ads() {
		return (Map<String, List<Map<String, Object>>>) s.cat.get("adverts");
	}

	/** channel_info: [{channel, count}] (any string = the channel, any number = the count); AD_APPQ and AD_APPRS always answered. */
	private Object adverts(Req r) {
		Map<String, Integer> want = new HashMap<>();
		if (r.s("channel_info") != null) for (Object o : JSON.parseArray(r.s("channel_info"))) {
			String ch = null;
			int n = 100;
			for (Object v : ((Map<?, ?>) o).values()) {
				if (v instanceof String) ch = (String) v;
				if (v instanceof Number) n = ((Number) v).intValue();
			}
			if (ch != null) want.put(ch, n);
		}
		Map<String, Object> out = new LinkedHashMap<>();
		for (String ch : new String[]{"AD_BANNER", "AD_APPQ", "AD_APPRS"}) {
			var items = map("items", ads().get(ch).stream().limit(want.getOrDefault(ch, 100)).collect(toList()));
			out.put(ch, items);
			if (ch.equals("AD_BANNER")) out.put("ADBANNER", items);
		}
		return out;
	}

	private Object upload(Req r) {
		if (r.file == null) throw fail("没有收到文件");
		String ext = r.fileName.toLowerCase(Locale.ROOT).matches(".*\\.jpe?g") ? ".jpg" : ".png", name = "u" + (s.files.size() + 1) + ext;
		s.files.put(name, r.file);
		s.add("upload", "user_id", r.s("user_id", "0"), "type", r.s("type", "img"), "name", r.fileName, "size", r.file.length, "path", "/up/" + name);
		String url = r.base + "/up/" + name;
		return map("error", 0, "url", url, "img", url, "path", "up/" + name, "imgx750", url);
	}
}

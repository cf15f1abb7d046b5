/*
 * Stand-in of the app's backend server: catalogue reads, search, filters, follows, logs, adverts, uploads.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.group;
import static stubserver.StubServer.map;

import com.alibaba.fastjson.JSON;

import stubserver.StubServer.Request;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class Shop {
    private final StubServer server;

    Shop(StubServer server) {
        this.server = server;
        server.route("product/ProductList", this::productList);
        server.route("product/ProductDetail", this::productDetail);
        server.route("Product/Category", request -> group(server.list("categories"), request));
        server.route("Product/Follow", request -> follow(request, "product", "id", "products"));
        server.route("Supplier/Follow", request -> follow(request, "supplier", "uid", "merchants"));
        server.route("User/FollowProductList", this::followedProducts);
        server.route("User/FollowSupplierList",
                request -> merchants(request, followed(request, "supplier", "merchants", "uid")));
        server.route("Product/ComplainType", request -> group(server.list("complain_types"), request));
        server.route("Product/Complain", this::complain);
        server.route("Product/DownloadLog", this::downloadLog);
        server.route("Search/ProductSearch", this::search);
        server.route("Search/imgSearch", this::imageSearch);
        server.route("Search/TopSearchQueries", request -> topKeywords());
        server.route("Search/Suggest", this::suggest);
        server.route("Search/IcoItems", request -> server.list("icons"));
        server.route("Search/FilterMenu", request -> filterMenu());
        server.route("Search/SupplierFilterMenu", request -> supplierFilterMenu());
        server.route("Search/Prop", request -> props(request.get("cid")));
        server.route("Utils/Scanner", this::scanner);
        server.route("supplier/SupplierList", request -> merchants(request, server.list("merchants")));
        server.route("Supplier/SupplierDetail",
                request -> merchant(server, one("merchants", "uid", request.get("uid"), "商家不存在"), request));
        server.route("Supplier/Notice", request -> notices(one("merchants", "uid", request.get("uid"), "商家不存在")));
        server.route("Advert/Carousel",
                request -> map("items", adverts().getOrDefault("carousel" + request.get("type", "1"), new ArrayList<>())));
        server.route("Advert/get_banner_advert_list", request -> adverts().get("AD_BANNER"));
        server.route("Advert/get_advert_list", this::advertChannels);
        server.route("Advert/get_appkp_advert", this::splashAdvert);
        server.route("upgrade/open_screen_advert", request -> "appkp");
        server.route("Advert/AdvertClick", request -> server.record("click", "user_id", request.get("user_id", "0"),
                "advert_item_id", request.get("advert_item_id")));
        server.route("Upgrade/check", request -> server.catalog("upgrade"));
        server.route("Daifa/DaifaList", this::daifaList);
        server.route("Express/ExpressList", request -> group(server.list("express"), request));
        server.route("Express/AgentList",
                request -> matching(request, "agents", "express_id", where(request).get("express_id")));
        server.route("Sheying/Market", request -> group(server.list("markets"), request));
        server.route("Sheying/SheyingList", request -> matching(request, "studios", "district", where(request).get("district")));
        server.route("Sheying/SheyingDetail", request -> one("studios", "uid", request.get("uid"), "影棚不存在"));
        server.route("Sheying/Notice", request -> notices(one("studios", "uid", request.get("uid"), "影棚不存在")));
        server.route("Sheying/ProductList", request -> matching(request, "services", "uid", request.get("uid")));
        server.route("Sheying/ProductDetail", request -> one("services", "id", request.get("id"), "服务不存在"));
        server.route("Information/Category", request -> group(server.list("info_categories"), request));
        server.route("Information/InformationList",
                request -> matching(request, "articles", "category", where(request).get("chan")));
        server.route("Information/InformationDetail", request -> one("articles", "url", request.get("url"), "资讯不存在"));
        server.route("User/GetUploadUrl", request -> request.base + "/android/upload?type=" + request.get("type", "img"));
        server.route("upload", this::upload);
        server.route("Order/Add", this::orderAdd);
        server.route("Weixin/WeixinRecord", this::weixinRecord);
    }

    /**
     * The item of the catalogue's list whose key has this value; else the request fails with the message.
     */
    private Map<String, Object> one(String list, String key, String value, String missing) {
        Map<String, Object> item = null;
        if (value != null) {
            item = server.byKey(list, key, value);
        }
        if (item == null) {
            throw fail(missing);
        }
        return item;
    }

    /**
     * The page asked for of the catalogue's list, of the items whose key is the value.
     */
    private Map<String, Object> matching(Request request, String list, String key, String value) {
        return group(match(server.list(list), key, value), request);
    }

    /**
     * The items whose key is the value (its part before a ':'), or all items where there is no value.
     */
    private static List<Map<String, Object>> match(List<Map<String, Object>> items, String key, String value) {
        if (value == null) {
            return items;
        }
        String wanted = value.split(":")[0];
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (wanted.equals(String.valueOf(item.get(key)))) {
                matches.add(item);
            }
        }
        return matches;
    }

    /**
     * The where parameter: a JSON object, or key=value (or key:value) pairs joined by '&'.
     */
    private static Map<String, String> where(Request request) {
        Map<String, String> where = new HashMap<>();
        String text = request.get("where");
        if (text == null) {
            return where;
        }
        if (text.trim().startsWith("{")) {
            for (Map.Entry<String, Object> entry : JSON.parseObject(text).entrySet()) {
                where.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        } else {
            for (String pair : text.split("&")) {
                int split = pair.indexOf('=');
                if (split <= 0) {
                    split = pair.indexOf(':');
                }
                if (split > 0) {
                    where.put(pair.substring(0, split).trim(), pair.substring(split + 1));
                }
            }
        }
        where.values().removeIf(value -> value.isEmpty() || value.equals("null"));
        return where;
    }

    /**
     * The where parameter with the given parameters over it.
     */
    private static Map<String, String> criteria(Request request, String... keys) {
        Map<String, String> criteria = where(request);
        for (String key : keys) {
            if (request.get(key) != null) {
                criteria.put(key, request.get(key));
            }
        }
        return criteria;
    }

    private Object productList(Request request) {
        String sort = "default";
        if ("new".equals(request.get("type"))) {
            sort = "new";
        }
        return products(request, server.list("products"), criteria(request, "uid", "cat"), request.get("sort", sort), true);
    }

    private Object productDetail(Request request) {
        Map<String, Object> product = server.byKey("products", "id", request.get("id", ""));
        if (product == null) {
            throw fail("商品不存在");
        }
        server.record("browse", "user_id", request.get("user_id", "0"), "id", product.get("id"));
        return product(product, request);
    }

    private Object search(Request request) {
        String key = request.get("key");
        if (key != null) {
            server.keywords.merge(key, 1, Integer::sum);
            server.record("search", "user_id", request.get("user_id", "0"), "key", key);
        }
        Map<String, String> criteria = criteria(request, "uid", "key", "category_id", "prop", "district", "state");
        return products(request, server.list("products"), criteria, request.get("sort", "default"), true);
    }

    /**
     * Filters (uid, key/cat, category_id, district, prop, price_range, status/state), sorts and pages products.
     */
    private Map<String, Object> products(Request request, List<Map<String, Object>> from, Map<String, String> criteria,
            String sort, boolean onSale) {
        String state = criteria.getOrDefault("state", criteria.get("status"));
        if (state == null && onSale) {
            state = "1";
        }
        String key = criteria.getOrDefault("key", criteria.get("cat"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> product : from) {
            if (state != null && !state.equals("all") && state.equals("1") != product.get("state").equals(1)) {
                continue;
            }
            if (criteria.get("uid") != null && !criteria.get("uid").equals(product.get("uid"))) {
                continue;
            }
            String category = criteria.get("category_id");
            boolean inCategory = category == null || category.equals(product.get("category_id"))
                    || category.equals(categoryName(product));
            if (!inCategory) {
                continue;
            }
            if (key != null && !text(product).contains(key.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (criteria.get("district") != null && !inDistrict(product, criteria.get("district"))) {
                continue;
            }
            if (criteria.get("prop") != null && !hasProps(product, criteria.get("prop"))) {
                continue;
            }
            if (criteria.get("price_range") != null && !inRange(product, criteria.get("price_range"))) {
                continue;
            }
            found.add(product(product, request));
        }
        sort(found, sort);
        return group(found, request);
    }

    /**
     * What a keyword search looks through: title, brand, article number, category, shop and attribute values.
     */
    private String text(Map<String, Object> product) {
        Map<String, Object> merchant = server.byKey("merchants", "uid", (String) product.get("uid"));
        String shop = "";
        if (merchant != null) {
            shop = (String) merchant.get("title");
        }
        String text = product.get("title") + " " + product.get("brand") + " " + product.get("article_number") + " "
                + categoryName(product) + " " + shop + " " + values(product);
        return text.toLowerCase(Locale.ROOT);
    }

    private boolean inDistrict(Map<String, Object> product, String district) {
        Map<String, Object> merchant = server.byKey("merchants", "uid", (String) product.get("uid"));
        return merchant != null && district.split(":")[0].equals(merchant.get("district"));
    }

    /**
     * Sorts by "new" (create or enter time), "priceASC", "priceDESC" or "popularityDESC"; any other sort keeps the order.
     */
    private static void sort(List<Map<String, Object>> items, String sort) {
        if ("new".equals(sort)) {
            items.sort(Comparator.comparing(Shop::time).reversed());
        } else if ("priceASC".equals(sort)) {
            items.sort(Comparator.comparingDouble(item -> number(item.get("price"))));
        } else if ("priceDESC".equals(sort)) {
            items.sort(Comparator.comparingDouble((Map<String, Object> item) -> number(item.get("price"))).reversed());
        } else if ("popularityDESC".equals(sort)) {
            items.sort(Comparator.comparingDouble(Shop::popularity).reversed());
        }
    }

    private static String time(Map<String, Object> item) {
        if (item.containsKey("create_time")) {
            return String.valueOf(item.get("create_time"));
        }
        return String.valueOf(item.get("enter_time"));
    }

    private static double popularity(Map<String, Object> item) {
        if (item.containsKey("popularity")) {
            return number(item.get("popularity"));
        }
        return number(item.get("sellerNum"));
    }

    private static long day(String time) {
        return LocalDate.parse(time.substring(0, 10)).toEpochDay();
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String categoryName(Map<String, Object> product) {
        Map<String, Object> category = server.byKey("categories", "id", (String) product.get("category_id"));
        if (category == null) {
            return "";
        }
        return (String) category.get("display_name");
    }

    /**
     * The product's colours, sizes and attribute values.
     */
    @SuppressWarnings("unchecked")
    private static Set<String> values(Map<String, Object> product) {
        Set<String> values = new LinkedHashSet<>((List<String>) product.get("color"));
        values.addAll((List<String>) product.get("size"));
        for (Map<String, Object> prop : (List<Map<String, Object>>) product.get("props")) {
            values.add((String) prop.get("vname"));
        }
        return values;
    }

    /**
     * prop = groups joined by ';' (any value of a group, all groups), values by ','; "|price:<range>" or
     * "price:<range>" adds a price range.
     */
    private static boolean hasProps(Map<String, Object> product, String prop) {
        Set<String> values = values(product);
        for (String part : prop.split("\\|")) {
            if (part.startsWith("price:")) {
                if (!inRange(product, part.substring("price:".length()))) {
                    return false;
                }
                continue;
            }
            for (String group : part.split(";")) {
                boolean any = group.isEmpty();
                for (String value : group.split(",")) {
                    any |= values.contains(value.substring(value.lastIndexOf(':') + 1));
                }
                if (!any) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * "low-high", "low-" or "-high" against the product's price.
     */
    private static boolean inRange(Map<String, Object> product, String range) {
        String[] bounds = (range + " ").split("-");
        if (bounds.length < 2) {
            return true;
        }
        double price = number(product.get("price"));
        String low = bounds[0];
        String high = bounds[1].trim();
        if (!low.isEmpty() && price < number(low)) {
            return false;
        }
        return high.isEmpty() || price <= number(high);
    }

    /**
     * The product as the app reads it, with follow state, skus, counts and its publish links.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> product(Map<String, Object> product, Request request) {
        Map<String, Object> out = new LinkedHashMap<>(product);
        List<String> images = (List<String>) out.remove("img");
        String id = (String) product.get("id");
        String price = (String) product.get("price");
        String wholesale = (String) product.get("wholesale_price");
        String wholePrice = wholesale;
        if (wholesale.isEmpty() || wholesale.equals("0")) {
            wholePrice = "电询";
        }
        List<Map<String, Object>> skus = new ArrayList<>();
        for (String color : (List<String>) product.get("color")) {
            for (String size : (List<String>) product.get("size")) {
                skus.add(map("color", color, "size", size, "price", price, "whole_price", wholePrice));
            }
        }
        List<Map<String, Object>> publish = new ArrayList<>();
        for (Map<String, Object> target : server.list("publish")) {
            publish.add(map("title", target.get("title"), "picture", target.get("img"), "link", target.get("url")));
        }
        String newest = "";
        for (Map<String, Object> other : server.list("products")) {
            newest = Collections.max(Arrays.asList(newest, (String) other.get("create_time")));
        }
        String isNew = "";
        if (day(newest) - day((String) product.get("create_time")) <= 7) {
            isNew = "新";
        }
        Map<String, Object> follow = null;
        if (request.user != null) {
            for (Map<String, Object> followed : server.followsOf(request.user, "product")) {
                if (follow == null && followed.get("id").equals(id)) {
                    follow = followed;
                }
            }
        }
        Object followTime = "";
        if (follow != null) {
            followTime = follow.get("time");
        }
        out.putAll(map("index_image", images.get(0), "index_images", images, "detail_images", images,
                "weixin_images", images,
                "video", product.getOrDefault("video", new ArrayList<>()), "skus", skus, "is_price_section", 0,
                "min_price", price, "max_price", price, "is_whole_price_section", 0,
                "min_wholesale_price", wholesale, "max_wholesale_price", wholesale, "badge_tag", product.get("list_tag"),
                "search_tag", Arrays.asList(product.get("brand"), categoryName(product)), "is_new", isNew,
                "existing_time", product.get("create_time"), "update_time", product.get("create_time"), "delist_time", "",
                "is_hide_create_time", false, "is_hide_stats", false, "sale_state", saleState(product),
                "kucun_num", "", "kucun_comment", "",
                "popularity", ((Number) product.get("popularity")).intValue() + server.count("browse", "id", id),
                "downloadNum", server.count("download", "id", id),
                "taobaoNum", server.count("download", "id", id, "type", "上架到淘宝"),
                "follow", follow != null, "follow_time", followTime,
                "share_text", product.get("title") + " ￥" + price,
                "link", "/android/Product/ProductDescription?id=" + id, "publish", publish));
        return out;
    }

    /**
     * 1 on sale, 2 taken off.
     */
    private static int saleState(Map<String, Object> product) {
        if (product.get("state").equals(1)) {
            return 1;
        }
        return 2;
    }

    /**
     * The merchant as the app reads it, with counts, newest products and follow state.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> merchant(StubServer server, Map<String, Object> merchant, Request request) {
        Map<String, Object> out = new LinkedHashMap<>(merchant);
        out.remove("notices");
        int products = 0;
        List<Map<String, Object>> onSale = new ArrayList<>();
        for (Map<String, Object> product : server.list("products")) {
            if (product.get("uid").equals(merchant.get("uid"))) {
                products++;
                if (product.get("state").equals(1)) {
                    onSale.add(product);
                }
            }
        }
        onSale.sort(Comparator.comparing((Map<String, Object> product) -> (String) product.get("create_time")).reversed());
        List<Map<String, Object>> newest = new ArrayList<>();
        for (Map<String, Object> product : onSale.subList(0, Math.min(3, onSale.size()))) {
            newest.add(map("id", product.get("id"), "index_image", ((List<?>) product.get("img")).get(0)));
        }
        List<Map<String, Object>> addresses = (List<Map<String, Object>>) merchant.get("address");
        Map<String, Object> first = map();
        if (!addresses.isEmpty()) {
            first = addresses.get(0);
        }
        out.putAll(map("listPhone", Collections.singletonList(merchant.get("phone")),
                "firstAddress", first.getOrDefault("address", ""), "latitude", first.getOrDefault("latitude", 0),
                "longitude", first.getOrDefault("longitude", 0), "productNum", onSale.size(),
                "sellerNum", server.count("follow", "what", "supplier", "id", merchant.get("uid")),
                "shelf_num", onSale.size(), "unshelve_num", products - onSale.size(), "newProduct", newest,
                "follow", server.follows(request.user, "supplier", merchant.get("uid"))));
        return out;
    }

    private Map<String, Object> merchants(Request request, List<Map<String, Object>> from) {
        Map<String, String> where = where(request);
        String key = where.getOrDefault("key", request.get("key"));
        List<Map<String, Object>> found = new ArrayList<>();
        List<Map<String, Object>> inDistrict = match(from, "district", where.get("district"));
        for (Map<String, Object> merchant : match(inDistrict, "supplier_type", where.get("supplier_type"))) {
            if (key == null || (merchant.get("title") + " " + merchant.get("brand")).contains(key)) {
                found.add(merchant(server, merchant, request));
            }
        }
        sort(found, request.get("sort"));
        return group(found, request);
    }

    /**
     * Follows the product or supplier, or with state -1 unfollows it.
     */
    private Object follow(Request request, String what, String key, String list) {
        Map<String, Object> user = server.signedIn(request);
        Map<String, Object> item = one(list, key, request.get(key), "不存在");
        server.log("follow").removeIf(follow -> follow.get("user_id").equals(user.get("user_id"))
                && follow.get("what").equals(what) && follow.get("id").equals(item.get(key)));
        boolean following = !"-1".equals(request.get("state"));
        if (following) {
            server.record("follow", "user_id", user.get("user_id"), "what", what, "id", item.get(key));
        }
        return map("follow", following);
    }

    private List<Map<String, Object>> followed(Request request, String what, String list, String key) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> follow : server.followsOf(server.signedIn(request), what)) {
            items.add(server.byKey(list, key, (String) follow.get("id")));
        }
        return items;
    }

    /**
     * The followed products, filtered, sorted and paged, with the categories they fall in.
     */
    private Object followedProducts(Request request) {
        List<Map<String, Object>> followed = followed(request, "product", "products", "id");
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> category : server.list("categories")) {
            int count = 0;
            for (Map<String, Object> product : followed) {
                if (product.get("category_id").equals(category.get("id"))) {
                    count++;
                }
            }
            if (count > 0) {
                categories.add(map("category_id", category.get("id"), "name", category.get("display_name"), "num", count,
                        "key", category.get("id")));
            }
        }
        Map<String, String> criteria = criteria(request, "category_id", "status", "price_range");
        Map<String, Object> group = products(request, followed, criteria, request.get("sort"), false);
        group.put("categorys", categories);
        return group;
    }

    private Object complain(Request request) {
        if (server.byKey("products", "id", request.get("id", "")) == null || request.get("type") == null) {
            throw fail("请选择投诉类型");
        }
        return server.record("complaint", "user_id", request.get("user_id", "0"), "id", request.get("id"),
                "type", request.get("type"), "content", request.get("content", ""));
    }

    private Object downloadLog(Request request) {
        List<Map<String, Object>> log = new ArrayList<>();
        for (Map<String, Object> download : server.log("download")) {
            if (download.get("id").equals(request.get("id"))) {
                log.add(map("name", download.get("name"), "type", download.get("type"),
                        "create_time", download.get("time")));
            }
        }
        return log;
    }

    /**
     * The ten keywords searched most.
     */
    private Object topKeywords() {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(server.keywords.entrySet());
        entries.sort((first, second) -> second.getValue() - first.getValue());
        List<String> keywords = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : entries.subList(0, Math.min(10, entries.size()))) {
            keywords.add(entry.getKey());
        }
        return keywords;
    }

    /**
     * Products whose image colour is near the uploaded image's, else every product; sorted and paged.
     */
    private Object imageSearch(Request request) {
        String image = request.get("img", "");
        String name = image.substring(image.lastIndexOf('/') + 1);
        int[] rgb = null;
        if (name.matches("[0-9a-f]{6}\\.png")) {
            rgb = rgb(Integer.parseInt(name.substring(0, 6), 16));
        } else if (server.files.containsKey(name)) {
            rgb = averageColour(server.files.get(name));
        } else {
            throw fail("请先上传图片");
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> product : server.list("products")) {
            for (Object picture : (List<?>) product.get("img")) {
                if (rgb != null && near(rgb, (String) picture) && !hits.contains(product)) {
                    hits.add(product);
                }
            }
        }
        if (hits.isEmpty()) {
            hits = server.list("products");
        }
        return products(request, hits, new HashMap<>(), request.get("sort", "default"), true);
    }

    /**
     * The average colour of an uploaded image, or null where it is no image.
     */
    private static int[] averageColour(byte[] file) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(file));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        long[] sum = new long[3];
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int[] pixel = rgb(image.getRGB(x, y));
                for (int i = 0; i < 3; i++) {
                    sum[i] += pixel[i];
                }
            }
        }
        long pixels = (long) image.getWidth() * image.getHeight();
        int[] average = new int[3];
        for (int i = 0; i < 3; i++) {
            average[i] = (int) (sum[i] / pixels);
        }
        return average;
    }

    private static int[] rgb(int colour) {
        return new int[]{colour >> 16 & 255, colour >> 8 & 255, colour & 255};
    }

    /**
     * Whether the colour of the picture /img/<rrggbb>.png is near the given one.
     */
    private static boolean near(int[] rgb, String picture) {
        int[] colour = rgb(Integer.parseInt(picture.substring(5, 11), 16));
        double red = rgb[0] - colour[0];
        double green = rgb[1] - colour[1];
        double blue = rgb[2] - colour[2];
        return Math.sqrt(red * red + green * green + blue * blue) < 60;
    }

    /**
     * Up to ten keywords, brands and titles that contain the key.
     */
    private Object suggest(Request request) {
        String key = request.get("key", "");
        Set<String> names = new LinkedHashSet<>();
        for (String keyword : server.keywords.keySet()) {
            if (keyword.contains(key)) {
                names.add(keyword);
            }
        }
        for (Map<String, Object> product : server.list("products")) {
            for (String text : new String[]{(String) product.get("brand"), (String) product.get("title")}) {
                if (text.contains(key)) {
                    names.add(text);
                }
            }
        }
        List<Map<String, Object>> suggestions = new ArrayList<>();
        for (String name : names) {
            if (suggestions.size() < 10) {
                suggestions.add(map("name", name));
            }
        }
        return suggestions;
    }

    private Object filterMenu() {
        List<Map<String, Object>> sorts = pairs("default", "综合", "new", "最新", "popularityDESC", "人气",
                "priceASC", "价格从低到高", "priceDESC", "价格从高到低");
        return map("district", menu("district", "区域", server.list("districts")), "sort", menu("sort", "排序", sorts),
                "props", menu("prop", "筛选", props(null)),
                "price_range", menu("price_range", "价格", server.list("price_ranges")),
                "status", menu("status", "状态", pairs("1", "在售", "0", "已下架")));
    }

    private Object supplierFilterMenu() {
        List<Map<String, Object>> sorts = pairs("default", "综合", "new", "最新入驻", "popularityDESC", "人气");
        return map("district", menu("district", "区域", server.list("districts")), "sort", menu("sort", "排序", sorts),
                "supplier_type", menu("supplier_type", "类型", server.list("supplier_types")));
    }

    private static Map<String, Object> menu(String key, String name, List<?> items) {
        return map("key", key, "name", name, "items", items);
    }

    /**
     * {key, name} items of the given keys and names.
     */
    private static List<Map<String, Object>> pairs(String... keysAndNames) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < keysAndNames.length; i += 2) {
            items.add(map("key", keysAndNames[i], "name", keysAndNames[i + 1]));
        }
        return items;
    }

    /**
     * The attribute groups (PropsKeyValue) of the products of a category, or of all products.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> props(String cid) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> product : server.list("products")) {
            if (cid != null && !cid.equals(product.get("category_id"))) {
                continue;
            }
            for (Map<String, Object> prop : (List<Map<String, Object>>) product.get("props")) {
                String name = (String) prop.get("pname");
                Map<String, Object> group = groups.computeIfAbsent(name, key -> menu(key, key, new ArrayList<>()));
                List<Object> items = (List<Object>) group.get("items");
                Map<String, Object> value = map("key", prop.get("vname"), "name", prop.get("vname"));
                if (!items.contains(value)) {
                    items.add(value);
                }
            }
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * What a scanned code names: a product, merchant, studio or service id, a link, a phone number, else plain text.
     */
    private Object scanner(Request request) {
        String data = request.get("data", "");
        String[][] kinds = {{"products", "id", "product"}, {"merchants", "uid", "supplier"}, {"studios", "uid", "sheying"},
                {"services", "id", "photo"}};
        for (String[] kind : kinds) {
            if (server.byKey(kind[0], kind[1], data) != null) {
                return map("type", kind[2], "data", data);
            }
        }
        if (data.matches("https?://.*")) {
            return map("type", "link", "data", data);
        }
        if (data.matches("1\\d{10}")) {
            return map("type", "tel", "data", data);
        }
        return map("type", "info", "data", data);
    }

    /**
     * The notices of a merchant or studio, the newest first.
     */
    @SuppressWarnings("unchecked")
    private static Object notices(Map<String, Object> owner) {
        List<Map<String, Object>> notices = new ArrayList<>((List<Map<String, Object>>) owner.get("notices"));
        notices.sort(Comparator.comparing((Map<String, Object> notice) -> (String) notice.get("create_time")).reversed());
        Map<String, Object> latest = map();
        if (!notices.isEmpty()) {
            latest = notices.get(0);
        }
        return map("latestNotice", latest, "notices", notices);
    }

    @SuppressWarnings("unchecked")
    private Map<String, List<Map<String, Object>>> adverts() {
        return (Map<String, List<Map<String, Object>>>) server.catalog.get("adverts");
    }

    /**
     * The catalogue's own splash advert (adverts.appkp), or empty data when it has none.
     */
    private Object splashAdvert(Request request) {
        List<Map<String, Object>> splash = adverts().get("appkp");
        if (splash.isEmpty()) {
            return null;
        }
        return splash.get(0);
    }

    /**
     * channel_info: [{channel, count}] (any string is the channel, any number the count); AD_APPQ and AD_APPRS
     * are always answered.
     */
    private Object advertChannels(Request request) {
        Map<String, Integer> wanted = new HashMap<>();
        if (request.get("channel_info") != null) {
            for (Object channelInfo : JSON.parseArray(request.get("channel_info"))) {
                String channel = null;
                int count = 100;
                for (Object value : ((Map<?, ?>) channelInfo).values()) {
                    if (value instanceof String) {
                        channel = (String) value;
                    }
                    if (value instanceof Number) {
                        count = ((Number) value).intValue();
                    }
                }
                if (channel != null) {
                    wanted.put(channel, count);
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (String channel : new String[]{"AD_BANNER", "AD_APPQ", "AD_APPRS"}) {
            List<Map<String, Object>> items = adverts().get(channel);
            int count = Math.min(items.size(), wanted.getOrDefault(channel, 100));
            Map<String, Object> group = map("items", new ArrayList<>(items.subList(0, count)));
            out.put(channel, group);
            if (channel.equals("AD_BANNER")) {
                out.put("ADBANNER", group);
            }
        }
        return out;
    }

    private Object daifaList(Request request) {
        Map<String, Object> daifa = server.catalog("daifa");
        Map<String, Object> group = group((List<?>) daifa.get("items"), request);
        group.put("declaration", daifa.get("declaration"));
        group.put("help", daifa.get("help"));
        return group;
    }

    /**
     * Keeps the uploaded file and answers where it is served.
     */
    private Object upload(Request request) {
        if (request.file == null) {
            throw fail("没有收到文件");
        }
        String extension = ".png";
        if (request.fileName.toLowerCase(Locale.ROOT).matches(".*\\.jpe?g")) {
            extension = ".jpg";
        }
        String name = "u" + (server.files.size() + 1) + extension;
        server.files.put(name, request.file);
        server.record("upload", "user_id", request.get("user_id", "0"), "type", request.get("type", "img"),
                "name", request.fileName, "size", request.file.length, "path", "/up/" + name);
        String url = request.base + "/up/" + name;
        return map("error", 0, "url", url, "img", url, "path", "up/" + name, "imgx750", url);
    }

    private Object orderAdd(Request request) {
        Map<String, Object> product = one("products", "id", request.get("id"), "商品不存在");
        server.published(server.signedIn(request), product, "代发下单");
        return server.record("order", "user_id", request.user.get("user_id"), "id", product.get("id"),
                "uid", product.get("uid"), "color", request.get("color"), "size", request.get("size"));
    }

    private Object weixinRecord(Request request) {
        Map<String, Object> product = one("products", "id", request.get("id"), "商品不存在");
        server.published(server.signedIn(request), product, "朋友圈");
        return server.record("weixin", "user_id", request.user.get("user_id"), "id", product.get("id"),
                "images", request.get("images", ""));
    }
}

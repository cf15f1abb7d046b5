/*
 * Stand-in of the app's backend server: the web pages the app opens, plain HTML of the server's own data.
 */
package stubserver;

import stubserver.StubServer.Request;

import java.util.List;
import java.util.Map;

final class Pages {
    private static final String[] TITLES = {"user/authlist", "授权店铺", "advert/order", "广告订单", "advert/coupon", "优惠券",
            "advert/itemlist", "广告位", "advert/activity", "活动管理", "user/ordernotice", "代发订单提醒", "wuliao/alipay_card", "货源管理",
            "user/supplier_holiday", "休假设置", "other/order/taobao_user.html", "导入订单", "other/order/dispatch_bill.html", "发货单",
            "other/order/voucher.html", "充值中心", "order/orderlist", "代发订单", "other/order/order_list.html", "订单中心",
            "user/productlist", "商品管理", "default/tools/agreement", "服务协议", "user/aboutus", "关于我们", "user/contactus", "联系客服",
            "privocy.html", "隐私政策", "seller_conduct.html", "商家违规行为管理规则", "platform_sdk.html", "第三方SDK列表",
            "user/publish", "一键上架",
            "product/productdescription", "商品详情", "sheying/productdescription", "服务说明", "order/submit", "提交代发订单"};

    /**
     * The page of the path (lower case): its title, its body and who is logged in.
     */
    static String page(StubServer server, Request request, String key) {
        String target = "";
        if (key.startsWith("user/publish/")) {
            target = key.substring("user/publish/".length());
            key = "user/publish";
        }
        String title = key;
        for (int i = 0; i < TITLES.length; i += 2) {
            if (TITLES[i].equals(key)) {
                title = TITLES[i + 1];
            }
        }
        if (key.equals("default/tools/agreement") && request.get("type") != null) {
            title += "（" + request.get("type") + "）";
        }
        String who = "未登录";
        if (request.user != null) {
            who = request.user.get("username") + "（ID " + request.user.get("user_id") + "）";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(title) + "</title></head>"
                + "<body><h1>" + escape(title) + "</h1>" + body(server, request, key, target)
                + "<p>当前用户：" + escape(who) + "</p></body></html>";
    }

    private static String body(StubServer server, Request request, String key, String target) {
        Map<String, Object> pages = server.catalog("pages");
        Map<String, Object> product = server.byKey("products", "id", request.get("id", ""));
        switch (key) {
            case "default/tools/agreement":
                return paragraph(pages.get("agreement"));
            case "user/aboutus":
                return paragraph(pages.get("about"));
            case "user/contactus":
                return paragraph(pages.get("contact"));
            case "privocy.html":
            case "seller_conduct.html":
                return paragraph(pages.get(key.replace(".html", "")));
            case "platform_sdk.html":
                return list((List<?>) pages.get("platform_sdk"));
            case "sheying/productdescription":
                return service(server.byKey("services", "id", request.get("id", "")));
            case "product/productdescription":
                return product(product, request.base);
            case "order/submit":
            case "user/publish":
                return publish(server, request, key, target, product);
            case "order/orderlist":
            case "other/order/order_list.html":
                return orders(server, request.user);
            case "user/productlist":
                return products(server, request.user);
            default:
                return "";
        }
    }

    private static String list(List<?> lines) {
        StringBuilder body = new StringBuilder();
        for (Object line : lines) {
            body.append(paragraph(line));
        }
        return body.toString();
    }

    private static String service(Map<String, Object> service) {
        if (service == null) {
            return paragraph("服务不存在");
        }
        return paragraph(service.get("article_number")) + paragraph(service.get("description"))
                + paragraph("￥" + service.get("price"));
    }

    private static String product(Map<String, Object> product, String base) {
        if (product == null) {
            return paragraph("商品不存在");
        }
        StringBuilder body = new StringBuilder(paragraph(product.get("title") + " ￥" + product.get("price")));
        body.append("<div>").append(product.get("detail_txt")).append("</div>");
        for (Object image : (List<?>) product.get("img")) {
            body.append("<img width=\"120\" src=\"").append(base).append(image).append("\">");
        }
        return body.toString();
    }

    /**
     * A drop-ship order or a publish to another platform (the target named in the path): the product
     * shows in its download log, and an order is kept.
     */
    private static String publish(StubServer server, Request request, String key, String target,
            Map<String, Object> product) {
        String type = "上架到" + target;
        if (key.equals("order/submit")) {
            type = "代发下单";
        }
        for (Map<String, Object> publish : server.list("publish")) {
            if (((String) publish.get("url")).toLowerCase().endsWith("/" + target)) {
                type = (String) publish.get("title");
            }
        }
        Map<String, Object> user = request.user;
        if (user == null) {
            return paragraph("请先登录");
        }
        if (product == null) {
            return paragraph("商品不存在");
        }
        server.published(user, product, type);
        if (key.equals("order/submit")) {
            server.record("order", "user_id", user.get("user_id"), "id", product.get("id"), "uid", product.get("uid"),
                    "color", request.get("color"), "size", request.get("size"));
        }
        return paragraph(type + "：" + product.get("title") + " " + request.get("color", "") + " " + request.get("size", ""))
                + paragraph("已提交");
    }

    private static String orders(StubServer server, Map<String, Object> user) {
        StringBuilder body = new StringBuilder();
        for (Map<String, Object> order : server.log("order")) {
            if (user != null && order.get("user_id").equals(user.get("user_id"))) {
                Map<String, Object> product = server.byKey("products", "id", (String) order.get("id"));
                String line = order.get("time") + " " + product.get("title") + " " + order.get("color") + " "
                        + order.get("size");
                body.append(paragraph(line));
            }
        }
        if (body.length() == 0) {
            return paragraph("暂无订单");
        }
        return body.toString();
    }

    private static String products(StubServer server, Map<String, Object> user) {
        StringBuilder body = new StringBuilder();
        for (Map<String, Object> product : server.list("products")) {
            if (user != null && product.get("uid").equals(user.get("user_id"))) {
                String state = " 已下架";
                if (product.get("state").equals(1)) {
                    state = " 在售";
                }
                String line = product.get("article_number") + " " + product.get("title") + " ￥" + product.get("price") + state;
                body.append(paragraph(line));
            }
        }
        if (body.length() == 0) {
            return paragraph("暂无商品");
        }
        return body.toString();
    }

    private static String paragraph(Object text) {
        return "<p>" + escape(String.valueOf(text)) + "</p>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

// Stand-in of the app's backend server: the web pages the app opens, plain HTML of the server's own data.
package stubserver;

import stubserver.StubServer.Req;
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

	@SuppressWarnings("unchecked")
	static String page(StubServer s, Req r, String key) {
		String to = key.startsWith("user/publish/") ? key.substring(13) : "";
		if (!to.isEmpty()) key = "user/publish";
		String title = key, body = "";
		for (int i = 0; i < TITLES.length; i += 2) if (TITLES[i].equals(key)) title = TITLES[i + 1];
		Map<String, Object> pages = (Map<String, Object>) s.cat.get("pages"), u = r.user;
		var p = s.byKey("products", "id", r.s("id", ""));
		switch (key) {
			case "default/tools/agreement":
				title += r.s("type") == null ? "" : "（" + r.s("type") + "）";
				body = p(pages.get("agreement"));
				break;
			case "user/aboutus":
			case "user/contactus":
			case "privocy.html":
			case "seller_conduct.html":
				body = p(pages.get(key.equals("user/aboutus") ? "about" : key.equals("user/contactus") ? "contact" : key.replace(".html", "")));
				break;
			case "platform_sdk.html":
				for (Object sdk : (List<?>) pages.get("platform_sdk")) body += p(sdk);
				break;
			case "sheying/productdescription":
				var sv = s.byKey("services", "id", r.s("id", ""));
				body = sv == null ? p("服务不存在") : p(sv.get("article_number")) + p(sv.get("description")) + p("￥" + sv.get("price"));
				break;
			case "product/productdescription":
				if (p == null) body = p("商品不存在");
				else {
					body = p(p.get("title") + " ￥" + p.get("price")) + "<div>" + p.get("detail_txt") + "</div>";
					for (Object img : (List<?>) p.get("img")) body += "<img width=\"120\" src=\"" + r.base + img + "\">";
				}
				break;
			case "order/submit":
			case "user/publish":
				String type = key.equals("order/submit") ? "代发下单" : "上架到" + to;
				for (Map<String, Object> x : s.list("publish")) if (((String) x.get("url")).toLowerCase().endsWith("/" + to)) type = (String) x.get("title");
				if (u == null || p == null) body = p(u == null ? "请先登录" : "商品不存在");
				else {
					s.published(u, p, type);
					if (key.equals("order/submit"))
						s.add("order", "user_id", u.get("user_id"), "id", p.get("id"), "uid", p.get("uid"), "color", r.s("color"), "size", r.s("size"));
					body = p(type + "：" + p.get("title") + " " + r.s("color", "") + " " + r.s("size", "")) + p("已提交");
				}
				break;
			case "order/orderlist":
			case "other/order/order_list.html":
				for (Map<String, Object> o : s.rec("order"))
					if (u != null && o.get("user_id").equals(u.get("user_id")))
						body += p(o.get("time") + " " + s.byKey("products", "id", (String) o.get("id")).get("title") + " " + o.get("color") + " " + o.get("size"));
				if (body.isEmpty()) body = p("暂无订单");
				break;
			case "user/productlist":
				for (Map<String, Object> x : s.list("products"))
					if (u != null && x.get("uid").equals(u.get("user_id")))
						body += p(x.get("article_number") + " " + x.get("title") + " ￥" + x.get("price") + (x.get("state").equals(1) ? " 在售" : " 已下架"));
				if (body.isEmpty()) body = p("暂无商品");
				break;
			default:
		}
		String who = u == null ? "未登录" : u.get("username") + "（ID " + u.get("user_id") + "）";
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
				+ "</title></head><body><h1>" + esc(title) + "</h1>" + body + "<p>当前用户：" + esc(who) + "</p></body></html>";
	}

	private static String p(Object text) {
		return "<p>" + esc(String.valueOf(text)) + "</p>";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}

// Stand-in of the app's backend server: accounts, SMS codes, sign-in, profiles, certification.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;

final class Users {
	private static final long TEN_MINUTES = 600_000;
	private final StubServer s;

	@SuppressWarnings("unchecked")
	Users(StubServer s) {
		this.s = s;
		for (Map<String, Object> a : s.list("accounts")) {
			var u = create((Integer) a.get("type"), (String) a.get("username"), (String) a.get("password"), (String) a.get("mobile"));
			u.putAll(a);
			u.put("_password", u.remove("password"));
		}
		s.route("User/Login", this::login);
		s.route("User/SellerSignup", r -> signup(r, 0));
		s.route("User/SupplierSignup", r -> signup(r, 1));
		s.route("User/isbind", this::isbind);
		s.route("User/qqLogin", r -> platform(r, "_qq"));
		s.route("User/weixinLogin", r -> platform(r, "_weixin"));
		s.route("User/UserInfo", s::need);
		s.route("User/GetVlCode", this::sendCode);
		s.route("User/VerifyCode", r -> {
			check(r.s("mobile"), r.s("code"));
			s.verified.put(r.s("mobile"), System.currentTimeMillis());
			return null;
		});
		s.route("User/get_user_by_uname", r -> {
			picCode(r, 1);
			var a = s.find(r.s("name"));
			return a == null ? "" : a.get("mobile");
		});
		s.route("User/ForgetPassword", r -> {
			var a = s.find(r.s("mobile"));
			if (a == null) throw fail("该手机号未注册");
			proven(r.s("mobile"), r.s("code"));
			password(a, r.s("password"));
			return null;
		});
		s.route("User/infoUpdate", this::infoUpdate);
		s.route("User/mobileBind", r -> {
			check(r.s("mobile"), r.s("code"));
			return setMobile(s.need(r), r.s("mobile"), false);
		});
		s.route("User/change_mobile_pwd", r -> {
			var a = s.need(r);
			if (!a.get("mobile").equals(r.s("old_mobile"))) throw fail("原手机号不正确");
			proven(r.s("old_mobile"), null);
			proven(r.s("new_mobile"), null);
			password(a, r.s("passwd"));
			return setMobile(a, r.s("new_mobile"), true);
		});
		s.route("User/Cancel", r -> {
			s.need(r).put("_cancelled", true);
			return s.add("cancel", "user_id", r.user.get("user_id"), "mobile", r.s("replay_mobile"), "reason", r.s("reason"));
		});
		s.route("User/check_user_balance", r -> s.need(r).getOrDefault("_balance", "0.00"));
		s.route("User/set_message_push", r -> {
			s.need(r).put("is_message_push", r.i("is_message_push", 1));
			return r.user;
		});
		s.route("User/SellerUpdate", r -> update(r, "title", "sex", "phone", "qq", "email", "shop_url", "address"));
		s.route("User/SupplierUpdate", r -> update(r, "title", "phone", "qq", "address"));
		s.route("User/SellerInfo", this::sellerInfo);
		s.route("User/SupplierInfo", this::supplierInfo);
		s.route("User/suggestion", r -> {
			if (r.s("content") == null) throw fail("请填写反馈内容");
			return s.add("feedback", "user_id", r.s("user_id", "0"), "mobile", r.s("mobile"), "content", r.s("content"));
		});
		s.route("Supplier/check_certified", this::certified);
		for (String p : new String[]{"User/SellerCertifyInfo", "User/SupplierCertifyInfo", "supplier/update_certification_info"})
			s.route(p, r -> {
				var a = s.need(r);
				s.add("certify", "user_id", a.get("user_id"), "path", r.path, "params", new TreeMap<>(r.p));
				if (!Integer.valueOf(1).equals(a.get("certified_state"))) a.put("certified_state", 2);
				return null;
			});
		s.route("User/ActiveSeller", this::activeSellers);
	}

	private Map<String, Object> create(int type, String username, String password, String mobile) {
		var a = map("user_id", String.valueOf(s.nextId++), "login_time", "", "type", type, "username", username,
				"mobile", mobile == null ? "" : mobile, "is_mobile_verified", mobile == null ? 0 : 1, "certified_state", 0);
		for (String k : "avatar title phone qq weixin brand sex email shop_url address".split(" ")) a.put(k, "");
		a.put("is_message_push", 1);
		a.put("_password", password);
		s.accounts.add(a);
		return a;
	}

	/** A new login_time: every older session of this account then gets code 10086. */
	private Map<String, Object> signIn(Map<String, Object> a) {
		long t = System.currentTimeMillis() / 1000, old = a.get("login_time").equals("") ? 0 : Long.parseLong((String) a.get("login_time"));
		a.put("login_time", String.valueOf(Math.max(t, old + 1)));
		return a;
	}

	private Object login(Req r) {
		String mobile = r.s("mobile"), code = r.s("code");
		Map<String, Object> a;
		if (mobile != null && code != null) {
			a = s.find(mobile);
			if (a == null) throw fail("该手机号未注册");
			check(mobile, code);
		} else {
			a = s.find(r.s("username"));
			if (a == null || !a.get("_password").equals(r.s("password"))) throw fail("用户名或密码错误");
		}
		if (a.get("_cancelled") != null) throw new Fail(10086, "账户禁用或删除！", null);
		return signIn(a);
	}

	private Object signup(Req r, int type) {
		String mobile = r.s("mobile"), password = r.s("password");
		if (password == null || password.length() < 6) throw fail("密码至少6位");
		if (type == 1 && !password.equals(r.s("repassword"))) throw fail("两次密码不一致");
		if (type == 1 && r.s("title") == null) throw fail("请填写店铺名称");
		check(mobile, r.s("code"));
		if (s.find(mobile) != null || s.find(r.s("username")) != null) throw fail("该手机号已注册");
		var a = create(type, r.s("username", mobile), password, mobile);
		for (String k : new String[]{"qq", "title", "brand", "address", "weixin"}) a.put(k, r.s(k, ""));
		if (type == 1) {
			var m = map("uid", a.get("user_id"), "title", a.get("title"), "brand", a.get("brand"), "phone", mobile,
					"qq", a.get("qq"), "weixin", a.get("weixin"), "district", "", "supplier_type", "2", "avatar", "", "level_pic", "",
					"list_tags", new ArrayList<>(), "cash_deposit", 0, "need_cash_deposit", 0, "is_supply", 1,
					"enter_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
					"address", new ArrayList<>(Collections.singletonList(map("address", a.get("address"), "latitude", 0, "longitude", 0, "desc", "拿货地址"))),
					"notices", new ArrayList<>());
			s.list("merchants").add(m);
		}
		return signIn(a);
	}

	private Map<String, Object> byOpenid(String key, String openid) {
		for (Map<String, Object> a : s.accounts) if (openid != null && openid.equals(a.get(key))) return a;
		return null;
	}

	private Object isbind(Req r) {
		var a = byOpenid("qq".equals(r.s("type")) ? "_qq" : "_weixin", r.s("openid"));
		if (a == null) throw fail("该账号未绑定");
		return signIn(a);
	}

	/** QQ/WeChat sign-in: binds the openid to the account named by username/password, or makes a new account. */
	private Object platform(Req r, String key) {
		String openid = r.s("openid");
		if (openid == null) throw fail("缺少openid");
		var a = byOpenid(key, openid);
		if (a == null && r.s("username") != null) {
			a = s.find(r.s("username"));
			if (a == null || !a.get("_password").equals(r.s("password"))) throw fail("用户名或密码错误");
		} else if (a == null) {
			String name = r.s("nickname", key.substring(1));
			while (s.find(name) != null) name += s.nextId % 10;
			a = create(0, name, "", null);
			a.put("title", name);
			a.put("avatar", r.s("avatar", ""));
			a.put("sex", "1".equals(r.s("sex")) || "m".equals(r.s("sex")) ? "m" : "f");
		}
		a.put(key, openid);
		return signIn(a);
	}

	private Object sendCode(Req r) {
		String mobile = r.s("mobile", ""), type = r.s("type", "");
		if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
		if (type.equals("signup") && s.find(mobile) != null) throw fail("该手机号已注册");
		if (type.equals("login") && s.find(mobile) == null) throw fail("该手机号未注册");
		long hour = System.currentTimeMillis() - 3_600_000, sent = s.rec("sms").stream()
				.filter(m -> m.get("mobile").equals(mobile) && (Long) m.get("at") > hour).count();
		if (sent >= 2 || r.s("pic_code") != null) picCode(r, 9999);
		String code = String.format("%06d", new Random().nextInt(1_000_000));
		s.add("sms", "mobile", mobile, "type", type, "code", code, "at", System.currentTimeMillis());
		System.out.println("[sms] to " + mobile + " (" + type + "): 验证码 " + code);
		return null;
	}

	/** The picture code must match the captcha last drawn for this device; it is used up. */
	private void picCode(Req r, int code) {
		String want = s.captchas.get(r.s("IMEI", "")), got = r.s("pic_code");
		if (got == null) throw new Fail(code, "请输入图形验证码", null);
		if (want == null || !want.equalsIgnoreCase(got)) throw new Fail(code, "图形验证码错误", null);
		s.captchas.remove(r.s("IMEI", ""));
	}

	private void check(String mobile, String code) {
		var m = mobile == null ? null : s.lastSms(mobile);
		if (code == null || m == null || !code.equals(m.get("code")) || (Long) m.get("at") < System.currentTimeMillis() - TEN_MINUTES)
			throw fail("验证码错误或已过期");
	}

	/** A code, or a VerifyCode success for this mobile within ten minutes. */
	private void proven(String mobile, String code) {
		if (code != null) check(mobile, code);
		else if (s.verified.getOrDefault(mobile, 0L) < System.currentTimeMillis() - TEN_MINUTES) throw fail("请先验证手机号");
	}

	private void password(Map<String, Object> a, String password) {
		if (password == null || password.length() < 6) throw fail("密码至少6位");
		a.put("_password", password);
		signIn(a);
	}

	private Object setMobile(Map<String, Object> a, String mobile, boolean relogin) {
		var other = s.find(mobile);
		if (other != null && other != a) throw fail("该手机号已被其他账号绑定");
		a.put("mobile", mobile);
		a.put("is_mobile_verified", 1);
		return relogin ? signIn(a) : a;
	}

	private Object infoUpdate(Req r) {
		var a = s.need(r);
		if ("avatar".equals(r.s("type")) && r.s("avatar") != null) a.put("avatar", r.s("avatar"));
		else if ("password".equals(r.s("type"))) {
			if (!a.get("_password").equals(r.s("old_password"))) throw fail("原密码错误");
			password(a, r.s("password"));
			return null;
		} else throw fail("参数错误");
		return a;
	}

	@SuppressWarnings("unchecked")
	private Object update(Req r, String... keys) {
		Map<String, Object> a = s.need(r), m = s.byKey("merchants", "uid", (String) a.get("user_id"));
		for (String k : keys) {
			if (r.s(k) == null) continue;
			a.put(k, r.s(k));
			if (m != null && k.equals("address")) ((List<Map<String, Object>>) m.get("address")).get(0).put("address", r.s(k));
			else if (m != null && !k.equals("sex")) m.put(k, r.s(k));
		}
		return a;
	}

	private Object sellerInfo(Req r) {
		var a = s.need(r);
		return map("following_supplier_num", s.followsOf(a, "supplier").size(), "following_product_num", s.followsOf(a, "product").size(),
				"oauth_shop_num", 0, "qq_qun_num", contact().get("qq_qun"), "items", s.list("publish"));
	}

	private Object supplierInfo(Req r) {
		Map<String, Object> a = s.need(r), m = s.byKey("merchants", "uid", (String) a.get("user_id"));
		if (m == null) throw fail("不是供货商账号");
		var v = Shop.merchant(s, m, r);
		long orders = s.rec("order").stream().filter(o -> m.get("uid").equals(o.get("uid"))).count();
		return map("title", m.get("title"), "avatar", m.get("avatar"), "level_pic", m.get("level_pic"), "phone", m.get("phone"),
				"qq", m.get("qq"), "address", v.get("firstAddress"), "qq_qun_num", contact().get("qq_qun"), "list_tags", m.get("list_tags"),
				"is_supply", m.get("is_supply"), "is_inside", 1, "daifaNum", String.valueOf(orders), "productNum", String.valueOf(v.get("productNum")),
				"sellerNum", String.valueOf(v.get("sellerNum")), "followNum", String.valueOf(v.get("sellerNum")), "address_is_readonly",
				Integer.valueOf(1).equals(a.get("certified_state")), "service_fee_reminder", false, "need_service_fee", "0", "id_card_is_expired", idCardExpired(a));
	}

	/** 2 when the ID card last sent for certification has run out, 1 when it runs out within 30 days, else 0. */
	@SuppressWarnings("unchecked")
	private int idCardExpired(Map<String, Object> a) {
		String date = null;
		for (Map<String, Object> c : s.rec("certify"))
			if (c.get("user_id").equals(a.get("user_id"))) {
				var p = (Map<String, Object>) c.get("params");
				date = (String) p.getOrDefault("idExpiredAt", p.get("avatar_expired_at"));
			}
		try {
			long days = LocalDate.now().until(LocalDate.parse(date), ChronoUnit.DAYS);
			return days < 0 ? 2 : days <= 30 ? 1 : 0;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private Map<String, Object> contact() {
		@SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) s.cat.get("contact");
		return c;
	}

	/** 0 certified; 2 (documents sent) answers "under review" once and the review then passes; otherwise not certified. */
	private Object certified(Req r) {
		Map<String, Object> a = s.need(r), c = map("qq", contact().get("qq"), "mobile", contact().get("mobile"));
		Object st = a.get("certified_state");
		if (st.equals(1) || !a.get("type").equals(1)) return c;
		if (st.equals(2)) {
			a.put("certified_state", 1);
			throw new Fail(1, "资料审核中，请耐心等待", c);
		}
		throw new Fail(2, "您还未认证，请上传认证资料", c);
	}

	/** Sellers who follow this supplier or published its products, with how many of its products they published. */
	private Object activeSellers(Req r) {
		Object uid = s.need(r).get("user_id");
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> a : s.accounts) {
			long num = s.rec("download").stream().filter(d -> d.get("user_id").equals(a.get("user_id")) && uid.equals(d.get("uid"))).count();
			if (num > 0 || s.follows(a, "supplier", uid))
				l.add(map("auth_user_nick", a.get("username"), "level", 1, "num", num, "taobao_shop_url", a.get("shop_url")));
		}
		return StubServer.group(l, r);
	}
}

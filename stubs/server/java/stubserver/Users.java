/*
 * Stand-in of the app's backend server: accounts, SMS codes, sign-in, profiles, certification.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;

import stubserver.StubServer.Failure;
import stubserver.StubServer.Request;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

final class Users {
    private static final long TEN_MINUTES = 600_000;
    private final StubServer server;

    Users(StubServer server) {
        this.server = server;
        for (Map<String, Object> entry : server.list("accounts")) {
            Map<String, Object> account = create((Integer) entry.get("type"), (String) entry.get("username"),
                    (String) entry.get("password"), (String) entry.get("mobile"));
            account.putAll(entry);
            account.put("_password", account.remove("password"));
        }
        server.route("User/Login", this::login);
        server.route("User/SellerSignup", request -> signup(request, 0));
        server.route("User/SupplierSignup", request -> signup(request, 1));
        server.route("User/isbind", this::isbind);
        server.route("User/qqLogin", request -> platform(request, "_qq"));
        server.route("User/weixinLogin", request -> platform(request, "_weixin"));
        server.route("User/UserInfo", server::signedIn);
        server.route("User/GetVlCode", this::sendCode);
        server.route("User/VerifyCode", this::verifyCode);
        server.route("User/get_user_by_uname", this::mobileOf);
        server.route("User/ForgetPassword", this::forgetPassword);
        server.route("User/infoUpdate", this::infoUpdate);
        server.route("User/mobileBind", request -> {
            check(request.get("mobile"), request.get("code"));
            return setMobile(server.signedIn(request), request.get("mobile"), false);
        });
        server.route("User/change_mobile_pwd", this::changeMobile);
        server.route("User/Cancel", request -> {
            server.accounts.remove(server.signedIn(request));
            return server.record("cancel", "user_id", request.user.get("user_id"), "mobile", request.get("replay_mobile"),
                    "reason", request.get("reason"));
        });
        server.route("User/check_user_balance", request -> {
            Object balance = server.signedIn(request).getOrDefault("_balance", "0.00");
            if (Double.parseDouble(String.valueOf(balance)) > 0) {
                throw fail("您的账户还有余额" + balance + "元，请先提现后再注销账号");
            }
            return balance;
        });
        server.route("User/set_message_push", request -> {
            server.signedIn(request).put("is_message_push", request.getInt("is_message_push", 1));
            return request.user;
        });
        server.route("User/SellerUpdate",
                request -> update(request, "title", "sex", "phone", "qq", "email", "shop_url", "address"));
        server.route("User/SupplierUpdate", request -> update(request, "title", "phone", "qq", "address"));
        server.route("User/SellerInfo", this::sellerInfo);
        server.route("User/SupplierInfo", this::supplierInfo);
        server.route("User/suggestion", request -> {
            if (request.get("content") == null) {
                throw fail("请填写反馈内容");
            }
            return server.record("feedback", "user_id", request.get("user_id", "0"), "mobile", request.get("mobile"),
                    "content", request.get("content"));
        });
        server.route("Supplier/check_certified", this::certified);
        server.route("User/SellerCertifyInfo", this::certify);
        server.route("User/SupplierCertifyInfo", this::certify);
        server.route("supplier/update_certification_info", this::certify);
        server.route("User/ActiveSeller", this::activeSellers);
    }

    private Map<String, Object> create(int type, String username, String password, String mobile) {
        Map<String, Object> account = map("user_id", String.valueOf(server.nextId++), "login_time", "", "type", type,
                "username", username, "mobile", "", "is_mobile_verified", 0, "certified_state", 0);
        if (mobile != null) {
            account.put("mobile", mobile);
            account.put("is_mobile_verified", 1);
        }
        for (String key : "avatar title phone qq weixin brand sex email shop_url address".split(" ")) {
            account.put(key, "");
        }
        account.put("is_message_push", 1);
        account.put("_password", password);
        server.accounts.add(account);
        return account;
    }

    /**
     * A new login_time: every older session of this account then gets code 10086.
     */
    private Map<String, Object> signIn(Map<String, Object> account) {
        long time = System.currentTimeMillis() / 1000;
        if (!account.get("login_time").equals("")) {
            time = Math.max(time, Long.parseLong((String) account.get("login_time")) + 1);
        }
        account.put("login_time", String.valueOf(time));
        return account;
    }

    private Object login(Request request) {
        String mobile = request.get("mobile");
        String code = request.get("code");
        Map<String, Object> account;
        if (mobile != null && code != null) {
            account = server.find(mobile);
            if (account == null) {
                throw fail("该手机号未注册");
            }
            check(mobile, code);
        } else {
            account = byPassword(request);
        }
        return signIn(account);
    }

    private Map<String, Object> byPassword(Request request) {
        Map<String, Object> account = server.find(request.get("username"));
        if (account == null || !account.get("_password").equals(request.get("password"))) {
            throw fail("用户名或密码错误");
        }
        return account;
    }

    /**
     * A new seller (type 0) or supplier (type 1) account; a supplier's shop is listed as a merchant.
     */
    private Object signup(Request request, int type) {
        String mobile = request.get("mobile");
        String password = request.get("password");
        if (password == null || password.length() < 6) {
            throw fail("密码至少6位");
        }
        if (type == 1 && !password.equals(request.get("repassword"))) {
            throw fail("两次密码不一致");
        }
        if (type == 1 && request.get("title") == null) {
            throw fail("请填写店铺名称");
        }
        check(mobile, request.get("code"));
        if (server.find(mobile) != null || server.find(request.get("username")) != null) {
            throw fail("该手机号已注册");
        }
        Map<String, Object> account = create(type, request.get("username", mobile), password, mobile);
        for (String key : new String[]{"qq", "title", "brand", "address", "weixin"}) {
            account.put(key, request.get(key, ""));
        }
        if (type == 1) {
            Map<String, Object> address = map("address", account.get("address"), "latitude", 0, "longitude", 0,
                    "desc", "拿货地址");
            Map<String, Object> merchant = map("uid", account.get("user_id"), "title", account.get("title"),
                    "brand", account.get("brand"), "phone", mobile, "qq", account.get("qq"), "weixin", account.get("weixin"),
                    "district", "", "supplier_type", "2", "avatar", "", "level_pic", "", "list_tags", new ArrayList<>(),
                    "cash_deposit", 0, "need_cash_deposit", 0, "is_supply", 1,
                    "enter_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                    "address", new ArrayList<>(Collections.singletonList(address)), "notices", new ArrayList<>());
            server.list("merchants").add(merchant);
        }
        return signIn(account);
    }

    private Map<String, Object> byOpenid(String key, String openid) {
        for (Map<String, Object> account : server.accounts) {
            if (openid != null && openid.equals(account.get(key))) {
                return account;
            }
        }
        return null;
    }

    private Object isbind(Request request) {
        String key = "_weixin";
        if ("qq".equals(request.get("type"))) {
            key = "_qq";
        }
        Map<String, Object> account = byOpenid(key, request.get("openid"));
        if (account == null) {
            throw fail("该账号未绑定");
        }
        return signIn(account);
    }

    /**
     * QQ/WeChat sign-in: binds the openid to the account named by username/password, or makes a new account.
     */
    private Object platform(Request request, String key) {
        String openid = request.get("openid");
        if (openid == null) {
            throw fail("缺少openid");
        }
        Map<String, Object> account = byOpenid(key, openid);
        if (account == null && request.get("username") != null) {
            account = byPassword(request);
        } else if (account == null) {
            String name = request.get("nickname", key.substring(1));
            while (server.find(name) != null) {
                name += server.nextId % 10;
            }
            account = create(0, name, "", null);
            account.put("title", name);
            account.put("avatar", request.get("avatar", ""));
            String sex = request.get("sex");
            if ("1".equals(sex) || "m".equals(sex)) {
                account.put("sex", "m");
            } else {
                account.put("sex", "f");
            }
        }
        account.put(key, openid);
        return signIn(account);
    }

    /**
     * "Sends" a code: the SMS gateway's stand-in logs it. A third request within the hour needs the picture code.
     */
    private Object sendCode(Request request) {
        String mobile = request.get("mobile", "");
        String type = request.get("type", "");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        if (type.equals("signup") && server.find(mobile) != null) {
            throw fail("该手机号已注册");
        }
        if (type.equals("login") && server.find(mobile) == null) {
            throw fail("该手机号未注册");
        }
        long hourAgo = System.currentTimeMillis() - 3_600_000;
        int sent = 0;
        for (Map<String, Object> sms : server.log("sms")) {
            if (sms.get("mobile").equals(mobile) && (Long) sms.get("at") > hourAgo) {
                sent++;
            }
        }
        if (sent >= 2 || request.get("pic_code") != null) {
            picCode(request, 9999);
        }
        String code = String.format("%06d", new Random().nextInt(1_000_000));
        server.record("sms", "mobile", mobile, "type", type, "code", code, "at", System.currentTimeMillis());
        System.out.println("[sms] to " + mobile + " (" + type + "): 验证码 " + code);
        return null;
    }

    private Object verifyCode(Request request) {
        check(request.get("mobile"), request.get("code"));
        server.verified.put(request.get("mobile"), System.currentTimeMillis());
        return null;
    }

    private Object mobileOf(Request request) {
        picCode(request, 1);
        Map<String, Object> account = server.find(request.get("name"));
        if (account == null) {
            return "";
        }
        return account.get("mobile");
    }

    private Object forgetPassword(Request request) {
        Map<String, Object> account = server.find(request.get("mobile"));
        if (account == null) {
            throw fail("该手机号未注册");
        }
        proven(request.get("mobile"), request.get("code"));
        password(account, request.get("password"));
        return null;
    }

    private Object changeMobile(Request request) {
        Map<String, Object> account = server.signedIn(request);
        if (!account.get("mobile").equals(request.get("old_mobile"))) {
            throw fail("原手机号不正确");
        }
        proven(request.get("old_mobile"), null);
        proven(request.get("new_mobile"), null);
        password(account, request.get("passwd"));
        return setMobile(account, request.get("new_mobile"), true);
    }

    /**
     * The picture code must match the captcha last drawn for this device; it is used up.
     */
    private void picCode(Request request, int code) {
        String imei = request.get("IMEI", "");
        String wanted = server.captchas.get(imei);
        String given = request.get("pic_code");
        if (given == null) {
            throw new Failure(code, "请输入图形验证码", null);
        }
        if (wanted == null || !wanted.equalsIgnoreCase(given)) {
            throw new Failure(code, "图形验证码错误", null);
        }
        server.captchas.remove(imei);
    }

    /**
     * The code must be the one last sent to this mobile, within ten minutes.
     */
    private void check(String mobile, String code) {
        Map<String, Object> sms = null;
        if (mobile != null) {
            sms = server.lastSms(mobile);
        }
        if (code == null || sms == null || !code.equals(sms.get("code"))
                || (Long) sms.get("at") < System.currentTimeMillis() - TEN_MINUTES) {
            throw fail("验证码错误或已过期");
        }
    }

    /**
     * A code, or a VerifyCode success for this mobile within ten minutes.
     */
    private void proven(String mobile, String code) {
        if (code != null) {
            check(mobile, code);
        } else if (server.verified.getOrDefault(mobile, 0L) < System.currentTimeMillis() - TEN_MINUTES) {
            throw fail("请先验证手机号");
        }
    }

    private void password(Map<String, Object> account, String password) {
        if (password == null || password.length() < 6) {
            throw fail("密码至少6位");
        }
        account.put("_password", password);
        signIn(account);
    }

    private Object setMobile(Map<String, Object> account, String mobile, boolean signInAgain) {
        Map<String, Object> other = server.find(mobile);
        if (other != null && other != account) {
            throw fail("该手机号已被其他账号绑定");
        }
        account.put("mobile", mobile);
        account.put("is_mobile_verified", 1);
        if (signInAgain) {
            return signIn(account);
        }
        return account;
    }

    private Object infoUpdate(Request request) {
        Map<String, Object> account = server.signedIn(request);
        if ("avatar".equals(request.get("type")) && request.get("avatar") != null) {
            account.put("avatar", request.get("avatar"));
            return account;
        }
        if ("password".equals(request.get("type"))) {
            if (!account.get("_password").equals(request.get("old_password"))) {
                throw fail("原密码错误");
            }
            password(account, request.get("password"));
            return null;
        }
        throw fail("参数错误");
    }

    /**
     * Stores the given fields on the account, and on its shop where it has one (not the sex).
     */
    @SuppressWarnings("unchecked")
    private Object update(Request request, String... keys) {
        Map<String, Object> account = server.signedIn(request);
        Map<String, Object> merchant = server.byKey("merchants", "uid", (String) account.get("user_id"));
        for (String key : keys) {
            String value = request.get(key);
            if (value == null) {
                continue;
            }
            account.put(key, value);
            if (merchant != null && key.equals("address")) {
                ((List<Map<String, Object>>) merchant.get("address")).get(0).put("address", value);
            } else if (merchant != null && !key.equals("sex")) {
                merchant.put(key, value);
            }
        }
        return account;
    }

    private Object sellerInfo(Request request) {
        Map<String, Object> account = server.signedIn(request);
        return map("following_supplier_num", server.followsOf(account, "supplier").size(),
                "following_product_num", server.followsOf(account, "product").size(), "oauth_shop_num", 0,
                "qq_qun_num", server.catalog("contact").get("qq_qun"), "items", server.list("publish"));
    }

    /**
     * The supplier's shop and counts; the service fee the catalogue names is due until the account is marked paid.
     */
    private Object supplierInfo(Request request) {
        Map<String, Object> account = server.signedIn(request);
        Map<String, Object> merchant = server.byKey("merchants", "uid", (String) account.get("user_id"));
        if (merchant == null) {
            throw fail("不是供货商账号");
        }
        Map<String, Object> shop = Shop.merchant(server, merchant, request);
        boolean feeDue = account.get("_fee_paid") == null;
        Object fee = "0";
        if (feeDue) {
            fee = server.catalog.get("service_fee");
        }
        return map("title", merchant.get("title"), "avatar", merchant.get("avatar"), "level_pic", merchant.get("level_pic"),
                "phone", merchant.get("phone"), "qq", merchant.get("qq"), "address", shop.get("firstAddress"),
                "qq_qun_num", server.catalog("contact").get("qq_qun"), "list_tags", merchant.get("list_tags"),
                "is_supply", merchant.get("is_supply"), "is_inside", 1,
                "daifaNum", String.valueOf(server.count("order", "uid", merchant.get("uid"))),
                "productNum", String.valueOf(shop.get("productNum")), "sellerNum", String.valueOf(shop.get("sellerNum")),
                "followNum", String.valueOf(shop.get("sellerNum")),
                "address_is_readonly", Integer.valueOf(1).equals(account.get("certified_state")),
                "service_fee_reminder", feeDue, "need_service_fee", fee, "id_card_is_expired", idCardExpired(account));
    }

    /**
     * 2 when the ID card last sent for certification has run out, 1 when it runs out within 30 days, else 0.
     */
    @SuppressWarnings("unchecked")
    private int idCardExpired(Map<String, Object> account) {
        String date = null;
        for (Map<String, Object> certify : server.log("certify")) {
            if (certify.get("user_id").equals(account.get("user_id"))) {
                Map<String, Object> params = (Map<String, Object>) certify.get("params");
                date = (String) params.getOrDefault("idExpiredAt", params.get("avatar_expired_at"));
            }
        }
        if (date == null) {
            return 0;
        }
        long days;
        try {
            days = LocalDate.now().until(LocalDate.parse(date), ChronoUnit.DAYS);
        } catch (RuntimeException e) {
            return 0;
        }
        if (days < 0) {
            return 2;
        }
        if (days <= 30) {
            return 1;
        }
        return 0;
    }

    /**
     * The documents sent for certification are kept; an account not yet certified is then under review (2).
     */
    private Object certify(Request request) {
        Map<String, Object> account = server.signedIn(request);
        server.record("certify", "user_id", account.get("user_id"), "path", request.path,
                "params", new TreeMap<>(request.params));
        if (!Integer.valueOf(1).equals(account.get("certified_state"))) {
            account.put("certified_state", 2);
        }
        return null;
    }

    /**
     * 0 certified; 2 (documents sent) answers "under review" once and the review then passes; otherwise not certified.
     */
    private Object certified(Request request) {
        Map<String, Object> account = server.signedIn(request);
        Map<String, Object> support = server.catalog("contact");
        Map<String, Object> contact = map("qq", support.get("qq"), "mobile", support.get("mobile"));
        Object state = account.get("certified_state");
        if (state.equals(1) || !account.get("type").equals(1)) {
            return contact;
        }
        if (state.equals(2)) {
            account.put("certified_state", 1);
            throw new Failure(1, "资料审核中，请耐心等待", contact);
        }
        throw new Failure(2, "您还未认证，请上传认证资料", contact);
    }

    /**
     * Sellers who follow this supplier or published its products, with how many of its products they published.
     */
    private Object activeSellers(Request request) {
        Object uid = server.signedIn(request).get("user_id");
        List<Map<String, Object>> sellers = new ArrayList<>();
        for (Map<String, Object> account : server.accounts) {
            int published = server.count("download", "user_id", account.get("user_id"), "uid", uid);
            if (published > 0 || server.follows(account, "supplier", uid)) {
                sellers.add(map("auth_user_nick", account.get("username"), "level", 1, "num", published,
                        "taobao_shop_url", account.get("shop_url")));
            }
        }
        return StubServer.group(sellers, request);
    }
}

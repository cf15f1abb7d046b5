/*
 * Collects the request addresses the app's HTTP code works with. There is one root address, a long
 * run of endpoint strings made by appending a path to that root, a few full addresses that do not
 * use the root, and two nested interfaces of plain string keys. Every field is a compile-time
 * constant, and there are no methods or instance state, so callers just read the fields and no
 * call order matters. Because each value is a constant expression, javac copies it into every
 * class that reads it, so a change here only takes effect once those classes are recompiled as
 * well.
 */
package com.qualedex.application.http;

/**
 * Holds only static constants and declares no constructor, so the default public constructor
 * exists but any instance carries nothing of use.
 */
public class HttpClientApi {

    /**
     * The trailing slash is what separates the root from each endpoint path appended below.
     * Endpoint strings must therefore not start with a slash, or the joined address gets a doubled
     * one.
     */
    public static final String BASE_URL="https://app.example/android/";

    /** 开屏广告 */
    public static final String URL_open_screen_advert = BASE_URL + "upgrade/open_screen_advert";

    /** APP 升级 */
    public static final String URL_Upgrade_check = BASE_URL + "Upgrade/check";

    /** 找签单物流-代发-代运营-列表 */
    public static final String URL_DAIFA_LIST = BASE_URL + "Daifa/DaifaList";
    /** 找签单物流-代发-代运营-详情 */
    public static final String URL_DAIFA_Detail = BASE_URL + "Daifa/DaifaDetail";
    /** 找签单物流-代发-代运营-关注入驻 */
    public static final String URL_DAIFA_Follow = BASE_URL + "Daifa/Follow";

    /** 找签单物流-快递寄件-列表 */
    public static final String URL_EXPRESS_LIST = BASE_URL + "Express/ExpressList";
    /** 找签单物流-快递寄件-服务商详情 */
    public static final String URL_EXPRESS_AgentDetail = BASE_URL + "Express/AgentDetail";
    /** 找签单物流-快递寄件-服务商列表 */
    public static final String URL_EXPRESS_AgentList = BASE_URL + "Express/AgentList";

    /** 享摄影-影棚市场-列表 */
    public static final String URL_PHOTOGRAPHY_Market = BASE_URL + "Sheying/Market";
    /** 享摄影-影棚市场-公告 */
    public static final String URL_PHOTOGRAPHY_Notice = BASE_URL + "Sheying/Notice";
    /** 享摄影-摄影服务-列表*/
    public static final String URL_PHOTOGRAPHY_SERVICE_LIST = BASE_URL + "Sheying/ProductList";
    /** 享摄影-摄影服务-详情 */
    public static final String URL_PHOTOGRAPHY_SERVICE_DETAIL = BASE_URL + "Sheying/ProductDetail";
    /** 享摄影-摄影服务-特色说明 */
    public static final String URL_PHOTOGRAPHY_ProductDescription = BASE_URL + "Sheying/ProductDescription";
    /** 享摄影-摄影服务-按条件筛选 */
    public static final String URL_PHOTOGRAPHY_LIST = BASE_URL + "Sheying/SheyingList";
    /** 享摄影-摄影服务-详情 */
    public static final String URL_PHOTOGRAPHY_DETAIL = BASE_URL + "Sheying/SheyingDetail";

    /** 用户登录 */
    public static final String URL_USER_LOGIN = BASE_URL + "User/Login";
    /**
     * Alternative login paths, each a separate endpoint under User/. They share only the prefix
     * with the plain login path above, and nothing here links their parameters.
     */
    public static final String URL_USER_qqLogin = BASE_URL + "User/qqLogin";
    public static final String URL_USER_weixinLogin = BASE_URL + "User/weixinLogin";
    /** 注册：手机号；卖家-商家；供货商 */
    public static final String URL_USER_VerifyCode = BASE_URL + "User/VerifyCode";
    /**
     * Registration is split into two paths by account kind. The verify-code path just above is a
     * third, independent endpoint, and this class does nothing to require that one be called
     * before the other.
     */
    public static final String URL_USER_REGISTER_SELLER = BASE_URL + "User/SellerSignup";
    public static final String URL_USER_REGISTER_Supplier = BASE_URL + "User/SupplierSignup";
    /**
     * Written as a full absolute address instead of BASE_URL plus a path, so changing BASE_URL
     * does not move it; it has to be edited by hand.
     */
    public static final String URL_GET_ICARD_INFO = "https://app.example/android/api/v1/image/idcard";

    /** 用户 - 卖家个人中心 */
    public static final String URL_USER_UserInfo = BASE_URL + "User/UserInfo";
    /** 用户-修改 个人信息 */
    public static final String URL_USER_infoUpdate = BASE_URL + "User/infoUpdate";
    /** 用户-忘记密码 */
    public static final String URL_USER_ForgetPassword = BASE_URL + "User/ForgetPassword";
    /** 用户-解除手机号 */
    public static final String URL_USER_mobileChange = BASE_URL + "User/mobileChange";
    /** 用户-更换绑定手机号 */
    public static final String URL_USER_mobileBind = BASE_URL + "User/mobileBind";
    /** 用户 - 卖家个人中心 - 取消激活 */
    public static final String URL_USER_Cancel = BASE_URL + "User/Cancel";
    /** 用户 - 卖家个人中心 - 激活 */
    public static final String URL_USER_ActiveSeller = BASE_URL + "User/ActiveSeller";

    /** 用户 - 卖家信息 */
    public static final String URL_USER_SellerInfo = BASE_URL + "User/SellerInfo";
    /** 用户 - 卖家信息 -修改 */
    public static final String URL_USER_SellerUpdate = BASE_URL + "User/SellerUpdate";
    /** 用户 - 供货商信息 */
    public static final String URL_USER_SupplierInfo = BASE_URL + "User/SupplierInfo";
    /** 用户 -供货商信息 -修改 */
    public static final String URL_USER_SupplierUpdate = BASE_URL + "User/SupplierUpdate";

    /** 找货源首页 - 消息 -公告提醒 */
    public static final String URL_MERCHANT_Notice = BASE_URL + "Supplier/Notice";

    /** 黄页 - 商家 - 消息提醒 */
    public static final String URL_USER_Notice_List = BASE_URL + "User/NoticeList";

    /** 验证码 */
    public static final String URL_USER_GetVlCod = BASE_URL + "User/GetVlCode";
    /** 访问验证码 */
    public static final String URL_Utils_captcha = BASE_URL + "Utils/captcha";
    /** 图标项 */
    public static final String URL_SEARCH_IcoItems = BASE_URL + "Search/IcoItems";
    /** 分类列表 */
    public static final String URL_PRODUCT_Category = BASE_URL + "Product/Category";
    /** 获得上传地址 */
    public static final String URL_GetUploadUrl = BASE_URL + "User/GetUploadUrl";
    /** 反馈（意见） */
    public static final String URL_USER_suggestion = BASE_URL + "User/suggestion";
    /** 左侧扩展菜单 */
    public static final String URL_Utils_ExtensionMenu = BASE_URL + "Utils/ExtensionMenu";

    /** 关于我们  / 公司介绍*/
    public static final String URL_USER_AboutUs = BASE_URL + "User/AboutUs";
    /** 联系我们 / 联系客服 */
    public static final String URL_USER_ContactUs = BASE_URL + "User/ContactUs";
    /** 关于我们  / 服务协议*/
    public static final String URL_WEB_tools_agreement = BASE_URL + "default/tools/agreement";

    /** 检测用户是否是已绑定用户接口*/
    public static final String URL_USER_isbind = BASE_URL + "User/isbind";

    /** 通知 */
    public static final String URL_Utils_notice = BASE_URL + "Utils/notice";
    /** 选货首页 - 取货码扫描-领料扫描 */
    public static final String URL_Utils_Scanner = BASE_URL + "Utils/Scanner";

    /** 首页 - 找货源 -首页 登录后判断跳转哪个页面*/
    public static final String URL_MERCHANT_check_certified = BASE_URL + "Supplier/check_certified";

    /** 首页 - 找货源 */
    public static final String URL_MERCHANT_LIST = BASE_URL + "supplier/SupplierList";

    /**
     * This path starts with capital Supplier/ while the list path above starts with lower-case
     * supplier/. Nothing here normalizes case, so keep each string exactly as written when
     * editing.
     */
    public static final String URL_MERCHANT_DETAIL = BASE_URL + "Supplier/SupplierDetail";

    /**
     * Same prefix and capital letter as the detail path; list, detail and follow for this area are
     * three separate constants, not a shared base.
     */
    public static final String URL_MERCHANT_Follow = BASE_URL + "Supplier/Follow";

    /** 首页 - 信息列表 */
    public static final String URL_INFORMATION_LIST = BASE_URL + "Information/InformationList";
    /**
     * Category lookups for the information list live under Information/, apart from the product
     * categories path, which is under Product/.
     */
    public static final String URL_INFORMATION_Category = BASE_URL + "Information/Category";

    /** 首页 - 信息详情 */
    public static final String URL_INFORMATION_Detail = BASE_URL + "Information/InformationDetail";

    /** 首页 - 商品列表 */
    public static final String URL_PRODUCT_LIST = BASE_URL + "product/ProductList";
    /**
     * Follow, Complain and ComplainType use capital Product/, while the list and detail paths use
     * lower-case product/. Keep both spellings as they are.
     */
    public static final String URL_PRODUCT_Follow = BASE_URL + "Product/Follow";
    /**
     * Complaint submission and its type list are two separate endpoints; the type path is listed
     * right after it.
     */
    public static final String URL_PRODUCT_Complain = BASE_URL + "Product/Complain";
    public static final String URL_PRODUCT_ComplainType = BASE_URL + "Product/ComplainType";

    /** 首页 - 商品详情 */
    public static final String URL_PRODUCT_DETAIL = BASE_URL + "product/ProductDetail";

    /** 我的 - 消息提醒 */
    public static final String URL_USER_OrderNotice = BASE_URL + "User/OrderNotice";

    /** 采集 - 商品列表 */
    public static final String URL_USER_ProductList = BASE_URL + "User/ProductList";

    /** 采集 - 提交商品 */
    public static final String URL_Product_DownloadLog = BASE_URL + "Product/DownloadLog";

    /** 首页 - 商品搜索 */
    public static final String URL_SEARCH_FILTERMENU = BASE_URL + "Search/FilterMenu";
    /**
     * The four constants that follow all append to Search/; only the filter menu above them has a
     * doc comment.
     */
    public static final String URL_SEARCH_Prop = BASE_URL + "Search/Prop";
    public static final String URL_SEARCH_SUGGEST = BASE_URL + "Search/Suggest";
    /**
     * The field name says KEYWORD but the value points at TopSearchQueries, so when tracing a
     * request, search by the path text rather than the field name.
     */
    public static final String URL_SEARCH_KEYWORD = BASE_URL + "Search/TopSearchQueries";
    /**
     * Product search is its own path, apart from the suggestion path and the image search path
     * further down.
     */
    public static final String URL_SEARCH_Product = BASE_URL + "Search/ProductSearch";

    //我的搜索-添加品店
    public static final String URL_SEARCH_SupplierFilterMenu = BASE_URL + "Search/SupplierFilterMenu";
    /** 受扰设置 */
    public static final String URL_PUSH_SETTING = BASE_URL + "User/set_message_push";

    // 图片搜索
    public static final String URL_SEARCH_imgSearch = BASE_URL + "Search/imgSearch";

    /** 上架 - 淘宝商品 */
    public static final String URL_Taobao_ProductList = BASE_URL + "Taobao/ProductList";
    /** 上架 - 发布 */
    public static final String URL_Taobao_Publish = BASE_URL + "Taobao/Publish";

    /** 代発 - 获取淘宝认证或者是运营中 */
    public static final String URL_WEB_daifa_taobao_user = "http://app.example/other/order/taobao_user.html";

    /** 上架 - 阿里商品 */
    public static final String URL_Ali_ProductList = BASE_URL + "Ali/ProductList";
    /**
     * Pairs with the list path above it in the same way the other publishing groups do: one
     * ProductList path and one Publish path per group.
     */
    public static final String URL_Ali_Publish = BASE_URL + "Ali/Publish";

    /** 上架 - 微信商品 */
    public static final String URL_Weixin_ProductList = BASE_URL + "Weixin/ProductList";
    /**
     * Same list-and-publish pairing as the two groups before it; the record path below is an extra
     * entry found only in this group.
     */
    public static final String URL_Weixin_Publish = BASE_URL + "Weixin/Publish";
    /** 上架 - 微信群发记录 */
    public static final String URL_Weixin_WeixinRecord = BASE_URL + "Weixin/WeixinRecord";

    /** 首页 - 配置广告链接 */
    /** 首页banner */
    public static final String URL_Advert_get_banner_advert_list = BASE_URL + "Advert/get_banner_advert_list";
    /** 更多banner */
    public static final String URL_Advert_get_advert_list = BASE_URL + "Advert/get_advert_list";
    /** 启动广告图 */
    public static final String URL_Advert_get_appkp_advert = BASE_URL + "Advert/get_appkp_advert";

    /**
     * The field name and the path differ here: the value is Advert/Carousel. The constants down to
     * AdvertClick all share the Advert/ prefix and carry no doc comments.
     */
    public static final String URL_ADVERTISEMENT = BASE_URL + "Advert/Carousel";
    /**
     * Each of these Advert/ constants is an independent path; none is built from another.
     */
    public static final String URL_Advert_Order = BASE_URL + "Advert/Order";
    public static final String URL_Advert_Coupon = BASE_URL + "Advert/Coupon";
    public static final String URL_Advert_ItemList = BASE_URL + "Advert/ItemList";
    /**
     * Activity and ItemList sit beside the banner paths above under the same Advert/ controller.
     */
    public static final String URL_Advert_Activity = BASE_URL + "Advert/Activity";
    public static final String URL_Advert_AdvertList = BASE_URL + "Advert/AdvertList";
    /**
     * The click path is its own endpoint, separate from the AdvertList path just above.
     */
    public static final String URL_Advert_AdvertClick = BASE_URL + "Advert/AdvertClick";

    // 实名认证
    public static final String URL_USER_AuthList = BASE_URL + "User/AuthList";

    // 身份证OCR解析
    public static final String URL_OcrIdCard = BASE_URL + "User/OcrIdCard";
    // 营业执照OCR解析
    public static final String URL_OcrBusinessLicense = BASE_URL + "User/OcrBusinessLicense";
    // 卖家信息
    public static final String URL_SellerCertifyInfo = BASE_URL + "User/SellerCertifyInfo";
    // 更新卖家信息
    public static final String URL_Update_SellerCertifyInfo = BASE_URL + "supplier/update_certification_info";
    // 供货商信息
    public static final String URL_SupplierCertifyInfo = BASE_URL + "User/SupplierCertifyInfo";

    /**
     * The URL_WEB_ prefix does not decide how an address is formed. This entry, OrderList and
     * tools_agreement append to BASE_URL, while the URL_WEB_daifa_ entries are full absolute
     * strings.
     */
    public static final String URL_WEB_ThreadIndex=BASE_URL + "Thread/index";

    // 提交确认订单接口
    public static final String URL_OrderSubmit=BASE_URL + "Order/Submit";
    // 其他商品购买方式接口
    public static final String URL_OrderAdd= BASE_URL+"Order/Add";

    /**
     * Built on BASE_URL like the submit and add order paths above, so it moves whenever the root
     * changes.
     */
    public static final String URL_WEB_OrderList = BASE_URL + "Order/OrderList";

    /** 代发 - 订单页面 */
    public static final String URL_WEB_daifa_order_list = "http://app.example/other/order/order_list.html";
    /**
     * Absolute like order_list and taobao_user, and all four sit in the same directory. Each is a
     * full string, though, so moving that directory means editing all four.
     */
    public static final String URL_WEB_daifa_dispatch_bill = "http://app.example/other/order/dispatch_bill.html";
    /**
     * Ends the group of fixed page addresses; the constants below return to BASE_URL-based paths.
     */
    public static final String URL_WEB_daifa_voucher = "http://app.example/other/order/voucher.html";

    /**
     * A lookup under User/ placed next to the balance check and password change paths, each of
     * them a separate endpoint.
     */
    public static final String URL_USER_get_user_by_uname = BASE_URL + "User/get_user_by_uname";
    /** 检查用户余额 */
    public static final String URL_USER_check_user_balance = BASE_URL + "User/check_user_balance";
    /** 修改手机密码 */
    public static final String URL_USER_change_mobile_pwd = BASE_URL + "User/change_mobile_pwd";

    /** 用户收藏商家 */
    public static final String URL_USER_Follow_MERCHANT_List = BASE_URL +"User/FollowSupplierList";

    /** 用户收藏商品 */
    public static final String URL_USER_Follow_Product_List = BASE_URL +"User/FollowProductList";

    /** 供货商 - 信息修改限制 */
    public static final String URL_supplier_info_modify_block = BASE_URL + "supplier/info_modify_block";


    /**
     * Nested interface fields are implicitly public, static and final. Each value here equals its
     * own field name, so renaming a field leaves the string value unchanged.
     */
    public interface WhereKey {
        /**
         * Stands apart from the filter keys below it with a blank line, but it is an ordinary
         * constant like them.
         */
        public static final String key = "key";

        public static final String cat = "cat";
        public static final String category = "category";
        public static final String category_id = "category_id";
        public static final String district = "district";
        /**
         * Holds exactly "price_range", underscore included; the value is not derived from
         * anything.
         */
        public static final String price_range = "price_range";
        public static final String status = "status";
        public static final String time_bucket = "time_bucket";
        public static final String brand = "brand";
        public static final String prop = "prop";
        public static final String uid = "uid";
        /**
         * The last key, with the same name-equals-value pattern as the others.
         */
        public static final String supplier_type = "supplier_type";
    }

    /**
     * Four lowercase type tokens. Two of them echo the Daifa/ and Sheying/ path prefixes above but
     * in lower case, and nothing in this class joins them to any URL.
     */
    public interface AgreementType {
        public static final String TYPE_SUPPLIER = "supplier";
        public static final String TYPE_SELLER = "seller";
        public static final String TYPE_DAIFA = "daifa";
        /**
         * Like the other three, a plain literal that is compared or sent exactly as spelled.
         */
        public static final String TYPE_SHEYING = "sheying";
    }

}

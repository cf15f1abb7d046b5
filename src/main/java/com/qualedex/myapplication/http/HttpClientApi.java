/*
 * Collects the endpoint URLs the app calls, plus the string keys and values used in their
 * parameters. Nearly all endpoints are BASE_URL, taken from K3Config, followed by a
 * Controller/Action path, so changing that one value retargets them. The five web pages declared
 * right after BASE_URL carry fixed absolute hosts instead. WhereKey holds search filter parameter
 * names and AgreementType holds the agreement kind values. The class has no state or methods;
 * every member is a public static final String or an interface constant.
 */
package com.qualedex.myapplication.http;

import com.qualedex.myapplication.K3Config;

public class HttpClientApi {

	/**
	 * Every relative endpoint below is BASE_URL followed directly by a path such as User/Login,
	 * with no separator added, so BASE_URL has to end with the slash; editing it here or in
	 * K3Config moves all of them together.
	 */
	public static final String BASE_URL = K3Config.BASE_URL ;
	/**
	 * Absolute page address not derived from BASE_URL, so it stays fixed when the API base
	 * changes.
	 */
	public static final String URL_WEB_privocy_agreement = "http://notice.shopsite.example/privocy.html";
	/**
	 * This and the next three web pages share one absolute host of their own, separate from
	 * BASE_URL, and differ only in the final page name.
	 */
	public static final String URL_WEB_daifa_order_list = "http://appv2.orderapi.example/other/order/order_list.html";
	public static final String URL_WEB_daifa_voucher = "http://appv2.orderapi.example/other/order/voucher.html";
	public static final String URL_WEB_daifa_dispatch_bill = "http://appv2.orderapi.example/other/order/dispatch_bill.html";
	/**
	 * This is the last of the absolute daifa pages; a host change must be made to all four by
	 * hand.
	 */
	public static final String URL_WEB_daifa_taobao_user = "http://appv2.orderapi.example/other/order/taobao_user.html";
	/**
	 *	条款/协议 Web
	 */
	public static final String URL_WEB_tools_agreement = BASE_URL + "default/tools/agreement";

	/**
	 * Account login endpoint; the qqLogin and weixinLogin constants below are sibling actions
	 * under the same User path.
	 */
	public static final String URL_USER_LOGIN = BASE_URL + "User/Login" ;
	/**
	 * qqLogin
	 */
	public static final String URL_USER_qqLogin = BASE_URL + "User/qqLogin" ;
	/**
	 * weixinLogin
	 */
	public static final String URL_USER_weixinLogin = BASE_URL + "User/weixinLogin" ;

	/**
	 * The two signup constants differ only in their action name, SellerSignup versus
	 * SupplierSignup.
	 */
	public static final String URL_USER_REGISTER_SELLER = BASE_URL + "User/SellerSignup" ;
	public static final String URL_USER_REGISTER_Supplier = BASE_URL + "User/SupplierSignup" ;
	/**
	 * The constant name ends in GetVlCod while the action it targets is GetVlCode; callers must
	 * use the constant name as written.
	 */
	public static final String URL_USER_GetVlCod = BASE_URL + "User/GetVlCode" ;
	/**
	 * The action path is User/VerifyCode, distinct from User/VerifyMobile further down.
	 */
	public static final String URL_USER_VerifyCode = BASE_URL + "User/VerifyCode" ;
	//意见反馈
	public static final String URL_USER_suggestion = BASE_URL + "User/suggestion" ;
	/**
	 * The action name uses lower camel case, infoUpdate, unlike most User actions; the string is
	 * sent exactly as written.
	 */
	public static final String URL_USER_infoUpdate = BASE_URL + "User/infoUpdate" ;
	/**
	 * The path is User/NoticeList, separate from Supplier/Notice, Sheying/Notice and Utils/notice
	 * defined later.
	 */
	public static final String URL_USER_Notice_List = BASE_URL + "User/NoticeList" ;
	/**
	 * 更新分销商信息
	 */
	public static final String URL_USER_SellerUpdate = BASE_URL + "User/SellerUpdate" ;
	/**
	 * 更新供应商信息
	 */
	public static final String URL_USER_SupplierUpdate = BASE_URL + "User/SupplierUpdate" ;
	/**
	 * These are the read counterparts of SellerUpdate and SupplierUpdate above, and both sit under
	 * User rather than Supplier.
	 */
	public static final String URL_USER_SellerInfo = BASE_URL + "User/SellerInfo" ;
	/**
	 * It shares the User prefix; the Supplier controller paths further down are a separate set.
	 */
	public static final String URL_USER_SupplierInfo = BASE_URL + "User/SupplierInfo" ;
	/**
	 * 我关注的商家列表
	 */
	public static final String URL_USER_Follow_MERCHANT_List = BASE_URL + "User/FollowSupplierList" ;
	/**
	 * 我关注的商品列表
	 */
	public static final String URL_USER_Follow_Product_List =  BASE_URL + "User/FollowProductList" ;
	/**
	 * 分销商或供应商激活
	 */
	public static final String URL_USER_ActiveSeller = BASE_URL + "User/ActiveSeller" ;
	/**
	 * 会员的商品列表
	 */
	public static final String URL_USER_ProductList =  BASE_URL + "User/ProductList" ;
	/**
	 * 会员的商品授权列表
	 */
	public static final String URL_USER_AuthList =  BASE_URL + "User/AuthList" ;
	/**
	 * 短信验证
	 */
	public static final String URL_USER_VerifyMobile =  BASE_URL + "User/VerifyMobile" ;
	/**
	 * 最近新商品列表
	 */
	public static final String URL_USER_NewProduct =  BASE_URL + "User/NewProduct" ;
	/**
	 * 新订单提醒
	 */
	public static final String URL_USER_OrderNotice =  BASE_URL + "User/OrderNotice" ;
	/**
	 * 联系我们
	 */
	public static final String URL_USER_ContactUs =  BASE_URL + "User/ContactUs" ;
	/**
	 * 关于我们
	 */
	public static final String URL_USER_AboutUs =  BASE_URL + "User/AboutUs" ;
	/**
	 * 忘记密码
	 */
	public static final String URL_USER_ForgetPassword =  BASE_URL + "User/ForgetPassword" ;
	/**
	 * 用户详情信息
	 */
	public static final String URL_USER_UserInfo =  BASE_URL + "User/UserInfo" ;

	/**
	 * 绑定手机号码
	 */
	public static final String URL_USER_mobileBind =  BASE_URL + "User/mobileBind" ;
	/**
	 * 修改已绑定的手机号码
	 */
	public static final String URL_USER_mobileChange =  BASE_URL + "User/mobileChange" ;
	/**
	 * These three User actions use lowercase or snake_case names (isbind, get_user_by_uname and
	 * change_mobile_pwd) and are passed to the server exactly as spelled.
	 */
	public static final String URL_USER_isbind =  BASE_URL + "User/isbind" ;
	public static final String URL_USER_get_user_by_uname =  BASE_URL + "User/get_user_by_uname" ;
	/**
	 * This is not the same action as mobileChange above; each has its own path.
	 */
	public static final String URL_USER_change_mobile_pwd =  BASE_URL + "User/change_mobile_pwd" ;

	/**
	 * 供应商列表
	 */
	public static final String URL_MERCHANT_LIST = BASE_URL +"supplier/SupplierList" ;
	/**
	 * 供应商详情
	 */
	public static final String URL_MERCHANT_DETAIL = BASE_URL +"Supplier/SupplierDetail" ;
	/**
	 * 供应商公告
	 */
	public static final String URL_MERCHANT_Notice = BASE_URL +"Supplier/Notice" ;
	/**
	 * 供应商关注
	 */
	public static final String URL_MERCHANT_Follow = BASE_URL +"Supplier/Follow" ;

	/**
	 * 商品列表
	 */
	public static final String URL_PRODUCT_LIST = BASE_URL +"product/ProductList" ;
	/**
	 * 商品详情
	 */
	public static final String URL_PRODUCT_DETAIL = BASE_URL +"product/ProductDetail" ;
	/**
	 * 商品分类
	 */
	public static final String URL_PRODUCT_Category = BASE_URL +"Product/Category" ;

	/**
	 * 投诉类型列表
	 */
	public static final String URL_PRODUCT_ComplainType = BASE_URL +"Product/ComplainType" ;
	/**
	 * 提交投诉信息
	 */
	public static final String URL_PRODUCT_Complain = BASE_URL +"Product/Complain" ;
	/**
	 * 商品下载记录
	 */
	public static final String URL_Product_DownloadLog = BASE_URL +"Product/DownloadLog" ;
	/**
	 * 商品收藏
	 */
	public static final String URL_PRODUCT_Follow = BASE_URL +"Product/Follow" ;
	/**
	 *  商品描述
	 */
	public static final String URL_PRODUCT_ProductDescription = BASE_URL +"Product/ProductDescription" ;
	/**
	 * 广告轮播图
	 */
	public static final String URL_ADVERTISEMENT = BASE_URL +"Advert/Carousel" ;
	/**
	 * 广告订购
	 */
	public static final String URL_Advert_Order = BASE_URL +"Advert/Order" ;
	/**
	 * 广告商品列表
	 */
	public static final String URL_Advert_ItemList = BASE_URL +"Advert/ItemList" ;
	/**
	 * 广告活动
	 */
	public static final String URL_Advert_Activity = BASE_URL +"Advert/Activity" ;
	/**
	 * 优惠券
	 */
	public static final String URL_Advert_Coupon = BASE_URL +"Advert/Coupon" ;
	/**
	 * Listing action under Advert alongside Carousel, ItemList, Activity and Coupon; each is a
	 * separate path on the same controller.
	 */
	public static final String URL_Advert_AdvertList = BASE_URL +"Advert/AdvertList" ;
	/**
	 * 快递公司列表
	 */
	public static final String URL_EXPRESS_LIST = BASE_URL +"Express/ExpressList" ;
	/**
	 * 快递代理列表
	 */
	public static final String URL_EXPRESS_AgentList = BASE_URL +"Express/AgentList" ;
	/**
	 * 快递代理详情
	 */
	public static final String URL_EXPRESS_AgentDetail = BASE_URL +"Express/AgentDetail" ;

	/**
	 * 资讯列表
	 */
	public static final String URL_INFORMATION_LIST = BASE_URL +"Information/InformationList" ;
	/**
	 * 资讯分类
	 */
	public static final String URL_INFORMATION_Category = BASE_URL +"Information/Category" ;
	/**
	 * 资讯详情
	 */
	public static final String URL_INFORMATION_Detail = BASE_URL +"Information/InformationDetail" ;
	
	/**
	 * 摄影列表
	 */
	public static final String URL_PHOTOGRAPHY_LIST = BASE_URL + "Sheying/SheyingList" ;
	/**
	 * 摄影详情
	 */
	public static final String URL_PHOTOGRAPHY_DETAIL = BASE_URL + "Sheying/SheyingDetail" ;
	/**
	 * 摄影服务列表
	 */
	public static final String URL_PHOTOGRAPHY_SERVICE_LIST = BASE_URL + "Sheying/ProductList" ;
	/**
	 * 摄影服务详情信息
	 */
	public static final String URL_PHOTOGRAPHY_SERVICE_DETAIL = BASE_URL + "Sheying/ProductDetail" ;
	/**
	 * 摄影服务公告消息获取
	 */
	public static final String URL_PHOTOGRAPHY_Notice = BASE_URL + "Sheying/Notice" ;
	/**
	 * 摄影服务市场列表
	 */
	public static final String URL_PHOTOGRAPHY_Market = BASE_URL + "Sheying/Market" ;

	/**
	 * Description action for photography products, the Sheying counterpart of
	 * Product/ProductDescription.
	 */
	public static final String URL_PHOTOGRAPHY_ProductDescription = BASE_URL + "Sheying/ProductDescription" ;
	
	/**
	 * 代发列表
	 */
	public static final String URL_DAIFA_LIST = BASE_URL + "Daifa/DaifaList" ;
	/**
	 * 代发详情
	 */
	public static final String URL_DAIFA_Detail = BASE_URL + "Daifa/DaifaDetail" ;
	/**
	 * 代发关注
	 */
	public static final String URL_DAIFA_Follow = BASE_URL + "Daifa/Follow" ;
	
	/**
	 *  商品搜索
	 */
	public static final String URL_SEARCH_Product = BASE_URL + "Search/ProductSearch" ;
	
	/**
	 * 热门搜索关键词
	 */
	public static final String URL_SEARCH_KEYWORD = BASE_URL + "Search/TopSearchQueries" ;
	
	/**
	 * 搜索提示建议
	 */
	public static final String URL_SEARCH_SUGGEST = BASE_URL + "Search/Suggest" ;
	
	/**
	 * 前台搜索筛选数据筛选菜单
	 */
	public static final String URL_SEARCH_FILTERMENU = BASE_URL + "Search/FilterMenu" ;
	/**
	 * 前台搜索筛选数据(属性)
	 */
	public static final String URL_SEARCH_Prop = BASE_URL + "Search/Prop" ;
	/**
	 * 供应商前台搜索筛选菜单
	 */
	public static final String URL_SEARCH_SupplierFilterMenu = BASE_URL + "Search/SupplierFilterMenu" ;
	/**
	 * 搜索图标匹配
	 */
	public static final String URL_SEARCH_IcoItems = BASE_URL + "Search/IcoItems" ;
	/**
	 * 图片匹配搜索
	 */
	public static final String URL_SEARCH_imgSearch = BASE_URL + "Search/imgSearch" ;
	/**
	 * 扫描数据
	 */
	public static final String URL_Utils_Scanner = BASE_URL + "Utils/Scanner" ;
	/**
	 * 全局公告
	 */
	public static final String URL_Utils_notice = BASE_URL + "Utils/notice" ;
	/**
	 * 平台扩展功能菜单获取
	 */
	public static final String URL_Utils_ExtensionMenu = BASE_URL + "Utils/ExtensionMenu" ;
	/**
	 * 验证码
	 */
	public static final String URL_Utils_captcha = BASE_URL + "Utils/captcha" ;
	/**
	 * 系统升级
	 */
	public static final String URL_Upgrade_check = BASE_URL + "Upgrade/check" ;
	/**
	 * 数据导入
	 */
	public static final String URL_Taobao_Publish = BASE_URL + "Taobao/Publish" ;
	/**
	 * 数据列表
	 */
	public static final String URL_Taobao_ProductList = BASE_URL + "Taobao/ProductList" ;
	/**
	 * 微信数据导入
	 */
	public static final String URL_Weixin_Publish = BASE_URL + "Weixin/Publish" ;
	/**
	 * 微信数据列表
	 */
	public static final String URL_Weixin_ProductList = BASE_URL + "Weixin/ProductList" ;
	/**
	 * 阿里数据导入
	 */
	public static final String URL_Ali_Publish = BASE_URL + "Ali/Publish" ;
	/**
	 * 阿里数据列表
	 */
	public static final String URL_Ali_ProductList = BASE_URL + "Ali/ProductList" ;
	/**
	 * 微信解析记录
	 */
	public static final String URL_Weixin_WeixinRecord = BASE_URL + "Weixin/WeixinRecord" ;
	/**
	 * 获取上传图片url
	 */
	public static final String URL_GetUploadUrl = BASE_URL + "User/GetUploadUrl" ;
	/**
	 * 添加订单
	 */
	public static final String URL_OrderAdd = BASE_URL + "Order/Add" ;
	/**
	 * 提交订单
	 */
	public static final String URL_OrderSubmit = BASE_URL + "Order/Submit" ;
	/**
	 * 订单列表
	 */
	public static final String URL_WEB_OrderList = BASE_URL + "Order/OrderList" ;
	/**
	 * This is the only path under the Thread controller, and its action segment is the lowercase
	 * index.
	 */
	public static final String URL_WEB_ThreadIndex = BASE_URL + "Thread/index" ;

	/**
	 * 搜索条件键
	 */
	public interface WhereKey {
		/**
		 * Each field's value equals its name, so a filter map keyed by these constants produces
		 * query parameter names identical to the identifiers.
		 */
		String key = "key" ;
		String uid = "uid" ;
		String cat = "cat" ;
		/**
		 * Snake_case keys such as price_range and time_bucket are sent with the underscore intact.
		 */
		String price_range = "price_range" ;
		String brand = "brand" ;
		String status = "status" ;
		String category_id = "category_id" ;
		String category = "category" ;
		String district = "district" ;
		String time_bucket = "time_bucket" ;
		String supplier_type = "supplier_type" ;
		String prop = "prop" ;
	}

	/**
	 * 协议类型
	 */
	public interface AgreementType {
		/**
		 * The values are lowercase strings; sheying and daifa match the lowercase forms of the
		 * Sheying and Daifa controller names used above.
		 */
		String TYPE_SELLER = "seller" ;
		String TYPE_SUPPLIER = "supplier" ;
		String TYPE_SHEYING = "sheying" ;
		String TYPE_DAIFA = "daifa" ;
	}

}

/*
 * Groups the request tasks for account endpoints: password, SMS-code and third-party login, seller
 * and supplier signup, phone binding and changes, password reset and update, avatar update,
 * verification codes, account lookup, cancellation and balance check. Each nested class extends
 * BaseTask and follows one pattern: its constructor runs the base constructor and then puts
 * whatever form fields the endpoint takes into the inherited mRequestParams, onCreateUrl returns a
 * fixed endpoint, and parseResponse turns the response text into the task's result type. Tasks
 * typed on User map the text to a User through JSONUtils, while tasks typed on String hand the
 * text back unchanged.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.model.User;
import com.qualedex.component.utils.JSONUtils;

/**
 * 用户
 */
public interface UserTask {

	/**
	 * 登录
	 */
	class LoginTask extends BaseTask<User> {

		public LoginTask(String username, String password) {
			super();
			// Keys are sent exactly as written, so they must stay in step with the field names the
			// endpoint expects.
			mRequestParams.put("username", username);
			mRequestParams.put("password", password);
		}

		@Override
		public User parseResponse(String data) {
			// Maps the response text onto a User; what happens with empty or malformed text is
			// decided by JSONUtils.
			return JSONUtils.parseObject(data, User.class);
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/Login";
		}
	}

	/**
	 * 短信验证码登陆
	 */
	class SmsCodeLogin extends BaseTask<User> {
		/**
		 * Takes a mobile number and an SMS code instead of a username and password. The request
		 * goes to the same endpoint as LoginTask, so only the parameter names tell the two
		 * requests apart.
		 */
		public SmsCodeLogin(String mobile, String code) {
			super();
			mRequestParams.put("mobile", mobile);
			mRequestParams.put("code", code);
		}

		@Override
		public User parseResponse(String data) {
			return JSONUtils.parseObject(data, User.class);
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/Login";
		}
	}

	/**
	 * 微信登录
	 */
	class WeixinLogin extends BaseTask<User> {
		public WeixinLogin(String openid, String nickname, String sex, String avatar, String username,
				String password) {
			super();
			// The openid is sent together with the profile fields and the account credentials in
			// one request. QQLogin below fills the same six keys and differs only in its endpoint.
			mRequestParams.put("openid", openid);
			mRequestParams.put("nickname", nickname);
			mRequestParams.put("sex", sex);
			mRequestParams.put("avatar", avatar);
			mRequestParams.put("username", username);
			mRequestParams.put("password", password);
		}

		@Override
		public User parseResponse(String data) {
			return JSONUtils.parseObject(data, User.class);
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/weixinLogin";
		}
	}

	/**
	 * QQ登录
	 */
	class QQLogin extends BaseTask<User> {
		public QQLogin(String openid, String nickname, String sex, String avatar, String username, String password) {
			super();
			mRequestParams.put("openid", openid);
			mRequestParams.put("nickname", nickname);
			mRequestParams.put("sex", sex);
			mRequestParams.put("avatar", avatar);
			mRequestParams.put("username", username);
			mRequestParams.put("password", password);
		}

		@Override
		public User parseResponse(String data) {
			return JSONUtils.parseObject(data, User.class);
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/qqLogin";
		}
	}

	/**
	 * 商家注册
	 */
	class RegisterSellerTask extends BaseTask<User> {
		/**
		 * Unlike supplier signup, the seller form sends a username and does not send a repeated
		 * password.
		 */
		public RegisterSellerTask(String username, String password, String mobile, String code, String qq) {
			super();
			mRequestParams.put("username", username);
			mRequestParams.put("password", password);
			mRequestParams.put("mobile", mobile);
			mRequestParams.put("code", code);
			mRequestParams.put("qq", qq);
		}

		@Override
		public User parseResponse(String data) {
			return JSONUtils.parseObject(data, User.class);
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/SellerSignup";
		}
	}

	/**
	 * 供应商注册
	 */
	class RegisterSupplierTask extends BaseTask<User> {
		public RegisterSupplierTask(String password, String mobile, String code, String title, String brand,
				String address, String qq, String weixin) {
			super();
			mRequestParams.put("password", password);
			// The confirmation field is filled from the same argument, so it always equals
			// password and a caller can never send a mismatching pair.
			mRequestParams.put("repassword", password);
			mRequestParams.put("mobile", mobile);
			mRequestParams.put("code", code);
			mRequestParams.put("title", title);
			mRequestParams.put("brand", brand);
			mRequestParams.put("address", address);
			mRequestParams.put("qq", qq);
			mRequestParams.put("weixin", weixin);
		}

		@Override
		public User parseResponse(String data) {
			return JSONUtils.parseObject(data, User.class);
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/SupplierSignup";
		}
	}

	/**
	 * 绑定手机
	 */
	class MobileBind extends BaseTask<String> {
		public MobileBind(String mobile, String code) {
			super();
			mRequestParams.put("mobile", mobile);
			mRequestParams.put("code", code);
		}

		/**
		 * String-typed tasks such as this one return the raw response text, leaving the caller to
		 * interpret it.
		 */
		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/mobileBind";
		}
	}

	/**
	 * 更换手机号码
	 */
	class MobileChange extends BaseTask<String> {
		public MobileChange(String oldMobile, String mobile, String code) {
			super();
			// The old number is sent with the new one under mobile and is verified by an SMS code.
			// MobileChangePwd instead uses new_mobile and a password.
			mRequestParams.put("old_mobile", oldMobile);
			mRequestParams.put("mobile", mobile);
			mRequestParams.put("code", code);
		}

		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/mobileChange";
		}
	}

	/**
	 * 更换手机号码（密码验证）
	 */
	class MobileChangePwd extends BaseTask<String> {
		public MobileChangePwd(String oldMobile, String newMobile, String passwd) {
			super();
			mRequestParams.put("old_mobile", oldMobile);
			mRequestParams.put("new_mobile", newMobile);
			mRequestParams.put("passwd", passwd);
		}

		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/change_mobile_pwd";
		}
	}

	/**
	 * 忘记密码
	 */
	class ForgetPassword extends BaseTask<String> {
		public ForgetPassword(String mobile, String password, String code) {
			super();
			mRequestParams.put("mobile", mobile);
			mRequestParams.put("password", password);
			mRequestParams.put("code", code);
		}

		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/ForgetPassword";
		}
	}

	/**
	 * 修改头像
	 */
	class UserModifyAvatarTask extends BaseTask<String> {
		public UserModifyAvatarTask(String avatar) {
			super();
			// The fixed type value is what tells this request apart from UserModifyPasswordTask,
			// which posts to the same URL with type set to password.
			mRequestParams.put("type", "avatar");
			mRequestParams.put("avatar", avatar);
		}

		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/infoUpdate";
		}
	}

	/**
	 * 修改密码
	 */
	class UserModifyPasswordTask extends BaseTask<String> {
		public UserModifyPasswordTask(String oldPassword, String password) {
			super();
			// Only the type value and the field names differ from the avatar update; both tasks
			// share one endpoint.
			mRequestParams.put("type", "password");
			mRequestParams.put("old_password", oldPassword);
			mRequestParams.put("password", password);
		}

		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/infoUpdate";
		}
	}

	/**
	 * 获取验证码
	 */
	class UserGetVerifyCodeTask extends BaseTask<String> {
		/**
		 * 发送短信验证码
		 * 
		 * @param mobile
		 *            手机号
		 * @param type
		 *            验证码类型
		 */
		public UserGetVerifyCodeTask(String mobile, String type) {
			super();
			mRequestParams.put("mobile", mobile);
			mRequestParams.put("type", type);
		}

		/**
		 * 发送短信验证码
		 * 
		 * @param mobile
		 *            手机号
		 * @param type
		 *            验证码类型
		 * @param picCode
		 *            图形验证码
		 */
		public UserGetVerifyCodeTask(String mobile, String type, String picCode) {
			super();
			mRequestParams.put("mobile", mobile);
			mRequestParams.put("type", type);
			// The pic_code key is added only by this overload; the two-argument form leaves the
			// key out entirely.
			mRequestParams.put("pic_code", picCode);
		}

		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/GetVlCode";
		}
	}

	/**
	 * 校验验证码
	 */
	class UserCheckVerifyCodeTask extends BaseTask<String> {

		public UserCheckVerifyCodeTask(String mobile, String code) {
			super();
			mRequestParams.put("mobile", mobile);
			mRequestParams.put("code", code);
		}

		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/VerifyCode";
		}
	}

	/**
	 * 用户信息
	 */
	class UserInfoTask extends BaseTask<User> {
		/**
		 * No request fields are set here, so the request carries only what BaseTask itself adds,
		 * if anything.
		 */
		public UserInfoTask() {
			super();
		}

		@Override
		public User parseResponse(String data) {
			return JSONUtils.parseObject(data, User.class);
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/UserInfo";
		}
	}

	/**
	 * 检查第三方账号是否已绑定
	 */
	class Isbind extends BaseTask<User> {
		public Isbind(String openid, String type) {
			super();
			// The openid is checked together with the given type, and the result is parsed as a
			// User, the same way the login tasks parse theirs.
			mRequestParams.put("openid", openid);
			mRequestParams.put("type", type);
		}

		@Override
		public User parseResponse(String data) {
			return JSONUtils.parseObject(data, User.class);
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/isbind";
		}
	}

	/**
	 * 通过用户名获取用户手机号
	 */
	class GetMobileByUsernameCodeTask extends BaseTask<String> {

		public GetMobileByUsernameCodeTask(String name, String picCode) {
			super();
			// The lookup is keyed by name and carries the picture code under the same pic_code key
			// that UserGetVerifyCodeTask uses.
			mRequestParams.put("name", name);
			mRequestParams.put("pic_code", picCode);
		}

		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/get_user_by_uname";
		}
	}
	/**
	 * 取消用户账户
	 */
	class CancelAccountTask extends BaseTask<String> {

		public CancelAccountTask(String replayMobile, String reason) {
			super();
			mRequestParams.put("replay_mobile", replayMobile);
			// A fixed suffix is appended to the reason before sending. A null reason becomes the
			// text null followed by that suffix.
			mRequestParams.put("reason", reason + "--来⾃app");
		}

		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/Cancel";
		}
	}

	/**
	 * 用户余额检查
	 */
	class CheckUserBalance extends BaseTask<String> {

		/**
		 * There is no constructor of its own, so only the implicit base constructor runs and no
		 * request fields are set.
		 */
		@Override
		public String parseResponse(String data) {
			return data;
		}

		@Override
		public String onCreateUrl() {
			return "https://api.shop.example/android/User/check_user_balance";
		}
	}
}

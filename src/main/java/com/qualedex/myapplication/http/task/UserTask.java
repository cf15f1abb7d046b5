/*
 * Account request tasks: password, SMS and third-party logins, registration for two account kinds,
 * phone and password changes, verification codes and lookups. Each nested class puts its form
 * fields in the constructor, names its endpoint in onCreateUrl and picks a parser. Tasks typed
 * User map the body through JSONUtils, and String tasks hand the raw body back for the caller to
 * inspect. Several tasks share an endpoint, so there the parameter set, not the URL, tells the
 * actions apart.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.component.utils.JSONUtils;
import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;
import com.qualedex.myapplication.model.User;

public interface UserTask {

    /**
     * 用户密码登录
     */
    class LoginTask extends BaseTask<User> {

        /**
         *
         * @param username  用户名
         * @param password  密码
         */
        public LoginTask(String username, String password) {
            // Shares URL_USER_LOGIN with SmsCodeLogin, which puts mobile and code instead of these
            // two keys.
            mRequestParams.put("username", username);
            // WeixinLogin and QQLogin reuse the same username and password keys next to their
            // third-party fields.
            mRequestParams.put("password", password);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_LOGIN;
        }

        @Override
        public User parseResponse(String responseString) {
            // Every User-typed task here parses the same way: JSONUtils.parseObject with
            // User.class.
            return JSONUtils.parseObject(responseString, User.class);
        }
    }

    /**
     * 用户短信验证码登录
     */
    class SmsCodeLogin extends BaseTask<User> {
        /**
         *
         * @param mobile  手机号
         * @param code  短信验证码
         */
        public SmsCodeLogin(String mobile, String code) {
            // Same endpoint as LoginTask; only the keys differ: mobile and code rather than
            // username and password.
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("code", code);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_LOGIN;
        }

        @Override
        public User parseResponse(String responseString) {
            return JSONUtils.parseObject(responseString, User.class);
        }
    }

    /**
     * 微信登陆
     */
    class WeixinLogin extends BaseTask<User> {

        public WeixinLogin(String openid, String nickname, String sex, String avatar, String username, String password) {
            // The field set matches QQLogin key for key; the two tasks differ only in the endpoint
            // they name.
            mRequestParams.put("openid", openid);
            mRequestParams.put("nickname", nickname);
            mRequestParams.put("sex", sex);
            mRequestParams.put("avatar", avatar);
            mRequestParams.put("username", username);
            mRequestParams.put("password", password);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_weixinLogin;
        }

        @Override
        public User parseResponse(String responseString) {
            return JSONUtils.parseObject(responseString, User.class);
        }
    }

    /**
     * QQ登陆
     */
    class QQLogin extends BaseTask<User> {

        public QQLogin(String openid, String nickname, String sex, String avatar, String username, String password) {
            mRequestParams.put("openid", openid);
            mRequestParams.put("nickname", nickname);
            mRequestParams.put("sex", sex);
            mRequestParams.put("avatar", avatar);
            mRequestParams.put("username", username);
            mRequestParams.put("password", password);
        }

        @Override
        public String onCreateUrl() {
            // The QQ counterpart of WeixinLogin, with the same six fields.
            return HttpClientApi.URL_USER_qqLogin;
        }

        @Override
        public User parseResponse(String responseString) {
            return JSONUtils.parseObject(responseString, User.class);
        }
    }

    /**
     * 用户注册（销售人员）
     */
    class RegisterSellerTask extends BaseTask<User> {

        /**
         *
         * @param username  用户名
         * @param password  密码
         * @param mobile    手机号码
         * @param code      手机验证码
         * @param qq        QQ
         */
        public RegisterSellerTask(String username, String password, String mobile, String code,String qq) {
            // All five arguments are put as given; none is checked here, so an empty code is still
            // put.
            mRequestParams.put("username", username);
            mRequestParams.put("password", password);
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("code", code);
            mRequestParams.put("qq", qq);
        }

        @Override
        public String onCreateUrl() {
            // Seller and supplier registration use separate endpoints and different fields: the
            // seller form has username, the supplier form has title and brand instead.
            return HttpClientApi.URL_USER_REGISTER_SELLER;
        }

        @Override
        public User parseResponse(String responseString) {
            return JSONUtils.parseObject(responseString, User.class);
        }
    }

    /**
     * 用户注册（供应商）
     */
    class RegisterSupplierTask extends BaseTask<User> {

        /**
         *
         * @param password      密码
         * @param mobile        手机号码
         * @param code          短信验证码
         * @param title         公司名称
         * @param brand         品牌
         * @param address       详细地址
         * @param qq            QQ
         * @param weixin        微信
         */
        public RegisterSupplierTask(String password, String mobile, String code, String title,String brand,String address, String qq, String weixin) {
            // The one password argument fills both password and repassword, so the two fields
            // always match.
            mRequestParams.put("password", password);
            mRequestParams.put("repassword", password);
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("code", code);
            mRequestParams.put("title", title);
            mRequestParams.put("brand", brand);
            mRequestParams.put("address", address);
            mRequestParams.put("qq", qq);
            // With title, brand, address, qq and weixin, a supplier registration always carries
            // all nine fields, whatever their values.
            mRequestParams.put("weixin", weixin);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_REGISTER_Supplier;
        }

        @Override
        public User parseResponse(String responseString) {
            return JSONUtils.parseObject(responseString, User.class);
        }
    }

    /**
     * 手机绑定
     */
    class MobileBind extends BaseTask<String> {

        /**
         *
         * @param mobile    新手机号码
         * @param code      验证码
         */
        public MobileBind(String mobile, String code) {
            // Binds a number with its code; MobileChange also sends the old number.
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("code", code);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_mobileBind;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }

    /**
     * 用户修改手机(原手机号码、新手机号码、验证码）
     */
    class MobileChange extends BaseTask<String> {

        public MobileChange(String oldMobile, String mobile, String code) {
            // Here the new number goes under "mobile", while MobileChangePwd uses "new_mobile" and
            // "passwd", so the key names must match the endpoint.
            mRequestParams.put("old_mobile", oldMobile);
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("code", code);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_mobileChange;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }

    /**
     * 用户修改手机号码和密码（原手机号码、新手机号码、密码）
     */
    class MobileChangePwd extends BaseTask<String> {

        public MobileChangePwd(String oldMobile, String newMobile, String passwd) {
            // Uses old_mobile, new_mobile and passwd, not the mobile and password keys of the
            // other tasks.
            mRequestParams.put("old_mobile", oldMobile);
            mRequestParams.put("new_mobile", newMobile);
            mRequestParams.put("passwd", passwd);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_change_mobile_pwd;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }

    /**
     * 忘记密码（手机号码、新密码、验证码）
     */
    class ForgetPassword extends BaseTask<String> {

        public ForgetPassword(String mobile, String password, String code) {
            // Resets by mobile and code; no old password is asked for, unlike
            // UserModifyPasswordTask.
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("password", password);
            mRequestParams.put("code", code);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_ForgetPassword;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }

    /**
     * 获取用户数据
     */
    class UserInfoTask extends BaseTask<User> {

        @Override
        public String onCreateUrl() {
            // No parameters are put; the body is parsed into User.
            return HttpClientApi.URL_USER_UserInfo;
        }

        @Override
        public User parseResponse(String responseString) {
            return JSONUtils.parseObject(responseString, User.class);
        }
    }

    /**
     * 修改用户头像
     */
    class UserModifyAvatarTask extends BaseTask<String> {

        public UserModifyAvatarTask(String avatar) {
            // Shares URL_USER_infoUpdate with UserModifyPasswordTask; the "type" value, "avatar"
            // here and "password" there, marks which change is meant.
            mRequestParams.put("type", "avatar");
            mRequestParams.put("avatar", avatar);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_infoUpdate;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }

    /**
     * 修改用户密码
     */
    class UserModifyPasswordTask extends BaseTask<String> {

        public UserModifyPasswordTask(String oldPassword, String password) {
            // The old password travels with the new one under type "password"; the endpoint is the
            // same as the avatar task's.
            mRequestParams.put("type", "password");
            mRequestParams.put("old_password", oldPassword);
            mRequestParams.put("password", password);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_infoUpdate;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }

    /**
     * 检测验证码是否正确
     */
    class UserCheckVerifyCodeTask extends BaseTask<String> {

        public UserCheckVerifyCodeTask(String mobile, String code) {
            // Only checks the code; the raw body is returned for the caller to read the result.
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("code", code);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_VerifyCode;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }

    /**
     * 获取验证码
     */
    class UserGetVerifyCodeTask extends BaseTask<String> {

        public UserGetVerifyCodeTask(String mobile, String type) {
            // The two-argument form puts only mobile and type; the allowed type values are not
            // fixed here.
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("type", type);
        }

        public UserGetVerifyCodeTask(String mobile, String type, String picCode) {
            mRequestParams.put("mobile", mobile);
            mRequestParams.put("type", type);
            // The three-argument form adds pic_code, the same key GetMobileByUsernameCodeTask uses
            // for its picture code.
            mRequestParams.put("pic_code", picCode);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_GetVlCod;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }

    /**
     * 通过openid判断是否已绑定
     */
    class Isbind extends BaseTask<User> {

        /**
         * @param openid    openid
         * @param type      账号类型
         */
        public Isbind(String openid, String type) {
            // Looks up a binding by openid and account type and parses the reply as a User, like
            // the login tasks.
            mRequestParams.put("openid", openid);
            mRequestParams.put("type", type);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_isbind;
        }

        @Override
        public User parseResponse(String responseString) {
            return JSONUtils.parseObject(responseString, User.class);
        }
    }

    /**
     * 获取用户信息(用户名、图形验证码）
     */
    class GetMobileByUsernameCodeTask extends BaseTask<String> {

        public GetMobileByUsernameCodeTask(String name, String picCode) {
            // Puts name with pic_code; the reply comes back as raw text rather than mapped to
            // User.
            mRequestParams.put("name", name);
            mRequestParams.put("pic_code", picCode);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_get_user_by_uname;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }
}

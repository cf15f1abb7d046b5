/*
 * Request definitions for features shared across the app, each a nested BaseTask subclass. Each
 * constructor writes its arguments into the inherited mRequestParams map, and onCreateUrl returns
 * a fixed endpoint. Where parseResponse is overridden, it turns the response string into the
 * task's result type. Tasks that do not override it take their parsing from BaseTask. The advert
 * and active-seller lists read their entries from an items field, while the modify-block task
 * reads the whole body as an array.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.http.model.AdvInfoResponse;
import com.qualedex.application.http.model.IDCardInfoResponse;
import com.qualedex.application.http.model.LicenseInfoResponse;
import com.qualedex.application.model.ActiveSeller;
import com.qualedex.application.model.AdvChannelInfo;
import com.qualedex.application.model.Advertisement;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.OnlineInfo;
import com.qualedex.application.model.SplashAdv;
import com.qualedex.application.model.Upgrade;
import com.qualedex.application.model.UtilsScanner;
import com.qualedex.component.utils.JSONUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用
 */
public interface CommonTask {

    /**
     * 更新
     */
    class UpdateTask extends BaseTask<Upgrade> {

        public UpdateTask() {
            // The android parameter is the string "0", not a number, on every update check.
            mRequestParams.put("android", "0");
        }

        @Override
        public Upgrade parseResponse(String response) {
            // The whole response body maps onto Upgrade; no wrapper field is unpacked here.
            return JSONUtils.parseObject(response, Upgrade.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Upgrade/check";
        }
    }

    /**
     * 二维码扫描
     */
    class UtilsScannerTask extends BaseTask<UtilsScanner> {
        public UtilsScannerTask(String data) {
            // The scanned payload is passed through unchanged under the data key.
            mRequestParams.put("data", data);
        }

        @Override
        public UtilsScanner parseResponse(String response) {
            return JSONUtils.parseObject(response, UtilsScanner.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Utils/Scanner";
        }
    }

    /**
     * 摄影首页广告
     */
    class AdvertisementTask extends BaseTask<List<Advertisement>> {

        /**
         * Named values for the constructor's type argument; the constructor accepts any int, so
         * these two are only the labelled choices.
         */
        public static final int HOMEPAGE = 1;
        public static final int PHOTOGRAPHY = 2;

        public AdvertisementTask(int type) {
            // Stored as an int, not converted to a string.
            mRequestParams.put("type", type);
        }

        @Override
        public List<Advertisement> parseResponse(String response) {
            // Only the items field is read; other fields of the response are ignored.
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optString gives an empty string when items is absent instead of throwing.
                String items = jsonObject.optString("items");
                return JSONUtils.parseArray(items, Advertisement.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Unlike the Group-returning tasks, a body that is not a JSON object ends here with
            // null, so callers must check for null.
            return null;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Advert/Carousel";
        }
    }

    /**
     * 活跃商家
     */
    class ActiveSellerTask extends BaseTask<Group<ActiveSeller>> {
        /**
         * Page size is fixed at 20; only the page number varies.
         */
        public ActiveSellerTask(int page) {
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        @Override
        public Group<ActiveSeller> parseResponse(String response) {
            // The group is created before parsing, so a malformed body still yields a non-null,
            // empty Group rather than null.
            Group<ActiveSeller> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt yields 0 when total is missing or not numeric.
                group.setTotalSize(jsonObject.optInt("total"));
                String items = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(items, ActiveSeller.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/User/ActiveSeller";
        }
    }

    /**
     * 上传身份证照片
     */
    class UploadAuthInfo extends BaseTask<String> {

        /**
         * Each picture value is sent under its own snake_case key exactly as passed in.
         */
        public UploadAuthInfo(String card_face, String card_back, String card_hold) {
            mRequestParams.put("card_face", card_face);
            mRequestParams.put("card_back", card_back);
            mRequestParams.put("card_hold", card_hold);
        }

        /**
         * There is no parseResponse override, so the String result comes from BaseTask's parsing.
         */
        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/User/SellerCertifyInfo";
        }
    }

    /**
     * 上传商家证件信息
     */
    class UploadMerchantAuthInfo extends BaseTask<String> {

        /**
         * Thirteen arguments map one-to-one onto request keys, but several keys differ from the
         * parameter names: IDPics goes out as IDpics, disContact as contact, disIDCardNumber as
         * idcard_number, busiPics as businesspics and expiredAt as expired_at. Most arguments are
         * Strings, so callers must keep to the declared order.
         */
        public UploadMerchantAuthInfo(String IDPics, String idBadgePic, String idHandlePic, String disContact, String disIDCardNumber, String busiPics, int type,
                                      String title, String address, String name, String code, String expiredAt, String idExpiredAt) {
            mRequestParams.put("IDpics", IDPics);
            mRequestParams.put("idBadgePic", idBadgePic);
            mRequestParams.put("idHandlePic", idHandlePic);
            mRequestParams.put("idExpiredAt", idExpiredAt);
            mRequestParams.put("contact", disContact);
            mRequestParams.put("idcard_number", disIDCardNumber);
            mRequestParams.put("businesspics", busiPics);
            mRequestParams.put("name", name);
            mRequestParams.put("title", title);
            mRequestParams.put("address", address);
            mRequestParams.put("code", code);
            // type is the only int value in this request.
            mRequestParams.put("type", type);
            mRequestParams.put("expired_at", expiredAt);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/User/SupplierCertifyInfo";
        }
    }

    /**
     * 更新商家证件信息
     */
    class UpdateAuthInfo extends BaseTask<String> {

        /**
         * All six Strings are sent under snake_case keys, for example cardNumber as card_number
         * and avatarExpiredAt as avatar_expired_at.
         */
        public UpdateAuthInfo(String contact, String cardNumber, String avatarExpiredAt, String avatar, String avatarBadge, String avatarHandle) {
            mRequestParams.put("contact", contact);
            mRequestParams.put("card_number", cardNumber);
            mRequestParams.put("avatar_expired_at", avatarExpiredAt);
            mRequestParams.put("avatar", avatar);
            mRequestParams.put("avatar_badge", avatarBadge);
            mRequestParams.put("avatar_handle", avatarHandle);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/supplier/update_certification_info";
        }
    }

    /**
     * 识别营业执照
     */
    class GetLicenseInfoTask extends BaseTask<LicenseInfoResponse> {
        /**
         * Sends an image url; with no parseResponse here, BaseTask produces the
         * LicenseInfoResponse.
         */
        public GetLicenseInfoTask(String url) {
            mRequestParams.put("url", url);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/User/OcrBusinessLicense";
        }
    }

    /**
     * 识别身份证
     */
    class GetIDCardInfoTask extends BaseTask<IDCardInfoResponse> {
        /**
         * side is sent unchanged alongside the image url, and the IDCardInfoResponse comes from
         * BaseTask's parsing.
         */
        public GetIDCardInfoTask(String url, String side) {
            mRequestParams.put("url", url);
            mRequestParams.put("side", side);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/User/OcrIdCard";
        }
    }

    /**
     * 在线信息
     */
    class GetOnlineInfoTask extends BaseTask<OnlineInfo> {
        /**
         * No request parameters are set; the full body maps onto OnlineInfo.
         */
        @Override
        public OnlineInfo parseResponse(String response) {
            return JSONUtils.parseObject(response, OnlineInfo.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Supplier/check_certified";
        }
    }

    /**
     * 广告配置
     */
    class GetAdvConfigTask extends BaseTask<String> {
        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/upgrade/open_screen_advert";
        }

        /**
         * Returns the raw body untouched, leaving the caller to read the configuration.
         */
        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

    /**
     * 个推提交cid
     */
    class GtPushUploadClientIDTask extends BaseTask<String> {

        /**
         * The client id is sent under client_id.
         */
        public GtPushUploadClientIDTask(String clientId) {
            mRequestParams.put("client_id", clientId);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Express/AgentDetail";
        }
    }

    /**
     * 图片验证码
     */
    class UtilsCaptchaTask extends BaseTask<String> {

        /**
         * count is stored as a long value, not converted to a string.
         */
        public UtilsCaptchaTask(long count) {
            mRequestParams.put("count", count);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Utils/captcha";
        }

        /**
         * The raw body is returned as is.
         */
        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

    /**
     * 意见反馈
     */
    class FeedbackTask extends BaseTask<String> {

        /**
         * content and mobile are sent unchanged.
         */
        public FeedbackTask(String content, String mobile) {
            mRequestParams.put("content", content);
            mRequestParams.put("mobile", mobile);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/User/suggestion";
        }

        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

    /**
     * 广告明细
     */
    class GetAdvListTask extends BaseTask<AdvInfoResponse> {
        /**
         * The whole channel list is serialized by JSONUtils.toJSONString into one string and sent
         * as the single channel_info parameter, not as separate fields.
         */
        public GetAdvListTask(List<AdvChannelInfo> channelInfos) {
            mRequestParams.put("channel_info", JSONUtils.toJSONString(channelInfos));
        }

        @Override
        public AdvInfoResponse parseResponse(String response) {
            // The body maps directly onto AdvInfoResponse with no items unwrapping.
            return JSONUtils.parseObject(response, AdvInfoResponse.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Advert/get_advert_list";
        }
    }

    /**
     * 开屏广告
     */
    class GetAdvSplashTask extends BaseTask<SplashAdv> {
        @Override
        public SplashAdv parseResponse(String response) {
            return JSONUtils.parseObject(response, SplashAdv.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Advert/get_appkp_advert";
        }
    }

    /**
     * 广告点击
     */
    class AdvertisementClickTask extends BaseTask<String> {

        /**
         * The advert item id is sent under advert_item_id, and the result is left to BaseTask's
         * parsing.
         */
        public AdvertisementClickTask(String advertItemId) {
            mRequestParams.put("advert_item_id", advertItemId);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Advert/AdvertClick";
        }
    }

    /**
     * 接收消息
     */
    class PushMessageSetting extends BaseTask<String> {

        /**
         * is_message_push is sent as an int, not a string.
         */
        public PushMessageSetting(int is_message_push) {
            mRequestParams.put("is_message_push", is_message_push);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/User/set_message_push";
        }
    }

    /**
     * 商家信息禁止修改说明
     */
    class SupplierInfoModifyBlock extends BaseTask<List<KeyValue>> {

        /**
         * Empty constructor, so the request carries no parameters.
         */
        public SupplierInfoModifyBlock() {

        }

        @Override
        public List<KeyValue> parseResponse(String response) {
            // Unlike the list tasks above, the whole body is parsed as an array of KeyValue, with
            // no items wrapper.
            return JSONUtils.parseArray(response, KeyValue.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/supplier/info_modify_block";
        }
    }
}

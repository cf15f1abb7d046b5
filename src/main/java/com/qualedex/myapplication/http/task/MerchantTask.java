/*
 * Each nested task fills the inherited mRequestParams map in its constructor and returns a fixed
 * HttpClientApi address from onCreateUrl, and parseResponse turns the raw response text into model
 * objects. The paged lists read a JSON object whose "total" becomes the group's total size and
 * whose "items" text goes through JSONUtils.parseArray. The notice task reads "latestNotice" and
 * "notices" instead. The detail task maps the whole body to one Merchant, and the follow task
 * passes the text through unchanged.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.component.utils.JSONUtils;
import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.model.Notice;
import com.qualedex.myapplication.model.NoticeGroup;

import org.json.JSONException;
import org.json.JSONObject;

public interface MerchantTask {

    /**
     * 工厂列表
     */
    class MerchantListTask extends BaseTask<Group<Merchant>> {
        /**
         * Only page, where and sort vary per call while pageSize stays 20, so a total of 45
         * spreads over three pages of at most 20.
         */
        public MerchantListTask(int page, String where, String sort) {
            mRequestParams.put("sort", sort);
            mRequestParams.put("where", where);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_MERCHANT_LIST;
        }

        /**
         * optInt gives 0 when "total" is missing, so a reply without it reports a total size of 0
         * rather than failing.
         */
        @Override
        public Group<Merchant> parseResponse(String response) {
            Group<Merchant> group = new Group<>();
            try {
                JSONObject object = new JSONObject(response);
                group.setTotalSize(object.optInt("total"));
                group.setList(JSONUtils.parseArray(object.optString("items"), Merchant.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }
    }

    /**
     * 工厂详情
     */
    class MerchantDetailTask extends BaseTask<Merchant> {
        public MerchantDetailTask(String id) {
            mRequestParams.put("uid", id);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_MERCHANT_DETAIL;
        }

        @Override
        public Merchant parseResponse(String response) {
            // The whole body is mapped to one Merchant, not read from a wrapper field as the list
            // tasks do.
            return JSONUtils.parseObject(response, Merchant.class);
        }
    }

    /**
     * 工厂公告
     */
    class MerchantNoticeTask extends BaseTask<NoticeGroup<Notice>> {
        public MerchantNoticeTask(String uid) {
            mRequestParams.put("uid", uid);
            // pageSize is 1 here, not the 20 used by the lists, and the reply is split into a
            // single latestNotice object plus a notices array.
            mRequestParams.put("pageSize", 1);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_MERCHANT_Notice;
        }

        @Override
        public NoticeGroup<Notice> parseResponse(String response) {
            NoticeGroup<Notice> group = new NoticeGroup<>();
            try {
                JSONObject object = new JSONObject(response);
                // latestNotice is an object field and notices an array field, so they go through
                // parseObject and parseArray respectively.
                group.setLatestNotice(JSONUtils.parseObject(object.optString("latestNotice"), Notice.class));
                group.setList(JSONUtils.parseArray(object.optString("notices"), Notice.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }
    }

    /**
     * 工厂关注
     */
    class MerchantFollowTask extends BaseTask<String> {
        /**
         * state is sent as a number alongside the uid, and the response text is returned
         * unchanged, leaving its meaning to the caller.
         */
        public MerchantFollowTask(String uid, int state) {
            mRequestParams.put("uid", uid);
            mRequestParams.put("state", state);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_MERCHANT_Follow;
        }

        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

    /**
     * 关注的工厂列表
     */
    class FollowMerchantListTask extends BaseTask<Group<Merchant>> {
        /**
         * Same parameters, page size and parsing as MerchantListTask; only the endpoint differs.
         */
        public FollowMerchantListTask(int page, String where, String sort) {
            mRequestParams.put("sort", sort);
            mRequestParams.put("where", where);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_Follow_MERCHANT_List;
        }

        @Override
        public Group<Merchant> parseResponse(String response) {
            Group<Merchant> group = new Group<>();
            try {
                JSONObject object = new JSONObject(response);
                group.setTotalSize(object.optInt("total"));
                group.setList(JSONUtils.parseArray(object.optString("items"), Merchant.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }
    }
}

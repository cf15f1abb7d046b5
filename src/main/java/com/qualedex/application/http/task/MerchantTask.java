/*
 * Merchant requests: the followed list, follow state, notices, detail and the general merchant
 * list. Constructors write uid, paging, filter and sort values into mRequestParams. The paged list
 * tasks read total and items into a Group of Merchant. The notice task splits the body into a
 * latest notice and a notice list, the detail task maps the whole body, and the follow task
 * returns the raw body.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.Notice;
import com.qualedex.application.model.NoticeGroup;
import com.qualedex.component.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家
 */
public interface MerchantTask {

    /**
     * 关注列表
     */
    class FollowMerchantListTask extends BaseTask<Group<Merchant>> {
        public FollowMerchantListTask(int page,String where,String sort) {
            mRequestParams.put("sort", sort);
            mRequestParams.put("where", where);
            mRequestParams.put("page", page);
            // Fixed page size of 20.
            mRequestParams.put("pageSize", 20);
        }

        @Override
        public Group<Merchant> parseResponse(String response) {
            // Made before parsing, so a failed parse returns an empty Group, not null.
            Group<Merchant> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                group.setTotalSize(jsonObject.optInt("total"));
                String items = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(items, Merchant.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/User/FollowSupplierList";
        }
    }

    /**
     * 关注
     */
    class MerchantFollowTask extends BaseTask<String> {
        public MerchantFollowTask(String uid, int followState) {
            // followState is sent under the key state as an int.
            mRequestParams.put("uid",uid);
            mRequestParams.put("state",followState);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Supplier/Follow";
        }

        @Override
        public String parseResponse(String response) {
            // The raw body is returned for the caller to inspect.
            return response;
        }
    }

    /**
     * 公告
     */
    class MerchantNoticeTask extends BaseTask<NoticeGroup<Notice>> {
        public MerchantNoticeTask(String uid) {
            mRequestParams.put("uid", uid);
            // pageSize is fixed at 100 and no page number is sent, so only one batch is requested.
            mRequestParams.put("pageSize", 100);
        }

        @Override
        public NoticeGroup<Notice> parseResponse(String response) {
            // Built first, so a malformed body still yields a NoticeGroup rather than null.
            NoticeGroup<Notice> group = new NoticeGroup<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // latestNotice is a nested object read out as text and parsed separately; when it
                // is absent, optString passes an empty string to parseObject.
                Notice notice = JSONUtils.parseObject(jsonObject.optString("latestNotice"), Notice.class);
                group.setLatestNotice(notice);
                String notices = jsonObject.optString("notices");
                // The list sits under notices, a different field name from the items used by the
                // other lists.
                group.setList(JSONUtils.parseArray(notices, Notice.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Supplier/Notice";
        }
    }

    /**
     * 商家详情
     */
    class MerchantDetailTask extends BaseTask<Merchant> {
        public MerchantDetailTask(String uid) {
            mRequestParams.put("uid", uid);
        }

        @Override
        public Merchant parseResponse(String response) {
            // The whole body maps onto a single Merchant.
            return JSONUtils.parseObject(response, Merchant.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Supplier/SupplierDetail";
        }
    }

    /**
     * 商家列表
     */
    class MerchantListTask extends BaseTask<Group<Merchant>> {

        /**
         * Same paging shape as FollowMerchantListTask: sort, where, page and a page size of 20.
         */
        public MerchantListTask(int page, String where, String sort) {
            mRequestParams.put("sort", sort);
            mRequestParams.put("where", where);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        /**
         * Parsed like the followed list: total via optInt, entries from items, and an empty Group
         * on failure.
         */
        @Override
        public Group<Merchant> parseResponse(String response) {
            Group<Merchant> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                group.setTotalSize(jsonObject.optInt("total"));
                String items = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(items, Merchant.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/supplier/SupplierList";
        }
    }

}

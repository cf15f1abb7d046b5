/*
 * Groups the photography requests as nested BaseTask subclasses, each pairing a fixed endpoint
 * from onCreateUrl with a parseResponse that turns the response text into model objects.
 * Constructors that take arguments copy them into the inherited mRequestParams under the keys the
 * endpoint expects. The list-style tasks read a JSON object, take "total" as the group size and
 * hand the "items" value to JSONUtils.parseArray. The detail tasks pass the whole text to
 * JSONUtils.parseObject. The notice task instead splits one response into a single latest notice
 * plus a list.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Notice;
import com.qualedex.application.model.NoticeGroup;
import com.qualedex.application.model.Photography;
import com.qualedex.application.model.PhotographyService;
import com.qualedex.component.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摄影
 */
public interface PhotographyTask {

    /**
     * Paged photography listing with the page size fixed at 20, so a total of 45 means 3 pages:
     * 20, 20 and 5.
     */
    class PhotographyListTask extends BaseTask<Group<Photography>> {

        public PhotographyListTask(int page, String where, String sort) {
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
            mRequestParams.put("where", where);
            mRequestParams.put("sort", sort);
        }

        @Override
        public Group<Photography> parseResponse(String result) {
            Group<Photography> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                group.setTotalSize(jsonObject.optInt("total"));
                String jsonArray = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(jsonArray, Photography.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Sheying/SheyingList";
        }
    }

    class PhotographyDetailTask extends BaseTask<Photography> {

        public PhotographyDetailTask(String uid) {
            mRequestParams.put("uid", uid);
        }

        @Override
        public Photography parseResponse(String result) {
            // The whole response text must be the Photography object itself, not wrapped in a
            // total/items object.
            return JSONUtils.parseObject(result, Photography.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Sheying/SheyingDetail";
        }
    }

    /**
     * With no constructor, the request carries no parameters of its own. The response has the same
     * total/items shape as the list tasks, but its items become KeyValue pairs.
     */
    class PhotographyMarketTask extends BaseTask<Group<KeyValue>> {

        @Override
        public Group<KeyValue> parseResponse(String result) {
            Group<KeyValue> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                group.setTotalSize(jsonObject.optInt("total"));
                String jsonArray = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(jsonArray, KeyValue.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Sheying/Market";
        }

    }

    class PhotographyNoticeTask extends BaseTask<NoticeGroup<Notice>> {

        /**
         * pageSize is fixed at 1 and no page is put here.
         */
        public PhotographyNoticeTask(String uid) {
            mRequestParams.put("uid", uid);
            mRequestParams.put("pageSize", 1);
        }

        @Override
        public NoticeGroup<Notice> parseResponse(String result) {
            NoticeGroup<Notice> group = new NoticeGroup<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String latestNotice = jsonObject.optString("latestNotice");
                group.setLatestNotice(JSONUtils.parseObject(latestNotice, Notice.class));
                String notice = jsonObject.optString("notices");
                group.setList(JSONUtils.parseArray(notice, Notice.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Sheying/Notice";
        }
    }

    class PhotographyServiceDetailTask extends BaseTask<PhotographyService> {

        /**
         * The service is looked up by "id", while the photography detail task keys on "uid".
         */
        public PhotographyServiceDetailTask(String id) {
            mRequestParams.put("id", id);
        }

        @Override
        public PhotographyService parseResponse(String result) {
            return JSONUtils.parseObject(result, PhotographyService.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Sheying/ProductDetail";
        }
    }

    class PhotographyServiceListTask extends BaseTask<Group<PhotographyService>> {

        /**
         * Lists the services belonging to one uid, 20 per page. Parsing mirrors the photography
         * list, but items become PhotographyService.
         */
        public PhotographyServiceListTask(int page, String uid) {
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
            mRequestParams.put("uid", uid);
        }

        @Override
        public Group<PhotographyService> parseResponse(String result) {
            Group<PhotographyService> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                group.setTotalSize(jsonObject.optInt("total"));
                String jsonArray = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(jsonArray, PhotographyService.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Sheying/ProductList";
        }

    }
}

/*
 * Each nested task fills mRequestParams in its constructor, points onCreateUrl at one
 * HttpClientApi endpoint and converts the body in parseResponse. List tasks read a JSON object
 * whose "total" sets the group size and whose "items" string goes through JSONUtils.parseArray.
 * The notice task splits "latestNotice" from "notices", and the detail tasks map the whole body to
 * one object. When a body isn't a JSON object, the JSONException is printed and the unfilled group
 * is returned instead of null.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.component.utils.JSONUtils;
import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.KeyValue;
import com.qualedex.myapplication.model.Notice;
import com.qualedex.myapplication.model.NoticeGroup;
import com.qualedex.myapplication.model.Photography;
import com.qualedex.myapplication.model.PhotographyService;

import org.json.JSONException;
import org.json.JSONObject;

public interface PhotographyTask {

    /**
     * 摄影详情相册列表
     */
    class PhotographyServiceListTask extends BaseTask<Group<PhotographyService>> {
        /**
         * uid and page vary per call while pageSize stays 20, so a total of 41 spreads over 3
         * pages.
         */
        public PhotographyServiceListTask(int page, String uid) {
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
            mRequestParams.put("uid", uid);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PHOTOGRAPHY_SERVICE_LIST;
        }

        @Override
        public Group<PhotographyService> parseResponse(String response) {
            // optInt turns a missing "total" into 0, so the group then reports a size of 0 even if
            // items were parsed.
            Group<PhotographyService> list = new Group<>();
            try {
                JSONObject object = new JSONObject(response);
                list.setTotalSize(object.optInt("total"));
                list.setList(JSONUtils.parseArray(object.optString("items"), PhotographyService.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }
    }

    /**
     * 摄影详情相册
     */
    class PhotographyServiceDetailTask extends BaseTask<PhotographyService> {
        /**
         * The album key is sent under "id" rather than "uid", and parseResponse maps the whole
         * body to one PhotographyService.
         */
        public PhotographyServiceDetailTask(String id) {
            mRequestParams.put("id", id);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PHOTOGRAPHY_SERVICE_DETAIL;
        }

        @Override
        public PhotographyService parseResponse(String response) {
            return JSONUtils.parseObject(response, PhotographyService.class);
        }
    }

    /**
     * 摄影详情公告
     */
    class PhotographyNoticeTask extends BaseTask<NoticeGroup<Notice>> {
        public PhotographyNoticeTask(String uid) {
            mRequestParams.put("uid", uid);
            // pageSize is 1 here, unlike the 20 of the list tasks, and latestNotice and notices
            // are parsed as one object and one array.
            mRequestParams.put("pageSize", 1);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PHOTOGRAPHY_Notice;
        }

        @Override
        public NoticeGroup<Notice> parseResponse(String response) {
            NoticeGroup<Notice> group = new NoticeGroup<>();
            try {
                JSONObject object = new JSONObject(response);
                group.setLatestNotice(JSONUtils.parseObject(object.optString("latestNotice"), Notice.class));
                group.setList(JSONUtils.parseArray(object.optString("notices"), Notice.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }
    }

    /**
     * 摄影公司市场分布图
     */
    class PhotographyMarketTask extends BaseTask<Group<KeyValue>> {

        /**
         * Sends no parameters; the reply still uses the total/items shape, with each item parsed
         * as a KeyValue.
         */
        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PHOTOGRAPHY_Market;
        }

        @Override
        public Group<KeyValue> parseResponse(String response) {
            Group<KeyValue> list = new Group<>();
            try {
                JSONObject object = new JSONObject(response);
                list.setTotalSize(object.optInt("total"));
                list.setList(JSONUtils.parseArray(object.optString("items"), KeyValue.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }
    }

    /**
     * 摄影详情
     */
    class PhotographyDetailTask extends BaseTask<Photography> {
        /**
         * Unlike the album detail, this task sends its key as "uid" and maps the body to
         * Photography.
         */
        public PhotographyDetailTask(String uid) {
            mRequestParams.put("uid", uid);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PHOTOGRAPHY_DETAIL;
        }

        @Override
        public Photography parseResponse(String response) {
            return JSONUtils.parseObject(response, Photography.class);
        }
    }

    /**
     * 摄影公司列表
     */
    class PhotographyListTask extends BaseTask<Group<Photography>> {
        /**
         * where and sort are sent verbatim next to the page number and a fixed pageSize of 20.
         */
        public PhotographyListTask(int page, String where, String sort) {
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
            mRequestParams.put("where", where);
            mRequestParams.put("sort", sort);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PHOTOGRAPHY_LIST;
        }

        @Override
        public Group<Photography> parseResponse(String response) {
            Group<Photography> list = new Group<>();
            try {
                JSONObject object = new JSONObject(response);
                list.setTotalSize(object.optInt("total"));
                list.setList(JSONUtils.parseArray(object.optString("items"), Photography.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }
    }

}

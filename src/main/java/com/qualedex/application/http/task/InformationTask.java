/*
 * News requests: a category list, a paged list filtered by a where string, and a detail lookup by
 * url. The two list tasks read total and the items array into a Group, and return an empty Group
 * if the body is not a JSON object. The detail task maps the whole body onto one Information.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Information;
import com.qualedex.application.model.InformationCategory;
import com.qualedex.component.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯
 */
public interface InformationTask {

    /**
     * 资讯分类
     */
    class InformationCategoryTask extends BaseTask<Group<InformationCategory>> {
        @Override
        public Group<InformationCategory> parseResponse(String response) {
            // Created up front, so callers get a non-null Group even when parsing fails; total
            // then stays at its default.
            Group<InformationCategory> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt gives 0 for a missing total.
                group.setTotalSize(jsonObject.optInt("total"));
                String items = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(items, InformationCategory.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Information/Category";
        }
    }

    /**
     * 资讯列表
     */
    class InformationListTask extends BaseTask<Group<Information>> {
        /**
         * Only the filter and page number vary; page size stays 20.
         */
        public InformationListTask(int page, String where) {
            mRequestParams.put("where", where);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        @Override
        public Group<Information> parseResponse(String response) {
            Group<Information> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                group.setTotalSize(jsonObject.optInt("total"));
                String items = jsonObject.optString("items");
                // Entries come from the items field; an absent field hands parseArray an empty
                // string.
                group.setList(JSONUtils.parseArray(items, Information.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Information/InformationList";
        }
    }

    /**
     * 资讯详情
     */
    class InformationDetailTask extends BaseTask<Information> {
        public InformationDetailTask(String url) {
            // The item's url is the lookup value sent to the server.
            mRequestParams.put("url", url);
        }

        @Override
        public Information parseResponse(String response) {
            // Unlike the lists, the body is not unwrapped: it must be the Information object
            // itself.
            return JSONUtils.parseObject(response, Information.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Information/InformationDetail";
        }
    }

}

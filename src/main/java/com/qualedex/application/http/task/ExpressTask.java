/*
 * Defines two express list requests that share one parse path: each reads total and the items
 * array from the response into a Group of Express. ExpressListTask sends no parameters, while
 * ExpressAgentListTask sends sort, filter and paging values.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.model.Express;
import com.qualedex.application.model.Group;
import com.qualedex.component.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抢快递
 */
public interface ExpressTask {

    /**
     * 抢快递列表
     */
    class ExpressListTask extends BaseTask<Group<Express>> {

        @Override
        public Group<Express> parseResponse(String response) {
            // Built before parsing, so a body that is not a JSON object still returns an empty
            // Group instead of null.
            Group<Express> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                group.setTotalSize(jsonObject.optInt("total"));
                String items = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(items, Express.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Express/ExpressList";
        }
    }

    /**
     * 快递合作商
     */
    class ExpressAgentListTask extends BaseTask<Group<Express>> {
        public ExpressAgentListTask(int page,String where,String sort) {
            mRequestParams.put("sort", sort);
            mRequestParams.put("where", where);
            // These paging keys start with a capital letter, Page and PageSize, while the other
            // list requests use page and pageSize; the server receives them exactly as written.
            mRequestParams.put("Page", page);
            mRequestParams.put("PageSize", 20);
        }

        @Override
        public Group<Express> parseResponse(String response) {
            // Parsed the same way as ExpressListTask: total defaults to 0 via optInt, and a parse
            // failure leaves the Group empty.
            Group<Express> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                group.setTotalSize(jsonObject.optInt("total"));
                String items = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(items, Express.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Express/AgentList";
        }
    }

}

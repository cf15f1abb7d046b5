/*
 * Defines the paged request for the daifa list. The constructor sets the filter, sort and paging
 * values. parseResponse fills a DaifaGroup with the total, the declaration and help texts, and the
 * items parsed as Daifa objects.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.model.Daifa;
import com.qualedex.application.model.DaifaGroup;
import com.qualedex.component.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代发货
 */
public interface DaifaTask {

    /**
     * 代发列表
     */
    class DaifaListTask extends BaseTask<DaifaGroup> {
        public DaifaListTask(int page, String where, String sort) {
            mRequestParams.put("where", where);
            mRequestParams.put("sort", sort);
            mRequestParams.put("page", page);
            // Page size is fixed at 20.
            mRequestParams.put("pageSize", 20);
        }

        @Override
        public DaifaGroup parseResponse(String response) {
            // Created before parsing, so a malformed body still returns a DaifaGroup with default
            // values rather than null.
            DaifaGroup group = new DaifaGroup();
            try {
                JSONObject jsonObject = new JSONObject(response);
                group.setTotalSize(jsonObject.optInt("total"));
                // optString hands these setters an empty string, not null, when declaration or
                // help is missing.
                group.setDeclaration(jsonObject.optString("declaration"));
                group.setHelp(jsonObject.optString("help"));
                String items = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(items, Daifa.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Daifa/DaifaList";
        }
    }
}

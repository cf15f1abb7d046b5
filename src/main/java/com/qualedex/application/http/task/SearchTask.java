/*
 * Wraps the search endpoints as BaseTask subclasses: hot keywords, suggestions, home icons, filter
 * menus and their props, and image search. Most bodies are bare JSON arrays or objects passed
 * straight to JSONUtils. Only ProductImg reads a total/items object into a Group.
 * SearchFilterMenuTask is the one task that picks its endpoint at run time, from a type stored at
 * construction.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.IcoItems;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.PropsKeyValue;
import com.qualedex.application.model.Suggest;
import com.qualedex.component.utils.JSONUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索相关接口
 */
public interface SearchTask {

    class SearchKeywordTask extends BaseTask<List<String>> {

        public SearchKeywordTask() {
        }

        @Override
        public List<String> parseResponse(String result) {
            return JSONUtils.parseArray(result, String.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Search/TopSearchQueries";
        }

    }

    class SearchSuggestTask extends BaseTask<List<Suggest>> {

        /**
         * Sends the typed text as "key". The body is a bare array of Suggest entries.
         */
        public SearchSuggestTask(String key) {
            mRequestParams.put("key", key);
        }

        @Override
        public List<Suggest> parseResponse(String result) {
            return JSONUtils.parseArray(result, Suggest.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Search/Suggest";
        }

    }

    class HomeIcoItems extends BaseTask<List<IcoItems>> {

        public HomeIcoItems() {
        }

        /**
         * Takes no parameters and parses the home icon entries from a bare array.
         */
        @Override
        public List<IcoItems> parseResponse(String result) {
            return JSONUtils.parseArray(result, IcoItems.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Search/IcoItems";
        }
    }

    class SearchFilterMenuTask extends BaseTask<FilterMenu> {

        public static final int TYPE_PRODUCT = 1;
        public static final int TYPE_SUPPLIER = 2;
        /**
         * Used only to pick the URL in onCreateUrl; it is never put into mRequestParams.
         */
        private int type;

        public SearchFilterMenuTask(int type) {
            this.type = type;
        }

        @Override
        public FilterMenu parseResponse(String result) {
            return JSONUtils.parseObject(result, FilterMenu.class);
        }

        @Override
        public String onCreateUrl() {
            // Only 1 selects the product menu. TYPE_SUPPLIER and any other value fall through to
            // the supplier menu, so type 0 also gets the supplier URL.
            if (TYPE_PRODUCT == type) {
                return "https://app.backend.example/android/Search/FilterMenu";
            } else {
                return "https://app.backend.example/android/Search/SupplierFilterMenu";
            }
        }

    }

    class SearchFilterMenuPropTask extends BaseTask<List<PropsKeyValue>> {

        public SearchFilterMenuPropTask(String cid) {
            // Props are fetched for one category, whose id is sent as "cid".
            mRequestParams.put("cid", cid);
        }

        @Override
        public List<PropsKeyValue> parseResponse(String result) {
            return JSONUtils.parseArray(result, PropsKeyValue.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Search/Prop";
        }

    }



    class ProductImg extends BaseTask<Group<Product>> {
        /**
         * These are string values for the sort argument, though the constructor accepts any
         * string.
         */
        public static final String DEFAULT = "default";
        public static final String priceASC = "priceASC";
        public static final String priceDESC = "priceDESC";
        public static final String popularityDESC = "popularityDESC";
        /**
         * Image search pages hold 10 results, not 20, so a total of 25 gives 3 pages.
         */
        public ProductImg(String img,String sort,int page) {
            mRequestParams.put("img", img);
            mRequestParams.put("sort", sort);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 10);
        }

        @Override
        public Group<Product> parseResponse(String result) {
            Group<Product> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                group.setTotalSize(jsonObject.optInt("total"));
                String jsonArray = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(jsonArray, Product.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Search/imgSearch";
        }

    }

}

/*
 * Each constructor fills mRequestParams, onCreateUrl picks the endpoint and parseResponse maps the
 * body through JSONUtils. The keyword, icon, property and suggestion tasks expect a bare JSON
 * array, and the filter-menu task expects a single object. The image search reads the total/items
 * wrapper into a Group of Product. SearchFilterMenuTask is the only task whose endpoint depends on
 * state, the type stored at construction.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.component.utils.JSONUtils;
import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;
import com.qualedex.myapplication.model.FilterMenu;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.IcoItems;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.model.PropsKeyValue;
import com.qualedex.myapplication.model.Suggest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface SearchTask {

    /**
     * 热词
     */
    class SearchKeywordTask extends BaseTask<List<String>> {

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SEARCH_KEYWORD;
        }

        @Override
        public List<String> parseResponse(String response) {
            // The body is a top-level array of strings, parsed without any wrapper or total.
            return JSONUtils.parseArray(response, String.class);
        }
    }

    /**
     * 图片搜索
     */
    class ProductImg extends BaseTask<Group<Product>> {

        /**
         * Named sort strings; the constructor forwards its sort argument verbatim, so any of these
         * or another string reaches the server.
         */
        public static final String DEFAULT = "default";
        public static final String priceASC = "priceASC";
        public static final String priceDESC = "priceDESC";
        public static final String popularityDESC = "popularityDESC";

        public ProductImg(String imgUrl, String sort, int page) {
            mRequestParams.put("img", imgUrl);
            mRequestParams.put("sort", sort);
            mRequestParams.put("page", page);
            // Image search pages hold 10 results, half the 20 used by the other lists, so a total
            // of 25 needs 3 pages.
            mRequestParams.put("pageSize", 10);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SEARCH_imgSearch;
        }

        @Override
        public Group<Product> parseResponse(String response) {
            Group<Product> list = new Group<>();
            try {
                // optInt turns a missing "total" into 0; a body that isn't a JSON object leaves
                // the group unfilled, and it is still returned.
                JSONObject object = new JSONObject(response);
                list.setTotalSize(object.optInt("total"));
                list.setList(JSONUtils.parseArray(object.optString("items"), Product.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }
    }

    /**
     * 首页图标
     */
    class HomeIcoItems extends BaseTask<List<IcoItems>> {

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SEARCH_IcoItems;
        }

        @Override
        public List<IcoItems> parseResponse(String response) {
            // Icon items arrive as a bare array and are parsed straight into a List.
            return JSONUtils.parseArray(response, IcoItems.class);
        }

    }

    /**
     * 筛选信息
     */
    class SearchFilterMenuTask extends BaseTask<FilterMenu> {
        public static final int TYPE_PRODUCT = 1;
        public static final int TYPE_SUPPLIER = 2;

        /**
         * Read only in onCreateUrl, so the endpoint is fixed by the value passed at construction.
         */
        private int type;

        public SearchFilterMenuTask(int type) {
            this.type = type;
        }

        @Override
        public String onCreateUrl() {
            // Only TYPE_PRODUCT selects the product filter menu; TYPE_SUPPLIER and any other value
            // fall through to the supplier endpoint.
            if (TYPE_PRODUCT == type) {
                return HttpClientApi.URL_SEARCH_FILTERMENU;
            } else {
                return HttpClientApi.URL_SEARCH_SupplierFilterMenu;
            }
        }

        @Override
        public FilterMenu parseResponse(String response) {
            return JSONUtils.parseObject(response, FilterMenu.class);
        }
    }

    /**
     * 可选属性
     */
    class SearchFilterMenuPropTask extends BaseTask<List<PropsKeyValue>> {

        /**
         * The category id is sent as "cid", and the reply is a bare array of PropsKeyValue.
         */
        public SearchFilterMenuPropTask(String cid) {
            mRequestParams.put("cid", cid);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SEARCH_Prop;
        }

        @Override
        public List<PropsKeyValue> parseResponse(String response) {
            return JSONUtils.parseArray(response, PropsKeyValue.class);
        }
    }


    /**
     * 关键字搜索建议
     */
    class SearchSuggestTask extends BaseTask<List<Suggest>> {

        public SearchSuggestTask(String key) {
            // The typed key is sent as "key", and the reply is a bare array of Suggest.
            mRequestParams.put("key", key);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SEARCH_SUGGEST;
        }

        @Override
        public List<Suggest> parseResponse(String response) {
            return JSONUtils.parseArray(response, Suggest.class);
        }
    }

}

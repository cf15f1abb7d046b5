/*
 * Collects the product requests as nested BaseTask subclasses: listing, detail, search, complaint,
 * follow, download log, followed-product list and adverts. Each maps constructor arguments into
 * mRequestParams, names one endpoint in onCreateUrl and converts the response text in
 * parseResponse. Paged results come back as a Group built from "total" and "items", and
 * FollowProductListTask also pulls a "categorys" menu. The complaint and follow tasks return the
 * raw text unchanged for the caller to interpret. ProductFollowTask is the one constructor that
 * reads application-wide state, the current user from K3UserManager.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.K3Application;
import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.http.model.ProductAdvertListResponse;
import com.qualedex.application.model.FollowProductGroup;
import com.qualedex.application.model.FollowProductMenu;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductAdvert;
import com.qualedex.application.model.ProductCategory;
import com.qualedex.application.model.ProductDownloadLog;
import com.qualedex.application.session.K3UserManager;
import com.qualedex.component.utils.JSONUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品相关接口
 */
public interface ProductTask {

    /**
     * Fetches product categories with no parameters. The response is a total/items object whose
     * items become ProductCategory entries.
     */
    class ProductCategoryTask extends BaseTask<Group<ProductCategory>> {

        @Override
        public Group<ProductCategory> parseResponse(String result) {
            Group<ProductCategory> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                group.setTotalSize(jsonObject.optInt("total"));
                String jsonArray = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(jsonArray, ProductCategory.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Product/Category";
        }

    }

    class ProductListTask extends BaseTask<Group<Product>> {
        /**
         * The six-argument constructor translates these constants into the string "type"
         * parameter. A value outside 1..4 matches no case, so no "type" is put.
         */
        public static final int DEFAULT = 1;// 商品首页
        public static final int NEW = 2;   // 新品推荐
        public static final int HOMEPAGE = 3;//首页热门商品推荐
        public static final int CATEGORY = 4;//商品类目页面

        /**
         * Here the caller chooses pageSize, and only page and pageSize are put.
         */
        public ProductListTask(int type, int page, int pageSize) {
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", pageSize);
        }

        /**
         * The shorter forms delegate down the chain, filling uid and then cat with null, so both
         * end in the six-argument constructor.
         */
        public ProductListTask(int type, int page, String where, String sort) {
            this(type, page, where, sort, null);
        }

        public ProductListTask(int type, int page, String where, String sort, String uid) {
            this(type, page, where, sort, uid, null);
        }

        public ProductListTask(int type, int page, String where, String sort, String uid, String cat) {
            // For example, type NEW (2) puts "new" and CATEGORY (4) puts "category". The switch
            // has no default branch.
            switch (type) {
                case DEFAULT:
                    mRequestParams.put("type", "default");
                    break;
                case NEW:
                    mRequestParams.put("type", "new");
                    break;
                case HOMEPAGE:
                    mRequestParams.put("type", "homePage");
                    break;
                case CATEGORY:
                    mRequestParams.put("type", "category");
                    break;
            }
            mRequestParams.put("uid", uid);
            mRequestParams.put("where", where);
            mRequestParams.put("sort", sort);
            mRequestParams.put("cat", cat);
            mRequestParams.put("page", page);
            // On this path pageSize is fixed at 20 whatever the caller wants.
            mRequestParams.put("pageSize", 20);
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
            return "https://app.backend.example/android/product/ProductList";
        }

    }


    class ProductDetailTask extends BaseTask<Product> {

        /**
         * Fetches one product by "id" and parses the full response text straight into a Product.
         */
        public ProductDetailTask(String id) {
            mRequestParams.put("id", id);
        }

        @Override
        public Product parseResponse(String result) {
            return JSONUtils.parseObject(result, Product.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/product/ProductDetail";
        }
    }

    class ProductSearchTask extends BaseTask<Group<Product>> {
        /**
         * Three argument shapes share one endpoint, and every form fixes pageSize at 20. This form
         * sends its third argument under "key". The second adds an integer "state", and the third
         * adds sort, category_id, prop and district filters.
         */
        public ProductSearchTask(int page, String uid, String store) {
            mRequestParams.put("uid", uid);
            mRequestParams.put("key", store);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        public ProductSearchTask(int page, String uid, String key, int state) {
            mRequestParams.put("uid", uid);
            mRequestParams.put("key", key);
            mRequestParams.put("state", state);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        public ProductSearchTask(int page, String uid, String key, String sort, String cid, String prop, String district) {
            mRequestParams.put("uid", uid);
            mRequestParams.put("key", key);
            mRequestParams.put("sort", sort);
            mRequestParams.put("category_id", cid);
            mRequestParams.put("prop", prop);
            mRequestParams.put("district", district);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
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
            return "https://app.backend.example/android/Search/ProductSearch";
        }


    }

    class ProductComplainTypeTask extends BaseTask<Group<String>> {

        /**
         * Sends no parameters. The items array is parsed as plain strings, one per complaint type.
         */
        public ProductComplainTypeTask() {
        }

        @Override
        public Group<String> parseResponse(String result) {
            Group<String> group = new Group<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                group.setTotalSize(jsonObject.optInt("total"));
                String jsonArray = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(jsonArray, String.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Product/ComplainType";
        }

    }

    class ProductComplainTask extends BaseTask<String> {

        /**
         * Submits a complaint with id, type and content. The raw response text is returned, so the
         * caller decides whether it succeeded.
         */
        public ProductComplainTask(String id, String type, String content) {
            mRequestParams.put("id", id);
            mRequestParams.put("type", type);
            mRequestParams.put("content", content);
        }

        @Override
        public String parseResponse(String result) {
            return result;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Product/Complain";
        }
    }

    class ProductFollowTask extends BaseTask<String> {

        /**
         * state and id go out as given. uid falls back to the string "0" when getUser() returns
         * null.
         */
        public ProductFollowTask(String id, int state) {
            mRequestParams.put("state", state);
            mRequestParams.put("id", id);
            K3UserManager userManager = K3Application.getInstance().getUserManager();
            mRequestParams.put("uid", userManager.getUser() != null ? userManager.getUser().getUser_id() : "0");
        }

        @Override
        public String parseResponse(String result) {
            return result;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Product/Follow";
        }
    }

    class ProductDownloadLogTask extends BaseTask<List<ProductDownloadLog>> {

        public ProductDownloadLogTask(String id) {
            mRequestParams.put("id", id);
        }

        /**
         * The response is a bare JSON array rather than a total/items object, so it is parsed
         * directly into a List and no total is available.
         */
        @Override
        public List<ProductDownloadLog> parseResponse(String result) {
            return JSONUtils.parseArray(result, ProductDownloadLog.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Product/DownloadLog";
        }

    }

    class FollowProductListTask extends BaseTask<FollowProductGroup<Product>> {

        /**
         * search_key is sent under "status", not "key", and pageSize is fixed at 20.
         */
        public FollowProductListTask(int page, String sort, String search_key, String price_range, String category_id) {
            mRequestParams.put("sort", sort);
            mRequestParams.put("status", search_key);
            mRequestParams.put("price_range", price_range);
            mRequestParams.put("category_id", category_id);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        @Override
        public FollowProductGroup<Product> parseResponse(String result) {
            FollowProductGroup<Product> group = new FollowProductGroup<>();
            try {
                JSONObject jsonObject = new JSONObject(result);
                group.setTotalSize(jsonObject.optInt("total"));

                String productsArray = jsonObject.optString("items");
                group.setList(JSONUtils.parseArray(productsArray, Product.class));

                String categorysArray = jsonObject.optString("categorys");
                group.setCategorys(JSONUtils.parseArray(categorysArray, FollowProductMenu.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return group;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/User/FollowProductList";
        }

    }

    class ProductBannerAdvertListTask extends BaseTask<List<ProductAdvert>> {

        public ProductBannerAdvertListTask() {
        }

        /**
         * Banner adverts take no parameters, and the body is a bare array of ProductAdvert.
         */
        @Override
        public List<ProductAdvert> parseResponse(String result) {
            return JSONUtils.parseArray(result, ProductAdvert.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Advert/get_banner_advert_list";
        }

    }

    class ProductAdvertListTask extends BaseTask<ProductAdvertListResponse> {

        public ProductAdvertListTask() {
        }

        @Override
        public ProductAdvertListResponse parseResponse(String result) {
            // The advert list body is mapped as a whole into ProductAdvertListResponse, so that
            // class's fields define which keys are read.
            return JSONUtils.parseObject(result, ProductAdvertListResponse.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/Advert/AdvertList";
        }

    }
}

/*
 * Each nested task fills mRequestParams in its constructor, returns one HttpClientApi address from
 * onCreateUrl and converts the body in parseResponse. Paged lists read "total" and "items" from a
 * JSON object into a Group, and the followed-product list also reads "categorys" into
 * FollowProductMenu entries. The detail, advert and download-log tasks map the whole body with
 * JSONUtils. The follow task reads the signed-in user from the application's K3UserManager at
 * construction time, so the user id reflects whoever is signed in at that moment.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.component.utils.JSONUtils;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;
import com.qualedex.myapplication.http.model.ProductAdvertListResponse;
import com.qualedex.myapplication.model.FollowProductGroup;
import com.qualedex.myapplication.model.FollowProductMenu;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.model.ProductCategory;
import com.qualedex.myapplication.model.ProductDownloadLog;
import com.qualedex.myapplication.session.K3UserManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface ProductTask {

    /**
     * 商品关注
     */
    class ProductFollowTask extends BaseTask<String> {
        /**
         * The caller's uid argument is sent as "id", while the "uid" key is filled from the
         * signed-in user a few lines below.
         */
        public ProductFollowTask(String uid, int state) {
            mRequestParams.put("state", state);
            mRequestParams.put("id", uid);
            K3UserManager userManager = K3Application.getInstance().getUserManager();
            // When getUser() returns null the string "0" is sent as uid instead of a real user id.
            String userId = userManager.getUser() != null ? userManager.getUser().getUser_id() : "0";
            mRequestParams.put("uid", userId);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_Follow;
        }

        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

    /**
     * 商品详情
     */
    class ProductDetailTask extends BaseTask<Product> {
        /**
         * The constructor argument is sent as "id", and the whole body maps to one Product.
         */
        public ProductDetailTask(String uid) {
            mRequestParams.put("id", uid);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_DETAIL;
        }

        @Override
        public Product parseResponse(String response) {
            return JSONUtils.parseObject(response, Product.class);
        }
    }

    /**
     * 商品分类列表
     */
    class ProductCategoryTask extends BaseTask<Group<ProductCategory>> {

        /**
         * No parameters are sent; the category list comes back in the total/items wrapper and is
         * parsed into ProductCategory entries.
         */
        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_Category;
        }

        @Override
        public Group<ProductCategory> parseResponse(String response) {
            Group<ProductCategory> list = new Group<>();
            try {
                JSONObject object = new JSONObject(response);
                list.setTotalSize(object.optInt("total"));
                list.setList(JSONUtils.parseArray(object.optString("items"), ProductCategory.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }
    }

    /**
     * 商品列表
     */
    class ProductListTask extends BaseTask<Group<Product>> {
        /**
         * Request kinds for the "type" parameter; the six-argument constructor turns each into the
         * string the server receives.
         */
        public final static int DEFAULT = 1;
        public final static int NEW = 2;
        public final static int HOMEPAGE = 3;
        public final static int CATEGORY = 4;

        /**
         * Delegates with uid null, which in turn passes cat null, so this form ends in the
         * six-argument constructor with its fixed pageSize of 20.
         */
        public ProductListTask(int type, int page, String where, String sort) {
            this(type, page, where, sort, null);
        }

        /**
         * Unlike the other constructors this one sends only page and the caller's pageSize; type
         * is accepted but no "type", where, sort, uid or cat entry is added.
         */
        public ProductListTask(int type, int page, int pageSize) {
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", pageSize);
        }

        public ProductListTask(int type, int page, String where, String sort, String uid) {
            this(type, page, where, sort, uid, null);
        }

        public ProductListTask(int type, int page, String where, String sort, String uid,
                               String cat) {
            // Maps the int constant to its wire string, e.g. HOMEPAGE (3) becomes "homePage"; any
            // value outside 1 to 4 adds no "type" entry at all.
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
                default:
                    break;
            }
            // uid and cat may be null here when reached through the shorter constructors.
            mRequestParams.put("uid", uid);
            mRequestParams.put("where", where);
            mRequestParams.put("sort", sort);
            mRequestParams.put("cat", cat);
            mRequestParams.put("page", page);
            // pageSize is 20 whatever the type, so a total of 45 spans 3 pages.
            mRequestParams.put("pageSize", 20);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_LIST;
        }

        @Override
        public Group<Product> parseResponse(String response) {
            // Only the JSONObject constructor throws JSONException; on a body that isn't a JSON
            // object the unfilled group is returned, and a missing total reads as 0 through
            // optInt.
            Group<Product> list = new Group<>();
            try {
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
     * 商品搜索列表
     */
    class ProductSearchTask extends BaseTask<Group<Product>> {

        /**
         * All three overloads send uid, key, page and a fixed pageSize of 20; the others add a
         * state filter, or sort, category_id, prop and district.
         */
        public ProductSearchTask(int page, String uid, String key) {
            mRequestParams.put("uid", uid);
            mRequestParams.put("key", key);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        /**
         * state is sent as a string, and keys from the other overloads are simply not put for this
         * request.
         */
        public ProductSearchTask(int page, String uid, String key, String state) {
            mRequestParams.put("uid", uid);
            mRequestParams.put("key", key);
            mRequestParams.put("state", state);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        /**
         * Every filter argument is put as given, without defaults, alongside the paging values.
         */
        public ProductSearchTask(int page, String uid, String key, String sort, String category_id,
                                 String prop, String district) {
            mRequestParams.put("uid", uid);
            mRequestParams.put("key", key);
            mRequestParams.put("sort", sort);
            mRequestParams.put("category_id", category_id);
            mRequestParams.put("prop", prop);
            mRequestParams.put("district", district);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_SEARCH_Product;
        }

        @Override
        public Group<Product> parseResponse(String response) {
            Group<Product> list = new Group<>();
            try {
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
     * 首页广告
     */
    class ProductAdvertListTask extends BaseTask<ProductAdvertListResponse> {

        /**
         * Sends no parameters and maps the whole body to ProductAdvertListResponse.
         */
        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_Advert_AdvertList;
        }

        @Override
        public ProductAdvertListResponse parseResponse(String response) {
            return JSONUtils.parseObject(response, ProductAdvertListResponse.class);
        }
    }

    /**
     * 关注商品列表
     */
    class FollowProductListTask extends BaseTask<FollowProductGroup<Product>> {

        /**
         * priceRange and categoryId go out under the snake_case keys price_range and category_id,
         * with pageSize fixed at 20.
         */
        public FollowProductListTask(int page, String sort, String status, String priceRange, String categoryId) {
            mRequestParams.put("sort", sort);
            mRequestParams.put("status", status);
            mRequestParams.put("price_range", priceRange);
            mRequestParams.put("category_id", categoryId);
            mRequestParams.put("page", page);
            mRequestParams.put("pageSize", 20);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_Follow_Product_List;
        }

        /**
         * Besides total and items, the "categorys" array is parsed into FollowProductMenu entries,
         * so one response fills both the product list and its categories.
         */
        @Override
        public FollowProductGroup<Product> parseResponse(String response) {
            FollowProductGroup<Product> list = new FollowProductGroup<>();
            try {
                JSONObject object = new JSONObject(response);
                list.setTotalSize(object.optInt("total"));
                list.setList(JSONUtils.parseArray(object.optString("items"), Product.class));
                list.setCategorys(JSONUtils.parseArray(object.optString("categorys"),
                        FollowProductMenu.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }
    }

    /**
     * 下载记录
     */
    class ProductDownloadLogTask extends BaseTask<List<ProductDownloadLog>> {

        /**
         * The argument is sent as "id"; the body is a bare JSON array parsed directly into a List,
         * with no total.
         */
        public ProductDownloadLogTask(String uid) {
            mRequestParams.put("id", uid);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_Product_DownloadLog;
        }

        @Override
        public List<ProductDownloadLog> parseResponse(String response) {
            return JSONUtils.parseArray(response, ProductDownloadLog.class);
        }
    }

    /**
     * 举报类型列表
     */
    class ProductComplainTypeTask extends BaseTask<Group<String>> {

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_ComplainType;
        }

        /**
         * Items are parsed with String.class, so each entry is kept as its plain text.
         */
        @Override
        public Group<String> parseResponse(String response) {
            Group<String> list = new Group<>();
            try {
                JSONObject object = new JSONObject(response);
                list.setTotalSize(object.optInt("total"));
                list.setList(JSONUtils.parseArray(object.optString("items"), String.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }
    }

    /**
     * 举报提交
     */
    class ProductComplainTask extends BaseTask<String> {

        /**
         * The uid argument is sent as "id" together with the chosen type and free-text content,
         * and the response text is returned unchanged.
         */
        public ProductComplainTask(String uid, String type, String content) {
            mRequestParams.put("id", uid);
            mRequestParams.put("type", type);
            mRequestParams.put("content", content);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_PRODUCT_Complain;
        }

        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

}

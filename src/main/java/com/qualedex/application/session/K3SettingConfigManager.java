/*
 * Keeps the session's settings (last chosen address, product and merchant filter menus, product
 * categories and search keywords) in memory, with each one stored as JSON in SharedPreferences.
 * Each getter loads lazily: while its field is null it reads the stored JSON, falls back to the
 * asset file named by the same key when that string is empty, then parses and caches the result.
 * Each setter updates the field and writes JSON under the same key, so later getters skip storage.
 * The only instance comes from init.
 */
package com.qualedex.application.session;

import android.content.Context;
import android.text.TextUtils;

import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.application.model.Address;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.ProductCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户配置信息
 */
public class K3SettingConfigManager {
    /**
     * Created once by init; later init calls return it and ignore their Context.
     */
    private static K3SettingConfigManager mInstance;

    private static final String TAG = K3SettingConfigManager.class.getSimpleName();

    //选择地址信息
    private static final String KEY_LAST_ADDRESS = "location_address";
    //筛选菜单
    private static final String KEY_SETTING_FILTER_MENU = "filter_menu_product";
    //筛选菜单(商家)
    private static final String KEY_SETTING_FILTER_MENU_MERCHANT = "filter_menu_merchant";
    //商品分类
    private static final String KEY_SETTING_FILTER_MENU_CATEGORY = "filter_menu_category";
    //搜索关键词
    private static final String KEY_SETTING_FILTER_MENU_KEYWORD = "filter_menu_keyword";

    /**
     * Used only to read the asset defaults.
     */
    private Context mContext;
    private FilterMenu mProductFilterMenu;
    private FilterMenu mMerchantFilterMenu;
    private List<ProductCategory> mProductCategories;
    private List<String> mKeywordList;
    private Address mCurrentAddress;

    /**
     * The Context from the first call is the one kept for every later asset read.
     */
    public static K3SettingConfigManager init(Context context) {
        if (mInstance == null) {
            mInstance = new K3SettingConfigManager(context);
        }
        return mInstance;
    }

    private K3SettingConfigManager(Context context) {
        this.mContext = context;
    }

    public void setMerchantFilterMenu(FilterMenu menu) {
        this.mMerchantFilterMenu = menu;
        // Writing on every set keeps the value across restarts, while the cached field serves
        // reads in this run.
        SharedPreferencesUtils.putString(KEY_SETTING_FILTER_MENU_MERCHANT, JSONUtils.toJSONString(menu));
    }

    public FilterMenu getMerchantFilterMenu() {
        if (mMerchantFilterMenu == null) {
            String menuJson = SharedPreferencesUtils.getString(KEY_SETTING_FILTER_MENU_MERCHANT, "");
            if (TextUtils.isEmpty(menuJson)) {
                // The preference key doubles as the asset file name, so each setting has its own
                // default file.
                menuJson = FileUtils.readFileFromAssets(mContext, KEY_SETTING_FILTER_MENU_MERCHANT); //读取assets默认配置
            }
            mMerchantFilterMenu = JSONUtils.parseObject(menuJson, FilterMenu.class);
        }
        return mMerchantFilterMenu;
    }

    public void setProductFilterMenu(FilterMenu menu) {
        this.mProductFilterMenu = menu;
        SharedPreferencesUtils.putString(KEY_SETTING_FILTER_MENU, JSONUtils.toJSONString(menu));
    }

    public FilterMenu getProductFilterMenu() {
        if (mProductFilterMenu == null) {
            String menuJson = SharedPreferencesUtils.getString(KEY_SETTING_FILTER_MENU, "");
            if (TextUtils.isEmpty(menuJson)) {
                menuJson = FileUtils.readFileFromAssets(mContext, KEY_SETTING_FILTER_MENU); //读取assets默认配置
            }
            mProductFilterMenu = JSONUtils.parseObject(menuJson, FilterMenu.class);
        }
        return mProductFilterMenu;
    }

    /**
     * 商品分类菜单
     *
     * @param categories
     */
    public void setProductCategories(List<ProductCategory> categories) {
        // The list object is filled in place instead of replaced, so a list already returned by
        // getProductCategories shows the new content.
        if (mProductCategories == null) {
            mProductCategories = new ArrayList<>();
        }
        // Passing the cached list back in would otherwise clear it and then copy from itself,
        // leaving it empty.
        if (categories != mProductCategories) {
            mProductCategories.clear();
            mProductCategories.addAll(categories);
        }
        // The argument is serialized, not the cached list, though both hold the same items after
        // the copy above.
        SharedPreferencesUtils.putString(KEY_SETTING_FILTER_MENU_CATEGORY, JSONUtils.toJSONString(categories));
    }

    /**
     * 获取商品分类菜单
     *
     * @return
     */
    public List<ProductCategory> getProductCategories() {
        if (mProductCategories == null) {
            String categoriesJson = SharedPreferencesUtils.getString(KEY_SETTING_FILTER_MENU_CATEGORY, "");
            if (TextUtils.isEmpty(categoriesJson)) {
                categoriesJson = FileUtils.readFileFromAssets(mContext, KEY_SETTING_FILTER_MENU_CATEGORY); //读取assets默认配置
            }
            // The parsed list becomes the cached object, so a later setProductCategories clears
            // and refills this same list.
            mProductCategories = JSONUtils.parseArray(categoriesJson, ProductCategory.class);
        }
        return mProductCategories;
    }

    /**
     * 设置热词
     *
     * @param keywordList
     */
    public void setKeywordList(List<String> keywordList) {
        if (mKeywordList == null) {
            mKeywordList = new ArrayList<>();
        }
        // Same identity check as for categories: re-saving the returned list must not clear it.
        if (keywordList != mKeywordList) {
            mKeywordList.clear();
            mKeywordList.addAll(keywordList);
        }
        SharedPreferencesUtils.putString(KEY_SETTING_FILTER_MENU_KEYWORD, JSONUtils.toJSONString(keywordList));
    }

    /**
     * 获取热词
     *
     * @return
     */
    public List<String> getKeywordList() {
        if (mKeywordList == null) {
            String keywordJson = SharedPreferencesUtils.getString(KEY_SETTING_FILTER_MENU_KEYWORD, "");
            if (TextUtils.isEmpty(keywordJson)) {
                keywordJson = FileUtils.readFileFromAssets(mContext, KEY_SETTING_FILTER_MENU_KEYWORD); //读取assets默认配置
            }
            mKeywordList = JSONUtils.parseArray(keywordJson, String.class);
        }
        return mKeywordList;
    }

    /**
     * The first save builds the cached Address from the argument; later saves call clone on the
     * existing object, so the field keeps one object.
     */
    public void saveLocationAddress(Address address) {
        if (mCurrentAddress == null) {
            mCurrentAddress = new Address(address);
        } else {
            mCurrentAddress.clone(address);
        }
        SharedPreferencesUtils.putString(KEY_LAST_ADDRESS, JSONUtils.toJSONString(address));
    }

    //获取上次选择地址
    public Address getLocationAddress() {
        Address cacheAddress;
        // An address whose address text is empty counts as unset, so the stored one is tried
        // instead.
        if (mCurrentAddress == null || TextUtils.isEmpty(mCurrentAddress.getAddress())) {
            cacheAddress = getCacheLocationAddress(); //获取缓存地址
            Logger.d(TAG, "返回缓存地址:" + cacheAddress);
        } else {
            Logger.d(TAG, "返回当前地址:" + mCurrentAddress.toString());
            // A new Address built from the cached one is returned, not the field itself.
            return new Address(mCurrentAddress);
        }

        //返回空地址
        if (cacheAddress == null) {
            cacheAddress = new Address();
            cacheAddress.setProvince("");
            cacheAddress.setCity("");
            cacheAddress.setAddress("");
            cacheAddress.setLatitude(0);
            cacheAddress.setLongitude(0);
        }
        return cacheAddress;
    }

    /**
     * 获取缓存地址
     *
     * @return
     */
    private Address getCacheLocationAddress() {
        // The parsed address is not put into mCurrentAddress, so each call while it is unset
        // parses storage again.
        String addressJson = SharedPreferencesUtils.getString(KEY_LAST_ADDRESS, "");
        if (!TextUtils.isEmpty(addressJson)) {
            return JSONUtils.parseObject(addressJson, Address.class);
        }
        return null;
    }
}

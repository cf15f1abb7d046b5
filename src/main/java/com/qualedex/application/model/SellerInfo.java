/*
 * Plain holder for the seller centre figures: follow counts, authorised shop count, qq_qun_num and
 * a list of ItemsBean rows, each reached through a getter and setter with no conversion.
 */
package com.qualedex.application.model;

import java.util.List;

/**
 * The seller's centre (User/SellerInfo).
 */
public class SellerInfo {

    /**
     * The counts are kept as strings, so they are shown as given and must be parsed by the caller
     * before any arithmetic.
     */
    private String following_supplier_num;
    private String following_product_num;
    private String oauth_shop_num;
    private String qq_qun_num;
    /**
     * Null until set; no empty list is put in its place.
     */
    private List<ItemsBean> items;

    public String getFollowing_supplier_num() {
        return following_supplier_num;
    }

    public void setFollowing_supplier_num(String following_supplier_num) {
        this.following_supplier_num = following_supplier_num;
    }

    public String getFollowing_product_num() {
        return following_product_num;
    }

    public void setFollowing_product_num(String following_product_num) {
        this.following_product_num = following_product_num;
    }

    public String getOauth_shop_num() {
        return oauth_shop_num;
    }

    public void setOauth_shop_num(String oauth_shop_num) {
        this.oauth_shop_num = oauth_shop_num;
    }

    public String getQq_qun_num() {
        return qq_qun_num;
    }

    public void setQq_qun_num(String qq_qun_num) {
        this.qq_qun_num = qq_qun_num;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
}

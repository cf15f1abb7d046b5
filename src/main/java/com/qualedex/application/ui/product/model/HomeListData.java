/*
 * One row of a home list, carrying one of three payloads chosen by type: a single product, a
 * banner advert list, or the two advert lists qz and rs. Each constructor fills only its own
 * payload and leaves the others null, so readers should switch on getType before reading any
 * field.
 */
package com.qualedex.application.ui.product.model;

import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductAdvert;

import java.util.List;

public class HomeListData {

    /**
     * Values for type. Nothing here checks that the type passed to a constructor matches the
     * payload that constructor sets.
     */
    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_ADV = 1;
    public static final int TYPE_BANNER = 2;

    private int type;
    private Product product;
    private List<ProductAdvert> qz;
    private List<ProductAdvert> rs;
    private List<ProductAdvert> banner;

    public HomeListData(int type, Product product) {
        this.type = type;
        this.product = product;
    }

    public HomeListData(int type, List<ProductAdvert> banner) {
        this.type = type;
        this.banner = banner;
    }

    /**
     * Advert row: qz and rs are stored exactly as passed and may each be null or empty.
     */
    public HomeListData(int type, List<ProductAdvert> qz, List<ProductAdvert> rs) {
        this.type = type;
        this.qz = qz;
        this.rs = rs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public List<ProductAdvert> getQz() {
        return qz;
    }

    public void setQz(List<ProductAdvert> qz) {
        this.qz = qz;
    }

    public List<ProductAdvert> getRs() {
        return rs;
    }

    public void setRs(List<ProductAdvert> rs) {
        this.rs = rs;
    }

    public List<ProductAdvert> getBanner() {
        return banner;
    }

    public void setBanner(List<ProductAdvert> banner) {
        this.banner = banner;
    }
}

/*
 * Holds the two advert lists of one response with plain getters and setters. A list the server
 * leaves out stays null, so callers check before iterating.
 */
package com.qualedex.application.http.model;

import com.qualedex.application.model.ProductAdvert;

import java.util.List;

/**
 * The adverts of Advert/AdvertList: qz (全站) and rs (热搜) lists.
 */
public class ProductAdvertListResponse {

    private List<ProductAdvert> qz;
    private List<ProductAdvert> rs;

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
}

/*
 * Holds one carousel slot as four strings: the picture link, a url, and a redirect type with its
 * value. Each has a getter and setter, and none is checked, so code that fills the slot must
 * handle an empty or null picture itself.
 */
package com.qualedex.application.model;

/**
 * 轮播广告 (Advert/Carousel). An empty picture marks the slot of a native ad.
 */
public class Advertisement {

    private String picture;
    private String url;
    private String redirect_type;
    private String redirect_value;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getRedirect_value() {
        return redirect_value;
    }

    public void setRedirect_value(String redirect_value) {
        this.redirect_value = redirect_value;
    }
}

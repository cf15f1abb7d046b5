/*
 * Holds one express company or agent as seven strings: id, name, picture link, address, hotline,
 * mobile and homepage, each with a plain getter and setter.
 */
package com.qualedex.application.model;

/**
 * 快递 company or one of its agents.
 */
public class Express {

    /**
     * The id is a string, so two entries should be matched with equals, not ==.
     */
    private String id;
    private String title;
    private String picture;
    private String address;
    /**
     * hotline and mobile are separate numbers, and either may be null when it was never set.
     */
    private String hotline;
    private String mobile;
    private String homepage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }
}

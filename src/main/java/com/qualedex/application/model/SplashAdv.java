/*
 * Plain holder for one splash advert: its picture, where a tap leads (redirect_type with
 * redirect_value) and how long it stays up, with no logic beyond getters and setters.
 */
package com.qualedex.application.model;

/**
 * 开屏广告 (Advert/get_appkp_advert). An empty picture means there is no advert; show_time is in
 * seconds.
 */
public class SplashAdv {

    private String id;
    private String picture;
    private String redirect_type;
    private String redirect_value;
    /**
     * An int that is 0 when never set; for example a value of 3 means a three-second display.
     */
    private int show_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }
}

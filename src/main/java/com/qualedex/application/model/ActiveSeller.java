/*
 * Holds one active seller as four strings: nickname, level, a count and a shop link. Each field
 * has a plain getter and setter.
 */
package com.qualedex.application.model;

/**
 * 活跃分销商: a seller shop active with the supplier (User/ActiveSeller).
 */
public class ActiveSeller {

    private String auth_user_nick;
    private String level;
    /**
     * num and level are text, so any numeric comparison or sort needs the caller to parse them
     * first.
     */
    private String num;
    private String taobao_shop_url;

    public String getAuth_user_nick() {
        return auth_user_nick;
    }

    public void setAuth_user_nick(String auth_user_nick) {
        this.auth_user_nick = auth_user_nick;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTaobao_shop_url() {
        return taobao_shop_url;
    }

    public void setTaobao_shop_url(String taobao_shop_url) {
        this.taobao_shop_url = taobao_shop_url;
    }
}

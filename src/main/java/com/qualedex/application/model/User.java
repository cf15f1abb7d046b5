/*
 * Holds the signed-in account's fields and two helpers that turn int flags into booleans. copy
 * overwrites every field of this instance with another user's values, so an existing instance can
 * be refreshed in place instead of being replaced.
 */
package com.qualedex.application.model;

/**
 * 登录用户. type: 0 seller (分销商), 1 supplier (供货商), 3 daifa, other photography.
 */
public class User {

    private String user_id;
    private String login_time;
    /**
     * It is 0 when never set, which by the role mapping reads as seller.
     */
    private int type;
    private String username;
    private String mobile;
    /**
     * is_mobile_verified and certified_state keep the raw ints; read them through isMobileVerified
     * and isCertifiedState for a yes or no.
     */
    private int is_mobile_verified;
    private int certified_state;
    private String avatar;
    private String title;
    private String phone;
    private String qq;
    private String sex;
    private String email;
    private String shop_url;
    private String address;
    /**
     * An int flag kept unchecked; it has no boolean helper, so callers compare the value
     * themselves.
     */
    private int is_message_push;

    /**
     * Assigns each of the sixteen fields one by one, so a field added to the class must be added
     * here too, or copy keeps the old value. Strings are shared by reference, which is harmless
     * because they are immutable. A null argument throws NullPointerException on the first read.
     */
    public void copy(User user) {
        user_id = user.user_id;
        login_time = user.login_time;
        type = user.type;
        username = user.username;
        mobile = user.mobile;
        is_mobile_verified = user.is_mobile_verified;
        certified_state = user.certified_state;
        avatar = user.avatar;
        title = user.title;
        phone = user.phone;
        qq = user.qq;
        sex = user.sex;
        email = user.email;
        shop_url = user.shop_url;
        address = user.address;
        is_message_push = user.is_message_push;
    }

    /**
     * True only for exactly 1; 0, 2 or any other value reads as not verified.
     */
    public boolean isMobileVerified() {
        return is_mobile_verified == 1;
    }

    /**
     * Same rule as isMobileVerified: certified_state 1 gives true, and 2, for example, gives
     * false.
     */
    public boolean isCertifiedState() {
        return certified_state == 1;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_mobile_verified() {
        return is_mobile_verified;
    }

    public void setIs_mobile_verified(int is_mobile_verified) {
        this.is_mobile_verified = is_mobile_verified;
    }

    public int getCertified_state() {
        return certified_state;
    }

    public void setCertified_state(int certified_state) {
        this.certified_state = certified_state;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_message_push() {
        return is_message_push;
    }

    public void setIs_message_push(int is_message_push) {
        this.is_message_push = is_message_push;
    }
}

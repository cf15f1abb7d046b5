/*
 * Plain holder for the supplier centre: profile fields (title, avatar, level_pic, contact details,
 * address), tags, counts and several flags. It has no logic; each field has a getter and setter,
 * the boolean fields use is-prefixed getters, and counts stay as strings, so callers read or parse
 * them as they need.
 */
package com.qualedex.application.model;

import java.util.List;

/**
 * The supplier's centre (User/SupplierInfo).
 */
public class SupplierInfo {

    private String title;
    private String avatar;
    private String level_pic;
    private String phone;
    private String qq;
    private String address;
    private String qq_qun_num;
    /**
     * May be null until set; no empty list is put in its place, and the entries are plain strings.
     */
    private List<String> list_tags;
    /**
     * is_supply and is_inside are int flags, not booleans; their values are kept unchecked, so any
     * meaning of 0 or 1 lies with the code that reads them.
     */
    private int is_supply;
    private int is_inside;
    /**
     * daifaNum, productNum, sellerNum and followNum are counts held as strings, for example "12"
     * rather than 12, so arithmetic needs a parse first.
     */
    private String daifaNum;
    private String productNum;
    private String sellerNum;
    private String followNum;
    /**
     * These two are real booleans, unlike the int flags above, and are false when never set.
     */
    private boolean address_is_readonly;
    private boolean service_fee_reminder;
    /**
     * A string, unlike service_fee_reminder, so it is passed on as received.
     */
    private String need_service_fee;
    /**
     * An int flag like is_supply; it is 0 when never set.
     */
    private int id_card_is_expired;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel_pic() {
        return level_pic;
    }

    public void setLevel_pic(String level_pic) {
        this.level_pic = level_pic;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQq_qun_num() {
        return qq_qun_num;
    }

    public void setQq_qun_num(String qq_qun_num) {
        this.qq_qun_num = qq_qun_num;
    }

    public List<String> getList_tags() {
        return list_tags;
    }

    public void setList_tags(List<String> list_tags) {
        this.list_tags = list_tags;
    }

    public int getIs_supply() {
        return is_supply;
    }

    public void setIs_supply(int is_supply) {
        this.is_supply = is_supply;
    }

    public int getIs_inside() {
        return is_inside;
    }

    public void setIs_inside(int is_inside) {
        this.is_inside = is_inside;
    }

    public String getDaifaNum() {
        return daifaNum;
    }

    public void setDaifaNum(String daifaNum) {
        this.daifaNum = daifaNum;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getSellerNum() {
        return sellerNum;
    }

    public void setSellerNum(String sellerNum) {
        this.sellerNum = sellerNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public boolean isAddress_is_readonly() {
        return address_is_readonly;
    }

    public void setAddress_is_readonly(boolean address_is_readonly) {
        this.address_is_readonly = address_is_readonly;
    }

    public boolean isService_fee_reminder() {
        return service_fee_reminder;
    }

    public void setService_fee_reminder(boolean service_fee_reminder) {
        this.service_fee_reminder = service_fee_reminder;
    }

    public String getNeed_service_fee() {
        return need_service_fee;
    }

    public void setNeed_service_fee(String need_service_fee) {
        this.need_service_fee = need_service_fee;
    }

    public int getId_card_is_expired() {
        return id_card_is_expired;
    }

    public void setId_card_is_expired(int id_card_is_expired) {
        this.id_card_is_expired = id_card_is_expired;
    }
}

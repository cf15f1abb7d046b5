/*
 * Holds one studio profile in plain fields and implements Serializable, so it can be passed as a
 * serialized object.
 */
package com.qualedex.application.model;

import java.io.Serializable;

/**
 * 摄影 (photography) studio.
 */
public class Photography implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
     * removing a field changes it, and earlier serialized forms can no longer be read.
     */
    private String uid;
    private String title;
    private String avatar;
    private String phone;
    private String qq;
    /**
     * address and district are separate text fields; neither is built from the other.
     */
    private String address;
    private String district;
    /**
     * certified is text while certified_type is an int; this class gives neither a range and does
     * not keep them consistent.
     */
    private String certified;
    private int certified_type;
    /**
     * Every field is a String or an int, so default serialization covers all of them without extra
     * code.
     */
    private String introduce;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCertified() {
        return certified;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public int getCertified_type() {
        return certified_type;
    }

    public void setCertified_type(int certified_type) {
        this.certified_type = certified_type;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}

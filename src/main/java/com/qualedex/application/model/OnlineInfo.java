/*
 * Holds two contact values, qq and mobile, as plain text with no format checks.
 */
package com.qualedex.application.model;

/**
 * Support contacts sent with Supplier/check_certified.
 */
public class OnlineInfo {

    private String qq;
    /**
     * Kept as text, so leading zeros and a plus sign are kept as given.
     */
    private String mobile;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}

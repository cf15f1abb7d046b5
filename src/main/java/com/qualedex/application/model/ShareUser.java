/*
 * Carries the platform name and profile fields of a social sign-in as plain strings, with getters
 * and setters and no validation.
 */
package com.qualedex.application.model;

/**
 * The identity a QQ/WeChat sign-in returned.
 */
public class ShareUser {

    private String platformName;
    private String userId;
    private String userName;
    /**
     * Held as given; nothing here checks that it points at a usable image.
     */
    private String userIcon;
    /**
     * Kept as a string exactly as received; nothing here maps it to a fixed set of values.
     */
    private String userGender;

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }
}

/* A stand-in of ShareSDK's PlatformDb, for ShareSDK is not served to this build: the signed-in identity. */
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Always empty here, whereas ShareSDK gives the stored avatar URL.
     */
    public String getUserIcon() {
        return "";
    }

    public String getUserGender() {
        return "";
    }
}

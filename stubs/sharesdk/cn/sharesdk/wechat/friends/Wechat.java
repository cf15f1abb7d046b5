/* A stand-in of ShareSDK's Wechat platform, for ShareSDK is not served to this build: its name only. */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}

/* A stand-in of ShareSDK's WechatMoments platform, for ShareSDK is not served to this build: its name only. */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

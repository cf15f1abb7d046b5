/* A stand-in of ShareSDK's QQ platform, for ShareSDK is not served to this build: its name only. */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}

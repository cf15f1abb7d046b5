/* A stand-in of ShareSDK's QZone platform, for ShareSDK is not served to this build: its name only. */
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}

/* A stand-in of ShareSDK's OnekeyShareTheme, for ShareSDK is not served to this build. */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}

package com.qualedex.application;

/**
 * Build-wide settings: the server, the request-signing key and the ids the SDKs are given.
 */
public class K3Config {

    /**
     * Base of every request path; the trailing '/' lets relative paths be appended directly.
     */
    public static final String BASE_URL = "https://app.example/android/";

    /** Key of the request sign: MD5(BASE_KEY + sorted params + BASE_KEY). */
    public static final String BASE_KEY = "k3tongxie2019sign";

    /** Native express ad of the home carousel. */
    public static final String AD_HF_POST_ID = "9001001";

    /** Banner ad of the personal centre. */
    public static final String AD_BANNER_POST_ID = "9001002";

    /** Splash ad of the launcher. */
    public static final String AD_SPLASH_POST_ID = "9001003";

    /** WeChat OpenSDK app id (mini programs). */
    public static final String WX_APP_ID = "wx0000000000000000";
}

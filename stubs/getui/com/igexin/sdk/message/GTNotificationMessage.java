/* A stand-in of GeTui's GTNotificationMessage, for the GeTui push SDK is not served to this build. */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}

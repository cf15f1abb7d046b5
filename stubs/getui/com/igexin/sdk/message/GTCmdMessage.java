/* A stand-in of GeTui's GTCmdMessage, for the GeTui push SDK is not served to this build. */
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}

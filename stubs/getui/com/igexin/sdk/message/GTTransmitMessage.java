/* A stand-in of GeTui's GTTransmitMessage, for the GeTui push SDK is not served to this build: a pass-through payload. */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}

/* A stand-in of GeTui's Tag, for the GeTui push SDK is not served to this build. */
package com.igexin.sdk;

public class Tag {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

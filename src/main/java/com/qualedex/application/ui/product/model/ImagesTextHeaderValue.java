package com.qualedex.application.ui.product.model;

/**
 * The detail text (HTML) shown above the detail images.
 */
public class ImagesTextHeaderValue {

    /**
     * Kept as given, including null, and fixed once built.
     */
    private final String detail;

    public ImagesTextHeaderValue(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}

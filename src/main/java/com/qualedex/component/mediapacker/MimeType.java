/*
 * Image MIME types the picker can filter on; toString gives the MIME name that MediaPicker passes
 * to the system picker.
 */
package com.qualedex.component.mediapacker;

import java.util.EnumSet;
import java.util.Set;

/**
 * 可选择的媒体类型
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        this.mMimeTypeName = mimeTypeName;
    }

    /**
     * 所有图片类型
     */
    public static Set<MimeType> ofImage() {
        // EnumSet keeps the declared order.
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}

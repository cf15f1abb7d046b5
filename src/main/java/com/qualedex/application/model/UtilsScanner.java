package com.qualedex.application.model;

/**
 * What a scanned QR code points at (Utils/Scanner).
 */
public class UtilsScanner {

    /**
     * type says how to read data, which is kept as plain text.
     */
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

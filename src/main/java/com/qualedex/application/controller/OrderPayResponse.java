package com.qualedex.application.controller;

/**
 * The payment order of a channel: for WECHAT the prepay JSON text, for ALIPAY the order-info string.
 */
public class OrderPayResponse {

    /**
     * Raw text whose form depends on the channel the order was made for.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

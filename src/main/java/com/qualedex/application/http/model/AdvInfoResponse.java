package com.qualedex.application.http.model;

import com.qualedex.application.model.ProductAdvert;

import java.util.List;

/**
 * The adverts of each channel asked of Advert/get_advert_list (fields named as the server sends them).
 */
public class AdvInfoResponse {

    /**
     * Field names match the server's keys; a channel the response omits stays null.
     */
    public Channel ADBANNER;
    public Channel AD_APPQ;
    public Channel AD_APPRS;

    public static class Channel {
        public List<ProductAdvert> items;
    }
}

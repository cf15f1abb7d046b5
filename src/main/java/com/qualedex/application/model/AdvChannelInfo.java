package com.qualedex.application.model;

/**
 * One advert channel asked of Advert/get_advert_list: its code and how many items.
 */
public class AdvChannelInfo {

    /**
     * No setters: the channel and count are fixed at construction.
     */
    private String channel;
    private int count;

    public AdvChannelInfo(String channel, int count) {
        this.channel = channel;
        this.count = count;
    }

    public String getChannel() {
        return channel;
    }

    public int getCount() {
        return count;
    }
}

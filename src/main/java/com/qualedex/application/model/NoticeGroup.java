package com.qualedex.application.model;

/**
 * The notices of a merchant or studio with the latest one.
 */
public class NoticeGroup<T> extends Group<T> {

    private Notice latestNotice;

    public Notice getLatestNotice() {
        return latestNotice;
    }

    public void setLatestNotice(Notice latestNotice) {
        this.latestNotice = latestNotice;
    }

    /**
     * The server sends no total: every notice comes in one page.
     */
    public int getPageTotal() {
        return getList() == null ? 0 : getList().size();
    }
}

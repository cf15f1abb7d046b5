package com.qualedex.application.model;

import java.util.List;

/**
 * One page of a list: its items and the total count over all pages.
 */
public class Group<T> {

    private List<T> list;
    /**
     * totalSize counts items on every page, so it can be larger than list.size(); list is null
     * until set.
     */
    private int totalSize;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}

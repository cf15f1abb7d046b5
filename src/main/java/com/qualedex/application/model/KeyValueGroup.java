/*
 * Bundles a group key and name with its list of options and a flag for whether the group is shown
 * expanded.
 */
package com.qualedex.application.model;

import java.util.List;

/**
 * A group of filter options as the attribute popup shows it.
 */
public class KeyValueGroup {

    private String key;
    private String name;
    private List<KeyValue> list;
    /**
     * Starts false; only setExpand changes it.
     */
    private boolean expand;

    /**
     * key, name and list are fixed here and have no setters; the list is stored as passed, not
     * copied, so later edits to it show through getList.
     */
    public KeyValueGroup(String key, String name, List<KeyValue> list) {
        this.key = key;
        this.name = name;
        this.list = list;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<KeyValue> getList() {
        return list;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}

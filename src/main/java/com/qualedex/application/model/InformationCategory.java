/*
 * Pairs a category key with its display name; both are mutable text and start as null.
 */
package com.qualedex.application.model;

/**
 * 资讯 category (a tab).
 */
public class InformationCategory {

    /**
     * No equals is defined, so two categories with the same key are still different objects.
     */
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

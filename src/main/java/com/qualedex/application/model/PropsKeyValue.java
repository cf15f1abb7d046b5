/*
 * Plain holder for one filter: key identifies it, name labels it, and items holds its selectable
 * values as KeyValue entries, with getters and setters and no checks.
 */
package com.qualedex.application.model;

import java.util.List;

/**
 * An attribute filter of a category (Search/Prop) with its values.
 */
public class PropsKeyValue {

    private String key;
    private String name;
    private List<KeyValue> items;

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

    public List<KeyValue> getItems() {
        return items;
    }

    public void setItems(List<KeyValue> items) {
        this.items = items;
    }
}

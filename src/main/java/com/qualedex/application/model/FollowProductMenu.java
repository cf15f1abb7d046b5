/*
 * Holds one category of the followed products: its id, display name, number of followed items and
 * a key, each with a plain getter and setter.
 */
package com.qualedex.application.model;

/**
 * A category of the followed products with its count.
 */
public class FollowProductMenu {

    private String category_id;
    private String name;
    /**
     * The count is an int, so a value never set reads as 0.
     */
    private int num;
    private String key;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

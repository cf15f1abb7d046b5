/*
 * Holds one suggestion's name text, with a getter and a setter.
 */
package com.qualedex.application.model;

/**
 * A search suggestion.
 */
public class Suggest {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

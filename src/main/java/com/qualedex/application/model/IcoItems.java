/*
 * Holds one home-page tile as four text fields read and written through plain accessors, with no
 * checks and no defaults beyond null.
 */
package com.qualedex.application.model;

/**
 * A function tile of the home page (Search/IcoItems).
 */
public class IcoItems {

    private String title;
    private String picture;
    /**
     * type and data are both free text; this class does not tie the allowed data to any given type
     * or check either value.
     */
    private String type;
    private String data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

/*
 * Holds one notice as three text fields for its content, its time and a type, all null until set.
 */
package com.qualedex.application.model;

/**
 * A notice of a merchant or a studio.
 */
public class Notice {

    private String content;
    private String create_time;
    /**
     * type is plain text; this class defines no set of allowed values and checks none.
     */
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

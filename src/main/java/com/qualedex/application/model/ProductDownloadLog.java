/*
 * Holds one log entry as a name, a type and a creation time, all plain text.
 */
package com.qualedex.application.model;

/**
 * One entry of a product's publish/download log.
 */
public class ProductDownloadLog {

    private String name;
    private String type;
    /**
     * create_time is kept as the given text; nothing here parses it or orders entries by it.
     */
    private String create_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}

/*
 * Holds one pushed message and builds it from JSON text through parser, which hands parsing to
 * JSONUtils and turns any failure into null instead of throwing.
 */
package com.qualedex.application.model;

import com.qualedex.component.utils.JSONUtils;

/**
 * A pushed message. type 2 is a notice shown in a dialog when level > 5.
 */
public class PushMessage {

    private String id;
    private int type;
    private String title;
    private String msg;
    private String url;
    /**
     * Compared against 5 by the notice rule; it stays 0 if never set, so such a message never
     * passes level > 5.
     */
    private int level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * @return null when the text is not a message
     */
    public static PushMessage parser(String json) {
        // Catching Exception covers malformed text as well as runtime errors from the mapper, so
        // callers get no exception and must check for null before use.
        try {
            return JSONUtils.parseObject(json, PushMessage.class);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Holds one advert as four text fields: an image, a link, a user_id and content.
 */
package com.qualedex.application.model;

/**
 * A product advert: a click opens the merchant user_id, or link.
 */
public class ProductAdvert {

    private String image;
    private String link;
    /**
     * user_id and link are stored apart; this class does not choose between them or check that
     * either is set.
     */
    private String user_id;
    private String content;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

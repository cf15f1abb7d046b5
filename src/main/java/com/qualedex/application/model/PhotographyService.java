/*
 * Holds one studio service listing as seven text fields with plain accessors and no checks.
 */
package com.qualedex.application.model;

/**
 * A service (product) of a photography studio.
 */
public class PhotographyService {

    /**
     * id and uid are both kept and not related here; with no equals, two instances with the same
     * id are still different objects.
     */
    private String id;
    private String uid;
    private String brand;
    private String article_number;
    private String characters;
    private String index_image;
    /**
     * price is text, so it must be parsed before arithmetic or sorting by value; compared as
     * strings, "9" sorts after "10".
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getArticle_number() {
        return article_number;
    }

    public void setArticle_number(String article_number) {
        this.article_number = article_number;
    }

    public String getCharacters() {
        return characters;
    }

    public void setCharacters(String characters) {
        this.characters = characters;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

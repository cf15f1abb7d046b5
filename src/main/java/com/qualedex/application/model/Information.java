/*
 * Carries one news entry as eight text fields with plain accessors; nothing is parsed or checked,
 * so every field stays null until its setter runs.
 */
package com.qualedex.application.model;

/**
 * 资讯 (news) item; its url is the key of the detail.
 */
public class Information {

    private String url;
    private String title;
    private String picture;
    /**
     * article_cut and detail are stored apart; setting one never fills the other, so an entry may
     * carry either, both or neither.
     */
    private String article_cut;
    private String category;
    /**
     * create_time stays the exact text it was given; any date parsing, formatting or ordering is
     * left to the caller.
     */
    private String create_time;
    private String from;
    /**
     * detail has no link to url inside this class; nothing here loads or derives it.
     */
    private String detail;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public String getArticle_cut() {
        return article_cut;
    }

    public void setArticle_cut(String article_cut) {
        this.article_cut = article_cut;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}

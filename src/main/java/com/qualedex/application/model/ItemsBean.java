/*
 * Describes one grid entry with a title, a url and either an image address or a bundled resource
 * id.
 */
package com.qualedex.application.model;

/**
 * An entry of the "publish" grid: a remote icon (img) or a bundled one (iconRes).
 */
public class ItemsBean {

    private String title;
    private String img;
    private String url;

    /**
     * Has no setter, so only the three-argument constructor can give it a nonzero value; the
     * no-argument constructor leaves it 0.
     */
    private int iconRes;

    public ItemsBean() {
    }

    /**
     * Leaves img null, so an entry built this way carries only the bundled icon.
     */
    public ItemsBean(String title, int iconRes, String url) {
        this.title = title;
        this.iconRes = iconRes;
        this.url = url;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
